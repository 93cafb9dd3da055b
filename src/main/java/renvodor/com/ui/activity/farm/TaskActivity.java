/*
 * Hosts TaskListFragment in the fl_task container under a titled bar; all task behaviour lives in
 * the fragment.
 */
package renvodor.com.ui.activity.farm;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.com.R;
import renvodor.com.ui.fragment.task.TaskListFragment;

/**
 * 任务中心: hosts the task list, whose rows open the reward video of unfinished tasks.
 */
public class TaskActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_task;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.farm_task_title);
    }

    @Override
    protected void initView() {
        // Uses replace rather than add, which keeps a single list fragment in the container if
        // initView runs again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_task, new TaskListFragment())
                .commit();
    }

    @Override
    protected void initData() {
    }
}
