/*
 * A demo screen where tapping the animated view sends it along a curve to a point just above the
 * right edge of a target view. The end point and control distances are set on the PointAnimView
 * before the start is posted.
 */
package com.dradetix.android.ui.fragment;

import android.graphics.PointF;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.rallalia.animlib.PointAnimView;

import renvodor.com.R;

public class TestFragment extends BaseFragment {

    @BindView(R.id.v_anim)
    PointAnimView vAnim;
    @BindView(R.id.v_target)
    View vTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
    }

    @OnClick(R.id.v_anim)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_anim){
            // Values are in the target's parent coordinates. With left 100, width 50, top 300 and
            // a density of 2, the end point is (150, 220): the right edge, 40dp above the top.
            int x = vTarget.getLeft();
            int y = vTarget.getTop();
            int endX = x + vTarget.getWidth();
            int endY = y - ActivityUtils.dp2px(mActivity, 40);
            PointF endPoint = new PointF(endX, endY);

            vAnim.setControlDistance(
                    ActivityUtils.dp2px(mActivity, 160),
                    ActivityUtils.dp2px(mActivity, 80));
            vAnim.setEndPoint(endPoint);
            // Starting through the view's queue lets the end point and control distances set above
            // take effect before the animation begins.
            vAnim.post(new Runnable() {
                @Override
                public void run() {
                    vAnim.startAnim();
                }
            });
        }
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this,msg);
    }
}
