/*
 * Shows a two-page swipeable guide of full-screen images with a page indicator, and reveals a join
 * button only once the user rests on the last page. initView wires the pager adapter, the
 * indicator and the button. A page-change listener keeps the indicator in step and toggles the
 * button whenever scrolling starts or stops. Tapping the button records that the guide was seen,
 * opens the next screen and closes this one.
 */
package renvodor.com.ui.activity.guide;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.Arrays;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.SPUtils;
import renvodor.com.R;
import renvodor.com.ui.Open_GGActivity;
import renvodor.com.ui.adapter.GuidePagerAdapter;
import renvodor.com.ui.widget.IndicatorContainerView;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.indicator)
    IndicatorContainerView indicator;

    @BindView(R.id.tv_join)
    TextView tvJoin;

    @Override
    protected void initView() {

        // Image size for the adapter in pixels, derived from a fixed 360x780 dp design size so it
        // scales with screen density.
        int bg_width = DradetixUtils.dip2px(this, 360);
        int bg_height = DradetixUtils.dip2px(this, 780);

        List<Integer> imageIds = Arrays.asList(
                R.mipmap.bg_guide1,
                R.mipmap.bg_guide2
        );

        vp.setAdapter(new GuidePagerAdapter(bg_width, bg_height, imageIds));

        // One indicator dot per image; it stays in step with the pages only while both are sized
        // from imageIds.
        indicator.setupData(imageIds.size());

        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // The button shows only when the pager has settled on the last index
                // (imageIds.size() - 1, which is 1 for two images); any drag or settle hides it
                // again.
                if(state == ViewPager.SCROLL_STATE_IDLE){
                    animJoinView(vp.getCurrentItem() == imageIds.size() - 1);
                }else{
                    animJoinView(false);
                }

            }

        });

        tvJoin.setOnClickListener(v -> {

            // Stored before the next screen starts; this key string is the only link to whatever
            // reads the flag.
            SPUtils.getInstance().saveBoolean("sp_had_view_guide_v1", true);

            Intent intent = new Intent(this, Open_GGActivity.class);

            intent.setAction("1");

            startActivity(intent);

            // Finishing removes the guide from the back stack, so Back from the next screen does
            // not return here.
            finish();

        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }


    private void animJoinView(boolean show) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the page area does
        // not shift when it appears.
        tvJoin.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

}
