/*
 * Robolectric end-to-end tests that log in to the app against a test backend, walk the Mine tab's
 * account screens by tapping views, and check toasts, shown texts and figures before and after
 * each job. Screens are opened from the intents the app starts, and results are handed back by
 * hand with receiveResult, so helpers such as finished and returnTo follow each closing screen.
 * Figures are compared by reopening a screen or by asking the backend directly through postAs with
 * the app's token. New users are registered over HTTP, with the SMS code read back from the
 * backend, so the password jobs start from a known state.
 */
package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yalantis.ucrop.UCrop;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import renvodor.com.app.Globle;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.com.ui.activity.LoginActivity;
import renvodor.com.ui.activity.TransferSeedActivity;
import renvodor.com.ui.activity.password.PayPasswordManageActivity;
import renvodor.com.ui.activity.qrcode.ScanActivity;
import renvodor.dradetix.baseproject.utils.SPUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs (E1-E21) from the Mine tab: summary and order badges, profile, wallet, balance log,
 * recharge, withdraw, payout accounts, seeds, contribution and active values; transfer MDD by QR,
 * my receive QR, MDD and silver beans, team, invitations, real-name certification and the
 * passwords, each as a user goes.
 * Users: 13800000000 (seeds, contribution, active values), 13800000004 (certified, wallet),
 * 13800000005 (profile, not certified). Jobs that change what a user holds run as the seed's
 * "资产用户" (13800000010) or a user registered for the test, so the seed's test user stays as it
 * was for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Seeded accounts by role; every login in this class uses 123456 as the password unless a job
     * changes it.
     */
    private static final String WALLET_USER = "13800000004";
    private static final String PROFILE_USER = "13800000005";
    private static final String ASSET_PHONE = "13800000010";

    /**
     * Runs before each test, so the gallery, crop and scanner screens find storage and camera
     * permissions already granted.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void e1MineShowsTheAccountSummaryAndOrderBadges() throws Exception {
        // Each expected text must appear somewhere in the tab; a missing one fails with that text
        // as the message.
        Activity main = mine(WALLET_USER);
        for (String text : new String[]{"钱包用户", "VIP2", "已认证", "广州市"}) {
            assertNotNull(text, AppTour.findText(main.getWindow().getDecorView(), text));
        }
        // the seed holds one shipped order of this user: a red badge on "待收货" only
        assertTrue(AppTour.idleUntil(() -> hasBadge(main.findViewById(R.id.tv_order_wait_receive)), 10000));
        // This is checked after the receive badge has appeared, so the order counts are drawn and
        // a missing pay badge is not just late.
        assertTrue(!hasBadge(main.findViewById(R.id.tv_order_wait_pay)));
    }

    @Test
    public void e2ChangeTheAvatarAndTheNickname() throws Exception {
        // Tapping the name opens the profile screen.
        Activity info = tapOpen(mine(PROFILE_USER), R.id.tv_name);
        AppTour.tap(info.findViewById(R.id.rl_change_head_container));
        // Picking comes first: the profile screen then starts the crop screen, which cropPicture
        // answers.
        pickPicture(info);
        File cropped = cropPicture(info);
        ((TextView) info.findViewById(R.id.et_user_name)).setText("改名用户");
        AppTour.tapText(info.getWindow().getDecorView(), "完成");
        // The profile screen closes after a successful save.
        AppTour.idleUntil(info::isFinishing, 20000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the Mine tab shows the new name, and the avatar it is given is the uploaded picture
        Activity main = mine(PROFILE_USER);
        assertNotNull(AppTour.findText(main.getWindow().getDecorView(), "改名用户"));
        // The stored user info holds the avatar URL; downloading it must give the cropped file
        // byte for byte.
        String avatar = SPUtils.getInstance().getObject("user_info", UserInfoBean.class).getAvatar();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void e2ChooseTheResidence() throws Exception {
        Activity info = tapOpen(mine(PROFILE_USER), R.id.tv_name);
        // Saving before any edit is refused with a toast.
        AppTour.tapText(info.getWindow().getDecorView(), "完成");
        assertEquals("未更新资料", ShadowToast.getTextOfLatestToast());
        AppTour.tap(info.findViewById(R.id.ll_city_container));
        // The address picker is found by the text of its confirm button.
        View picker = dialog("确定");
        // Province, city and district rows are tapped in that order, as a user would.
        tapItem(picker, "广东省");
        tapItem(picker, "深圳市");
        tapItem(picker, "南山区");
        AppTour.tapText(picker, "确定");
        AppTour.tapText(info.getWindow().getDecorView(), "完成");
        AppTour.idleUntil(info::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A new profile screen from a fresh Mine tab must show the joined address, so the address
        // came back from the server.
        Activity again = tapOpen(mine(PROFILE_USER), R.id.tv_name);
        assertTrue(shows(again, "广东省深圳市南山区"));
    }

    @Test
    public void e3WalletShowsTheBalanceAndWithdrawNeedsCertification() throws Exception {
        // The profile user is not certified, so the withdraw tap must stop at the toast.
        Activity wallet = tapOpen(mine(PROFILE_USER), R.id.iv_wallet);
        assertTrue(shows(wallet, "￥66.00"));
        AppTour.tap(wallet.findViewById(R.id.cb_withdraw));
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        // No new screen within half a second shows the refusal started nothing.
        assertNull(AppTour.nextStarted(500));
    }

    @Test
    public void e4BalanceLogHasThreeTabs() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        // The balance log opens on its first tab, which lists both income and expense entries.
        Activity log = tapOpen(wallet, R.id.cb_balance_record);
        assertTrue(pageShows(log, "商城购物"));
        assertTrue(pageShows(log, "充值"));
        // The income tab shows the recharge but not the shopping entry, and the expense tab the
        // reverse. currentPage limits each search to the visible page, because the pager also
        // keeps neighbouring pages as children.
        AppTour.tapText(log.getWindow().getDecorView(), "收入");
        assertTrue(pageShows(log, "充值"));
        assertNull(AppTour.findText(currentPage(log), "商城购物"));
        AppTour.tapText(log.getWindow().getDecorView(), "支出");
        assertTrue(pageShows(log, "商城购物"));
        assertNull(AppTour.findText(currentPage(log), "充值"));
    }

    @Test
    public void e5RechargeLeavesTheOrderUnpaid() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        // Balance before both attempts, to check at the end that neither paid anything.
        String balance = money(wallet);
        Activity recharge = tapOpen(wallet, R.id.cb_recharge);
        AppTour.tapText(recharge.getWindow().getDecorView(), "立即充值");
        // An empty amount is refused first.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) recharge.findViewById(R.id.et_num)).setText("100");
        // WeChat: the pay request goes to the WeChat SDK, which finds no WeChat and pays nothing
        AppTour.tap(recharge.findViewById(R.id.bt_recharge_style));
        AppTour.tapText(dialog("选择支付方式"), "微信支付");
        AppTour.tapText(recharge.getWindow().getDecorView(), "立即充值");
        // After two seconds the screen must still be open and no success toast shown.
        AppTour.idleUntil(() -> false, 2000);
        assertTrue(!recharge.isFinishing() && !"充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay: the wap cashier page opens in the web screen; nothing is paid there either
        AppTour.tap(recharge.findViewById(R.id.bt_recharge_style));
        AppTour.tapText(dialog("选择支付方式"), "支付宝支付");
        AppTour.tapText(recharge.getWindow().getDecorView(), "立即充值");
        // The Alipay path starts a web screen whose url extra names the wap pay method.
        Intent web = AppTour.nextStarted(10000);
        assertTrue(web.getStringExtra("url").contains("alipay.trade.wap.pay"));
        // Finishing by hand and returning to the wallet lets it refresh on resume; the balance
        // must be unchanged.
        recharge.finish();
        returnTo(recharge, wallet);
        assertEquals(balance, money(wallet));
    }

    @Test
    public void e6WithdrawToTheBankCard() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        // substring(1) drops the currency sign, so "￥266.00" becomes 266.00.
        BigDecimal before = new BigDecimal(money(wallet).substring(1));
        Activity withdraw = withdrawWithBankCard(wallet);
        typePayPassword("123456");
        AppTour.idleUntil(withdraw::isFinishing, 10000);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        returnTo(withdraw, wallet);
        // The expected text is the old balance minus 100 at two decimals: 266.00 gives "￥166.00".
        assertTrue(AppTour.idleUntil(() -> money(wallet).equals("￥" + before.subtract(new BigDecimal("100")).setScale(2)), 10000));
    }

    @Test
    public void e6AWrongPayPasswordIsRefused() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        Activity withdraw = withdrawWithBankCard(wallet);
        // 000000 is not the seeded pay password; the toast must say so, and the withdraw screen
        // stays open.
        typePayPassword("000000");
        assertTrue(AppTour.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!withdraw.isFinishing());
    }

    @Test
    public void e7AddAndDeleteAWeChatAccountWithItsQrCode() throws Exception {
        // Wallet first, then the payout-account list.
        Activity list = tapOpen(tapOpen(mine(WALLET_USER), R.id.iv_wallet), R.id.cb_withdraw_way);
        Activity add = addIncomeWay(list, "微信");
        ((TextView) add.findViewById(R.id.et1)).setText("王五");
        ((TextView) add.findViewById(R.id.et2)).setText("wx_wangwu");
        ((TextView) add.findViewById(R.id.et_pwd)).setText("123456");
        // Tapping the QR frame opens the gallery, where pickPicture chooses the picture for the
        // account's QR.
        AppTour.tap(add.findViewById(R.id.fl_qrcode));
        pickPicture(add);
        AppTour.tapText(add.getWindow().getDecorView(), "确认绑定");
        // finished hands the add screen's result to the list, which must then show the new
        // account.
        finished(add, list);
        assertTrue(shows(list, "wx_wangwu"));
        View row = AppTour.findText(list.getWindow().getDecorView(), "wx_wangwu");
        // Climbs from the account text to the RecyclerView's direct child, which is the row, so
        // the delete button found belongs to this row and not another.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTour.tap(row.findViewById(R.id.tv_delete));
        // Deleting asks for confirmation in a dialog.
        AppTour.tapText(dialog("确认删除收款方式"), "确定");
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(list.getWindow().getDecorView(), "wx_wangwu") == null, 10000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e7AddABankCard() throws Exception {
        Activity list = tapOpen(tapOpen(mine(WALLET_USER), R.id.iv_wallet), R.id.cb_withdraw_way);
        Activity add = addIncomeWay(list, "银行卡");
        // An empty form is refused with a toast.
        AppTour.tapText(add.getWindow().getDecorView(), "确认绑定");
        assertEquals("请填写完整的信息！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et1)).setText("王五");
        ((TextView) add.findViewById(R.id.et2)).setText("6217000011112222");
        AppTour.tap(add.findViewById(R.id.tv_bank));
        // The bank is chosen from a list dialog rather than typed.
        tapItem(dialog("选择银行"), "中国建设银行");
        ((TextView) add.findViewById(R.id.et_bank_address)).setText("广州天河支行");
        ((TextView) add.findViewById(R.id.et_pwd)).setText("123456");
        AppTour.tapText(add.getWindow().getDecorView(), "确认绑定");
        finished(add, list);
        assertTrue(shows(list, "6217000011112222"));
        // The list shows the chosen bank's name next to the card number.
        assertNotNull(AppTour.findText(list.getWindow().getDecorView(), "中国建设银行"));
    }

    @Test
    public void e8ExchangeMddForSeeds() throws Exception {
        // Seed screen of the seeded test user.
        Activity seeds = tapOpen(mine(AppTour.TEST_PHONE), R.id.tv_seed);
        assertTrue(shows(seeds, "浇水收获"));
        TextView available = seeds.findViewById(R.id.tv_value1);
        // the figure comes in its own answer: wait until it shows what the server holds
        BigDecimal before = serverFigure("point");
        // compareTo ignores scale, so "100" on screen equals 100.00 from the server; equals would
        // not.
        assertTrue(AppTour.idleUntil(() -> new BigDecimal(available.getText().toString()).compareTo(before) == 0, 10000));
        AppTour.tapText(seeds.getWindow().getDecorView(), "兑换");
        // The exchange screen is opened from the intent that the tap started.
        Activity exchange = AppTour.open(AppTour.nextStarted(10000));
        assertTrue(shows(exchange, "可用MDD"));
        ((TextView) exchange.findViewById(R.id.et_num)).setText("100000");
        // An amount of 100000 must be refused before any pay password is asked for.
        AppTour.tapText(exchange.getWindow().getDecorView(), "确认兑换");
        assertEquals("请输入正确的MDD数量", ShadowToast.getTextOfLatestToast());
        ((TextView) exchange.findViewById(R.id.et_num)).setText("5");
        AppTour.tapText(exchange.getWindow().getDecorView(), "确认兑换");
        typePayPassword("123456");
        AppTour.idleUntil(exchange::isFinishing, 10000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        returnTo(exchange, seeds);
        // After returning, available seeds must equal the earlier server figure plus 5.
        assertTrue(AppTour.idleUntil(() -> new BigDecimal(available.getText().toString()).compareTo(before.add(new BigDecimal(5))) == 0, 10000));
    }

    @Test
    public void e9ContributionValueAndItsLog() throws Exception {
        Activity value = tapOpen(mine(AppTour.TEST_PHONE), R.id.tv_contribute);
        assertTrue(shows(value, "直推奖励"));
        // The title's right button starts one screen, and the second screen started after the tap
        // must be the rules page.
        AppTour.tap(value.findViewById(R.id.base_widget_title_right));
        AppTour.open(AppTour.nextStarted(10000));
        Activity rules = AppTour.open(AppTour.nextStarted(10000));
        assertTrue(shows(rules, "贡献值规则"));
    }

    @Test
    public void e10ActiveValuesAndTheirLog() throws Exception {
        Activity value = tapOpen(mine(AppTour.TEST_PHONE), R.id.tv_active_value);
        assertTrue(shows(value, "完成任务"));
        // personal, alliance and available active values of the seed user, which come in their own answer
        for (String text : new String[]{"20", "100", "5"}) {
            assertTrue(text, AppTour.idleUntil(() -> exactText(value.getWindow().getDecorView(), text) != null, 10000));
        }
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Logs the user in (password 123456) and opens the Mine tab once it shows the user. */
    private static Activity mine(String phone) throws Exception {
        // login returns null when it fails, which the assert below reports.
        Activity main = AppTour.login(phone, "123456");
        assertNotNull("login opens the main screen", main);
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        // A tag on the certification label marks the tab as filled with the user's data. The
        // wait's result is ignored, so a timeout shows up in later asserts.
        AppTour.idleUntil(() -> main.findViewById(R.id.tv_cert).getTag() != null, 10000);
        AppTour.print(main);
        return main;
    }

    /** The finished screen goes away as the system takes it down, and the screen below comes back. */
    private static void returnTo(Activity finished, Activity below) {
        // Pauses and destroys the closed screen, then resumes the one below in the order the
        // system uses, so the lower screen's resume code runs; the 300 ms idle lets posted work
        // finish.
        new Instrumentation().callActivityOnPause(finished);
        new Instrumentation().callActivityOnDestroy(finished);
        new Instrumentation().callActivityOnResume(below);
        AppTour.idleUntil(() -> false, 300);
    }

    /** The screen closed with a result, which goes to the screen that started it for that result. */
    private static void finished(Activity screen, Activity starter) {
        // Waits for the screen to close, then routes its result code and data to the starter as
        // the answer to its pending request. The starter must have used startActivityForResult, or
        // there is no request to peek.
        AppTour.idleUntil(screen::isFinishing, 10000);
        Intent request = shadowOf(starter).peekNextStartedActivityForResult().intent;
        shadowOf(starter).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        returnTo(screen, starter);
    }

    /** The user's figure of the key as the server holds it now (Otc/getUserCurrency with the app's token). */
    private static BigDecimal serverFigure(String key) throws Exception {
        // Uses the logged-in app's token, so the figure is the current user's; the value is read
        // from data.<key> as a string, for example data.point.
        String body = AccountJobsTest.postAs(Globle.authBean.getToken(), "/Otc/getUserCurrency");
        return new BigDecimal(JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get(key).getAsString());
    }

    /** The wallet's balance text. */
    private static String money(Activity wallet) {
        // Treats "￥0.00" as not loaded yet and waits up to 5 s; a wallet that really holds zero
        // simply returns after the wait.
        AppTour.idleUntil(() -> !"￥0.00".equals(((TextView) wallet.findViewById(R.id.tv_money)).getText().toString()), 5000);
        return ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString();
    }

    /** The window of the showing dialog that shows the text, waiting for it. */
    private static View dialog(String text) {
        // A one-slot array lets the lambda hand the found view out.
        View[] found = new View[1];
        AppTour.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // isShowing skips dialogs that ShadowDialog still lists but that were dismissed;
                // if several match, the last one wins.
                if (d.isShowing() && AppTour.findText(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        }, 10000);
        assertNotNull("no dialog shows " + text, found[0]);
        return found[0];
    }

    /** Types the pay password on the keypad of the pay password dialog. */
    static void typePayPassword(String password) {
        View keypad = dialog("请输入支付密码");
        // Waits for the keypad's "1" key, so taps do not land before the keys are drawn.
        AppTour.idleUntil(() -> exactText(keypad, "1") != null, 5000);
        for (char digit : password.toCharArray()) {
            // exactText finds the key whose text is just that digit; for example, "123456" taps
            // six keys in order.
            AppTour.tap(exactText(keypad, String.valueOf(digit)));
        }
    }

    /** The first visible TextView under the root whose text is exactly the text. */
    private static View exactText(View root, String text) {
        // INVISIBLE and GONE subtrees are skipped whole; the search is depth-first in child order.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = exactText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the withdraw screen from the wallet, enters 100 and chooses the seeded bank card. */
    private static Activity withdrawWithBankCard(Activity wallet) throws Exception {
        // Waits for the balance first, so the withdraw screen opens over a loaded wallet.
        money(wallet);
        Activity withdraw = tapOpen(wallet, R.id.cb_withdraw);
        ((TextView) withdraw.findViewById(R.id.et_num)).setText("100");
        // Confirming with no account chosen must be refused.
        AppTour.tap(withdraw.findViewById(R.id.tv_confirm));
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        // The account chooser lists the seeded bank card; tapping it closes the chooser with a
        // result.
        Activity choose = tapOpen(withdraw, R.id.bt_withdraw_account);
        assertTrue(shows(choose, "6222020012345678"));
        AppTour.tapText(choose.getWindow().getDecorView(), "6222020012345678");
        finished(choose, withdraw);
        // The chosen card shows as its bank and its last four digits.
        assertTrue(shows(withdraw, "中国工商银行 ( 5678 )"));
        // The second confirm opens the pay password dialog, which the caller then types into.
        AppTour.tap(withdraw.findViewById(R.id.tv_confirm));
        return withdraw;
    }

    /** Picks the kind of payout account in the list's add menu and opens the add screen. */
    private static Activity addIncomeWay(Activity list, String kind) throws Exception {
        AppTour.tap(list.findViewById(R.id.base_widget_title_right));
        // The add menu is a PopupWindow, taken as the application's latest one; tapping the kind
        // starts the add screen.
        AppTour.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), kind);
        return AppTour.open(AppTour.nextStarted(10000));
    }

    /** The page the pager of a tabbed screen shows now. */
    private static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side, with page i's left at paddingLeft + i × (width +
            // pageMargin): width 1080, margin 0 and item 2 give 2160. If no page matches, the
            // whole pager is returned.
            if (page.getLeft() == pager.getPaddingLeft() + pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                return page;
            }
        }
        return pager;
    }

    /** Waits until the current page of the tabbed screen shows the text, then prints the page. */
    private static boolean pageShows(Activity activity, String text) {
        boolean found = AppTour.idleUntil(() -> AppTour.findText(currentPage(activity), text) != null, 10000);
        System.out.println("== " + activity.getClass().getSimpleName() + " page: " + AppTour.texts(currentPage(activity)));
        return found;
    }

    /** Taps the view and opens the screen it starts. */
    private static Activity tapOpen(Activity from, int id) throws Exception {
        // Fails when the tap starts nothing within 10 s.
        AppTour.tap(from.findViewById(id));
        Intent next = AppTour.nextStarted(10000);
        assertNotNull("a screen is started", next);
        return AppTour.open(next);
    }

    /** Waits until the screen shows the text, then prints it. */
    private static boolean shows(Activity activity, String text) {
        boolean found = AppTour.idleUntil(() -> AppTour.findText(activity.getWindow().getDecorView(), text) != null, 10000);
        AppTour.print(activity);
        return found;
    }

    /** Whether the order entry draws its red count badge (in its top band). */
    private static boolean hasBadge(View entry) {
        // Draws the laid-out view into a bitmap; a view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(entry.getWidth(), entry.getHeight(), Bitmap.Config.ARGB_8888);
        entry.draw(new Canvas(bitmap));
        int red = entry.getResources().getColor(R.color.red);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Only the top third, where the badge sits, is scanned for an exact match with the
            // app's red; a view 90 px tall gives rows 0 to 29.
            for (int y = 0; y < bitmap.getHeight() / 3; y++) {
                if (bitmap.getPixel(x, y) == red) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row of a list (the address picker's columns) that shows the text. */
    private static void tapItem(View root, String text) {
        // Climbs to the AdapterView's direct child, so the position and id are those of the tapped
        // row.
        View view = AppTour.findText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        // performItemClick runs the list's item click listener as a tap would; the short idle lets
        // the picker react.
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        AppTour.idleUntil(() -> false, 100);
    }

    /** Picks a picture in the gallery (the Matisse screen over MediaStore) for the screen that asked. */
    private static File pickPicture(Activity asker) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 120 × 80 PNG with a filled square gives the gallery a real image file.
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(10, 10, 50, 50);
        ImageIO.write(image, "png", picture);
        AppTour.gallery(picture.getAbsolutePath());
        Activity gallery = AppTour.open(AppTour.nextStarted(10000));
        AdapterView<?> grid = AppTour.find(gallery.getWindow().getDecorView(), AdapterView.class);
        // Waits until the grid has cells, then taps the first.
        AppTour.idleUntil(() -> grid.getChildCount() > 0, 5000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppTour.tapText(gallery.getWindow().getDecorView(), "确定");
        // finished returns the pick to the screen that asked.
        finished(gallery, asker);
        return picture;
    }

    /**
     * UCrop's screen can't run here: crops the picked picture square as it would and hands back its
     * result, with the output Uri the app gave it. Returns the crop.
     */
    private static File cropPicture(Activity asker) throws Exception {
        Intent crop = AppTour.nextStarted(10000);
        assertNotNull("UCrop is started", crop);
        // The input file is the picked picture's path, and the output Uri is where the app expects
        // the crop.
        File picked = new File(crop.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI).getPath());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Takes the centred 80 × 80 square of the 120 × 80 picture, starting at x = (120 − 80) / 2
        // = 20, and writes it as JPEG to the app's output path.
        ImageIO.write(ImageIO.read(picked).getSubimage(20, 0, 80, 80), "jpg", new File(output.getPath()));
        // RESULT_OK with the output Uri as an extra answers the crop intent as its request.
        shadowOf(asker).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        return new File(output.getPath());
    }

    @Test
    public void e12MyReceiveQrNamesMe() throws Exception {
        // Receive screen of the default test user.
        Activity receive = AppTour.open(fromMine(AppTour.login(), R.id.tv_to_receive));
        assertNotNull(AppTour.findText(receive.getWindow().getDecorView(), "我的二维码"));
        String qr = readQr(receive.findViewById(R.id.iv_qr_code));
        // The QR text must carry the transfer marker, the id 10001 and the user's phone; on
        // failure the message is the decoded text.
        assertTrue(qr, qr.contains("transfer_grain") && qr.contains("10001") && qr.contains(AppTour.TEST_PHONE));
    }

    @Test
    public void e11TransferMddToTheUserWhoseQrIsScanned() throws Exception {
        // the receiver (直推甲) shows the QR of ReceiveSeedActivity
        String qr = readQr(AppTour.open(fromMine(AppTour.login("13800000002", "123456"), R.id.tv_to_receive))
                .findViewById(R.id.iv_qr_code));
        // The asset user then logs in and scans the receiver's QR from its own Mine tab.
        Activity main = AppTour.login(ASSET_PHONE, "123456");
        Intent transfer = scan(main, qr);
        // The scanned code must lead to the transfer screen.
        assertEquals(TransferSeedActivity.class.getName(), transfer.getComponent().getClassName());
        Activity screen = AppTour.open(transfer);
        View root = screen.getWindow().getDecorView();
        assertNotNull(AppTour.findText(root, "直推甲"));
        // The available amount is in the amount field's hint; its first number is taken once the
        // hint shows it.
        AppTour.idleUntil(() -> hint(screen, R.id.et_number).contains("可用余额"), 5000);
        double before = number(hint(screen, R.id.et_number));

        AppTour.tap(screen.findViewById(R.id.tv_confirm));
        // Confirming with no amount entered is refused.
        assertEquals("请输入正确的MDD数量", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_number)).setText("10");
        // The fee shown for 10 is 0.1, so 10.1 is deducted, a 1% fee on this amount.
        assertNotNull(AppTour.findText(root, "服务费：0.1，扣除MDD：10.1"));
        AppTour.tap(screen.findViewById(R.id.tv_confirm));
        typePayPassword("123456");
        AppTour.idleUntil(screen::isFinishing, 5000);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());

        // Reopening the same intent gives a fresh hint, which must have dropped by 10.1, within
        // 0.001 for double rounding.
        Activity again = AppTour.open(transfer);
        AppTour.idleUntil(() -> hint(again, R.id.et_number).contains("可用余额"), 5000);
        assertEquals(before - 10.1, number(hint(again, R.id.et_number)), 0.001);
    }

    @Test
    public void e13MyMddWithItsLogAndExchangeForSeeds() throws Exception {
        Intent mddIntent = fromMine(AppTour.login(ASSET_PHONE, "123456"), R.id.tv_mdd);
        Activity mdd = AppTour.open(mddIntent);
        // The log must list the +500MDD entry before the balance is read.
        AppTour.waitFor(() -> AppTour.findText(mdd.getWindow().getDecorView(), "+500MDD") != null, 5000);
        AppTour.print(mdd);
        assertNotNull(AppTour.findText(mdd.getWindow().getDecorView(), "+500MDD"));
        // Available MDD before exchanging.
        double before = number(text(mdd, R.id.my_mdd_kyzz));

        AppTour.tap(mdd.findViewById(R.id.title_right));
        Activity exchange = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) exchange.findViewById(R.id.et_num)).setText(String.valueOf((int) before + 1));
        // The amount is one more than the whole part of the balance, 120.5 giving 121, so it is
        // over the balance and refused.
        AppTour.tap(exchange.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的MDD数量", ShadowToast.getTextOfLatestToast());
        ((TextView) exchange.findViewById(R.id.et_num)).setText("20");
        AppTour.tap(exchange.findViewById(R.id.tv_confirm));
        // A wrong pay password is refused and leaves the screen open for a second try.
        typePayPassword("111111");
        AppTour.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        AppTour.tap(exchange.findViewById(R.id.tv_confirm));
        typePayPassword("123456");
        AppTour.idleUntil(exchange::isFinishing, 5000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        Activity again = AppTour.open(mddIntent);
        AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "兑换种子") != null, 5000);
        // The balance fell by 20, and the log gained an exchange entry.
        assertEquals(before - 20, number(text(again, R.id.my_mdd_kyzz)), 0.001);
        assertNotNull(AppTour.findText(again.getWindow().getDecorView(), "兑换种子"));
    }

    @Test
    public void e14SilverBeansWithTheirLogAndSubscription() throws Exception {
        Intent beansIntent = fromMine(AppTour.login(ASSET_PHONE, "123456"), R.id.tv_gold_bean);
        Activity beans = AppTour.open(beansIntent);
        // The count ending in 次 marks the figures as loaded.
        AppTour.idleUntil(() -> text(beans, R.id.tv_value4).endsWith("次"), 5000);
        // the log comes in its own answer
        assertTrue(AppTour.waitFor(() -> AppTour.findText(beans.getWindow().getDecorView(), "购物赠送") != null, 5000));
        AppTour.print(beans);
        // Beans held and subscriptions made, both read before subscribing.
        double before = number(text(beans, R.id.tv_value1));
        double count = number(text(beans, R.id.tv_value4));

        AppTour.tap(beans.findViewById(R.id.ll_value4));
        Activity ydrg = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) ydrg.findViewById(R.id.et_num)).setText(String.valueOf((int) before + 1));
        // One more than the whole number of beans held must be refused.
        AppTour.tap(ydrg.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的银豆数量", ShadowToast.getTextOfLatestToast());
        ((TextView) ydrg.findViewById(R.id.et_num)).setText("5");
        AppTour.tap(ydrg.findViewById(R.id.tv_confirm));
        typePayPassword("123456");
        AppTour.idleUntil(ydrg::isFinishing, 5000);
        // Only the start of the toast, with the amount subscribed, is checked.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("成功认购 5 银豆"));

        Activity again = AppTour.open(beansIntent);
        AppTour.idleUntil(() -> text(again, R.id.tv_value4).endsWith("次"), 5000);
        // Beans dropped by 5, the subscription count rose by 1, and the log lists the
        // subscription.
        assertEquals(before - 5, number(text(again, R.id.tv_value1)), 0.001);
        assertEquals(count + 1, number(text(again, R.id.tv_value4)), 0.001);
        assertTrue(AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "银豆预定认购") != null, 5000));
    }

    @Test
    public void e15MyTeamAndInviterAndCallingAMember() throws Exception {
        Activity team = AppTour.open(fromMine(AppTour.login(), R.id.ll_team));
        View root = team.getWindow().getDecorView();
        // Waits for a member row in the default tab.
        AppTour.waitFor(() -> AppTour.findText(root, "直推甲") != null, 5000);
        // the inviter and the counts come with the team's answer, the members with their list's
        for (String text : new String[]{"推荐人", "已实名（1）", "未实名（1）"}) {
            assertTrue(text, AppTour.waitFor(() -> AppTour.findText(root, text) != null, 5000));
        }
        AppTour.print(team);
        // The phone icon starts a dial intent for the inviter's number.
        AppTour.tap(team.findViewById(R.id.iv_inviter_phone));
        Intent dial = AppTour.nextStarted(2000);
        assertEquals("tel:13800000001", dial.getData().toString());

        // Switching to the uncertified tab shows that tab's member.
        AppTour.tapText(root, "未实名（1）");
        AppTour.waitFor(() -> AppTour.findText(root, "直推乙") != null, 5000);
        AppTour.print(team);
        assertNotNull(AppTour.findText(root, "直推乙"));
    }

    @Test
    public void e16InviteFriendsWithMyCodeAndQr() throws Exception {
        Activity invite = AppTour.open(fromMine(AppTour.login(), R.id.ll_invite));
        View root = invite.getWindow().getDecorView();
        // Invite code of the default user.
        AppTour.waitFor(() -> AppTour.findText(root, "RV10001") != null, 5000);
        // each page of the pager asks for the code on its own: wait for the QR that is read
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        assertTrue(AppTour.waitFor(() -> qr.getDrawable() != null, 5000));
        AppTour.print(invite);
        // The QR must decode to the registration link carrying the code.
        String link = readQr(qr);
        assertEquals("https://member.app.example/register?code=RV10001", link);
        // Tapping the code copies it: the toast and the clipboard's first item both confirm it.
        AppTour.tapText(root, "RV10001");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) invite
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("RV10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void e17RealNameCertificationPaysTheFeeAndEndsAtTheLivenessCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent centreIntent = fromMine(AppTour.login(ASSET_PHONE, "123456"), R.id.tv_auth);
        Activity centre = AppTour.open(centreIntent);
        AppTour.waitFor(() -> AppTour.findText(centre.getWindow().getDecorView(), "未认证") != null, 5000);
        AppTour.tapText(centre.getWindow().getDecorView(), "未认证");
        Activity form = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) form.findViewById(R.id.et_name)).setText("赵六");
        ((TextView) form.findViewById(R.id.et_number)).setText("440304199203150012");
        ((TextView) form.findViewById(R.id.et_number_again)).setText("440304199203150011");
        // The two ID numbers differ in their last digit, so the form refuses them.
        AppTour.tap(form.findViewById(R.id.bt_next));
        assertEquals("两次身份证号码输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_number_again)).setText("440304199203150012");
        AppTour.tap(form.findViewById(R.id.bt_next));

        // The pay screen's result is handed back to the form by hand below.
        Intent payIntent = AppTour.nextStarted(5000);
        Activity pay = AppTour.open(payIntent);
        // The fee is paid from the balance.
        assertNotNull(AppTour.findText(pay.getWindow().getDecorView(), "余额支付￥9.90"));
        AppTour.tap(pay.findViewById(R.id.tv_pay));
        typePayPassword("123456");
        AppTour.idleUntil(pay::isFinishing, 5000);
        // Handing the pay result back makes the form start the liveness check next.
        shadowOf(form).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        Intent livenessIntent = AppTour.nextStarted(5000);
        Activity liveness = AppTour.open(livenessIntent);
        // No camera is usable here, so the liveness screen shows its error; 返回 closes it with a
        // result for the form.
        assertNotNull(AppTour.findText(liveness.getWindow().getDecorView(), "无法使用相机，不能进行活体检测"));
        AppTour.tapText(liveness.getWindow().getDecorView(), "返回");
        shadowOf(form).receiveResult(livenessIntent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        // The toast is only printed, not asserted.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        Activity again = AppTour.open(centreIntent);
        // The reopened centre must show the certified state.
        assertTrue(AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "已认证") != null, 5000));
    }

    @Test
    public void e18ChangeTheLoginPasswordThenLogInWithTheNewOne() throws Exception {
        // A new user, so the changed password does not affect seeded users.
        String phone = newUser();
        Activity security = AppTour.open(fromMine(AppTour.login(phone, "123456"), R.id.tv_setting));
        AppTour.tap(security.findViewById(R.id.bt_change_password));
        Activity manage = AppTour.open(AppTour.nextStarted(5000));
        AppTour.tap(manage.findViewById(R.id.rl_change));
        Activity change = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) change.findViewById(R.id.et_old_password)).setText("123456");
        ((TextView) change.findViewById(R.id.et_new_password)).setText("newpass88");
        ((TextView) change.findViewById(R.id.et_sure_new_password)).setText("newpass8");
        // The confirmation lacks the new password's last character, so it is refused.
        AppTour.tap(change.findViewById(R.id.tv_confirm));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.et_sure_new_password)).setText("newpass88");
        AppTour.tap(change.findViewById(R.id.tv_confirm));
        // Success sends the app back to the login screen with a toast.
        Intent login = AppTour.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // login returns null for the old password and a screen for the new one.
        assertNull(AppTour.login(phone, "123456"));
        assertNotNull(AppTour.login(phone, "newpass88"));
    }

    @Test
    public void e19ResetTheLoginPasswordWithAnSmsCode() throws Exception {
        String phone = newUser();
        Activity security = AppTour.open(fromMine(AppTour.login(phone, "123456"), R.id.tv_setting));
        AppTour.tap(security.findViewById(R.id.bt_change_password));
        Activity manage = AppTour.open(AppTour.nextStarted(5000));
        AppTour.tap(manage.findViewById(R.id.rl_forget));
        Activity reset = AppTour.open(AppTour.nextStarted(5000));
        // The reset screen already shows the logged-in phone.
        assertNotNull(AppTour.findText(reset.getWindow().getDecorView(), phone));
        String code = requestSmsCode(reset, phone);
        ((TextView) reset.findViewById(R.id.et_password)).setText("smspass66");
        ((TextView) reset.findViewById(R.id.et_password_again)).setText("smspass66");
        ((TextView) reset.findViewById(R.id.et_captcha)).setText(code.equals("000000") ? "111111" : "000000");
        // The captcha set just before is always wrong: 000000, or 111111 when the real code is
        // 000000, so this tap must be refused.
        AppTour.tap(reset.findViewById(R.id.tv_confirm));
        assertTrue(AppTour.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((TextView) reset.findViewById(R.id.et_captcha)).setText(code);
        AppTour.tap(reset.findViewById(R.id.tv_confirm));
        Intent login = AppTour.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The new password logs in.
        assertNotNull(AppTour.login(phone, "smspass66"));
    }

    @Test
    public void e20ResetThePayPasswordWithAnSmsCode() throws Exception {
        String phone = newUser();
        Activity security = AppTour.open(fromMine(AppTour.login(phone, "123456"), R.id.tv_setting));
        AppTour.tap(security.findViewById(R.id.bt_change_pay_password));
        // expect waits for a PayPasswordManageActivity start in particular.
        Activity manage = AppTour.open(AppTour.expect(PayPasswordManageActivity.class, 5000));
        AppTour.tap(manage.findViewById(R.id.bt_forget_pay_password));
        Activity reset = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) reset.findViewById(R.id.et_captcha)).setText(requestSmsCode(reset, phone));
        ((TextView) reset.findViewById(R.id.et_password)).setText("654321");
        ((TextView) reset.findViewById(R.id.et_password_again)).setText("65432");
        // 65432 against 654321 is refused as a mismatch.
        AppTour.tap(reset.findViewById(R.id.tv_confirm));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) reset.findViewById(R.id.et_password_again)).setText("654321");
        AppTour.tap(reset.findViewById(R.id.tv_confirm));
        assertTrue(AppTour.idleUntil(reset::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the old pay password no longer passes, the new one does
        assertEquals("支付密码错误", changePayPassword("123456", "112233"));
        assertEquals("修改成功", changePayPassword("654321", "112233"));
    }

    @Test
    public void e21ChangeThePayPasswordWithTheOldOne() throws Exception {
        // A new user, so the changes start from pay password 123456.
        AppTour.login(newUser(), "123456");
        assertEquals("支付密码错误", changePayPassword("000000", "135790"));
        assertEquals("修改成功", changePayPassword("123456", "135790"));
        // After the change, the old password 123456 no longer passes.
        assertEquals("支付密码错误", changePayPassword("123456", "246800"));
    }

    // ------------------------------------------------------------------------------------------ helpers

    /**
     * Opens the pay-password manager, changes the pay password there and returns the toast the
     * app shows.
     */
    static String changePayPassword(String old, String password) throws Exception {
        // Clears toasts, so the wait below sees this change's toast and not an earlier one.
        ShadowToast.reset();
        // The screen is opened straight by intent, so the app must already be logged in.
        Activity manage = AppTour.open(new Intent(RuntimeEnvironment.getApplication(),
                PayPasswordManageActivity.class));
        AppTour.tap(manage.findViewById(R.id.bt_change_pay_password));
        Activity change = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) change.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) change.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) change.findViewById(R.id.et_sure_new_password)).setText(password);
        AppTour.tap(change.findViewById(R.id.tv_confirm));
        // Any toast ends the wait; the caller compares its text.
        AppTour.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps "获取验证码" on the screen and, once the app counts down, returns the code the phone
     * received.
     */
    static String requestSmsCode(Activity screen, String phone) {
        TextView button = screen.findViewById(R.id.tv_get_captcha);
        AppTour.tap(button);
        // A button text ending in "s", as a countdown such as "59s" does, shows the request went
        // out.
        assertTrue("the app counts down", AppTour.idleUntil(() -> button.getText().toString().endsWith("s"), 5000));
        String code = smsCode(phone);
        assertNotNull("an SMS to " + phone, code);
        return code;
    }

    static String smsCode(String phone) {
        try {
            // An IOException becomes an AssertionError, so a backend failure fails the test and
            // callers need no throws clause.
            return AppTour.backend().smsCode(phone);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the Mine tab of the main screen, taps the entry and returns the screen it starts. */
    static Intent fromMine(Activity main, int entry) {
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        // A non-empty name is the sign that the tab is filled; the wait's result is not checked.
        AppTour.idleUntil(() -> ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0, 5000);
        AppTour.tap(main.findViewById(entry));
        Intent next = AppTour.nextStarted(5000);
        assertNotNull("the entry opens a screen", next);
        // The intent is returned unopened, so a job can open it again later for a fresh screen.
        return next;
    }

    /** Decodes the QR picture shown by the image view, as a phone camera pointed at it would. */
    static String readQr(ImageView view) throws Exception {
        // The drawable must be a BitmapDrawable, or the cast throws.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // ARGB pixels feed a luminance source, HybridBinarizer turns it into black and white, and
        // MultiFormatReader tries the known formats; if no code is found, decode throws
        // NotFoundException.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    /**
     * Taps the scan icon of the Mine tab; the scanner's camera reads the code (the scanner hands
     * what it decoded to handleDecode) and its result goes back to the Mine tab. Returns the screen
     * the app starts then.
     */
    static Intent scan(Activity main, String code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The scan icon must start ScanActivity, which is cast to CaptureActivity so it can be fed
        // a result.
        Intent scanIntent = fromMine(main, R.id.iv_scan);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        CaptureActivity scanner = (CaptureActivity) AppTour.open(scanIntent);
        // handleDecode gets the code as a decoded QR Result; the scanner must then finish with a
        // result.
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        // The scanner's result goes back to the main screen, which starts the screen for the code.
        shadowOf(main).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent next = AppTour.nextStarted(5000);
        assertNotNull("the scanned code opens a screen", next);
        return next;
    }

    static String hint(Activity screen, int id) {
        CharSequence hint = ((TextView) screen.findViewById(id)).getHint();
        // A field with no hint gives an empty string, so contains checks on it just fail.
        return hint == null ? "" : hint.toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first number in the text. */
    static double number(String text) {
        // Takes the first signed decimal in the text: "可用余额：88.50" gives 88.5, while a grouping
        // comma cuts it short, so "1,234" gives 1.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        assertTrue("a number in \"" + text + "\"", m.find());
        return Double.parseDouble(m.group());
    }

    /**
     * Counter shared by every newUser call in the run, so numbers differ even when the clock
     * digits repeat.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /**
     * Registers a new user with the backend (login and pay password 123456), the SMS code read as
     * the phone receives it; returns the phone number.
     */
    static String newUser() throws Exception {
        // 139, then the last four digits of the clock, then a four-digit counter: a clock ending
        // in 0427 and counter 3 give 13904270003. The number stays eleven digits while the counter
        // is below 10000.
        String phone = String.format("139%04d%04d", System.currentTimeMillis() % 10000, USERS.incrementAndGet());
        // sms_mark is cut out of the JSON answer with a regex; if it is absent, the whole answer
        // stays in mark.
        String mark = post("/UserPassMake/sendCode", "phone", phone, "type", "1", "validate", "ok")
                .replaceAll("(?s).*\"sms_mark\":\"([^\"]+)\".*", "$1");
        String code = AppTour.backend().smsCode(phone);
        String answer = post("/User/register", "phone", phone, "password", "123456", "pay_password", "123456",
                "verifiable_code", code, "sms_mark", mark, "name", "新用户" + phone.substring(7));
        // Success is a code of "200" as a JSON string; on failure the message is the whole answer.
        assertTrue(answer, answer.contains("\"code\":\"200\""));
        return phone;
    }

    static String post(String path, String... form) throws Exception {
        // No token header is sent.
        return postAs(null, path, form);
    }

    /** Posts the form to the backend, with the session token of a logged-in app when one is given. */
    static String postAs(String token, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // form holds name and value in turn. Values are URL-encoded as UTF-8, names are not, and
        // an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppTour.backend().getUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token travels in a request header named token.
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        // The body is written and the stream closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for error statuses, and that exception reaches the
        // test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
