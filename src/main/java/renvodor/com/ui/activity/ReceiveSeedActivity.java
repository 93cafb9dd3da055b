/*
 * Shows the current user's QR code. initView wraps the user's id, phone, name and avatar in a
 * QrCodeBean tagged "transfer_grain" and serializes it to JSON with Gson. That JSON text is then
 * rendered as a square bitmap with a centre logo in the ImageView.
 */
package renvodor.com.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.com.R;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.qrcode.QrCodeBean;
import renvodor.com.entity.qrcode.TransferGrainBean;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ImageLoader;

/**
 * 我的二维码
 *
 */
public class ReceiveSeedActivity extends TitleBarActivity {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    public String setCenterTitle() {
        return "我的二维码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_seed;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The returned user is dereferenced without a check, so this screen must only be opened
        // while a user is logged in.
        UserInfoBean bean = AppUtils.getCurrentUser();
        QrCodeBean<TransferGrainBean> qrCodeBean = new QrCodeBean<>("transfer_grain",
                new TransferGrainBean(bean.getId(), bean.getPhone(), bean.getName(), bean.getAvatar()));

        // A single pixel size is read from the dimen resource and used for both the width and
        // height of the square code.
        int wh = this.getResources().getDimensionPixelSize(R.dimen.receive_seed_qrcode_wh);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qrcode_logo);
        // The encoded payload is the JSON text itself, so the scanning side has to parse the same
        // QrCodeBean and TransferGrainBean shape.
        Bitmap qrBitmap = ImageLoader.createQrcodeImage(new Gson().toJson(qrCodeBean), wh, logo);
        ivQrCode.setImageBitmap(qrBitmap);
    }
}
