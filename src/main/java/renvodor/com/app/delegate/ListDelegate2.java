package renvodor.com.app.delegate;

import io.reactivex.Observable;

import java.util.List;

import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.dradetix.baseproject.interfaces.IBaseDisposable;
import renvodor.dradetix.baseproject.interfaces.IProgressBar;
import renvodor.com.app.BaseHandleSubscriber;

/**
 * ListDelegate whose subclasses only supply the request; loading the result into the list (or
 * reporting the failure) is done here. The request ends with the screen given to
 * setupDPInterface.
 */
public abstract class ListDelegate2<T> extends ListDelegate<T> {

    private IBaseDisposable mBaseDisposable;

    @Override
    public void setupDPInterface(IProgressBar progressBar, IBaseDisposable baseDisposable) {
        super.setupDPInterface(progressBar, baseDisposable);
        mBaseDisposable = baseDisposable;
    }

    protected abstract Observable<List<T>> getRequestObservable(boolean isRefresh);

    @Override
    public void requestNetData(final boolean isRefresh) {
        getRequestObservable(isRefresh).subscribe(new BaseHandleSubscriber<List<T>>(mBaseDisposable) {
            @Override
            protected void onSuccess(List<T> list) {
                onNetResponseSuccess(list, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onNetResponseError(e, isRefresh);
            }
        });
    }
}
