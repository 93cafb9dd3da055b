/*
 * Describes a file response: credentials, bucket and file name, plus an id and an existence flag.
 */
package renvodor.com.entity.response.file;

public class FileResponse {

    public FileCredentialBean Credentials;
    public String bucket;
    public String file_name;

    private int id;//图片id
    public int is_exist;//文件id是否已经存在

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
