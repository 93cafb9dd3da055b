/*
 * Fragment base that inflates a subclass layout, binds ButterKnife views, and runs initView then
 * initData inside onCreateView, optionally registering on the EventBus. It keeps the hosting
 * Activity between attach and detach, and collects Rx subscriptions in one lazily created
 * composite that is cleared on destroy. Progress-bar calls are forwarded to the host when it is a
 * BaseActivity. Teardown in onDestroy mirrors setup: subscriptions cleared, EventBus unregistered,
 * views unbound.
 */
package renvodor.dradetix.baseproject.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

import renvodor.dradetix.baseproject.R;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.interfaces.IProgressBar;
import renvodor.dradetix.baseproject.utils.DradetixUtils;

public abstract class BaseFragment extends Fragment implements IProgressBar, IBaseDisposable {
    protected Activity mActivity;
    private View contentView;
    private Unbinder mUnbinder;
    protected RxPermissions mRxPermission;
    protected CompositeDisposable mCompositeDisposable;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when the context is not an Activity, and the progress-bar methods
        // then do nothing.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 不恢复已保存的子Fragment状态
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        // The key is removed before super.onCreate so the superclass never sees that saved state.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(getLayoutId(), inflater, container);
        mUnbinder = ButterKnife.bind(this, contentView);
        initView(contentView);
        // Runs after initView; when the layout has a v_status_bar view, its height is set to the
        // status bar height so the content starts below it.
        if (contentView.findViewById(R.id.v_status_bar) != null) {
            View statusBarView = contentView.findViewById(R.id.v_status_bar);
            statusBarView.getLayoutParams().height = DradetixUtils.getStatusBarHeight(mActivity);
        }
        initData();
        // isUseEventBus is read again in onDestroy, so it must return the same value both times
        // for registration and unregistration to pair up.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    public void setContentView(int layoutId, LayoutInflater inflater, ViewGroup container) {
        this.contentView = inflater.inflate(layoutId, container, false);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposable();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mRxPermission = null;
        // Unbinder.EMPTY is skipped and the field is nulled, so a second destroy pass does nothing
        // here.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Created on first use; clear() in clearDisposable disposes the current items but keeps
        // the composite usable for later adds.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void showProgressBar(String message, boolean cancelable) {
        if (mActivity != null && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showProgressBar(message, cancelable);
        }
    }

    @Override
    public void hideProgressBar() {
        if (mActivity != null && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideProgressBar();
        }
    }
}
