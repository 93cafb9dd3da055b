/*
 * Holds the share-task list and the point-task list of one task response.
 */
package renvodor.com.entity.task;

import java.util.List;

public class TaskGroupBean {
    //分享列表
    public List<TaskListBean> share_data;
    //积分相关
    public List<TaskListBean> point_data;
}
