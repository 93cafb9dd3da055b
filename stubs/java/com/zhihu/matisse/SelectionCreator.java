// Stand-in for the Matisse (com.zhihu.android:matisse) picker library: the options of one pick,
// ending in forResult, which opens the picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec selectionSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        selectionSpec = SelectionSpec.getInstance();
        selectionSpec.reset();
        selectionSpec.mimeTypes = mimeTypes;
    }

    public SelectionCreator capture(boolean enable) {
        selectionSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        selectionSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        selectionSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        selectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        selectionSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        selectionSpec.originalable = enable;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        selectionSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        selectionSpec.imageEngine = imageEngine;
        return this;
    }

    /**
     * Opens the picker from the fragment when there is one, else from the activity; nothing
     * happens when the activity is gone.
     */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
