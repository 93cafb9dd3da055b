/*
 * Image helpers in three groups. Loading goes through GlideApp with the project's crop options
 * into an ImageView. Picking asks RxPermissions for storage and camera access (plus audio for
 * video) and then opens the Matisse picker; the caller's onActivityResult must pass its arguments
 * to the matching result method for the same request code. Cropping likewise pairs startCropImage
 * with onImageCropResult through UCrop.REQUEST_CROP. downloadImage fetches a file through Glide
 * off the main thread, and createQrcodeImage draws a ZXing QR code with an optional centred logo.
 */
package renvodor.com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.FileUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.app.glide.GlideApp;

public class ImageLoader {

    /**
     * Glide binds the request to the lifecycle of whatever hosts the view, so the request is
     * cleared when that host is destroyed.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        GlideApp.with(imageView).load(imageUrl).loadCenterCrop().into(imageView);
    }

    /**
     * 加载本地图片或资源
     */
    public static void loadImageFromLocal(ImageView imageView, int drawable) {
        GlideApp.with(imageView).load(drawable).loadFitCenter().into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String imageUrl) {
        GlideApp.with(imageView).load(imageUrl).loadCircleCrop().into(imageView);
    }

    /**
     * Same circle crop, with the disk cache strategy chosen by the caller.
     */
    public static void loadCircleImage(ImageView imageView, String imageUrl, DiskCacheStrategy diskCacheStrategy) {
        GlideApp.with(imageView).load(imageUrl).loadCircleCrop().diskCacheStrategy(diskCacheStrategy).into(imageView);
    }

    /**
     * override asks Glide to decode at width by height pixels before the crop.
     */
    public static void loadImage(ImageView imageView, String imageUrl, int width, int height) {
        GlideApp.with(imageView).load(imageUrl).override(width, height).loadCenterCrop().into(imageView);
    }

