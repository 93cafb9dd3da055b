/*
 * Lets the user edit their profile (name, avatar and home address) and submits it from the
 * right-hand title button. initData fills the form from the UserInfoBean cached under "user_info".
 * The head icon's view tag carries the path of a newly cropped avatar, and onAddressPicked stores
 * the chosen region codes in provinces, citys and districts. setRightClick reads that shared state
 * to decide what to send. If a new address was picked it goes through UpdateAddressPresenter,
 * whose callbacks land in UpdateAddressSeccuss and UpdateAddressFail. Otherwise updateUserInfo
 * sends the changed name, the new avatar, or both.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.presenter.UpdateAddressPresenter;
import renvodor.com.ui.view.UpdateAddressView;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ImageLoader;
import renvodor.com.utils.StringUtils;

public class UserInfoActivity extends TitleBarActivity implements UpdateAddressView, OnAddressPickedListener {
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.et_user_name)
    EditText mEtUseName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_city)
    ImageView ivCity;

    @Override
    public String setCenterTitle() {
        return "个人资料";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public String setRightText() {
        // Text for the title bar's right button. Tapping it runs setRightClick.
        return "完成";
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.rl_change_head_container, R.id.ll_sex_container, R.id.ll_city_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_head_container:
                ImageLoader.startSelectPicture(this, null);
                break;
            case R.id.ll_sex_container:
                break;
            case R.id.ll_city_container:
                // The address picker opens only while the city text is empty. Once an address is
                // cached or picked, tapping the row does nothing.
                if (StringUtils.isEmpty(tvCity.getText().toString())) {
                    AppUtils.Getaddress(this, this);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Reads the user cached under "user_info". If it is missing, the fields stay blank.
        updateAddressPresenter = new UpdateAddressPresenter(this);
        UserInfoBean userInfo = SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
        if (userInfo == null) {
            return;
        }

        ImageLoader.loadUserHead(mIvHeadIcon, userInfo.getAvatar());
        mEtUseName.setText(userInfo.getName());
        // ivCity being VISIBLE marks that no address is saved yet. setRightClick uses this flag to
        // choose the address-update path.
        if (StringUtils.isEmpty(userInfo.getAddress())) {
            ivCity.setVisibility(View.VISIBLE);
            tvCity.setHint("选择居住地");
        } else {
            ivCity.setVisibility(View.INVISIBLE);
            tvCity.setText(userInfo.getAddress());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is checked twice. A picture-selection result starts the crop step with the
        // first chosen image, and a crop result is handled next.
        List<String> selectResult = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (selectResult != null && selectResult.size() > 0) {
            ImageLoader.startCropImage(this, selectResult.get(0));
        }

        String mImagePath = ImageLoader.onImageCropResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(mImagePath)) {
            // Storing the cropped file path in the tag is how setRightClick learns there is a new
            // avatar to upload.
            mIvHeadIcon.setTag(mImagePath);
            // DiskCacheStrategy.NONE makes Glide load the file itself rather than a disk-cached
            // copy.
            ImageLoader.loadCircleImage(mIvHeadIcon, mImagePath, DiskCacheStrategy.NONE);
        }
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // This path is taken only when no address was cached and one has since been picked. It
        // returns early, so any name or avatar edits are not sent in the same tap.
        if (ivCity.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(tvCity.getText().toString())) {
            updateAddressPresenter.UpdateAddress(provinces, citys, districts, tvCity.getText().toString());
            return;
        }

        UserInfoBean userinfo = SPUtils.getInstance().getObject("user_info", UserInfoBean.class);
        String userName = mEtUseName.getText().toString();
        String headPic = (String) mIvHeadIcon.getTag();
        // With no cached user, the name is compared with "", so any non-empty name counts as
        // changed. For example, cached "Li" and field "Li" with no avatar tag gives the "nothing
        // updated" toast.
        boolean isChangeName = !userName.equals(userinfo == null ? "" : userinfo.getName());
        if (!isChangeName && TextUtils.isEmpty(headPic)) {
            DradetixUtils.toast("未更新资料");
            return;
        }
        // Passes null as the name when it is unchanged. updateUserInfo then picks its branch from
        // which of name and image path are non-empty.
        updateUserInfo(isChangeName ? userName : null, -1, null, null, headPic);
    }

    private void updateUserInfo(String nickName, int sex, String mobile, String address, final String imagePath) {
        // The update request is built first but only subscribed in the branches that change the
        // name. This screen always passes -1 and nulls for sex, mobile and address.
        Observable<UserInfoBean> updateNickNameSrc = HttpRepository.getAccountRepository()
                .updateUserInfo(nickName, sex, mobile, address);
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(imagePath)) {
            //上述2个都必需更新
            Observable<BaseResponse> uploadAvatarSrc = HttpRepository.getAccountRepository()
                    .uploadAvatar(imagePath);
            // zip emits only after both requests have each emitted once, so success shows only
            // when both the name and the avatar went through. An error from either one fails the
            // combined stream.
            Observable.zip(updateNickNameSrc, uploadAvatarSrc, (user, response) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("user", user);
                map.put("avatar", response);
                return map;
            }).subscribe(new BaseHandleProgressSubscriber<Map<String, Object>>(UserInfoActivity.this, UserInfoActivity.this) {
                @Override
                protected void onSuccess(Map<String, Object> response) {
                    UserInfoBean userInfo = (UserInfoBean) response.get("user");
                    // The pending avatar tag is cleared only once the upload succeeds.
                    mIvHeadIcon.setTag("");
                    ImageLoader.loadCircleImage(mIvHeadIcon, imagePath, DiskCacheStrategy.NONE);
                    DradetixUtils.toast("修改成功");
                    finish();
                }
            });
        } else if (!TextUtils.isEmpty(nickName)) {
            //仅更新昵称
            updateNickNameSrc.subscribe(new BaseHandleProgressSubscriber<UserInfoBean>(UserInfoActivity.this, UserInfoActivity.this) {
                @Override
                protected void onSuccess(UserInfoBean user) {
                    DradetixUtils.toast("修改成功");
                    finish();
                }
            });
        } else if (!TextUtils.isEmpty(imagePath)) {
            //仅更新头像
            Observable<BaseResponse> uploadAvatarSrc = HttpRepository.getAccountRepository()
                    .uploadAvatar(imagePath);
            uploadAvatarSrc.subscribe(new BaseHandleProgressSubscriber<BaseResponse>(UserInfoActivity.this, UserInfoActivity.this) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    // Clearing the tag means a later tap would not upload the same file again.
                    mIvHeadIcon.setTag("");
                    ImageLoader.loadCircleImage(mIvHeadIcon, imagePath, DiskCacheStrategy.NONE);
                    DradetixUtils.toast("修改成功");
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void UpdateAddressSeccuss(ArrayList<String> list) {
        DradetixUtils.toast("修改成功");
        finish();
    }

    @Override
    public void UpdateAddressFail(String msg) {
        DradetixUtils.toast(msg);
    }

    @Override
    public Context getcontext() {
        // Returns the application context rather than the activity, so the presenter never holds a
        // reference to this screen.
        return getApplicationContext();
    }

    /**
     * Region codes set by onAddressPicked and sent by setRightClick. They start out empty.
     */
    String provinces = "", citys = "", districts = "";

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // The shown address joins the province, city and county names with no separator. The city
        // and county parts are added only when that level was picked.
        String cityname = province.getName();
        provinces = province.getCode();
        if (city != null) {
            cityname += city.getName();
            citys = city.getCode();
        }
        if (county != null) {
            cityname += county.getName();
            districts = county.getCode();
        }
        tvCity.setText(cityname);
    }

    UpdateAddressPresenter updateAddressPresenter;
}
