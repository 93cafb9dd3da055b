package renvodor.com.entity.info;

import java.io.Serializable;

/**
 * One notice/article. Passed between screens as a Serializable extra.
 */
public class InfoListBean implements Serializable {

    private long id;
    private String title;
    private String subject;
    private String content;
    /**
     * Unix timestamp in seconds as text; "0" when the notice has no time.
     */
    private String create_time;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
