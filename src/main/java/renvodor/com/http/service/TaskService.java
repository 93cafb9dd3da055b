/*
 * Retrofit calls to the task host: one fetches the grouped task list, the other claims a video
 * reward for a task id, each returned as an RxJava Observable of BaseResponse.
 */
package renvodor.com.http.service;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.task.TaskGroupBean;

public interface TaskService {


    /**
     * 获取任务列表
     */
    @POST("https://task.mallapp.example/task/taskList")
     Observable<BaseResponse<TaskGroupBean>> getTaskList();

    /**
     * 看视频领取奖励
     */
    @FormUrlEncoded
    @POST("https://task.mallapp.example/task/videoReward")
     Observable<BaseResponse> videoReward(@Field("task_id") String taskId);

}
