/*
 * Splash-ad screen: while a loading animation plays, it fetches a splash ad into the container. It
 * moves on once the ad times out, finishes its countdown, is dismissed or fails. The launching
 * intent's action picks the next screen: "1" goes to LoginActivity, and anything else restarts
 * MainActivity. Full_screen sets an immersive status bar and a white navigation bar, in onCreate
 * and again from the base onStart.
 */
package renvodor.com.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAd;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;

import renvodor.dradetix.baseproject.base.AppManager;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.Globle;
import renvodor.com.app.screen.Screen;
import renvodor.com.ui.activity.LoginActivity;

public class Open_GGActivity extends MyBaseActivity implements ZjSplashAdListener {

    @BindView(R.id.container_1)
    FrameLayout container;

    @BindView(R.id.iv_center_load)
    ImageView ivCenterLoad;


    private ZjFullScreenVideoAd zjFullScreenVideoAd;


    /**
     * Action of the launching intent, read in onCreate; a null action counts as not "1".
     */
    String Action;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_open_gg);
        ButterKnife.bind(this);
        Action=getIntent().getAction();
        // Started from a posted runnable so it runs once the view is attached; the image's
        // drawable must be an AnimationDrawable or the cast throws.
        ivCenterLoad.post(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) ivCenterLoad.getDrawable()).start();
            }
        });
        iniAdSdk();
        Full_screen();
    }

    private void iniAdSdk() {
        ZjSplashAd zjSplashAd = new ZjSplashAd(this, this,Globle.KPid, 5);
        zjSplashAd.fetchAndShowIn(container);
    }


    @Override
    public void Full_screen(){
        Screen.with(this)
                // 沉浸式状态栏
                .immerseStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        }
    }

    public void Open_newActivity(){

        if ("1".equals(Action)){
            DradetixUtils.startActivity(LoginActivity.class);
        }else {
            // Any existing MainActivity is closed first so that only the new one remains.
            AppManager.getAppManager().killActivity(MainActivity.class);
            DradetixUtils.startActivity(MainActivity.class);
        }

        // Finishing keeps the splash screen out of the back stack.
        finish();
    }


    @Override
    public void onZjAdLoadTimeOut() {
        Open_newActivity();
    }

    @Override
    public void onZjAdShow() {
        // The loading animation is hidden and stopped once the ad is on screen.
        ivCenterLoad.setVisibility(View.GONE);
        ((AnimationDrawable) ivCenterLoad.getDrawable()).stop();
    }

    @Override
    public void onZjAdTickOver() {
        Open_newActivity();
    }

    @Override
    public void onZjAdClicked() {
    }

    @Override
    public void onZjAdDismissed() {
        Open_newActivity();
    }

    @Override
    public void onZjAdError(ZjAdError zjAdError) {
        Open_newActivity();
    }

    @Override
    public void onZjAdLoaded() {
    }


}
