/*
 * Shows the signed-in user's QR code for receiving transfers. initView wraps the user's id, phone,
 * name and avatar in a TransferGrainBean and tags it "transfer_grain" in a QrCodeBean. It then
 * serializes that to JSON with Gson and draws the JSON as a QR bitmap with a logo. Everything is
 * built locally once during view setup, no request is made, and initData is empty.
 */
package com.dradetix.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.dradetix.android.util.ChannelConfig;
import com.dradetix.android.util.ImageLoader;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.qrcode.QrCodeBean;
import com.dradetix.android.entity.qrcode.TransferGrainBean;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.google.gson.Gson;

import renvodor.com.R;

public class ReceiveSeedActivity extends TitleBarActivity {
    
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_seed;
    }
    
    @Override
    protected void initView() {
        UserInfoBean userInfo = ChannelConfig.getUserInfo();
        TransferGrainBean transferGrainBean = new TransferGrainBean(userInfo.getId(), userInfo.getPhone(), userInfo.getName(), userInfo.getAvatar());
        QrCodeBean<TransferGrainBean> qrCodeBean = new QrCodeBean<>("transfer_grain", transferGrainBean);
        // The size comes from a dimension resource converted to whole pixels, so the code keeps
        // the same physical size on screens of different density.
        int qrcodeSize = getResources().getDimensionPixelSize(R.dimen.receive_seed_qrcode_wh);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qrcode_logo);
        // The QR payload is the JSON text of qrCodeBean, so changing TransferGrainBean's fields or
        // the tag changes what a scanner reads.
        Bitmap qrcodeBitmap = ImageLoader.createQrBitmap(new Gson().toJson(qrCodeBean), qrcodeSize, logo);
        ivQrCode.setImageBitmap(qrcodeBitmap);
    }
    
    @Override
    protected void initData() {

    }
    
    @Override
    public String setCenterTitle() {
        return "我的二维码";
    }
    
    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }
    
    @Override
    public void showProgressBar(String loadingText) {
        ProgressBarHelper.show(this, loadingText);
    }
    
    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImgRes(this);
    }


    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImgRes(this);
    }
}
