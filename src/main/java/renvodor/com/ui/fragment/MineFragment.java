/*
 * Shows the current user's profile page. When the view is created it fetches the user info and
 * fills the avatar and name. Clicks open account screens or log out, chosen by view id. The
 * running request is kept in userDisposable, and a new fetch first disposes of one still in
 * progress.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.MineActiveValueActivity;
import renvodor.com.ui.activity.MineContributeValueActivity;
import renvodor.com.ui.activity.MineSeedActivity;
import renvodor.com.ui.activity.MineTeamActivity;
import renvodor.com.ui.activity.certificate.CertificationActivity;
import renvodor.com.ui.activity.password.SecurityManageActivity;
import renvodor.com.utils.AppUtils;
import renvodor.com.utils.ImageLoader;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Set in onSubscribe of the current request. getUserInfoFromService disposes of it before
     * starting another.
     */
    private Disposable userDisposable;

    @Override
    protected void initView(View rootView) {
        // The user info is fetched each time the view is initialised. initData does nothing.
        getUserInfoFromService();
    }

    /**
     * Clicks are dispatched by view id in the switch. An id without a matching case does nothing.
     */
    @OnClick({2131231339, 2131233252, 2131233231, 2131231389, 2131231400, 2131233298, 2131233325, 2131233320,
        2131233178, 2131233138, 2131230974, 2131230964, 2131230973, 2131230966, 2131230967, 2131230970, 2131230963,
        2131230975, 2131230972, 2131233237, 2131233266, 2131233265, 2131233264, 2131233262})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_auth:
                DradetixUtils.startActivity(CertificationActivity.class);
                break;
            case R.id.cb_setting:
                DradetixUtils.startActivity(SecurityManageActivity.class);
                break;
            case R.id.cb_team:
                DradetixUtils.startActivity(MineTeamActivity.class);
                break;
            case R.id.tv_active_value:
                DradetixUtils.startActivity(MineActiveValueActivity.class);
                break;
            case R.id.tv_contribute:
                DradetixUtils.startActivity(MineContributeValueActivity.class);
                break;
            // Logout is handed entirely to AppUtils.exitLogin.
            case R.id.tv_logout:
                AppUtils.exitLogin();
                break;
            case R.id.tv_seed:
                DradetixUtils.startActivity(MineSeedActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private void getUserInfoFromService() {
        // Disposing of an unfinished earlier request stops two responses from both writing to the
        // views.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }

        HttpRepository.getAccountRepository().getCurrentUserInfo()
            .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                @Override
                public void onSubscribe(Disposable disposable) {
                    super.onSubscribe(disposable);
                    userDisposable = disposable;
                }

                @Override
                protected void onSuccess(UserInfoBean userInfoBean) {
                    // Only the avatar and name are filled from the response.
                    ImageLoader.loadUserHead(ivAvatar, userInfoBean.getAvatar());
                    tvName.setText(userInfoBean.getName());
                }
            });
    }

    @Override
    protected void initData() {
    }

}
