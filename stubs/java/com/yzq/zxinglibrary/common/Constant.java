// Stand-in for the yzq zxinglibrary (com.github.yuzhiqiang1993:zxing): the Intent extra names the
// scanner reads and answers with.
package com.yzq.zxinglibrary.common;

public class Constant {
    /** Result extra: the decoded text. */
    public static final String CODED_CONTENT = "codedContent";
    /** Start extra: the ZxingConfig of the scan. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
}
