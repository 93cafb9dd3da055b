/*
 * Plays a point animation: tapping the animated view aims it at a spot above the target view's
 * right edge and then starts it.
 */
package renvodor.com.ui.fragment;

import android.graphics.PointF;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallalia.animlib.PointAnimView;

import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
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

    /**
     * No setup is done here; the bound views and the click handler do all the work.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.v_anim)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_anim:
                // end point: above the top-right corner of the target view
                int x = vTarget.getLeft() + vTarget.getWidth();
                int y = vTarget.getTop() - DradetixUtils.dip2px(mActivity, 40f);
                PointF pointF = new PointF(x, y);
                vAnim.setControlDistance(DradetixUtils.dip2px(mActivity, 160f), DradetixUtils.dip2px(mActivity, 80f));
                vAnim.setEndPoint(pointF);
                // Starting is posted to the view's message queue, so it runs after the current
                // click handling, once the new end point and distances are in place.
                vAnim.post(new Runnable() {
                    @Override
                    public void run() {
                        vAnim.startAnim();
                    }
                });
                break;
        }
    }
}
