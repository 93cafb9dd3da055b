// Stand-in for the yzq zxinglibrary (com.github.yuzhiqiang1993:zxing): the answer of DecodeImgThread.
package com.yzq.zxinglibrary.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {

    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}
