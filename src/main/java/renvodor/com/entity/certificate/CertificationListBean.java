/*
 * Serializable record of one certification entry with its status, texts and link; name is private
 * and read through getName.
 */
package renvodor.com.entity.certificate;

import java.io.Serializable;

public class CertificationListBean implements Serializable {
    public int status;//状态
    public String status_name;//状态名称
    public String url;
    public String benefit;
    public String benefit_content;
    public String info;
    private String name;//名称
    public String require;//要求
    public int cer_status;//认证状态


    public String getName() {
        return name;
    }

    public String getRequire() {
        return require;
    }

    /**
     * Returns benefit, so the right and the benefit are one value.
     */
    public String getRight() {
        return benefit;
    }
}
