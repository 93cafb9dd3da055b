// Stand-in for the Matisse (com.zhihu.android:matisse) picker library: the options of the current
// pick, set by SelectionCreator and read by MatisseActivity. The stand-in picker honours the media
// types, theme, maximum count, thumbnail scale and image engine; it offers no camera capture (a
// device) and no original-size switch, so those options are only kept.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.EnumSet;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypes;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int themeId;
    public int maxSelectable;
    public boolean showSingleMediaType;
    public boolean originalable;
    public float thumbnailScale;
    public ImageEngine imageEngine;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /**
     * Back to the defaults, as every new pick starts from them.
     */
    public void reset() {
        mimeTypes = EnumSet.noneOf(MimeType.class);
        capture = false;
        captureStrategy = null;
        themeId = 0;
        maxSelectable = 1;
        showSingleMediaType = false;
        originalable = false;
        thumbnailScale = 0.5f;
        imageEngine = null;
    }

    /**
     * True when every chosen type is a video type, so the picker lists videos instead of images.
     */
    public boolean onlyShowVideos() {
        if (mimeTypes.isEmpty()) {
            return false;
        }
        for (MimeType type : mimeTypes) {
            if (!type.toString().startsWith("video/")) {
                return false;
            }
        }
        return true;
    }
}
