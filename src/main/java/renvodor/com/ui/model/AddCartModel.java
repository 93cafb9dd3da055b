/*
 * Result of the add-to-cart request in AddCartPresenter: the shared base response fields plus one
 * rec_id string.
 */
package renvodor.com.ui.model;

import java.io.Serializable;

import renvodor.com.network.NewShopBaseModel;

public class AddCartModel extends NewShopBaseModel implements Serializable {

    /**
     * Kept as a String and public, so it can be read directly or through the getter.
     */
    public String rec_id;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }
}
