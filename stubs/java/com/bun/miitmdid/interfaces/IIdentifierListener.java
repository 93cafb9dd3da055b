// Stand-in for the MSA (China Mobile Security Alliance) OAID SDK: the answer of
// MdidSdkHelper.InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
