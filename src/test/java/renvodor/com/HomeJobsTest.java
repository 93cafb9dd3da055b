/*
 * Drives the home tab of the logged-in main screen and the screens it opens through Robolectric,
 * with AppTour doing the login, the taps, the waits and the capture of started intents. Most tests
 * begin with home(), then act on a view and take the next started intent with next() or info(),
 * which check the screen's class and open it as the system would. Helpers build inputs such as a
 * QR picture or a friend registered against the backend. scanPicture stores the scanner intent in
 * a static field so a test can later pass the scanner's result back to the main screen.
 */
package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import renvodor.com.ui.activity.FJSJActivity;
import renvodor.com.ui.activity.Fjsj_ListActivity;
import renvodor.com.ui.activity.GoldBeanValueActivity;
import renvodor.com.ui.activity.GongG_Activity;
import renvodor.com.ui.activity.JRPHActivity;
import renvodor.com.ui.activity.MineContributeValueActivity;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.activity.info.InfoDetailsActivity;
import renvodor.com.ui.activity.info.RulesActivity;
import renvodor.com.ui.activity.qrcode.ScanActivity;
import renvodor.com.utils.MapUtil;
import renvodor.com.utils.QrCodeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab jobs (B1-B9): NewHomeFragment2 in MainActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void b1HomeShowsAdvertsNoticeCategoriesGoodsAndTheAdSlot() throws Exception {
        Activity main = home();
        View root = root(main);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner gets its adapter only once the adverts have loaded, so this waits up to 10 s
        // before counting its real pages.
        assertTrue(AppTour.idleUntil(() -> banner.getAdapter() != null, 10000));
        assertEquals("the adverts of space shop:top", 2, banner.getRealCount());
        AppTour.waitText(root, "系统维护通知");
        assertNotNull(AppTour.findText(root, "东北五常大米 10kg"));
        // The deduction line is absent until the exchange category is chosen, so its appearance
        // after the tap shows the goods list was reloaded for that category.
        assertNull(AppTour.findText(root, "银豆抵扣数量"));
        tapItem(main.findViewById(R.id.fragment_home_shop_fl_gv), "兑换专区");
        AppTour.waitText(root, "银豆抵扣数量");
        AppTour.print(main);
        // the native ad slot: no ad service answers here, the SDK says so and the slot stays empty
        assertTrue(ShadowToast.showedToast("暂无广告"));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void b2TappingABannerOpensTheAdvertsLink() throws Exception {
        Activity main = home();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner's clickable page appears only after the adverts bind, so this polls
        // clickable() instead of tapping the banner itself.
        assertTrue(AppTour.idleUntil(() -> clickable(banner) != null, 10000));
        AppTour.tap(clickable(banner));
        Intent intent = AppTour.nextStarted(5000);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(WebActivity.WEB_NORMAL_WEBSITE, intent.getIntExtra("action", 0));
        assertEquals("https://member.app.example/shop/#/goodsDetails?goods_id=101", intent.getStringExtra("url"));
        Activity web = AppTour.open(intent);
        WebView view = AppTour.find(root(web), WebView.class);
        // The WebView must load exactly the URL the banner passed, not a rewritten one.
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void b3TheTickerAndTheNoticeListOpenNotices() throws Exception {
        Activity main = home();
        AppTour.waitText(root(main), "系统维护通知");
        AppTour.tap(main.findViewById(R.id.home_gg));
        // The ticker opens the detail screen of the notice it shows, the same notice the home page
        // waited for.
        Activity ticker = next(InfoDetailsActivity.class);
        AppTour.waitText(root(ticker), "系统维护通知");
        assertTrue(markdown(ticker).contains("4 月 6 日 02:00-04:00 系统维护"));
        AppTour.tap(main.findViewById(R.id.home_gg_gd));
        Activity list = next(GongG_Activity.class);
        AppTour.waitText(root(list), "春耕助农节开幕");
        AppTour.print(list);
        String shown = AppTour.texts(root(list));
        // The maintenance notice must be listed above the other notice; indexOf on the joined
        // texts gives their order on screen.
        assertTrue(shown, shown.indexOf("系统维护通知") < shown.indexOf("春耕助农节开幕"));
        assertNotNull("dates shown", AppTour.findText(root(list), "2024-04-01"));
        tapItem(list.findViewById(R.id.gongg_list), "春耕助农节开幕");
        Activity notice = next(InfoDetailsActivity.class);
        AppTour.waitText(root(notice), "春耕助农节开幕");
        assertTrue(markdown(notice).contains("<strong>4 月 1 日</strong>"));
        WebView subject = notice.findViewById(R.id.info_content_subject);
        // The detail screen fills two WebViews: the Markdown body and a separate subject view,
        // both checked here.
        assertTrue(shadowOf(subject).getLastLoadDataWithBaseURL().data.contains("全场包邮"));
    }

    @Test
    public void b4InfoPagesOpenFromHomeAndMine() throws Exception {
        Activity main = home();
        AppTour.tap(main.findViewById(R.id.itv_drjj));
        assertTrue(markdown(info(InfoDetailsActivity.class, "达人简介")).contains("成为带货达人"));
        AppTour.tap(main.findViewById(R.id.itv_yyzx));
        Activity center = info(InfoDetailsActivity.class, "运营中心");
        // The operations-centre page hides the tv_ydrg button, while the advert-return page below
        // shows it and it leads to GoldBeanValueActivity.
        assertEquals(View.GONE, center.findViewById(R.id.tv_ydrg).getVisibility());
        AppTour.tap(main.findViewById(R.id.itv_ggfh));
        Activity adReturn = info(InfoDetailsActivity.class, "广告返还");
        assertTrue(markdown(adReturn).contains("观看广告可获得银豆返还"));
        AppTour.tap(adReturn.findViewById(R.id.tv_ydrg));
        assertEquals(GoldBeanValueActivity.class.getName(), AppTour.nextStarted(5000).getComponent().getClassName());
        // About and contact live on the 我的 tab, so the test switches tabs on the same main screen
        // before tapping them.
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.tap(main.findViewById(R.id.tv_about));
        assertTrue(markdown(info(InfoDetailsActivity.class, "关于我们")).contains("<strong>助农电商</strong>"));
        AppTour.tap(main.findViewById(R.id.tv_connect_us));
        assertTrue(markdown(info(InfoDetailsActivity.class, "联系我们")).contains("400-000-0000"));
    }

    @Test
    public void b5RulesOpenAsAnOverlayAndTheRankingRulesAsAPage() throws Exception {
        Activity main = home();
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.tap(main.findViewById(R.id.tv_contribute));
        Activity contribute = next(MineContributeValueActivity.class);
        AppTour.tap(contribute.findViewById(R.id.base_widget_title_right));
        Activity rules = info(RulesActivity.class, "贡献值规则");
        assertTrue(markdown(rules).contains("邀请好友、完成任务可获得贡献值"));
        AppTour.tap(rules.findViewById(R.id.iv_close));
        // The close icon of the rules overlay finishes it instead of starting another screen.
        assertTrue(rules.isFinishing());
        String[] titles = {"庄园规则", "团队规则", "银豆说明"};
        // Parallel to titles: type 7 must open 庄园规则, 9 opens 团队规则 and 10 opens 银豆说明; the loop runs
        // over types.length, so both arrays must keep the same length.
        int[] types = {7, 9, 10};
        for (int i = 0; i < types.length; i++) {
            // InfoActivity.start with a bare type shows that each of these pages routes to
            // RulesActivity with no screen in front.
            InfoActivity.start(types[i]);
            info(RulesActivity.class, titles[i]);
        }
        AppTour.tapText(main.findViewById(R.id.navigation), "首页");
        AppTour.tap(main.findViewById(R.id.itv_ztph));
        Activity ranking = next(JRPHActivity.class);
        AppTour.tapText(root(ranking), "规则");
        // Unlike the rules above, the ranking rules open as a full InfoDetailsActivity page.
        assertTrue(markdown(info(InfoDetailsActivity.class, "排行规则")).contains("前五名获得奖励"));
    }

    @Test
    public void b6TheDailyRankingShowsTodayAndYesterday() throws Exception {
        // A friend registered with the inviter's code before the home page loads gives today's
        // ranking a referral row to show.
        registerFriend("RV10000");
        Activity main = home();
        AppTour.tap(main.findViewById(R.id.itv_ztph));
        Activity today = next(JRPHActivity.class);
        AppTour.waitText(root(today), "推荐人");
        AppTour.print(today);
        assertNotNull(AppTour.findText(root(today), "今日排行榜"));
        assertNotNull(AppTour.findText(root(today), "138****0001"));
        assertEquals("0", ((TextView) today.findViewById(R.id.ztphb_my_rs)).getText().toString());
        String update = ((TextView) today.findViewById(R.id.ztphb_gx_time)).getText().toString();
        // The next update is shown on the hour, for example "下次更新时间: 09:00"; any minutes other
        // than 00 fail the match.
        assertTrue(update, update.matches("下次更新时间: \\d\\d:00"));
        AppTour.tap(today.findViewById(R.id.zrph_qh));
        // Switching to yesterday starts a new JRPHActivity rather than refreshing this one.
        Activity yesterday = next(JRPHActivity.class);
        AppTour.waitText(root(yesterday), "昨日排行榜");
        // The condition is never true, so this just lets 1500 ms of app work run before the
        // absence checks below, which would otherwise pass before the list had loaded.
        AppTour.idleUntil(() -> false, 1500);
        assertEquals(View.GONE, yesterday.findViewById(R.id.ztphb_my_rs_ll).getVisibility());
        assertNull("nobody joined yesterday", AppTour.findText(root(yesterday), "推荐人"));
    }

    @Test
    public void b7NearbyMerchantsByLocationCategoryAndSearchNearFirst() throws Exception {
        Activity main = home();
        // Permissions and the device position are set before the nearby screen opens, so its first
        // location request gets this fix.
        AppTour.grantLocationPermissions();
        AppTour.putDeviceAt(22.5405, 113.9350);
        AppTour.tap(main.findViewById(R.id.itv_fjsj));
        Activity near = next(FJSJActivity.class);
        AppTour.waitText(root(near), "南山海鲜酒楼");
        AppTour.print(near);
        // Merchants must appear nearest first; inOrder fails if any name is missing or out of
        // order.
        inOrder(root(near), "南山农家菜馆", "鲜果超市", "南山海鲜酒楼");
        AppTour.tap(near.findViewById(R.id.fjsj_cyms));
        Intent category = AppTour.nextStarted(5000);
        // The category screen receives the fix as a parcelable AMapLocation extra; the latitude
        // must be the one set above, within 1e-9.
        assertEquals(22.5405, ((AMapLocation) category.getParcelableExtra("AMapLocation")).getLatitude(), 1e-9);
        Activity food = AppTour.open(category);
        AppTour.waitText(root(food), "南山海鲜酒楼");
        AppTour.print(food);
        inOrder(root(food), "餐饮美食", "南山农家菜馆", "南山海鲜酒楼");
        // The category list keeps only the food merchants, so the fruit shop must not appear.
        assertNull(AppTour.findText(root(food), "鲜果超市"));
        AppTour.tap(near.findViewById(R.id.fjsj_search));
        Activity search = next(Fjsj_ListActivity.class);
        ((TextView) search.findViewById(R.id.fjsj_search_et)).setText("鲜果");
        AppTour.tap(search.findViewById(R.id.fjsj_search));
        AppTour.waitText(root(search), "鲜果超市");
        AppTour.print(search);
        // The search for 鲜果 narrows the list, so merchants not matching it must be gone.
        assertNull(AppTour.findText(root(search), "南山农家菜馆"));
        AppTour.tap(search.findViewById(R.id.fjsj_phone));
        Intent dial = AppTour.nextStarted(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button only opens the dialer with the merchant's number; it does not place the
        // call.
        assertEquals("tel:0755-00000002", dial.getDataString());
        // with the Gaode map app on the phone, 导航 hands the route to it
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = MapUtil.PN_GAODE_MAP;
        gaode.applicationInfo = new ApplicationInfo();
        gaode.applicationInfo.packageName = MapUtil.PN_GAODE_MAP;
        // Registering a package under MapUtil.PN_GAODE_MAP with the shadow package manager makes
        // the map app appear installed, which changes where 导航 sends the route.
        shadowOf(search.getPackageManager()).installPackage(gaode);
        AppTour.tap(search.findViewById(R.id.fjsj_daoh));
        assertEquals(MapUtil.PN_GAODE_MAP, AppTour.nextStarted(5000).getPackage());
    }

    /** B7 with location switched off: no fix comes, the screen asks for a new one, and a pull on the list settles. */
    @Test
    public void b7WithLocationOffAPullOnTheListSettles() throws Exception {
        Activity main = home();
        AppTour.grantLocationPermissions();
        // Location is switched off on the shadow LocationManager after permissions are granted, so
        // the screen is allowed to ask but gets no fix.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        AppTour.tap(main.findViewById(R.id.itv_fjsj));
        Activity near = next(FJSJActivity.class);
        AppTour.waitText(root(near), "重新定位");
        SmartRefreshLayout list = near.findViewById(R.id.fjsj_refresh_layout);
        list.autoRefresh();
        // The condition is never met, so this spends 3 s letting the refresh run; the state must
        // then be back to None, not stuck refreshing.
        AppTour.waitFor(() -> false, 3000);
        assertEquals(RefreshState.None, list.getState());
    }

    @Test
    public void b8CustomerServiceChatOpensWithTheUsersIdAndDetails() throws Exception {
        Activity main = home();
        // Storage permissions are granted before the chat opens so the chat screen starts without
        // a permission request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTour.tap(main.findViewById(R.id.itv_zxkf));
        Activity chat = next(MQConversationActivity.class);
        String shown = AppTour.texts(root(chat));
        // The visitor ID shown must match the chat SDK's current client ID for this context, and
        // the custom ID must be the logged-in phone.
        assertTrue(shown, shown.contains("访客ID: " + MQManager.getInstance(chat).getCurrentClientId()));
        assertTrue(shown, shown.contains("自定义ID: " + AppTour.TEST_PHONE));
        assertTrue(shown, shown.contains("name: 测试用户") && shown.contains("tel: " + AppTour.TEST_PHONE));
        assertTrue(shown, shown.contains("address: 科技园一路1号"));
    }

    @Test
    public void b9ScanningAPictureOfAQrCodeGivesItsText() throws Exception {
        Activity main = home();
        String code = "renvodor:scan-test";
        Activity scan = scanPicture(main, qrPicture(code));
        assertTrue("the scanner answers and closes", scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        // handleQrCodeResult reads the scanner's result code and intent for the scan request code
        // and must return the encoded text unchanged.
        assertEquals(code, QrCodeUtils.handleQrCodeResult(QrCodeUtils.REQ_QRCODE_SCAN, shadowOf(scan).getResultCode(), result));
        // the home page started the scan for itself and has no use for the answer: it stays as it is
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, result);
        assertNotNull(AppTour.findText(root(main), "扫一扫"));
    }

    @Test
    public void b9APictureWithoutACodeIsRefused() throws Exception {
        Activity main = home();
        File plain = File.createTempFile("plain", ".png");
        // A new TYPE_INT_RGB image starts with every pixel zero, so the PNG is a plain black
        // square with nothing to decode.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", plain);
        Activity scan = scanPicture(main, plain);
        assertEquals("抱歉，解析失败,换个图片试试.", ShadowToast.getTextOfLatestToast());
        // On a failed decode the scanner stays open and shows the error toast instead of returning
        // a result.
        assertFalse(scan.isFinishing());
    }

    // ------------------------------------------------------------------------------------------ helpers

    private static Intent scanIntent;

    /** Taps 扫一扫 on the home page, picks the picture in the gallery and hands it to the scanner. */
    private static Activity scanPicture(Activity main, File picture) throws Exception {
        // Camera and storage permissions must be granted before the tap, and the picture placed in
        // the gallery before the picker opens, so the grid's first cell is this picture.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTour.gallery(picture.getPath());
        AppTour.tap(main.findViewById(R.id.home_sys));
        scanIntent = AppTour.nextStarted(5000);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        Activity scan = AppTour.open(scanIntent);
        AppTour.tap(scan.findViewById(R.id.tv_album));
        Intent pick = AppTour.nextStarted(5000);
        Activity picker = AppTour.open(pick);
        AdapterView<?> grid = AppTour.find(root(picker), AdapterView.class);
        // Selecting position 0 picks the picture just added; the confirm button then reads 确定(1/1)
        // for one chosen item.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppTour.tapText(root(picker), "确定(1/1)");
        // The picker's result is delivered to the scanner by hand with receiveResult, and the main
        // looper is idled so the scanner decodes the picture and reacts before the caller checks
        // it.
        shadowOf(scan).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    /** A PNG picture of a QR code of the text. */
    private static File qrPicture(String text) throws Exception {
        // The encoder returns a 240 by 240 module matrix, which is copied pixel by pixel: set
        // cells become black (0) and the rest white (0xffffff).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * A friend of the inviter joins today from another phone: asks for an SMS code (the backend
     * stand-in prints the SMS) and registers with the inviter's code.
     */
    private static void registerFriend(String inviteCode) throws Exception {
        // The phone is 139 plus eight random digits, zero-padded; for example nextInt returning
        // 4217 gives 13900004217, so repeated runs rarely collide with an existing account.
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // System.out is swapped for a UTF-8 buffer only while the code is requested, and restored
        // in finally so a failing request cannot leave the test's output captured.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        String sent;
        try {
            sent = post("/UserPassMake/sendCode", "phone", phone, "type", "1", "validate", "ok");
        } finally {
            System.setOut(out);
        }
        // Both the six-digit code from the printed SMS and the sms_mark from the JSON reply must
        // be found before registering; the assertion message shows both sources when either is
        // missing.
        Matcher code = Pattern.compile("验证码是 (\\d{6})").matcher(sms.toString("UTF-8"));
        Matcher mark = Pattern.compile("\"sms_mark\":\"(\\w+)\"").matcher(sent);
        assertTrue(sms.toString("UTF-8") + sent, code.find() && mark.find());
        String joined = post("/User/register", "phone", phone, "password", "friend123", "pay_password", "123456",
                "user_code", inviteCode, "verifiable_code", code.group(1), "sms_mark", mark.group(1));
        assertTrue(joined, joined.contains("注册成功"));
    }

    private static String post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // The varargs are read as name, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // Requests go to the URL of the server AppTour.backend() returns, with the X-Backend-Host
        // header set to accounts.example.
        Request request = new Request.Builder().url(AppTour.backend().getUrl() + path)
                .header("X-Backend-Host", "accounts.example").post(body.build()).build();
        // The body is returned as UTF-8 text whatever the HTTP status; try-with-resources closes
        // the response.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new String(response.body().bytes(), StandardCharsets.UTF_8);
        }
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Logs in and waits for the home page's goods. */
    private static Activity home() throws Exception {
        // AppTour.login returns null when login fails, so the assertion stops the test there
        // instead of failing later on a null screen.
        Activity main = AppTour.login();
        assertNotNull("login opens the main screen", main);
        // This text appears with the goods list, so waiting for it means the home page finished
        // its first load.
        AppTour.waitText(root(main), "可获得贡献值");
        return main;
    }

    /** The next screen the app started, which must be of the class, opened as the system would. */
    private static Activity next(Class<? extends Activity> type) throws Exception {
        // Waits up to 10 s for a started intent; the assertion on null catches the case where
        // nothing was started in that time.
        Intent intent = AppTour.nextStarted(10000);
        assertNotNull("a screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTour.open(intent);
    }

    /** InfoActivity looks the page up, opens the detail screen of the class and goes away. */
    private static Activity info(Class<? extends Activity> detail, String title) throws Exception {
        Activity router = next(InfoActivity.class);
        Activity page = next(detail);
        // The router must have finished itself once the detail screen is started, so back does not
        // return to it.
        assertTrue(router.isFinishing());
        AppTour.waitText(root(page), title);
        return page;
    }

    /** The HTML the page's Markdown content became, once it is loaded. */
    private static String markdown(Activity page) {
        WebView content = page.findViewById(R.id.info_detail_content);
        // Waits up to 10 s until the content WebView has been given data with loadDataWithBaseURL,
        // then returns that data, the HTML made from the page's Markdown.
        assertTrue(AppTour.idleUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null, 10000));
        return shadowOf(content).getLastLoadDataWithBaseURL().data;
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, so text searches also see the title bar and
        // anything outside the content view.
        return activity.getWindow().getDecorView();
    }

    /** The texts appear on the screen in this order. */
    private static void inOrder(View root, String... texts) {
        String shown = AppTour.texts(root);
        for (int i = 1; i < texts.length; i++) {
            // Each text must occur and come before the next; a missing later text gives indexOf
            // -1, so the check fails too.
            assertTrue(shown, shown.indexOf(texts[i - 1]) >= 0 && shown.indexOf(texts[i - 1]) < shown.indexOf(texts[i]));
        }
    }

    /** Taps the row of a list or grid that shows the text. */
    private static void tapItem(AdapterView<?> list, String text) {
        // Only the rows currently laid out are searched; a row scrolled out of view is never
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTour.findText(row, text) != null) {
                // Adapter position is the first visible position plus the child index, for example
                // first visible 3 and child 2 give position 5.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                // Idling the main looper lets the click handler's posted work run before the
                // caller checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\": " + AppTour.texts(list));
    }

    /** The first shown view under the root that reacts to a tap. */
    private static View clickable(View root) {
        // An invisible or gone view and its whole subtree are skipped, so hidden banner pages
        // never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.hasOnClickListeners()) {
            return root;
        }
        // Children are searched depth first in order, so the first visible view with a click
        // listener is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
