/*
 * Page version of the invite screen used as a ViewPager tab; an int "type" argument set by
 * newInstance picks one of three layouts, while loading, QR generation, copying and sharing stay
 * the same for every type. Each instance has its own share button, so each tab saves and caches
 * its own screenshot Uri in that button's tag. Every layout must contain the sv, iv_qrcode,
 * tv_invite_code and tv_invite ids, since these bindings are required.
 */
package renvodor.com.ui.activity.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.InviteShareInfo;
import renvodor.com.http.HttpRepository;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ConvertUtils;
import renvodor.com.utils.ImageLoader;

public class InviteFriendFragment extends BaseFragment {

    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    /**
     * Reads the arguments without a null check, so the fragment has to be created through
     * newInstance; a bundle without the key yields 0.
     */
    private int getType(){
        return getArguments().getInt("type",0);
    }

    public static InviteFriendFragment newInstance(int type) {
        InviteFriendFragment fragment = new InviteFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Only 2 and 3 have their own layouts; 1, 0 or any other value falls back to
        // fragment_invite_friend.
        if(getType() == 2){
            return R.layout.fragment_invite_friend2;
        }else if(getType() == 3){
            return R.layout.fragment_invite_friend3;
        }
        return R.layout.fragment_invite_friend;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        HttpRepository.getAccountRepository().getInviteShareInfo()
                .subscribe(new BaseHandleSubscriber<InviteShareInfo>(this) {
                    @Override
                    protected void onSuccess(InviteShareInfo response) {
                        tvInviteCode.setText(response.user_code);
                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qrcode_logo);
                        // The size is converted with the host activity, so the QR side is 96 dp in
                        // that activity's pixels.
                        Bitmap qrCodeBitmap = ImageLoader.createQrcodeImage(response.user_url,
                                DradetixUtils.dip2px(getActivity(), 96.0F), logoBitmap);
                        ivQrCode.setImageBitmap(qrCodeBitmap);
                    }
                });
    }

    /**
     * Unlike the activity version, there is no back button here; leaving is handled by the hosting
     * activity.
     */
    @OnClick({R.id.tv_invite_code,R.id.tv_invite})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_code:
                String text = tvInviteCode.getText().toString();
                DradetixUtils.copyToClipBoard(text);
                DradetixUtils.toast("复制成功");
                break;
            case R.id.tv_invite:
                // A null tag means this tab has not saved a screenshot yet; otherwise the cached
                // Uri is shared as is.
                Uri pathUri = (Uri) v.getTag();
                if (pathUri == null) {
                    // hide the button while the page is captured, then share the saved image
                    v.setVisibility(View.INVISIBLE);
                    // The cast requires the host to be a BaseActivity; the scroll view is rendered
                    // at this call on the main thread, while the button is invisible and so absent
                    // from the image.
                    AppUtils.saveImage((BaseActivity) getActivity(), ConvertUtils.view2Bitmap(sv))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new Action() {
                                @Override
                                public void run() {
                                    v.setVisibility(View.VISIBLE);
                                }
                            })
                            .subscribe(new BaseHandleProgressSubscriber<Uri>(this, this){
                                @Override
                                protected void onSuccess(Uri uri) {
                                    v.setVisibility(View.VISIBLE);
                                    // Caching the Uri makes later taps on this tab share the same
                                    // file without saving again.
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
