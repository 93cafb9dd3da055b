/*
 * Holds a banner page whose root view is the ImageView itself, so binders load images straight
 * into imageView.
 */
package renvodor.com.ui.adapter.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图的一页：整页就是一个ImageView
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerViewHolder(@NonNull ImageView view) {
        super(view);
        this.imageView = view;
    }
}
