/*
 * Banner item contract: an image to display and a link opened on click.
 */
package renvodor.com.ui.adapter.banner;

/**
 * 轮播图数据：CommBannerAdapter显示getImage的图片，点击打开getUrl的链接
 */
public interface BannerBean {

    String getImage();

    String getUrl();
}
