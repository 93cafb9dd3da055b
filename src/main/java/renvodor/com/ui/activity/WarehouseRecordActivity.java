/*
 * Shows reward records in a titled view pager with three WarehouseRecordFragment pages, created
 * with arguments 1, 2 and 3 and titled as seed, planting package and contribution value rewards.
 */
package renvodor.com.ui.activity;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.com.ui.fragment.WarehouseRecordFragment;

/**
 * @des | 奖励记录
 */
public class WarehouseRecordActivity extends ViewPagerActivity {

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "奖励记录";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // The fragments are listed in the same order as the titles from setupTitles: 1
                // first, then 2, then 3.
                return Arrays.asList(WarehouseRecordFragment.newInstance(1),
                        WarehouseRecordFragment.newInstance(2), WarehouseRecordFragment.newInstance(3));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("种子奖励", "种植包奖励", "贡献值奖励");
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * initData is empty and does not call super, so the base class initData does not run for this
     * screen.
     */
    @Override
    protected void initData() {
    }
}
