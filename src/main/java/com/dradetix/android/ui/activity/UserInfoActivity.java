/*
 * Edits the signed-in user's name and avatar. initData shows the values cached under "user_info".
 * A picked image goes through a crop step in onActivityResult, and the cropped file path is kept
 * as a tag on the avatar view. The title bar's right action, setRightClick, compares the name with
 * the cache and checks that tag. It then calls updateUserInfo, which sends a name update, an
 * avatar upload or both combined, and closes the screen on success.
 */
package com.dradetix.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.utils.LocalStorage;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvodor.com.R;

/**
 * 编辑个人信息
 */
public class UserInfoActivity extends TitleBarActivity {

    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.et_user_name)
    EditText mEtUseName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public String setCenterTitle() {
        return "个人资料";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With nothing cached the method returns early and no fields are filled.
        UserInfoBean userInfoBean = LocalStorage.getInstance().getEntity("user_info", UserInfoBean.class);
        if (null == userInfoBean) {
            return;
        }
        ImageLoader.loadHeadIcon(mIvHeadIcon, userInfoBean.getAvatar());
        mEtUseName.setText(userInfoBean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both lookups run for every result; the checks below act only on a non-empty image list,
        // by cropping its first image, or on a non-empty cropped path.
        List<String> _resultList = ImageLoader.obtainSelectedImages(requestCode, resultCode, data);
        if (null != _resultList && _resultList.size() > 0) {
            ImageLoader.startCrop(UserInfoActivity.this, _resultList.get(0));
        }
        String finalImagPath = ImageLoader.obtainCroppedImagePath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(finalImagPath)) {
            // The tag holds the pending avatar path that setRightClick later reads; the preview
            // skips the disk cache so a new file at a reused path is not shown from cache.
            mIvHeadIcon.setTag(finalImagPath);
            ImageLoader.loadWithCacheStrategy(mIvHeadIcon, finalImagPath, DiskCacheStrategy.NONE);
        }
    }

    @OnClick({R.id.rl_change_head_container,R.id.ll_sex_container,R.id.ll_city_container})
    public void onViewClicked(View v) {
        int id = v.getId();
        // Only the avatar container opens the image picker here.
        if (id == R.id.rl_change_head_container) {
            ImageLoader.openImagePicker(this, null);
        }
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // When the "user_info" entry is absent, the cached name is taken as empty.
        UserInfoBean userInfoBean = LocalStorage.getInstance().getEntity("user_info", UserInfoBean.class);
        String input = mEtUseName.getText().toString();
        String headImgTag = (String) mIvHeadIcon.getTag();
        // Example: cached name "Ann" with field "Ann" gives false; field "Anna" gives true, and
        // the new name is sent.
        boolean isNameChanged = !input.equals(null == userInfoBean ? "" : userInfoBean.getName());
        if (isNameChanged || !TextUtils.isEmpty(headImgTag)) {
            // The name is passed only when it changed, otherwise null, so an unchanged name leads
            // to the avatar-only path; sex is passed as -1 and city and sign as null.
            updateUserInfo(isNameChanged ? input : null, -1, null, null, headImgTag);
        } else {
            AppUtils.showToast("未更新资料");
        }
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    /**
     * Builds the info-update request up front; it is subscribed only in the name-only and combined
     * paths.
     */
    private void updateUserInfo(String name, int sex, String city, String sign, String headPortraitPath){
        Observable<UserInfoBean> updateInfoObservable = ApiManager.getUserService().updateUserInfo(name, sex, city, sign);
        // Three cases: with a name only, the info update is subscribed; with an avatar path only,
        // the upload is subscribed; with both, the two requests are zipped so that success fires
        // once after both respond.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(headPortraitPath)) {
            if (!TextUtils.isEmpty(name)) {
                updateInfoObservable.subscribe(new ApiObserver<UserInfoBean>(this, UserInfoActivity.this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        AppUtils.showToast("修改成功");
                        UserInfoActivity.this.finish();
                    }
                });
            } else if (!TextUtils.isEmpty(headPortraitPath)) {
                Observable<BaseResponse> updateHeadPortraitObservable = ApiManager.getUserService().uploadAvatar(headPortraitPath);
                updateHeadPortraitObservable.subscribe(new ApiObserver<BaseResponse>(this, UserInfoActivity.this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        //更新用户信息
                        ImageLoader.loadWithCacheStrategy(mIvHeadIcon, headPortraitPath, DiskCacheStrategy.NONE);
                        AppUtils.showToast("修改成功");
                        UserInfoActivity.this.finish();
                    }
                });
            }
        } else {
            Observable<BaseResponse> updateHeadPortraitObservable = ApiManager.getUserService().uploadAvatar(headPortraitPath);
            // zip pairs the two responses into one map so a single observer handles the combined
            // success; an error from either request ends the zipped stream and reaches that
            // observer.
            Observable.zip(updateInfoObservable, updateHeadPortraitObservable, new BiFunction<UserInfoBean, BaseResponse, Map<String, Object>>() {
                @Override
                public Map<String, Object> apply(UserInfoBean userInfoBean, BaseResponse baseResponse) throws Exception {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user", userInfoBean);
                    map.put("avatar", baseResponse);
                    return map;
                }
            }).subscribe(new ApiObserver<Map<String, Object>>(this, UserInfoActivity.this) {
                @Override
                protected void onSuccess(Map<String, Object> map) {
                    UserInfoBean userInfoBean = (UserInfoBean) map.get("user");
                    //更新用户信息
                    ImageLoader.loadWithCacheStrategy(mIvHeadIcon, headPortraitPath, DiskCacheStrategy.NONE);
                    AppUtils.showToast("修改成功");
                    UserInfoActivity.this.finish();
                }
            });
        }
        // Runs right after subscribing, not after the responses arrive. It clears the pending path
        // so that a second tap on the action, without a new crop, does not upload the avatar
        // again.
        mIvHeadIcon.setTag("");
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }
}
