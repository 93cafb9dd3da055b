package renvodor.com.app;

import io.reactivex.disposables.Disposable;

import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.interfaces.IProgressBar;

/**
 * BaseHandleSubscriber that also shows the screen's progress bar from subscription until the
 * call ends. A null progress bar means the call runs without one.
 */
public abstract class BaseHandleProgressSubscriber<T> extends BaseHandleSubscriber<T> {

    private final IProgressBar mProgressBar;

    public BaseHandleProgressSubscriber(IBaseDisposable baseDisposable, IProgressBar progressBar) {
        super(baseDisposable);
        this.mProgressBar = progressBar;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (mProgressBar != null) {
            mProgressBar.showProgressBar("加载中...", true);
        }
    }

    @Override
    public void onNext(T t) {
        // Hidden before onSuccess, which may open another screen or start another call.
        hideProgressBar();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        hideProgressBar();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideProgressBar();
        super.onComplete();
    }

    private void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.hideProgressBar();
        }
    }
}
