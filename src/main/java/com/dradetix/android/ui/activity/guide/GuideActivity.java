/*
 * Runs the first-launch guide: a pager shows two full-screen images, with a dot indicator tracking
 * the selected page. The join button appears only while the pager rests on the last page. Tapping
 * it records that the guide was seen, calls LaunchHelper.reset() and closes the screen.
 */
package com.dradetix.android.ui.activity.guide;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dradetix.android.helper.LaunchHelper;
import com.dradetix.android.ui.adapter.GuidePagerAdapter;
import com.dradetix.android.ui.widget.IndicatorContainerView;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    IndicatorContainerView indicator;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // The adapter gets a fixed 360x780 dp page size, converted to pixels for the current
        // screen density.
        int w = ActivityUtils.dp2px(this, 360.0F);
        int h = ActivityUtils.dp2px(this, 780.0F);
        List<Integer> images = Arrays.asList(R.mipmap.bg_guide1, R.mipmap.bg_guide2);
        vp.setAdapter(new GuidePagerAdapter(w, h, images));
        // One indicator dot per image, so the dot count matches the adapter's page count.
        indicator.setupData(images.size());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The button shows only when scrolling has settled on the last index (index 1 with
                // two images). Any drag or settle hides it, so it never shows during a swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    animJoinView(vp.getCurrentItem() == images.size() - 1);
                } else {
                    animJoinView(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });

        // The flag is stored before finish(), so the stored value is set by the time this screen
        // closes.
        tvJoin.setOnClickListener(view -> {
            SpUtils.getInstance().put("sp_had_view_guide_v1", true);
            LaunchHelper.reset();
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    /**
     * 显示、隐藏立即入住按钮
     */
    private void animJoinView(boolean show) {
        // INVISIBLE rather than GONE keeps the button's layout space, so the rest of the page does
        // not shift when it toggles.
        tvJoin.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }
}
