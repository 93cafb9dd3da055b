/*
 * Hosts three InviteFriendFragment tabs, of types 1, 2 and 3, through the base ViewPager
 * activity's delegate, giving each tab its own layout and its own cached share image. A single
 * back button sits over the pages; its top margin is set to the status bar height.
 */
package renvodor.com.ui.activity.qrcode;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;

public class InviteFriendViewPageActivity extends ViewPagerActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend_view_pager;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // List order sets the tab order and pairs index by index with the titles below;
                // the type values choose each fragment's layout.
                return Arrays.asList(InviteFriendFragment.newInstance(1),
                        InviteFriendFragment.newInstance(2),InviteFriendFragment.newInstance(3));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("1","2","3");
            }
        };
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The base setup runs first, then the back button is moved down by the status bar height
        // so it sits below it; the cast requires the button's parent to be a FrameLayout.
        super.initView();
        ((FrameLayout.LayoutParams)ivBack.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        // Returns no centre title, so the toolbar shows no centre text from this class.
        return null;
    }
}
