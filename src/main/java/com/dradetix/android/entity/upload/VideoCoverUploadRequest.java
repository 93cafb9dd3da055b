/*
 * A request that carries only the file extension of a video cover image, taken from the image's
 * path.
 */
package com.dradetix.android.entity.upload;

import com.dradetix.baseproject.utils.FileUtils;

import java.io.File;

public class VideoCoverUploadRequest {
    /**
     * 文件后缀名
     */
    private String ext;

    /**
     * Only the extension is kept; the path itself is not stored.
     */
    public VideoCoverUploadRequest(String coverFilePath) {
        this.ext = FileUtils.getExtension(new File(coverFilePath));
    }
}
