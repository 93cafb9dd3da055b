// Stand-in for the MSA (China Mobile Security Alliance) OAID SDK: gives the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
