/*
 * Result of the pay-code request in GetCodePresenter: the shared base response fields plus a
 * WxPayInfo payConfig that the presenter passes unchanged to its view.
 */
package renvodor.com.ui.model;

import java.io.Serializable;

import renvodor.com.entity.WxPayInfo;
import renvodor.com.network.NewShopBaseModel;

public class WXPayModel extends NewShopBaseModel implements Serializable {

    public WxPayInfo payConfig;

    public WxPayInfo getPayConfig() {
        return payConfig;
    }

    public void setPayConfig(WxPayInfo payConfig) {
        this.payConfig = payConfig;
    }
}
