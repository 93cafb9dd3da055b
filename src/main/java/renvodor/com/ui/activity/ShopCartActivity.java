/*
 * Screen that shows ShopCartFragment inside the activity_fragment_container layout, answering true
 * to isTranslateStatusBar and loading no data of its own.
 */
package renvodor.com.ui.activity;

import renvodor.dradetix.baseproject.base.activity.TitleBarActivity;
import renvodor.com.R;
import renvodor.com.ui.fragment.ShopCartFragment;

public class ShopCartActivity extends TitleBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Adds the fragment only when the container is empty, so a restored instance does not
        // stack a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, new ShopCartFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

}
