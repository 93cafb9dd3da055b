/*
 * Declares how a holder collects RxJava Disposables and later clears them together.
 */
package renvodor.dradetix.baseproject.interfaces;

import io.reactivex.disposables.Disposable;

/**
 * 管理RxJava任务：页面持有订阅，关闭时统一取消
 */
public interface IBaseDisposable {

    void addDisposable(Disposable disposable);

    void clearDisposable();
}
