package renvodor.com.entity.certificate;

/**
 * One entry of the certification list; certification_name "user" is the real-name certification.
 */
public class CertificationShowListBean {

    private String certification_name;

    public String getCertification_name() {
        return certification_name;
    }
}
