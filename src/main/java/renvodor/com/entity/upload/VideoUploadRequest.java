/*
 * Request body for a video upload, holding the title, file path and cover URL exactly as passed
 * in.
 */
package renvodor.com.entity.upload;

public class VideoUploadRequest {

    private String title;

    private String file_path;

    private String cover_url;

    public VideoUploadRequest(String title, String file_path, String cover_url) {
        this.title = title;
        this.file_path = file_path;
        this.cover_url = cover_url;
    }
}
