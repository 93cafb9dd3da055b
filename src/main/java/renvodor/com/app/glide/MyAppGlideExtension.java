/*
 * Bundles reusable Glide request setups as static options that take a request's options and return
 * them with a scale transform plus placeholder and error drawables applied. Glide's annotation
 * processor turns each one into a chainable method on the generated request types. The variants
 * differ only in crop mode, corner rounding, target size or which drawable shows while loading and
 * on failure.
 */
package renvodor.com.app.glide;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import renvodor.com.R;

/**
 * <pre>
 *     desc   : Glide的RequestOptions扩展类
 * </pre>
 */
@GlideExtension
public class MyAppGlideExtension {

    /**
     * Private, so no instance can be made outside the class; every member is static.
     */
    private MyAppGlideExtension() {

    }

    @GlideOption
    public static BaseRequestOptions<?> loadCenterCrop(BaseRequestOptions<?> options) {
        return options.centerCrop().placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    @GlideOption
    public static BaseRequestOptions<?> loadFitCenter(BaseRequestOptions<?> options) {
        return options.fitCenter().placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    @GlideOption
    public static BaseRequestOptions<?> loadCircleCrop(BaseRequestOptions<?> options) {
        // Uses the circular placeholder drawable rather than the default one for both loading and
        // failure.
        return options.circleCrop().placeholder(R.drawable.shape_default_circle_img_placeholder)
                .error(R.drawable.shape_default_circle_img_placeholder);
    }

    @GlideOption
    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> options, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
        // bitmap; radius 8 rounds each corner by 8 pixels.
        return options.transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    @GlideOption
    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> options, int radius, int defRes) {
        // The same as the two-argument form, except that defRes is used as both the placeholder
        // and the error drawable.
        return options.transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(defRes)
                .error(defRes);
    }

    @GlideOption
    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> options, int radius, RoundedCornersTransformation.CornerType type) {
        // A margin of 0 with the given type rounds only the selected corners; for example, TOP
        // rounds only the top two.
        return options.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0, type))
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    @GlideOption
    public static BaseRequestOptions<?> loadOverride(BaseRequestOptions<?> options, int width, int height) {
        // override fixes the decoded size to width by height pixels, and centerCrop fills that
        // box.
        return options.centerCrop().override(width, height)
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }
}
