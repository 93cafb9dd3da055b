/*
 * Builds one center-cropped ImageView per banner slot. For BannerBean items it reads the image URL
 * and the link. The image is loaded through ImageLoader or cleared, and a tap listener is set or
 * removed. On a tap, links starting with "http" open in WebActivity, and any other link is sent as
 * a view intent built from the parsed URI.
 */
package renvodor.com.ui.adapter.banner;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import timber.log.Timber;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.utils.ImageLoader;

/**
 * Banner of full-size, center-cropped images; only BannerBean data carries an image and a link.
 */
public class CommBannerAdapter<T> extends BannerAdapter<T, BannerViewHolder> {

    public CommBannerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, T data, int position, int size) {
        // Both stay null for items that are not BannerBean, so those show no image and ignore
        // taps.
        String imgUrl = null;
        String url = null;
        if (data instanceof BannerBean) {
            BannerBean item = (BannerBean) data;
            imgUrl = item.getImage();
            url = item.getUrl();
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.loadImage(holder.imageView, imgUrl);
        } else {
            // Clearing the drawable stops a recycled holder from showing the previous item's
            // image.
            holder.imageView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(url)) {
            final String link = url;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The prefix test matches both http and https links.
                        if (link.startsWith("http")) {
                            WebActivity.start(WebActivity.WEB_NORMAL_WEBSITE, link);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            // Links with the "upocean" prefix are limited to the package named in
                            // code, so only that app can handle them.
                            if (link.startsWith("upocean")) {
                                intent.setPackage("renvodor.com");
                            }
                            DradetixUtils.startActivity(intent);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }
            });
        } else {
            // Removes a listener left from the recycled holder's earlier item.
            holder.imageView.setOnClickListener(null);
        }
    }
}