    /**
     * Only this overload sets the default placeholder and error shape. radius is passed on to
     * loadRoundedCrop.
     */
    public static void loadRoundImage(ImageView imageView, String imageUrl, int radius) {
        GlideApp.with(imageView)
                .load(imageUrl)
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder)
                .loadRoundedCrop(radius)
                .into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, String imageUrl, int radius, int margin) {
        GlideApp.with(imageView).load(imageUrl).loadRoundedCrop(radius, margin).into(imageView);
    }

    /**
     * onImageSelectActivityResult and onImageSelectActivityResultUri accept only this code. A
     * selection started with another code must therefore be read by the caller.
     */
    public static final int REQ_CODE_SELECT_IMAGE = 100;

    /**
     * Matched by onVideoSelectActivityResult.
     */
    public static final int REQ_CODE_SELECT_VIDEO = 101;

    public static void loadUserHead(ImageView imageView, String imageUrl) {
        GlideApp.with(imageView).load(imageUrl).loadCircleCrop().into(imageView);
    }

    /**
     * Picks a single video. Camera capture is off for video.
     */
    public static void startSelectVideo(Activity activity, Fragment fragment){
        startSelectPictureOrVideo(activity, fragment, REQ_CODE_SELECT_VIDEO, 1, false);
    }

    public static void startSelectPicture(Activity activity, Fragment fragment) {
        startSelectPicture(activity, fragment, REQ_CODE_SELECT_IMAGE, 1);
    }

    public static void startSelectPictureWithMax(Activity activity, Fragment fragment, int maxNum) {
        startSelectPicture(activity, fragment, REQ_CODE_SELECT_IMAGE, maxNum);
    }

    public static void startSelectPicture(Activity activity, Fragment fragment, int reqCode) {
        startSelectPicture(activity, fragment, reqCode, 1);
    }

    public static void startSelectPicture(Activity activity, Fragment fragment, int reqCode, int maxNum) {
        startSelectPictureOrVideo(activity, fragment, reqCode, maxNum, true);
    }

    /**
     * Nothing opens unless an RxPermissions instance can be had. A BaseActivity shares its own,
     * created on first need; any other FragmentActivity gets a new one; a plain Activity returns
     * silently. The array holds storage read and write plus camera, and adds RECORD_AUDIO when
     * picking video.
     */
    public static void startSelectPictureOrVideo(Activity activity, Fragment fragment, int reqCode, int maxNum, boolean isPicture) {
        RxPermissions rxPermission = null;
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            rxPermission = baseActivity.getRxPermission();
        } else if (activity instanceof FragmentActivity) {
            rxPermission = new RxPermissions((FragmentActivity) activity);
        }
        if (rxPermission == null) {
            return;
        }
        String[] permission = new String[isPicture ? 3 : 4];
        permission[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        permission[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        permission[2] = Manifest.permission.CAMERA;
        if (!isPicture) {
            permission[3] = Manifest.permission.RECORD_AUDIO;
        }
        // RxPermissions emits true only when every requested permission is granted. The subscriber
        // receives the activity as IBaseDisposable when it implements that interface, else null.
        rxPermission
                .request(permission)
                .subscribe(new BaseHandleSubscriber<Boolean>(
                        activity instanceof IBaseDisposable ? ((IBaseDisposable) activity) : null) {
                    @Override
                    protected void onSuccess(Boolean granted) {
                        if (granted) {
                            // Starting from the fragment sends the result to the fragment's
                            // onActivityResult; otherwise it goes to the activity's. Both branches
                            // set the same options: one media type, camera capture only for
                            // pictures via the FileProvider authority, at most maxNum items, no
                            // original-size option and a 0.85 thumbnail scale.
                            if (fragment != null) {
                                Matisse.from(fragment)
                                        .choose(isPicture ? MimeType.ofImage() : MimeType.ofVideo())
                                        .capture(isPicture)
                                        .captureStrategy(
                                                new CaptureStrategy(false, "renvodor.com.FileProvider"))
                                        .theme(R.style.LightMatisse)
                                        .maxSelectable(maxNum)
                                        .showSingleMediaType(true)
                                        .originalEnable(false)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(reqCode);
                            } else {
                                Matisse.from(activity)
                                        .choose(isPicture ? MimeType.ofImage() : MimeType.ofVideo())
                                        .capture(isPicture)
                                        .captureStrategy(
                                                new CaptureStrategy(false, "renvodor.com.FileProvider"))
                                        .theme(R.style.LightMatisse)
                                        .maxSelectable(maxNum)
                                        .showSingleMediaType(true)
                                        .originalEnable(false)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(reqCode);
                            }
                        } else {
                            // Shown when any permission is refused. The picker does not open in
                            // that case.
                            DradetixUtils.toast("请打开读写存储的权限！");
                        }
                    }
                });
    }

    /**
     * Returns the chosen file paths. Returns null when the request code isn't
     * REQ_CODE_SELECT_IMAGE, the picker was cancelled or no data came back.
     */
    public static List<String> onImageSelectActivityResult(
            int requestCode,
            int resultCode, Intent data) {
        List<String> paths = null;
        if (requestCode == REQ_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            paths = Matisse.obtainPathResult(data);
        }
        return paths;
    }

    /**
     * Crops to a 1:1 square no larger than 500 by 500 pixels. The output is always crop_img.jpg in
     * the cache directory, so each crop overwrites the last. A path from an earlier crop must be
     * used before the next crop starts.
     */
    public static void startCropImage(Activity activity, String path) {
        File inputFile = new File(path);
        File dirFile = FileUtils.getCacheFile(activity, true);
        File outputFile = new File(dirFile, "crop_img.jpg");
        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(Color.BLACK);
        UCrop.of(Uri.fromFile(inputFile), Uri.fromFile(outputFile))
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(activity, UCrop.REQUEST_CROP);
    }

    /**
     * Returns the cropped file's path. Returns null for another request code, a cancelled crop or
     * a missing output Uri.
     */
    public static String onImageCropResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    return resultUri.getPath();
                }
            }
        }
        return null;
    }

    /**
     * Same checks as onImageSelectActivityResult, but returns Uris instead of paths.
     */
    public static List<Uri> onImageSelectActivityResultUri(
            int requestCode,
            int resultCode, Intent data) {
        List<Uri> uris = null;
        if (requestCode == REQ_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            uris = Matisse.obtainResult(data);
        }
        return uris;
    }

    /**
     * Same checks, made against REQ_CODE_SELECT_VIDEO.
     */
    public static List<String> onVideoSelectActivityResult(
            int requestCode,
            int resultCode, Intent data) {
        List<String> paths = null;
        if (requestCode == REQ_CODE_SELECT_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            paths = Matisse.obtainPathResult(data);
        }
        return paths;
    }


    /**
     * Nothing runs until subscription. submit().get() blocks until Glide has fetched the image
     * into its cache and returns that File, which is why the work runs on the io scheduler. A
     * failure reaches onError, and the File is delivered on the main thread.
     */
    public static Observable<File> downloadImage(Context context, String path) {
        return Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map((imgPath) -> {
                    return GlideApp.with(context).asFile().load(path).submit().get();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses black for the dark modules.
     */
    public static Bitmap createQrcodeImage(String content, int wh, Bitmap logoBitmap) {
        return createQrcodeImage(content, wh, logoBitmap, Color.BLACK);
    }

    /***
     * 带中间图片的Bitmap
     *
     * @param qrMainColor 图片的主要颜色
     */
    public static Bitmap createQrcodeImage(String content, int wh, Bitmap logoBitmap, int qrMainColor) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // The logo is shrunk to fit within a fifth of the side and then centred. For wh 500
            // and a 100 by 80 logo, the offsets are 200 and 210. Without a logo the offsets go
            // unused, because the logo test fails first.
            logoBitmap = getScaleLogo(logoBitmap, wh, wh);
            int offsetX = wh / 2;
            int offsetY = wh / 2;
            int bitWidth = 0;
            int bitHeight = 0;
            if (null != logoBitmap) {
                bitWidth = logoBitmap.getWidth();
                bitHeight = logoBitmap.getHeight();
                offsetX = (wh - bitWidth) / 2;
                offsetY = (wh - bitHeight) / 2;
            }
            // Encoding hints are UTF-8 text, error-correction level L and no quiet-zone margin, so
            // the code fills the whole wh by wh bitmap.
            Hashtable<EncodeHintType, Object> hsh = new Hashtable<EncodeHintType, Object>();
            hsh.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hsh.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hsh.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, wh, wh, hsh);
            // Pixels are filled row by row at index y * wh + x.
            int[] pixels = new int[wh * wh];
            for (int y = 0; y < wh; y++) {
                for (int x = 0; x < wh; x++) {
                    if (null != logoBitmap && x >= offsetX && x < offsetX + bitWidth
                            && y >= offsetY && y < offsetY + bitHeight) {
                        int pixel = logoBitmap.getPixel(x - offsetX, y - offsetY);
                        // Only fully transparent logo pixels (value 0) let the QR module
                        // underneath show through. Any other logo pixel, even a partly transparent
                        // one, replaces it.
                        if (pixel == 0x00000000) {
                            if (bitMatrix.get(x, y)) {
                                pixel = qrMainColor;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        pixels[y * wh + x] = pixel;
                    } else {
                        // Dark modules take qrMainColor and light ones take opaque white.
                        if (bitMatrix.get(x, y)) {
                            pixels[y * wh + x] = qrMainColor;
                        } else {
                            pixels[y * wh + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(wh, wh,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, wh, 0, 0, wh, wh);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scales the logo so neither side exceeds a fifth of the target, keeping its aspect ratio. For
     * wh 500 and a 200 by 100 logo, scaleW is 100 / 200 = 0.5 and scaleH is 100 / 100 = 1, so the
     * scale of 0.5 gives 100 by 50. Null input stays null.
     */
    private static Bitmap getScaleLogo(Bitmap bmp, int wh, int wh2) {
        if (null == bmp) {
            return null;
        }
        Matrix matrix = new Matrix();
        float scaleW = (wh * 1.0f / 5.0f / bmp.getWidth());
        float scaleH = (wh2 * 1.0f / 5.0f) / bmp.getHeight();
        float scale = Math.min(scaleW, scaleH);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
    }
}
