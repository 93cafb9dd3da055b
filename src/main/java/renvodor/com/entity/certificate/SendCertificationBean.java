package renvodor.com.entity.certificate;

import java.util.List;

/**
 * Body of the certification submit/update request, sent as JSON. picList holds local image paths;
 * after upload, files holds the uploaded file names that the server receives.
 */
public class SendCertificationBean {

    /**
     * Local paths, not sent.
     */
    private transient List<String> picList;

    private List<String> files;

    /**
     * true sends to the update endpoint instead of the store endpoint; not sent.
     */
    private transient boolean update;

    public List<String> getPicList() {
        return picList;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public boolean isUpdate() {
        return update;
    }
}
