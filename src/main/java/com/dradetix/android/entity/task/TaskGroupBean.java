/*
 * Groups task entries into two lists, point_data and share_data.
 */
package com.dradetix.android.entity.task;

import java.util.List;

/**
 * 任务集合
 */
public class TaskGroupBean {
    public List<TaskListBean> point_data;
    public List<TaskListBean> share_data;
}
