/*
 * Pager title for MagicIndicator's common navigator that swaps its background drawable on select
 * and deselect, on top of the text colour handling it inherits from SimplePagerTitleView.
 */
package renvodor.dradetix.baseproject.widget.navigator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中/未选中时切换背景的标题
 */
public class SimpleBgPagerTitleView extends SimplePagerTitleView {
    /**
     * Both ids default to 0, and setBackgroundResource(0) removes the background, so a state left
     * unset shows no background.
     */
    private int mSelectedBgRes;
    private int mNormalBgRes;

    public SimpleBgPagerTitleView(Context context) {
        super(context);
    }

    public void setSelectedBgRes(int selectedBgRes) {
        mSelectedBgRes = selectedBgRes;
    }

    public void setNormalBgRes(int normalBgRes) {
        mNormalBgRes = normalBgRes;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The super call keeps the inherited colour change; the background is set after it.
        super.onSelected(index, totalCount);
        setBackgroundResource(mSelectedBgRes);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundResource(mNormalBgRes);
    }
}
