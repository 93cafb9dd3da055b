/*
 * Asks for camera and storage permissions, opens ScanActivity to scan a QR code, and then acts on
 * the decoded text. startScan only works when the activity is a BaseActivity; any other activity
 * is ignored without notice. The scan is started from the fragment when one is given, so that the
 * fragment's onActivityResult receives it. The caller passes that result to
 * handleQrCodeResultWithAction. It reads "codedContent", URL-decodes it when needed, and parses
 * the JSON into QrCodeBean. For type "transfer_grain" it opens TransferSeedActivity with the
 * payload.
 */
package renvodor.com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.UrlEncoderUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.qrcode.QrCodeBean;
import renvodor.com.entity.qrcode.TransferGrainBean;
import renvodor.com.ui.activity.TransferSeedActivity;
import renvodor.com.ui.activity.qrcode.ScanActivity;

@SuppressWarnings("all")
public class QrCodeUtils {
    //扫码请求代码
    public static final int REQ_QRCODE_SCAN = 1238;

    public static void startScan(Activity activity, Fragment fragment) {
        startScan(activity, fragment, REQ_QRCODE_SCAN);
    }

    public static void startScan(Activity activity, Fragment fragment, int reqCode) {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // The RxPermissions instance is created on first use, so the request below never runs
            // against null.
            if (baseActivity.getRxPermission() == null) {
                baseActivity.createRxPermissions();
            }
            baseActivity.getRxPermission()
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new BaseHandleSubscriber<Boolean>((IBaseDisposable) activity) {
                        @Override
                        protected void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                // A request code of 0 still asks for the permissions, but no
                                // scanner is opened.
                                if (reqCode != 0) {
                                    ZxingConfig config = new ZxingConfig();
                                    config.setShowbottomLayout(false);
                                    config.setPlayBeep(true);
                                    config.setShake(true);
                                    // Bar codes are not decoded; only QR codes are read.
                                    config.setDecodeBarCode(false);
                                    config.setFullScreenScan(true);
                                    config.setScanLineColor(R.color.translate);
                                    // Starting from the fragment sends the result to the
                                    // fragment's onActivityResult instead of the activity's.
                                    if (fragment != null) {
                                        Intent intent = new Intent(fragment.getActivity(), ScanActivity.class);
                                        intent.putExtra("zxingConfig", config);
                                        fragment.startActivityForResult(intent, reqCode);
                                    } else {
                                        Intent intent = new Intent(activity, ScanActivity.class);
                                        intent.putExtra("zxingConfig", config);
                                        activity.startActivityForResult(intent, reqCode);
                                    }

                                }
                            } else {
                                DradetixUtils.toast("请打开照相机和读取存储的权限！");
                            }

                        }

                    });
        }
    }

    /**
     * 处理扫码返回结果
     */
    public static String handleQrCodeResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked here; a cancelled scan, or one with no Intent, returns null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //返回扫码结果
            String result = data.getStringExtra("codedContent");
            return result;
        }
        return null;
    }

    public static void handleQrCodeResultWithAction(int requestCode, int resultCode, Intent data) {
        String content = handleQrCodeResult(requestCode, resultCode, data);
        Timber.d("扫描结果:%s", content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Decoding happens only when the text looks URL-encoded. If decoding fails, the exception
        // is printed and the raw text is parsed as it is.
        if (UrlEncoderUtils.hasUrlEncoded(content)) {
            try {
                content = URLDecoder.decode(content, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        try {
            Gson gson = new Gson();
            // The text is parsed twice. The first pass only reads the type. The second uses a
            // TypeToken so that data becomes a TransferGrainBean rather than a generic map. For
            // example, {"type":"transfer_grain","data":{...}} opens TransferSeedActivity. Any
            // other type does nothing. Text that is not JSON, or that has no type, throws and ends
            // in the toast below.
            QrCodeBean bean = gson.fromJson(content, QrCodeBean.class);
            //转料
            if (bean.getType().equals("transfer_grain")) {
                QrCodeBean<TransferGrainBean> transferBean = gson.fromJson(content, new TypeToken<QrCodeBean<TransferGrainBean>>() {
                }.getType());
                TransferGrainBean grainBean = transferBean.getData();
                TransferSeedActivity.start(grainBean);
            }
        } catch (Exception e) {
            Timber.e(e);
            DradetixUtils.toast("解析异常");
        }

    }
}
