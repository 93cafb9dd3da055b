/*
 * QR scanning screen built on the zxing library's CaptureActivity. It swaps in its own layout,
 * sizes a scan frame to the camera's framing rectangle and sweeps an animated band across it, and
 * it can also decode a QR code from a picture chosen from the album. Both the camera path and the
 * album path end in the base class's handleDecode.
 */
package renvodor.com.ui.activity.qrcode;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.decode.DecodeImgCallback;
import com.yzq.zxinglibrary.decode.DecodeImgThread;

import java.util.List;

import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.stausUtils.StateUtils;

//扫描二维码Activity
public class ScanActivity extends CaptureActivity {

    /**
     * Sized and placed to match the camera framing rectangle; its tag caches that rectangle.
     */
    View scanLine;
    /**
     * The band that sweeps down across the frame; its width matches the frame and its height is
     * 0.43 of that width.
     */
    View scanLineAnim;
    TextView tvAlbum;
    TranslateAnimation translateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        StateUtils.setStatusTextColor(false, this);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Ignores layoutResId and always inflates activity_scan; the views are looked up right
        // after inflation so later callbacks can use them.
        super.setContentView(R.layout.activity_scan);
        scanLine = findViewById(R.id.ll_scanline);
        scanLineAnim = findViewById(R.id.ll_scanline_anim);

        tvAlbum = findViewById(R.id.tv_album);
        // Opens the picture picker; its result comes back through onActivityResult.
        tvAlbum.setOnClickListener(v -> ImageLoader.startSelectPicture(ScanActivity.this,null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Yields the selected paths, or null for other requests; only the first path is decoded.
        List<String> photos = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (photos != null && photos.size() > 0) {
            String path = photos.get(0);
            // run() is called directly, so the decode and its callback happen on the current
            // thread before onActivityResult returns.
            new DecodeImgThread(path, new DecodeImgCallback() {
                @Override
                public void onImageDecodeFailed() {
                    DradetixUtils.toast("抱歉，解析失败,换个图片试试.");
                }

                @Override
                public void onImageDecodeSuccess(Result rawResult) {
                    handleDecode(rawResult);
                }
            }).run();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);

        // Kept hidden until it has been sized, so it never shows at its layout size.
        scanLine.setVisibility(View.INVISIBLE);

        // The framing rect is read only once and cached in the tag, so later surfaceCreated calls
        // reuse the same rectangle.
        if (scanLine.getTag() == null) {
            Rect cropRect = getCameraManager().getFramingRect();
            scanLine.setTag(cropRect);
        }
        Rect cropRect = (Rect) scanLine.getTag();
        // With no rect the tag stays null, the frame stays invisible, and the next surfaceCreated
        // tries again.
        if (cropRect == null) {
            return;
        }
        int mCropLeft, mCropTop, mCropRight, mCropBottom;
        mCropLeft = cropRect.left;
        mCropTop = cropRect.top;
        mCropRight = cropRect.right;
        mCropBottom = cropRect.bottom;
        int scanLineHeight = mCropBottom - mCropTop;
        // For a 600 px wide frame the band is (int)(600 * 0.43) = 258 px tall.
        int animHeight = (int) ((mCropRight - mCropLeft) * 0.43);
        scanLine.getLayoutParams().width = mCropRight - mCropLeft;
        scanLine.getLayoutParams().height = scanLineHeight;

        scanLineAnim.getLayoutParams().width = mCropRight - mCropLeft;
        scanLineAnim.getLayoutParams().height = animHeight;

        // Added to the top margin below, so the frame sits one toolbar height lower than the
        // framing rect's top.
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

        ((RelativeLayout.LayoutParams) scanLine.getLayoutParams()).leftMargin = mCropLeft;
        ((RelativeLayout.LayoutParams) scanLine.getLayoutParams()).topMargin = mCropTop + toolbarHeight;

        scanLine.requestLayout();

        scanLine.setVisibility(View.VISIBLE);

        // Clears any earlier animation so repeated surface creation does not leave an old sweep
        // running.
        if (scanLineAnim.getAnimation() != null) {
            scanLineAnim.clearAnimation();
        }
        // Y is relative to the band's own height: it starts at -1, just above the frame top, and
        // ends at frame height / band height - 1. For 600 and 258 that is about 1.3256, about 342
        // px, so the band's bottom stops at 342 + 258 = 600, the frame's bottom.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, scanLineHeight * 1.0f / animHeight - 1.0f);
        translateAnimation.setDuration(1500);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        // Each 1500 ms linear pass restarts from the top rather than reversing.
        translateAnimation.setRepeatMode(TranslateAnimation.RESTART);
        scanLineAnim.startAnimation(translateAnimation);
    }
}
