/*
 * Shows a single, non-paged list of tasks. Each row has a title, body text, a 0/1 or 1/1 progress
 * count and a button that opens a reward video for tasks not yet done. The list delegate built
 * here supplies both the adapter and the request. The list is refreshed on every resume, so rows
 * are requested again each time the fragment comes back to the foreground.
 */
package com.dradetix.android.ui.fragment.task;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.base.delegate.PagedListDelegate;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.farm.RewardVideoActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.ui.ProgressBarHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import renvodor.com.R;

public class TaskListFragment extends ListFragment<TaskListBean> {

    @Override
    public void showProgressBar(String text) {
        ProgressBarHelper.show(this,text);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the rows are requested again whenever the
        // user returns to this screen.
        mListDelegate.refresh();
    }

    @Override
    protected ListDelegate<TaskListBean> getListDelegate() {
        return new PagedListDelegate<TaskListBean>() {
            @Override
            public boolean isLoadMoreEnabled() {
                // Load-more is off, so only refreshes request data; requestData ignores its flag
                // and always asks for the same list.
                return false;
            }

            @Override
            public RecyclerView.Adapter createAdapter() {

                return new CommonAdapter<TaskListBean>(context, R.layout.item_task_list, datas) {
                    @Override
                    protected void convert(ViewHolder holder, TaskListBean bean, int position) {
                        holder.setText(R.id.tv_title, bean.name);
                        holder.setText(R.id.tv_content, bean.content);
                        // Only an is_accomplish of exactly 1 marks a finished task; any other
                        // value, 0 included, counts as open.
                        boolean isFinish = bean.is_accomplish == 1;
                        holder.setText(R.id.tv_count, (isFinish ? "1" : "0") + "/1");
                        holder.getView(R.id.tv_finish).setSelected(isFinish);
                        holder.setText(R.id.tv_finish, isFinish ? "已完成" : "去完成");
                        holder.getView(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checks the label at click time rather than the captured
                                // isFinish, so only a row currently showing the to-do text opens
                                // the reward video.
                                if ("去完成".equals(((TextView) holder.getView(R.id.tv_finish)).getText().toString())) {
                                    RewardVideoActivity.start(bean,false);
                                }
                            }
                        });
                        // Picks the background so the rows read as one rounded card. A lone row
                        // gets all four corners, the first row gets the top corners and the last
                        // row the bottom corners. Middle rows keep 0 and get plain white. With
                        // three rows, positions 0, 1 and 2 get top, plain and bottom.
                        int resource = 0;
                        if (datas.size() == 1) {
                            resource = R.drawable.shape_corner_4dp_bg_white;
                        } else if (position == 0) {
                            resource = R.drawable.shape_top_corner_4dp_bg_white;
                        } else if (position == datas.size() - 1) {
                            resource = R.drawable.shape_bottom_corner_4dp_bg_white;
                        }
                        View view = holder.getView(R.id.parent);
                        if (resource == 0) {
                            view.setBackground(null);
                            view.setBackgroundColor(Color.WHITE);
                        } else {
                            view.setBackground(TaskListFragment.this.getResources().getDrawable(resource));
                        }
                        // Hides the divider under the last row only; INVISIBLE still keeps its
                        // space in the layout.
                        holder.getView(R.id.line).setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                    }
                };
            }

            @Override
            protected Observable<List<TaskListBean>> requestData(boolean refresh) {
                return ApiManager.getApi().getTaskList(1);
            }

        };
    }
}
