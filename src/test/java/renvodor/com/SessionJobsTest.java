/*
 * Covers the session flows through Robolectric: login and its tabs, relaunch with saved
 * credentials through the splash, the in-app update download, agreements, registration, password
 * recovery, forced re-login and logout. AppTour supplies the backend, a fresh process, login and
 * screen navigation, while AccountJobsTest supplies SMS codes, new users, raw backend posts and
 * the pay password pad. Tests that publish a version on the backend withdraw it in finally so
 * later tests see no update. loginScreen and a1 call AppTour.newProcess to start from an app with
 * nobody logged in in memory, and reLogin checks the forced re-login path and logs in again
 * afterwards.
 */
package renvodor.com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.versionchecklib.ui.DownloadFailedActivity;
import com.dradetix.versionchecklib.ui.DownloadingActivity;
import com.dradetix.versionchecklib.ui.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

import backend.BackendServer;
import renvodor.com.app.Globle;
import renvodor.com.ui.MainActivity;
import renvodor.com.ui.Open_GGActivity;
import renvodor.com.ui.Shop499_detailsActivity;
import renvodor.com.ui.SplashActivity;
import renvodor.com.ui.activity.Forced_returnActivity;
import renvodor.com.ui.activity.JRPHActivity;
import renvodor.com.ui.activity.LoginActivity;
import renvodor.com.ui.activity.guide.GuideActivity;
import renvodor.dradetix.baseproject.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Session jobs A1-A8: launch with saved credentials, update the app, log in (A3) and see the four
 * tabs, read the agreements, register, recover the password, the forced re-login and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Test
    public void loginOpensMainWithItsFourTabs() throws Exception {
        Activity main = AppTour.login();
        assertNotNull("login opens the main screen", main);
        assertTrue(main instanceof MainActivity);
        assertNotNull(Globle.authBean);
        // Login saves the phone under login_user_name, which is what the relaunch path reads back.
        assertEquals(AppTour.TEST_PHONE, SPUtils.getInstance().getString("login_user_name"));
        String[] tabs = {"首页", "购物车", "庄园", "我的"};
        for (String tab : tabs) {
            AppTour.tapText(main.findViewById(R.id.navigation), tab);
            // The condition never holds, so each tab gets 1500 ms to load before its screen is
            // printed.
            AppTour.idleUntil(() -> false, 1500);
            System.out.println("-- tab " + tab);
            AppTour.print(main);
        }
    }

    /** Turning the phone rebuilds the main screen over the tab pages that the system kept: one page shows. */
    @Test
    public void turningThePhoneOnTheTabsShowsOnePage() throws Exception {
        AppTour.login();
        // The screen is built with Robolectric's controller instead of opened through AppTour so
        // that recreate() can rebuild it like a rotation.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTour.tapText(main.get().findViewById(R.id.navigation), "我的");
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = main.get().findViewById(R.id.fl_fragment_container);
        int shown = 0;
        // Counts the visible children of the fragment container after the rebuild; restored tab
        // pages left visible on top of the new ones would make this more than one.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals("tab pages on screen: " + AppTour.texts(pages), 1, shown);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // AppTour.login returns null on a refused login; the server's message must reach a toast
        // and no auth bean may be kept.
        assertNull(AppTour.login(AppTour.TEST_PHONE, "wrong-password"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(Globle.authBean);
    }

    @Test
    public void a1LaunchWithSavedCredentialsGoesThroughTheSplashAdToMain() throws Exception {
        assertNotNull(AppTour.login());
        Application app = RuntimeEnvironment.getApplication();
        // on that first run the guide was seen too
        AppTour.tap(AppTour.open(new Intent(app, GuideActivity.class)).findViewById(R.id.tv_join));
        AppTour.nextStarted(2000);

        // A fresh process keeps the saved credentials but drops in-memory state, so the launch
        // below must restore the session from storage.
        AppTour.newProcess();
        Activity splash = AppTour.open(launcher());
        assertTrue(splash instanceof SplashActivity);
        Intent ad = AppTour.expect(Open_GGActivity.class, 20000);
        // The splash starts the opening-ad screen with action "2" and finishes itself, so back
        // never returns to it.
        assertEquals("2", ad.getAction());
        assertTrue(splash.isFinishing());
        AppTour.open(ad);
        Activity main = AppTour.open(AppTour.expect(MainActivity.class, 5000));
        assertNotNull(Globle.authBean);
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        // The user's name on the 我的 tab comes from the restored session, so it shows the login was
        // reused without a password.
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(main.getWindow().getDecorView(), "测试用户") != null, 5000));
    }

    /** A1 with no network: the chat service cannot start, and the splash still goes on to the guide. */
    @Test
    public void a1WithNoNetworkTheSplashStillGoesOn() throws Exception {
        // The backend is started before the new process so only the device network is missing, not
        // the server.
        AppTour.backend();
        AppTour.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the chat service cannot start; the splash must still reach the
        // guide within 20 s.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppTour.open(launcher());
        assertNotNull(AppTour.expect(GuideActivity.class, 20000));
    }

    @Test
    public void a2UpdateDownloadsTheNewApkAndHandsItToTheInstaller() throws Exception {
        BackendServer backend = AppTour.backend();
        // Publishes version 2.10.6 with code 151, its download path and release notes; the finally
        // below withdraws it so other tests are not offered an update.
        backend.publishVersion("2.10.6", 151, "/apk/download/renvodor-2.10.6.apk", "1. 新增银豆认购");
        try {
            Activity version = AppTour.open(AccountJobsTest.fromMine(AppTour.login(), R.id.tv_update));
            assertTrue(version instanceof VersionActivity);
            assertNotNull(AppTour.findText(version.getWindow().getDecorView(), "1. 新增银豆认购"));
            AppTour.tap(version.findViewById(R.id.tv_confirm));
            AppTour.open(AppTour.expect(DownloadingActivity.class, 5000));
            Intent install = AppTour.nextStarted(10000);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install URI's first path segment must be cache, so the package is served from
            // the app's own cache storage.
            assertEquals("the package stays in the app's own storage", "cache", install.getData().getPathSegments().get(0));
            try (InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData());
                 ZipInputStream zip = new ZipInputStream(apk)) {
                // The downloaded package is a zip whose first entry, version.txt, holds "2.10.6
                // (151)", proving the installer gets the published file.
                assertEquals("version.txt", zip.getNextEntry().getName());
                assertEquals("2.10.6 (151)", new String(zip.readAllBytes(), "UTF-8").trim());
            }
        } finally {
            backend.withdrawVersion(151);
        }
    }

    @Test
    public void a2AFailedDownloadShowsDownloadFailed() throws Exception {
        BackendServer backend = AppTour.backend();
        // The download path under /apk/gone makes the download fail, which must lead to the
        // failure screen.
        backend.publishVersion("2.10.7", 152, "/apk/gone/renvodor-2.10.7.apk", "1. 修复已知问题");
        try {
            Activity version = AppTour.open(AccountJobsTest.fromMine(AppTour.login(), R.id.tv_update));
            AppTour.tap(version.findViewById(R.id.tv_confirm));
            AppTour.open(AppTour.expect(DownloadingActivity.class, 5000));
            Activity failed = AppTour.open(AppTour.expect(DownloadFailedActivity.class, 10000));
            assertNotNull(AppTour.findText(failed.getWindow().getDecorView(), "安装包下载失败，请检查网络后重试"));
            AppTour.tapText(failed.getWindow().getDecorView(), "重新下载");
            // Retrying from the failure screen starts the downloading screen again.
            assertEquals(DownloadingActivity.class.getName(), AppTour.nextStarted(2000).getComponent().getClassName());
        } finally {
            backend.withdrawVersion(152);
        }
    }

    @Test
    public void a4TheAgreementAndPrivacyPagesFromTheLoginScreen() throws Exception {
        Activity login = loginScreen();
        // The agreement text is the first child of agreement_view and carries the clickable links
        // as spans.
        TextView agreement = (TextView) ((android.view.ViewGroup) login.findViewById(R.id.agreement_view)).getChildAt(0);
        tapLink(agreement, "《用户协议》");
        // Each link first opens InfoActivity, which starts the page and finishes; two intents are
        // opened in turn for each link.
        Activity info = AppTour.open(AppTour.nextStarted(5000));
        Activity page = AppTour.open(AppTour.nextStarted(5000));
        assertTrue(info.isFinishing());
        assertNotNull(AppTour.findText(page.getWindow().getDecorView(), "用户协议"));
        tapLink(agreement, "《隐私协议》");
        AppTour.open(AppTour.nextStarted(5000));
        Activity privacy = AppTour.open(AppTour.nextStarted(5000));
        assertNotNull(AppTour.findText(privacy.getWindow().getDecorView(), "隐私政策"));
    }

    @Test
    public void a5RegisterWithAnSmsCodeThenLogIn() throws Exception {
        Activity login = loginScreen();
        AppTour.tap(login.findViewById(R.id.tv_to_register));
        Activity register = AppTour.open(AppTour.nextStarted(5000));
        // The phone is 137 plus the last eight digits of the current time in ms, for example
        // 1712345678901 gives 13745678901, so each run registers a new number.
        String phone = "137" + String.format("%08d", System.currentTimeMillis() % 100000000);
        ((TextView) register.findViewById(R.id.et_account)).setText(phone);
        ((TextView) register.findViewById(R.id.et_captcha)).setText(AccountJobsTest.requestSmsCode(register, phone));
        ((TextView) register.findViewById(R.id.et_nickname)).setText("新农人");
        ((TextView) register.findViewById(R.id.et_password)).setText("farm2024");
        ((TextView) register.findViewById(R.id.et_deal_password)).setText("246810");
        AppTour.tap(register.findViewById(R.id.vt_address));
        // Confirming the address dialog without choosing keeps its default selection, which must
        // read 四川省泸州市江阳区.
        AppTour.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("四川省泸州市江阳区", ((TextView) register.findViewById(R.id.vt_address)).getText().toString());
        AppTour.tap(register.findViewById(R.id.tv_register));
        // Registration is refused with a toast until the agreement is accepted, which the tap on
        // agreement_view then does.
        assertEquals("请同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        AppTour.tap(register.findViewById(R.id.agreement_view));
        AppTour.tap(register.findViewById(R.id.tv_register));
        assertTrue(AppTour.idleUntil(register::isFinishing, 5000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration finishes the screen and saves the new phone as
        // login_user_name.
        assertEquals(phone, SPUtils.getInstance().getString("login_user_name"));

        assertNotNull(AppTour.login(phone, "farm2024"));
    }

    @Test
    public void a6RecoverThePasswordWhileLoggedOut() throws Exception {
        String phone = AccountJobsTest.newUser();
        Activity login = loginScreen();
        AppTour.tap(login.findViewById(R.id.tv_forget_pwd));
        Activity forget = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) forget.findViewById(R.id.et_account)).setText(phone);
        AppTour.tap(forget.findViewById(R.id.tv_login));
        // With only the phone filled, the form is refused before anything is sent.
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        ((TextView) forget.findViewById(R.id.et_captcha)).setText(AccountJobsTest.requestSmsCode(forget, phone));
        ((TextView) forget.findViewById(R.id.et_password)).setText("found888");
        AppTour.tap(forget.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), AppTour.nextStarted(5000).getComponent().getClassName());

        // After the reset the old password 123456 must be refused and the new one accepted.
        assertNull(AppTour.login(phone, "123456"));
        assertNotNull(AppTour.login(phone, "found888"));
    }

    @Test
    public void a7ALoginOnAnotherDeviceSendsTheAppToForcedReLogin() throws Exception {
        Activity main = AppTour.login();
        Activity beans = AppTour.open(AccountJobsTest.fromMine(main, R.id.tv_gold_bean));
        // tv_value4 ending in 次 marks the bean screen as loaded, so the session is still valid
        // when the second login happens.
        AppTour.idleUntil(() -> ((TextView) beans.findViewById(R.id.tv_value4)).getText().toString().endsWith("次"), 5000);
        // the same account logs in on another phone: the server ends this one's session
        assertTrue(AccountJobsTest.post("/auth/login", "login", AppTour.TEST_PHONE, "password", AppTour.TEST_PASSWORD)
                .contains("access_token"));
        AppTour.tap(beans.findViewById(R.id.ll_value4));
        Activity subscribe = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) subscribe.findViewById(R.id.et_num)).setText("1");
        AppTour.tap(subscribe.findViewById(R.id.tv_confirm));
        // The subscription request with the ended session is what makes the app show the forced
        // re-login screen.
        AccountJobsTest.typePayPassword(AppTour.TEST_PASSWORD);
        reLogin();
    }

    @Test
    public void a7TheForcedReLoginAlsoStartsFromScreensOnTheApplicationContext() throws Exception {
        Activity main = AppTour.login();
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(main.getWindow().getDecorView(), "可获得贡献值") != null, 10000));
        AppTour.tap(main.findViewById(R.id.itv_ztph));
        Activity ranking = AppTour.open(AppTour.expect(JRPHActivity.class, 5000));
        // today's ranking has come before the session ends
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(ranking.getWindow().getDecorView(), "下次更新时间") != null, 5000));
        AccountJobsTest.post("/auth/login", "login", AppTour.TEST_PHONE, "password", AppTour.TEST_PASSWORD);
        // Only the request for yesterday's ranking, sent after the second login, meets the ended
        // session.
        AppTour.tap(ranking.findViewById(R.id.zrph_qh));
        AppTour.open(AppTour.expect(JRPHActivity.class, 5000));
        reLogin();

        Activity details = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), Shop499_detailsActivity.class)
                .putExtra("goods_id", "1"));
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(details.getWindow().getDecorView(), "有机杂粮组合") != null, 5000));
        // A login on the shop's passport endpoint ends the shop session the same way, so buying
        // from the details screen meets it.
        AccountJobsTest.post("/member/api.passport/login", "mobile", AppTour.TEST_PHONE, "password", "YOUR_SHOP_PASSWORD");
        AppTour.tap(details.findViewById(R.id.shop_details_qjs));
        // The buy options open in a popup window, read from the application's shadow, whose
        // buy-now button sends the request.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppTour.tap(pop.findViewById(R.id.popwindow_spgm_ljgm));
        reLogin();
    }

    /** The app shows the forced re-login screen, whose button leads to a fresh login screen. */
    private static void reLogin() throws Exception {
        Activity forced = AppTour.open(AppTour.expect(Forced_returnActivity.class, 5000));
        assertNotNull(AppTour.findText(forced.getWindow().getDecorView(), "在另外一台设备上登录"));
        AppTour.tap(forced.findViewById(R.id.forced_return_login));
        Intent login = AppTour.expect(LoginActivity.class, 2000);
        // The login screen starts with FLAG_ACTIVITY_CLEAR_TASK set, so screens of the ended
        // session are dropped from the task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging in again leaves a valid session for any steps that follow.
        assertNotNull(AppTour.login());
    }

    @Test
    public void a8LogOutAfterConfirming() throws Exception {
        Activity main = AppTour.login();
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.tap(main.findViewById(R.id.tv_logout));
        AppTour.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // Cancelling the confirmation keeps the saved auth_info; only confirming logs out.
        assertTrue(SPUtils.getInstance().isDataExist("auth_info"));
        AppTour.tap(main.findViewById(R.id.tv_logout));
        AppTour.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(LoginActivity.class.getName(), AppTour.nextStarted(2000).getComponent().getClassName());
        assertTrue(AppTour.idleUntil(main::isFinishing, 2000));
        // Logout must remove both the saved auth_info and the saved password, so the next launch
        // cannot log in by itself.
        assertTrue(!SPUtils.getInstance().isDataExist("auth_info"));
        assertTrue(!SPUtils.getInstance().isDataExist("LOGIN_USER_password"));
    }

    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before every launch from here, so the splash has no
        // permission prompt to wait on.
        AppTour.grantLocationPermissions();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The login screen of an app with nobody logged in. */
    private static Activity loginScreen() throws Exception {
        // The backend is started before the new process, so the login screen opens against a
        // running server with nobody logged in.
        AppTour.backend();
        AppTour.newProcess();
        return AppTour.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Taps the link of the text as a finger would: the clickable span under it gets the click. */
    private static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(link);
        // Only spans that overlap the link's characters are taken; with no such span the assertion
        // fails before any click.
        ClickableSpan[] spans = text.getSpans(at, at + link.length(), ClickableSpan.class);
        assertTrue("a link on " + link, spans.length > 0);
        spans[0].onClick(view);
        // The condition is already true, so this only gives the app one turn to run the work the
        // click posted.
        AppTour.idleUntil(() -> true, 0);
    }
}
