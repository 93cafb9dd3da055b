// Stand-in for the Matisse (com.zhihu.android:matisse) picker library: where a photo taken from the
// picker would be stored (public directory or not, and the FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
