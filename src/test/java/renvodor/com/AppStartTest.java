/*
 * Drives the app's first launch under Robolectric and follows each screen it starts, using
 * AppTour. The order of steps matters: the local backend is started and the system property set,
 * static state from earlier tests is cleared, and permissions are granted, all before any activity
 * is built. From then on, each screen is reached only through AppTour.expect, which asserts the
 * class of the next activity the app started. So the steps must follow the app's own navigation
 * exactly.
 */
package renvodor.com;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvodor.com.ui.MainActivity;
import renvodor.com.ui.Open_GGActivity;
import renvodor.com.ui.SplashActivity;
import renvodor.com.ui.activity.LoginActivity;
import renvodor.com.ui.activity.guide.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start (README's start command): the Application from the manifest, then the launcher
 * SplashActivity with its permissions granted as a user grants them. On a first run it leads to the
 * guide, the splash advert and the login; after logging in, each tab of the main screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunGoesFromSplashThroughGuideAndLoginToTheTabs() throws Exception {
        // Must come before any screen is built, since it points the app's hosts at this sandbox's
        // server through a system property.
        AppTour.backend();
        // Clears Globle.authBean and the SPUtils singleton, so no saved login or preference
        // survives from a previous test and the guide appears.
        AppTour.newProcess();
        // Granted before the splash is built, so its permission checks find them already held.
        AppTour.grantLocationPermissions();
        // Resolves the launcher through the package manager, as the system does from the manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        AppTour.open(launch);

        // expect waits up to twenty seconds for the splash to start the guide.
        Activity guide = AppTour.open(AppTour.expect(GuideActivity.class));
        ViewPager pages = guide.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        // Jumps straight to the last of the two pages, without animation, before tapping tv_join.
        pages.setCurrentItem(1, false);
        AppTour.tap(guide.findViewById(R.id.tv_join));

        // After the guide, the app starts Open_GGActivity and then LoginActivity, in that order.
        AppTour.open(AppTour.expect(Open_GGActivity.class));
        Activity login = AppTour.open(AppTour.expect(LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_account)).setText(AppTour.TEST_PHONE);
        ((TextView) login.findViewById(R.id.et_password)).setText(AppTour.TEST_PASSWORD);
        // The agreement must be ticked before tv_login is tapped.
        AppTour.tap(login.findViewById(R.id.agreement_view));
        AppTour.tap(login.findViewById(R.id.tv_login));

        Activity main = AppTour.open(AppTour.expect(MainActivity.class));
        for (String tab : new String[]{"首页", "购物车", "庄园", "我的"}) {
            AppTour.tapText(main.findViewById(R.id.navigation), tab);
            // The condition is never true, so this just runs the looper for a full second while
            // the tab loads, before it is printed.
            AppTour.idleUntil(() -> false, 1000);
            System.out.println("-- tab " + tab);
            AppTour.print(main);
        }
        // The loop ends on the last tab; the test passes only if "测试用户" becomes visible anywhere
        // in the window within ten seconds.
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(main.getWindow().getDecorView(), "测试用户") != null, 10000));
    }
}
