/*
 * Robolectric tests that open screens and fragments directly, then check what they show and which
 * screen they start next, through the AppTour helpers for login, opening, tapping, text lookup and
 * idling. Fragments go through host(), which puts them in a bare FragmentActivity and runs the
 * main looper once so their views and first posted tasks exist before the test reads them. The pay
 * tests call recordConnections() before a pay call, which swaps the JVM-wide default ProxySelector
 * for a recording one and keeps the previous selector in the static field system. The @After
 * method restores that selector, so no recorder outlives the test that installed it.
 */
package renvodor.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradetix.paylib.PayFilter;
import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.rallalia.animlib.PointAnimView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsatra.liveness.view.VoicePlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import renvodor.com.ui.activity.MineJointActiveValueActivity;
import renvodor.com.ui.activity.MineSeedActivity;
import renvodor.com.ui.activity.PayResultActivity;
import renvodor.com.ui.activity.ShopCartActivity;
import renvodor.com.ui.activity.Shop_flActivity;
import renvodor.com.ui.activity.wallet.WithdrawWayManageActivity;
import renvodor.com.ui.fragment.FjsjFragment;
import renvodor.com.ui.fragment.HomeFragment;
import renvodor.com.ui.fragment.MineFragment;
import renvodor.com.ui.fragment.NewHomeFragment3;
import renvodor.com.ui.fragment.TestFragment;
import renvodor.com.ui.fragment.ZXFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens and fragments nothing in the app starts, opened as a caller would (fragments in a plain
 * FragmentActivity), each doing its job against the backend stand-in; and the helper libraries:
 * PayLib answering unpaid, the pinned pay_result layout, the watering animation view and the
 * liveness prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    /**
     * Logs in before opening the screen, then checks the checkout title and the success line in
     * the window's decor view.
     */
    @Test
    public void payResultShowsTheCheckoutResult() throws Exception {
        AppTour.login();
        Activity result = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class));
        View root = result.getWindow().getDecorView();
        assertNotNull(AppTour.findText(root, "收银台"));
        assertNotNull(AppTour.findText(root, "支付成功"));
        AppTour.tapText(root, "完成");
        // Waits up to 500 ms for a started screen. The test expects nextStarted to give null when
        // nothing was started in that time.
        assertNull("the screen's only button starts nothing", AppTour.nextStarted(500));
    }

    /**
     * The ll_top area must carry the value label, and ll_value2 starts hidden.
     */
    @Test
    public void jointActiveValueShowsItsBookWithTheThreeFilters() throws Exception {
        AppTour.login();
        Activity joint = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), MineJointActiveValueActivity.class));
        View root = joint.getWindow().getDecorView();
        assertNotNull(AppTour.findText(root, "我的联盟活跃值"));
        assertNotNull(AppTour.findText(joint.findViewById(R.id.ll_top), "联盟活跃值"));
        assertEquals(View.GONE, joint.findViewById(R.id.ll_value2).getVisibility());
        // After the 支出 filter is tapped, the 收入 label must still be on screen, so switching
        // filters keeps the filter row in place.
        AppTour.tapText(root, "支出");
        assertNotNull(AppTour.findText(root, "收入"));
    }

    @Test
    public void withdrawWayManageListsWeChatAndAlipay() throws Exception {
        AppTour.login();
        Activity ways = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawWayManageActivity.class));
        // All texts are joined into one string, so a failed assertion prints everything the screen
        // showed.
        String texts = AppTour.texts(ways.getWindow().getDecorView());
        assertTrue(texts, texts.contains("提现方式管理") && texts.contains("微信") && texts.contains("支付宝"));
    }

    @Test
    public void oldHomeListsTheExchangeGoodsAndAddsOneToTheCart() throws Exception {
        AppTour.login();
        HomeFragment home = host(new HomeFragment());
        AppTour.waitText(home.getView(), "农家土鸡蛋");
        // Prints what the fragment showed once its goods arrived, so a failure further down can be
        // read against it.
        System.out.println("== HomeFragment: " + AppTour.texts(home.getView()));
        // Clears earlier toasts so the next check can only see the toast raised by this tap.
        ShadowToast.reset();
        AppTour.tapText(home.getView(), "加入购物车");
        // Polls for up to 10000 ms until the latest toast reads 加入购物车成功; idleUntil returns false
        // if it never does.
        assertTrue(AppTour.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Opening the cart afterwards checks that the item really reached the cart, not just that
        // a toast appeared.
        Activity cart = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class));
        AppTour.waitText(cart.getWindow().getDecorView(), "农家土鸡蛋");
    }

    @Test
    public void otherHomeShowsCategoriesAndNoticeAndOpensTheCategoryScreen() throws Exception {
        AppTour.login();
        NewHomeFragment3 home = host(new NewHomeFragment3());
        AppTour.waitText(home.getView(), "兑换专区");
        AppTour.waitText(home.getView(), "系统维护通知");
        System.out.println("== NewHomeFragment3: " + AppTour.texts(home.getView()));
        AppTour.tap(home.getView().findViewById(R.id.home_fl));
        Intent next = AppTour.nextStarted(2000);
        assertEquals(Shop_flActivity.class.getName(), next.getComponent().getClassName());
        // The category screen is started with the action string "0", which the test pins as it
        // stands.
        assertEquals("0", next.getAction());
    }

    @Test
    public void oldMineShowsTheUserAndOpensTheSeeds() throws Exception {
        AppTour.login();
        MineFragment mine = host(new MineFragment());
        AppTour.waitText(mine.getView(), "测试用户");
        System.out.println("== MineFragment: " + AppTour.texts(mine.getView()));
        AppTour.tap(mine.getView().findViewById(R.id.tv_seed));
        Intent next = AppTour.nextStarted(2000);
        assertEquals(MineSeedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nearbyMerchantsFragmentListsTheShopsAroundTheDevice() throws Exception {
        AppTour.login();
        // Location permissions are granted first, since the fragment reads the device position.
        AppTour.grantLocationPermissions();
        // the device's position as Android's network provider last knew it
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5405);
        here.setLongitude(113.9350);
        here.setTime(System.currentTimeMillis());
        // The network provider is both enabled and given a last known fix; the fragment has to
        // find both to use this position.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Hosted only after the location is in place, so the fragment's first lookup already sees
        // it.
        FjsjFragment near = host(new FjsjFragment());
        AppTour.waitText(near.getView(), "南山农家菜馆");
        System.out.println("== FjsjFragment: " + AppTour.texts(near.getView()));
    }

    @Test
    public void testFragmentFliesThePointToTheTarget() throws Exception {
        TestFragment test = host(new TestFragment());
        PointAnimView anim = test.getView().findViewById(R.id.v_anim);
        View target = test.getView().findViewById(R.id.v_target);
        // A one-element array lets the listener lambda record the end, since a lambda cannot
        // assign a local variable.
        boolean[] ended = new boolean[1];
        anim.setOnPointAnimListener(() -> ended[0] = true);
        List<Point> path = new ArrayList<>();
        // Records the view's centre after each layout change, so path holds every position the
        // flight passed through; for example l=100, r=140, t=20, b=60 adds (120, 40).
        anim.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> path.add(new Point((l + r) / 2, (t + b) / 2)));
        AppTour.tap(anim);
        // Advancing the main looper by 500 ms runs the flight to its end, which calls the
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the flight ends", ended[0]);
        // it flies to 40dp above the target's top-right corner, then goes back where it started
        Point end = new Point(target.getLeft() + target.getWidth(),
                target.getTop() - (int) (40 * anim.getResources().getDisplayMetrics().density));
        // Allows 1 px on each axis for the integer halving in the centres; with density 2 the
        // expected point lies 80 px above the target's top.
        assertTrue(end + " on " + path, path.stream().anyMatch(p -> Math.abs(p.x - end.x) <= 1 && Math.abs(p.y - end.y) <= 1));
        // Once the flight is back, the recorded start point's y must equal the view's current
        // vertical centre.
        assertEquals((int) anim.getStartPoint().y, anim.getTop() + anim.getHeight() / 2);
    }

    @Test
    public void loadingFragmentRunsItsFrameAnimation() throws Exception {
        ZXFragment loading = host(new ZXFragment());
        ImageView loader = loading.getView().findViewById(R.id.iv_center_load);
        // The loader is visible, and its drawable must be an AnimationDrawable or the cast fails;
        // isRunning shows the frame animation was started.
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(((AnimationDrawable) loader.getDrawable()).isRunning());
    }

    @Test
    public void weChatPayFindsNoWeChatSoNothingIsPaid() throws Exception {
        Activity pay = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class));
        // The Robolectric device has no WeChat installed, and the rest of the test depends on
        // that.
        assertFalse("no WeChat on this device", WXAPIFactory.createWXAPI(pay, PayLib.WX_APP_ID).isWXAppInstalled());
        // Recording starts only after the screen is open, so only connections made by the pay call
        // are noted.
        List<String> calledOut = recordConnections();
        PayReq req = new PayReq();
        req.partnerId = "1900000109";
        req.prepayId = "wx201410272009395522657a690389285100";
        req.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
        req.timeStamp = "1412000000";
        req.packageValue = "Sign=WXPay";
        req.sign = "C380BEC2BFD727A4B6845133519F3AD6";
        Answer answer = new Answer();
        PayLib.toWxPay(pay, req, answer);
        // The condition is never true, so this just idles for 1000 ms and gives any asynchronous
        // answer time to arrive.
        AppTour.idleUntil(() -> false, 1000);
        // No listener method was called, so text keeps its null.
        assertNull("WeChat is not there to pay or answer", answer.text);
        assertTrue("nothing called out: " + calledOut, calledOut.isEmpty());
    }

    @Test
    public void alipayAnswersAnErrorAndPayFilterCarriesItWithoutListener() throws Exception {
        Activity pay = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class));
        String order = "app_id=2015052600090779&biz_content=%7B%22total_amount%22%3A%220.01%22%7D&method=alipay.trade.app.pay";
        List<String> calledOut = recordConnections();
        Answer answer = new Answer();
        // The listener overload reports the result straight to answer.
        PayLib.toAlipay(pay, order, answer);
        // Waits up to 30000 ms for any of the three listener methods to be called.
        assertTrue("Alipay answers", AppTour.idleUntil(() -> answer.text != null, 30000));
        // Errors arrive as "error: " plus the message, as onPayError builds them.
        assertTrue(answer.text, answer.text.startsWith("error"));
        // Alipay's answer must come without any URL connection leaving this JVM.
        assertTrue("nothing called out: " + calledOut, calledOut.isEmpty());

        // Without a listener, the only way the result reaches the app is as a broadcast, which the
        // next assertion searches for by action.
        PayLib.toAlipay(pay, order);
        assertTrue("the app hears it as PayFilter.PAY_ERROR", AppTour.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().stream().anyMatch(i -> PayFilter.PAY_ERROR.equals(i.getAction())), 30000));
    }

    /** What a pay call answered through its listener: null while it has not answered. */
    private static final class Answer implements IPayResultListener {
        /**
         * Volatile because the pay libraries may call the listener on a thread other than the one
         * polling text.
         */
        volatile String text;

        @Override
        public void onPaySuccess() {
            text = "paid";
        }

        @Override
        public void onPayCancel() {
            text = "cancelled";
        }

        @Override
        public void onPayError(String message) {
            text = "error: " + message;
        }
    }

    @Test
    public void payResultLayoutIsAtTheIdPayLibHolds() {
        Context context = RuntimeEnvironment.getApplication();
        // The layout id in the pay library's R must resolve to an entry named pay_result in the
        // app's merged resources.
        assertEquals("pay_result", context.getResources().getResourceEntryName(com.dradetix.paylib.R.layout.pay_result));
        // Both app_name ids must give the same text, so the library's string resolves to the app's
        // value.
        assertEquals(context.getString(R.string.app_name), context.getString(com.dradetix.paylib.R.string.app_name));
        // Inflating without a parent only checks that the layout builds.
        assertNotNull(LayoutInflater.from(context).inflate(com.dradetix.paylib.R.layout.pay_result, null));
        // Started with no intent from WeChat, the entry screen has nothing to handle.
        Activity entry = Robolectric.buildActivity(com.dradetix.paylib.wxpay.WXPayEntryActivity.class).setup().get();
        assertFalse("nothing from WeChat to handle, it waits", entry.isFinishing());
    }

    @Test
    public void voicePlayerPlaysThePromptFromResRawAndCallsBackWhenItEnds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the device's player knows the (silent) face-in prompt of res/raw as a 1 s sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + com.torsatra.liveness.R.raw.htjc_facein), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The player is built on the application context, not on a screen.
        VoicePlayer player = new VoicePlayer(app);
        CountDownLatch faceIn = new CountDownLatch(1);
        // The callback is set before play so the end of the prompt cannot be missed.
        player.faceInCallback = faceIn::countDown;
        player.play(10);
        // 1: playing
        assertTrue("the prompt plays", AppTour.idleUntil(() -> player.getState() == 1, 5000));
        // Advancing 4 s of looper time, well past the 1 s media length, lets the shadow player
        // finish and fire completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Waits up to 5 s of real time for the face-in callback to count the latch down.
        assertTrue("the face-in prompt ends", faceIn.await(5, TimeUnit.SECONDS));
        // Releases the player so its media state does not carry into later tests.
        player.release();
    }

    private static ProxySelector system;

    /** Notes every address a URL connection of this JVM goes to (they all ask the ProxySelector). */
    private static List<String> recordConnections() {
        // Synchronized because select may be called from connection threads while the test reads
        // the list.
        List<String> seen = java.util.Collections.synchronizedList(new ArrayList<>());
        system = ProxySelector.getDefault();
        // A test calls this at most once, since a second call would save the first recorder as the
        // selector to restore.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                seen.add(uri.toString());
                // Delegates to the saved selector, so connections go on as before and are only
                // noted.
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
        // The list is live: it fills as connections happen after this call returns.
        return seen;
    }

    @After
    public void stopRecordingConnections() {
        // Restores only when a test recorded connections, then clears the field so the next test
        // starts without a saved selector.
        if (system != null) {
            ProxySelector.setDefault(system);
            system = null;
        }
    }

    /** Shows the fragment in a plain FragmentActivity, as a screen that holds it would. */
    private static <F extends Fragment> F host(F fragment) {
        // setup() takes the activity through create, start and resume, so it can take fragments at
        // once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the content frame, so its view exists
        // when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Running the main looper lets tasks the fragment posted while starting up, such as its
        // first loads, run before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
