/*
 * Tab adapter for MagicIndicator's common navigator that builds one title view per string plus a
 * line indicator in the theme colour. getTitleView pulls text size, colours and background ids
 * from protected hooks, so a subclass changes the look by overriding them. Tapping a title moves
 * the ViewPager to that page.
 */
package renvodor.dradetix.baseproject.widget.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import renvodor.dradetix.baseproject.R;

/**
 * 主题色的标题适配器：标题文字、颜色、字号、背景及底部指示器都可由子类修改，点击标题切换ViewPager
 */
public class ThemeNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Both are stored as given and read on each call; the colour hooks read resources through
     * mViewPager, so it must not be null.
     */
    protected List<String> mTitleList;
    protected ViewPager mViewPager;

    public ThemeNavigatorAdapter(List<String> titleList, ViewPager viewPager) {
        mTitleList = titleList;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = getPagerTitleView(context);
        titleView.setText(mTitleList.get(index));
        titleView.setTextSize(getTextSizeSp());
        titleView.setNormalColor(getNormalTextColor());
        titleView.setSelectedColor(getSelectedTextColor());
        // Titles start in the normal colour; the selected colour takes over when the navigator
        // marks a title selected.
        titleView.setTextColor(getNormalTextColor());
        // The background hooks apply only when getPagerTitleView returns a SimpleBgPagerTitleView.
        // The default ColorTransitionPagerTitleView skips them, so a subclass wanting backgrounds
        // overrides both.
        if (titleView instanceof SimpleBgPagerTitleView) {
            ((SimpleBgPagerTitleView) titleView).setNormalBgRes(getNormalBgRes());
            ((SimpleBgPagerTitleView) titleView).setSelectedBgRes(getSelectedBgRes());
        }
        // index is captured per title, so each title jumps to its own page.
        titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title's content; the line is 2dp tall
        // with 1dp rounded ends.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        // The line uses the selected title colour, so overriding getSelectedTextColor changes
        // both.
        indicator.setColors(getSelectedTextColor());
        return indicator;
    }

    protected SimplePagerTitleView getPagerTitleView(Context context) {
        return new ColorTransitionPagerTitleView(context);
    }

    protected int getSelectedTextColor() {
        return mViewPager.getResources().getColor(R.color.colorPrimary);
    }

    protected int getNormalTextColor() {
        return mViewPager.getResources().getColor(R.color.text_color_normal);
    }

    protected float getTextSizeSp() {
        return 15;
    }

    /**
     * @return 选中标题的背景，0为无背景
     */
    protected int getSelectedBgRes() {
        return 0;
    }

    /**
     * @return 未选中标题的背景，0为无背景
     */
    protected int getNormalBgRes() {
        return 0;
    }
}
