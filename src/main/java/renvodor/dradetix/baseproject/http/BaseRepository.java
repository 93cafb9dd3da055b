/*
 * Lazily builds this repository's Retrofit service from RepositoryManager's shared Retrofit and
 * caches it, so each repository instance creates its service once.
 */
package renvodor.dradetix.baseproject.http;

import renvodor.dradetix.baseproject.http.repository.RepositoryManager;

/**
 * 数据仓库基类，S 为Retrofit接口
 */
public abstract class BaseRepository<S> {
    private S mRequestService;

    protected abstract Class<S> getServiceClass();

    /**
     * @return RepositoryManager的Retrofit(RxJava2 + Gson)创建的接口实例，首次调用时创建
     */
    protected S getRequestService() {
        if (mRequestService == null) {
            mRequestService = RepositoryManager.getRetrofit().create(getServiceClass());
        }
        return mRequestService;
    }
}
