package renvodor.com.entity.advert;

import renvodor.com.ui.adapter.banner.BannerBean;

/**
 * One advert of an advert space: the image to show and the link opened on tap.
 */
public class AdvertListBean implements BannerBean {

    private String image;
    private String url;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
