/*
 * Shows the user's invite code and a QR code of their invite link, both fetched once in initData,
 * and lets the user copy the code or share a screenshot of the page. Sharing renders the scroll
 * view to a bitmap, saves it off the main thread and passes the saved Uri to the share helper. The
 * Uri is then kept in the share button's tag, so later taps share the same file without capturing
 * or saving again.
 */
package renvodor.com.ui.activity.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.InviteShareInfo;
import renvodor.com.http.HttpRepository;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ConvertUtils;
import renvodor.com.utils.ImageLoader;

public class InviteFriendActivity extends BaseActivity {

    /**
     * The whole scrollable page; its rendering is what gets saved and shared.
     */
    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        HttpRepository.getAccountRepository().getInviteShareInfo()
                .subscribe(new BaseHandleSubscriber<InviteShareInfo>(this) {
                    @Override
                    protected void onSuccess(InviteShareInfo response) {
                        // Views change only on success; the code text set here is what the copy
                        // action later reads back.
                        tvInviteCode.setText(response.user_code);

                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qrcode_logo);
                        // The QR image encodes user_url at a side of 96 dp converted to pixels,
                        // and the decoded logo resource is passed in with it.
                        Bitmap qrCodeBitmap = ImageLoader.createQrcodeImage(response.user_url,
                                DradetixUtils.dip2px(InviteFriendActivity.this, 96.0F), logoBitmap);
                        ivQrCode.setImageBitmap(qrCodeBitmap);
                    }
                });
    }

    @OnClick({R.id.iv_back,R.id.tv_invite,R.id.tv_invite_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_code:
                // Copies whatever the label shows at tap time, so before the request succeeds it
                // copies the layout's initial text.
                String text = tvInviteCode.getText().toString();
                DradetixUtils.copyToClipBoard(text);
                DradetixUtils.toast("复制成功");
                break;
            case R.id.tv_invite:
                // The tag holds the Uri of an already saved screenshot; null means nothing has
                // been saved since this activity was created.
                Uri pathUri = (Uri) v.getTag();
                if (pathUri == null) {
                    // hide the button while the page is captured, then share the saved image
                    v.setVisibility(View.INVISIBLE);
                    // view2Bitmap runs here on the main thread while the button is invisible, so
                    // the button is left out of the image; only the save moves to the io thread.
                    // INVISIBLE keeps the button's space, so the layout does not shift for the
                    // capture.
                    AppUtils.saveImage(this, ConvertUtils.view2Bitmap(sv))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(new Action() {
                                @Override
                                public void run() {
                                    // Restores the button after completion or error, so a failed
                                    // save does not leave it hidden.
                                    v.setVisibility(View.VISIBLE);
                                }
                            })
                            .subscribe(new BaseHandleProgressSubscriber<Uri>(this,this){
                                @Override
                                protected void onSuccess(Uri uri) {
                                    v.setVisibility(View.VISIBLE);
                                    // Caching the Uri sends the next tap to the else branch, which
                                    // shares this file directly.
                                    v.setTag(uri);
                                    AppUtils.shareImage(uri,null);
                                }
                            });
                } else {
                    AppUtils.shareImage(pathUri,null);
                }
                break;
        }
    }

}
