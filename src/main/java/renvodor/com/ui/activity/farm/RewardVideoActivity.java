package renvodor.com.ui.activity.farm;

import android.content.Intent;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAd;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.entity.task.TaskListBean;
import renvodor.com.http.HttpRepository;

/**
 * Plays the reward video of a task. When the ad grants the reward, task/videoReward reports the
 * task as done; the screen closes with the ad, or at once when no ad can be loaded.
 */
public class RewardVideoActivity extends BaseActivity implements ZjRewardVideoAdListener {

    /**
     * Ad slot id of the reward video, set up like the slot ids in Globle.
     */
    private static final String REWARD_VIDEO_POS_ID = "";

    private ZjRewardVideoAd mRewardVideoAd;

    /**
     * @param volumeOn whether the video plays with sound
     */
    public static void start(TaskListBean taskListBean, boolean volumeOn) {
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), RewardVideoActivity.class);
        intent.putExtra("task", taskListBean);
        intent.putExtra("volumeOn", volumeOn);
        DradetixUtils.startActivity(intent);
    }

    private TaskListBean getTask() {
        return (TaskListBean) getIntent().getSerializableExtra("task");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm_reward_video;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mRewardVideoAd = new ZjRewardVideoAd(this, REWARD_VIDEO_POS_ID, this,
                getIntent().getBooleanExtra("volumeOn", false));
        mRewardVideoAd.loadAd();
    }

    @Override
    public void onZjAdLoaded(String id) {
        mRewardVideoAd.showAD();
    }

    @Override
    public void onZjAdReward(String id) {
        // Not tied to this screen: the report still goes out when the ad closes the screen first.
        HttpRepository.getTaskRepository().videoReward(getTask().id)
                .subscribe(new BaseHandleSubscriber<BaseResponse>(null) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        DradetixUtils.toast(response.getMessage());
                    }
                });
    }

    @Override
    public void onZjAdClose() {
        finish();
    }

    @Override
    public void onZjAdError(ZjAdError error) {
        DradetixUtils.toast(error.getErrorMsg());
        finish();
    }
}
