/*
 * Hosts the four bottom-tab pages in one container and switches between them by hiding and showing
 * fragments. initView builds the page list, reusing any page the fragment manager restored under
 * its "tab_" + index tag, and wires the tab bar to onTabSelected. The list position of each page
 * is its tab index, and onTabSelected gives the same tag when a page is first added, so a restored
 * page is found again after recreation. Tapping tab 0 or 2 also runs extra work before the switch,
 * the second one loading an interstitial ad.
 */
package renvodor.com.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.BaseActivity;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.widget.MainTabView;
import renvodor.com.R;
import renvodor.com.app.Globle;
import renvodor.com.ui.fragment.FarmFragment;
import renvodor.com.ui.fragment.MineFragment2;
import renvodor.com.ui.fragment.NewHomeFragment2;
import renvodor.com.ui.fragment.ShopCartFragment;

public class MainActivity extends BaseActivity implements MainTabView.OnTabSelectedListener {

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    @BindView(R.id.navigation)
    MainTabView mNavigationBar;

    /**
     * Each page is kept in a field so the tab listener can call into the home page; mFragmentList
     * holds the same objects in tab order, 0 to 3.
     */
    NewHomeFragment2 newHomeFragment;
    ShopCartFragment shopCartFragment;
    FarmFragment farmFragment;
    MineFragment2 mineFragment;

    List<Fragment> mFragmentList = new ArrayList<>();
    private FrameLayout mAdContainer;
    /**
     * Replaced on every OpenZYGG call; the load callback reads this field to show the ad, so it
     * must be assigned before loadAd runs.
     */
    private ZjInterstitialAd zjInterstitialAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The order of these adds fixes each list index, which must match the tab position the bar
        // reports and the tag index used for lookup and add.
        newHomeFragment = findTabFragment(0, new NewHomeFragment2());
        mFragmentList.add(newHomeFragment);

        shopCartFragment = findTabFragment(1, new ShopCartFragment());
        mFragmentList.add(shopCartFragment);

        farmFragment = findTabFragment(2, new FarmFragment());
        mFragmentList.add(farmFragment);

        mineFragment = findTabFragment(3, new MineFragment2());
        mFragmentList.add(mineFragment);

        mNavigationBar.setupData(
                new String[]{"首页", "购物车", "庄园", "我的"},
                new int[]{R.mipmap.ic_tab1_normal, R.mipmap.ic_tab2_normal, R.mipmap.ic_tab3_normal, R.mipmap.ic_tab4_normal},
                new int[]{R.mipmap.ic_tab1, R.mipmap.ic_tab2, R.mipmap.ic_tab3, R.mipmap.ic_tab4},
                getResources().getColor(R.color.tab_inactive_text_color), getResources().getColor(R.color.tab_active_text_color), this);

        mAdContainer = new FrameLayout(this);
        // isTabIntercept always returns false, so the switch itself is never blocked; it only adds
        // side effects.
        mNavigationBar.setTabInterceptListener(new MainTabView.OnTabInterceptListener() {
            @Override
            public boolean isTabIntercept(int position) {
                // Position 0 calls the home page's iniYSGG and position 2 loads an interstitial
                // ad; other tabs do nothing extra.
                if (position == 0) {
                    newHomeFragment.iniYSGG();
                } else if (position == 2) {
                    OpenZYGG();
                }
                return false;
            }

            @Override
            public void onTabIntercept(int position) {
                DradetixUtils.toast(position + "");
            }
        });

    }

    /**
     * Returns the tab page that the fragment manager restored under this tab's tag, or the new one.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findTabFragment(int index, T created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab_" + index);
        // The unchecked cast assumes the page stored under that tag has the same class as created;
        // when a restored page is found, created is dropped.
        return restored != null ? (T) restored : created;
    }

    public void OpenZYGG() {

        // Each call builds a new ad object with Globle.CPid and shows it as soon as it loads; a
        // load error is only logged with its code and message.
        zjInterstitialAd = new ZjInterstitialAd(this, Globle.CPid, new ZjInterstitialAdListener() {
            @Override
            public void onZjAdLoaded() {
                zjInterstitialAd.showAd();
            }

            @Override
            public void onZjAdClosed() {
            }

            @Override
            public void onZjAdShow() {
            }

            @Override
            public void onZjAdClicked() {
            }

            @Override
            public void onZjAdError(ZjAdError zjAdError) {
                Log.d("ZjInterstitialAd", "onZjAdError...code = " + zjAdError.getErrorCode() +
                        " & msg = " + zjAdError.getErrorMsg());
            }
        });
        // With muted autoplay turned off, video in the ad plays with sound.
        zjInterstitialAd.setAutoPlayMuted(false);
        zjInterstitialAd.loadAd();

    }

    @Override
    public void onTabSelected(int index) {

        // Hides every other page that is attached and still visible, one transaction each; pages
        // never added are left alone.
        for (int i = 0; i < mFragmentList.size(); i++) {

            Fragment fragment = mFragmentList.get(i);
            if (index != i) {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(fragment)
                            .commitAllowingStateLoss();
                }
            }

        }

        // A page already added is only shown, keeping its view and state; otherwise it is added
        // with tag "tab_" + index so findTabFragment can recover it. commitAllowingStateLoss
        // avoids the exception a plain commit throws after state is saved. index must be 0 to 3 or
        // get throws.
        if (mFragmentList.get(index).isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(mFragmentList.get(index))
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment_container, mFragmentList.get(index), "tab_" + index)
                    .commitAllowingStateLoss();
        }

    }

    @Override
    public void onTabUnselected(int index) {

    }


    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long time = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t shows the toast and stores t; a press at t + 1500 ms exits, while
        // one at t + 2500 ms shows the toast again. Since time starts at 0, the first press never
        // exits.
        if (System.currentTimeMillis() - time < 2000) {
            super.onBackPressed();
        } else {
            time = System.currentTimeMillis();
            DradetixUtils.toast(getString(R.string.text_click_again_to_exit));
        }
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only this request and result pair switches to the first tab; the null check skips the
        // switch when the bar is not bound.
        if (requestCode==Globle.MainActivity_requestCode&&resultCode==Globle.ZXActivity_resultCode){
            if(mNavigationBar!=null){
                mNavigationBar.selectTab(0);
            }
        }
    }
}
