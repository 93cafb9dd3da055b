/*
 * A template Activity. onCreate runs a fixed sequence: density adjustment, status bar setup,
 * optional RxPermissions, content view, ButterKnife binding, a status bar spacer, initView,
 * initData and EventBus registration. onDestroy undoes the parts that need it. Subclasses supply
 * the layout and the two init steps and steer the rest by overriding the boolean and colour hooks,
 * which are read during onCreate. It also serves as the IProgressBar, through one lazily created
 * LoadingDialog, and as the IBaseDisposable, through one lazily created CompositeDisposable.
 */
package renvodor.dradetix.baseproject.base.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.interfaces.IProgressBar;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.dialog.LoadingDialog;

/**
 * Activity基类：onCreate中依次设置状态栏、setContentView(getLayoutId())、绑定ButterKnife、initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity implements IProgressBar, IBaseDisposable {
    /**
     * 自定义density时设计稿的宽度(dp)
     */
    private static final float DESIGN_WIDTH_DP = 360f;

    protected RxPermissions mRxPermission;
    protected CompositeDisposable mCompositeDisposable;
    private LoadingDialog mProgressDialog;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any inflation, so every dp value in this
        // activity's layouts already uses the adjusted density.
        if (isUseCustomDensity()) {
            setCustomDensity();
        }
        super.onCreate(savedInstanceState);
        // The hook methods are called here, before the subclass's initView, so overrides must not
        // rely on fields that initView or initData set.
        setStatusBar();
        if (isUseRxPermission()) {
            createRxPermissions();
        }
        setContentView(getLayoutId());
        // Bound before initView so @BindView fields are ready there.
        mUnbinder = ButterKnife.bind(this);
        if (isTranslateStatusBar()) {
            // Layouts with a v_status_bar view keep their content below the see-through status bar.
            View statusBarView = findViewById(R.id.v_status_bar);
            if (statusBarView != null) {
                statusBarView.getLayoutParams().height = DradetixUtils.getStatusBarHeight(this);
                statusBarView.setBackgroundColor(getStatusBarColor());
                statusBarView.requestLayout();
            }
        }
        initView();
        initData();
        // isUseEventBus must give the same answer here and in onDestroy.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing subscriptions and closing the loading dialog here keeps pending callbacks and
        // the dialog window from outliving the destroyed activity.
        clearDisposable();
        hideProgressBar();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mRxPermission = null;
        // ButterKnife returns Unbinder.EMPTY when the class has no bindings, so there is nothing
        // to unbind.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    /**
     * @return true 时状态栏透明，布局延伸到状态栏下
     */
    protected boolean isTranslateStatusBar() {
        return false;
    }

    /**
     * @return true 时状态栏为浅色背景、深色图标
     */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * @return 状态栏颜色，带标题栏的页面也用作标题栏背景色
     */
    protected int getStatusBarColor() {
        // The default light mode gives a white bar, which pairs with the dark icons requested in
        // setStatusBar.
        return isStatusBarLightMode() ? Color.WHITE : getResources().getColor(R.color.colorPrimary);
    }

    /**
     * @return true 时按设计稿宽度360dp调整density，使dp在各屏幕上占相同比例
     */
    protected boolean isUseCustomDensity() {
        // On by default, so every subclass gets the 360dp design width unless it overrides this.
        return true;
    }

    /**
     * @return true 时在onCreate中创建mRxPermission
     */
    protected boolean isUseRxPermission() {
        return false;
    }

    /**
     * @return true 时在页面存活期间注册EventBus
     */
    protected boolean isUseEventBus() {
        return false;
    }

    public RxPermissions getRxPermission() {
        return mRxPermission;
    }

    /**
     * Public, so a subclass that returns false from isUseRxPermission can still create the
     * instance itself; until then getRxPermission returns null.
     */
    public void createRxPermissions() {
        mRxPermission = new RxPermissions(this);
    }

    private void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Starts from no flags. The translucent case adds the layout-under-status-bar flags and a
        // transparent bar; the other case sets an opaque bar in getStatusBarColor.
        int visibility = View.SYSTEM_UI_FLAG_VISIBLE;
        if (isTranslateStatusBar()) {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(getStatusBarColor());
        }
        // Dark status bar icons exist from Android 6.0 on.
        if (isStatusBarLightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * Scales this activity's density so the screen width is DESIGN_WIDTH_DP, starting from the
     * application's own metrics each time so repeated calls do not compound.
     */
    private void setCustomDensity() {
        Application application = getApplication();
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        DisplayMetrics systemMetrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        // For example, a 1080px-wide screen gives 1080 / 360 = 3.0, and densityDpi becomes 160 ×
        // 3.0 = 480.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font size setting.
        float targetScaledDensity = targetDensity * (systemMetrics.scaledDensity / systemMetrics.density);
        DisplayMetrics activityMetrics = getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        // With a system density of 2.75 and a scaledDensity of 3.025, the ratio is 1.1, so a
        // target of 3.0 gives a scaledDensity of 3.3.
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Created lazily on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        // clear() rather than dispose(), so the composite still accepts later additions.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void showProgressBar() {
        showProgressBar("加载中...", true);
    }

    @Override
    public void showProgressBar(String message, boolean cancelable) {
        if (mProgressDialog == null) {
            // Created once and reused; each call reapplies the message and the cancel setting
            // before showing.
            mProgressDialog = new LoadingDialog(this, false);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.showDialog();
    }

    @Override
    public void hideProgressBar() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    /**
     * 显示加载进度(不可取消)
     */
    public void Startloading(Context context) {
        // The context argument is not used; the shared dialog is shown with a null message and
        // cannot be cancelled.
        showProgressBar(null, false);
    }

    /**
     * 隐藏Startloading显示的加载进度
     */
    public void Stoploading() {
        hideProgressBar();
    }
}
