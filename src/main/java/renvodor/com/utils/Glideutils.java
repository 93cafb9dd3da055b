/*
 * Three Glide shortcuts that load a URL, resource or other model into an ImageView, differing only
 * in the shape drawn: centre-cropped, rounded corners or a circle. Each shows a placeholder shape
 * while loading and on error. Each also turns off the disk cache, so every load is fetched again
 * unless it is still in memory.
 */
package renvodor.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import renvodor.com.R;

public class Glideutils {
    public static void Load_pictur(Context context, Object surl , ImageView im){
        Glide.with(context)
                .load(surl)
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(im);
    }
    /**
     * radius is the corner radius in pixels passed to RoundedCorners. The transformation options
     * are applied before the placeholder options. apply merges them, so both take effect.
     */
    public static void Load_pictur_yj(Context context, Object surl , ImageView im, int radius){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_default_img_placeholder)//加载成功之前占位图
                .error(R.drawable.shape_default_img_placeholder);//加载错误之后的错误图

        RequestOptions requestOptions =    RequestOptions.bitmapTransform(new RoundedCorners(radius));


        Glide.with(context)
                .load(surl)
                .apply(requestOptions)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(im);
    }
    /**
     * Crops to a circle and uses the circular placeholder shape for loading and errors.
     */
    public static void Load_pictur_yuan(Context context, Object surl , ImageView im, int radius){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_default_circle_img_placeholder)//加载成功之前占位图
                .error(R.drawable.shape_default_circle_img_placeholder);//加载错误之后的错误

        RequestOptions requestOptions =    RequestOptions.bitmapTransform(new CircleCrop());


        Glide.with(context)
                .load(surl)
                .apply(requestOptions)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(im);
    }
}
