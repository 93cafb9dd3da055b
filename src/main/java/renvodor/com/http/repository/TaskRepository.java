/*
 * Fetches the task group through TaskService and returns one of its lists, and forwards video
 * reward claims, subscribing on the RxJava io scheduler and observing on the Android main thread.
 */
package renvodor.com.http.repository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.http.BaseRepository;
import renvodor.com.app.exception.ServerCodeErrorException;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.task.TaskGroupBean;
import renvodor.com.entity.task.TaskListBean;
import renvodor.com.http.service.TaskService;

public class TaskRepository extends BaseRepository<TaskService> {

    @Override
    protected Class<TaskService> getServiceClass() {
        return TaskService.class;
    }

    public Observable<List<TaskListBean>> getTaskList(int type) {
        return getRequestService().getTaskList()
                .map(new Function<BaseResponse<TaskGroupBean>, List<TaskListBean>>() {
                    @Override
                    public List<TaskListBean> apply(BaseResponse<TaskGroupBean> response) throws Exception {
                        // A failed server code is thrown as ServerCodeErrorException, which ends
                        // the stream with onError.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        TaskGroupBean taskGroupBean = response.getData();
                        // type 0 selects point_data and type 1 selects share_data. Any other type,
                        // or a null list, yields a new empty list, so subscribers never receive
                        // null.
                        if (type == 0 && taskGroupBean.point_data != null) {
                            return taskGroupBean.point_data;
                        }
                        if (type == 1 && taskGroupBean.share_data != null) {
                            return taskGroupBean.share_data;
                        }
                        return new ArrayList<>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> videoReward(String ad_id) {
        // ad_id is forwarded as given, and the raw BaseResponse is returned for the caller to
        // check.
        return getRequestService().videoReward(ad_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
