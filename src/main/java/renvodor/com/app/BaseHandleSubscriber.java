package renvodor.com.app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.response.BaseResponse;

/**
 * Observer used by every screen for repository calls. The subscription is handed to the screen's
 * IBaseDisposable (may be null), so it ends with the screen. A failure is toasted: the server's
 * message for a ServerCodeErrorException (also made from a refused raw BaseResponse), otherwise a
 * network-failure text.
 */
public abstract class BaseHandleSubscriber<T> implements Observer<T> {

    private final IBaseDisposable mBaseDisposable;

    public BaseHandleSubscriber(IBaseDisposable baseDisposable) {
        this.mBaseDisposable = baseDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mBaseDisposable != null) {
            mBaseDisposable.addDisposable(d);
        }
    }

    /**
     * Calls that hand out the raw BaseResponse (no BaseRespIntercept) reach here with the server's
     * refusals too; those end as a ServerCodeErrorException, so onSuccess only sees success.
     */
    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && !((BaseResponse) t).isSuccess()) {
            onError(new ServerCodeErrorException((BaseResponse) t));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        if (e instanceof ServerCodeErrorException) {
            DradetixUtils.toast(e.getMessage());
        } else {
            DradetixUtils.toast("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);
}
