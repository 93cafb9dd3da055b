/*
 * Request body whose only field is the file suffix taken from the given path.
 */
package renvodor.com.entity.upload;

import java.io.File;

import renvodor.dradetix.baseproject.utils.FileUtils;

public class VideoCoverUploadRequest {

    private String ext;

    public VideoCoverUploadRequest(String path) {
        this.ext = FileUtils.getSuffix(new File(path));
    }

}
