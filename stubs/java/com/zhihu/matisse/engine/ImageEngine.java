// Stand-in for the Matisse (com.zhihu.android:matisse) picker library: how the picker loads its
// thumbnails.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads a square thumbnail of the picture or video at uri, resize pixels wide, into imageView.
     */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
