/*
 * Shows the task list with each task's completion state and a button that opens a reward video for
 * unfinished tasks. The delegate always requests getTaskList(1), whatever the value of isRefresh,
 * and lazy loading is off. onResume also forces a refresh, so the list reloads after returning
 * from another screen. The adapter picks each row's background and divider by its position in the
 * list.
 */
package renvodor.com.ui.fragment.task;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

import renvodor.dradetix.baseproject.base.fragment.ListFragment;
import renvodor.dradetix.baseproject.delegate.ListDelegate;
import renvodor.com.R;
import renvodor.com.app.delegate.ListDelegate2;
import renvodor.com.entity.task.TaskListBean;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.farm.RewardVideoActivity;

public class TaskListFragment extends ListFragment<TaskListBean> {


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so completion changes made elsewhere show when
        // the user comes back.
        mListDelegate.startRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ListDelegate<TaskListBean> getListDelegate() {
        return new ListDelegate2<TaskListBean>() {
            @Override
            protected Observable<List<TaskListBean>> getRequestObservable(boolean isRefresh) {
                return HttpRepository.getTaskRepository().getTaskList(1);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return new CommonAdapter<TaskListBean>(mContext, R.layout.item_task_list, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, TaskListBean taskListBean, int position) {

                        holder.setText(R.id.tv_title, taskListBean.name);
                        holder.setText(R.id.tv_content, taskListBean.content);
                        // Only is_accomplish 1 counts as done, and any other value is unfinished.
                        // The count reads "1/1" or "0/1".
                        boolean isFinish = taskListBean.is_accomplish == 1;
                        holder.setText(R.id.tv_count, (isFinish ? "1" : "0") + "/1");

                        holder.getView(R.id.tv_finish).setSelected(isFinish);
                        holder.setText(R.id.tv_finish, isFinish ? "已完成" : "去完成");

                        holder.getView(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click checks the label currently shown rather than the bean,
                                // so only rows showing the unfinished label open the video. The
                                // listener is set again on every bind.
                                if ("去完成".equals(((TextView) holder.getView(R.id.tv_finish)).getText().toString())) {
                                    RewardVideoActivity.start(taskListBean, false);
                                }
                            }
                        });

                        // A lone item gets the all-corner shape, the first row the top-corner
                        // shape, the last row the bottom-corner shape, and middle rows plain
                        // white. Example: 3 items give top, white, bottom.
                        int resId = 0;
                        if (mListData.size() == 1) {
                            resId = R.drawable.shape_corner_4dp_bg_white;
                        } else if (position == 0) {
                            resId = R.drawable.shape_top_corner_4dp_bg_white;
                        } else if (position == mListData.size() - 1) {
                            resId = R.drawable.shape_bottom_corner_4dp_bg_white;
                        }

                        View rlItem = holder.getView(R.id.parent);

                        // resId stays 0 only for middle rows, and clearing the drawable first
                        // drops a shape left from an earlier bind.
                        if (resId == 0) {
                            rlItem.setBackground(null);
                            rlItem.setBackgroundColor(Color.WHITE);
                        } else {
                            rlItem.setBackground(TaskListFragment.this.getResources().getDrawable(resId));
                        }
                        // INVISIBLE keeps the divider's space on the last row, so all rows keep
                        // the same height.
                        holder.getView(R.id.line).setVisibility(position == mListData.size() - 1 ? View.INVISIBLE : View.VISIBLE);

                    }
                };
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }
        };
    }
}
