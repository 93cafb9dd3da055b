/*
 * Carries a user's uid, phone, name and avatar as text, set once in the constructor and exposed
 * read-only.
 */
package renvodor.com.entity.qrcode;

import java.io.Serializable;

/**
 * Serializable, so Java serialization can write and restore it; every field is a String.
 */
public class TransferGrainBean implements Serializable {

    private String uid;

    private String phone;

    private String name;

    private String avatar;

    public TransferGrainBean(String uid, String phone,String name,String avatar){
        this.uid = uid;
        this.phone = phone;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
