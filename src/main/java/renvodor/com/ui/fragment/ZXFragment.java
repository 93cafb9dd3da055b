/*
 * Shows a loading screen whose center image plays a frame animation. initData has nothing to load.
 */
package renvodor.com.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import renvodor.dradetix.baseproject.base.fragment.BaseFragment;
import renvodor.com.R;

public class ZXFragment extends BaseFragment {


    @BindView(R.id.iv_center_load)
    ImageView ivCenterLoad;


    @Override
    protected void initView(View view) {

        // Posted so the animation starts once the view is laid out. The cast needs the layout to
        // give this image an AnimationDrawable.
        ivCenterLoad.post(() -> {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivCenterLoad.getDrawable();
            animationDrawable.start();
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_open_gg;
    }
}
