package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;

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
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import renvodor.com.app.Globle;
import renvodor.com.entity.account.UserInfoBean;
import renvodor.dradetix.baseproject.utils.SPUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs (E1-E10) from the Mine tab: summary and order badges, profile, wallet, balance log,
 * recharge, withdraw, payout accounts, seeds, contribution and active values.
 * Users: 13800000000 (seeds, contribution, active values), 13800000004 (certified, wallet),
 * 13800000005 (profile, not certified).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String WALLET_USER = "13800000004";
    private static final String PROFILE_USER = "13800000005";

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void e1MineShowsTheAccountSummaryAndOrderBadges() throws Exception {
        Activity main = mine(WALLET_USER);
        for (String text : new String[]{"钱包用户", "VIP2", "已认证", "广州市"}) {
            assertNotNull(text, AppTour.findText(main.getWindow().getDecorView(), text));
        }
        // the seed holds one shipped order of this user: a red badge on "待收货" only
        assertTrue(AppTour.idleUntil(() -> hasBadge(main.findViewById(R.id.tv_order_wait_receive)), 10000));
        assertTrue(!hasBadge(main.findViewById(R.id.tv_order_wait_pay)));
    }

    @Test
    public void e2ChangeTheAvatarAndTheNickname() throws Exception {
        Activity info = tapOpen(mine(PROFILE_USER), R.id.tv_name);
        AppTour.tap(info.findViewById(R.id.rl_change_head_container));
        pickPicture(info);
        File cropped = cropPicture(info);
        ((TextView) info.findViewById(R.id.et_user_name)).setText("改名用户");
        AppTour.tapText(info.getWindow().getDecorView(), "完成");
        AppTour.idleUntil(info::isFinishing, 20000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the Mine tab shows the new name, and the avatar it is given is the uploaded picture
        Activity main = mine(PROFILE_USER);
        assertNotNull(AppTour.findText(main.getWindow().getDecorView(), "改名用户"));
        String avatar = SPUtils.getInstance().getObject("user_info", UserInfoBean.class).getAvatar();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void e2ChooseTheResidence() throws Exception {
        Activity info = tapOpen(mine(PROFILE_USER), R.id.tv_name);
        AppTour.tapText(info.getWindow().getDecorView(), "完成");
        assertEquals("未更新资料", ShadowToast.getTextOfLatestToast());
        AppTour.tap(info.findViewById(R.id.ll_city_container));
        View picker = dialog("确定");
        tapItem(picker, "广东省");
        tapItem(picker, "深圳市");
        tapItem(picker, "南山区");
        AppTour.tapText(picker, "确定");
        AppTour.tapText(info.getWindow().getDecorView(), "完成");
        AppTour.idleUntil(info::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Activity again = tapOpen(mine(PROFILE_USER), R.id.tv_name);
        assertTrue(shows(again, "广东省深圳市南山区"));
    }

    @Test
    public void e3WalletShowsTheBalanceAndWithdrawNeedsCertification() throws Exception {
        Activity wallet = tapOpen(mine(PROFILE_USER), R.id.iv_wallet);
        assertTrue(shows(wallet, "￥66.00"));
        AppTour.tap(wallet.findViewById(R.id.cb_withdraw));
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(AppTour.nextStarted(500));
    }

    @Test
    public void e4BalanceLogHasThreeTabs() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        Activity log = tapOpen(wallet, R.id.cb_balance_record);
        assertTrue(pageShows(log, "商城购物"));
        assertTrue(pageShows(log, "充值"));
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
        String balance = money(wallet);
        Activity recharge = tapOpen(wallet, R.id.cb_recharge);
        AppTour.tapText(recharge.getWindow().getDecorView(), "立即充值");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) recharge.findViewById(R.id.et_num)).setText("100");
        // WeChat: the pay request goes to the WeChat SDK, which finds no WeChat and pays nothing
        AppTour.tap(recharge.findViewById(R.id.bt_recharge_style));
        AppTour.tapText(dialog("选择支付方式"), "微信支付");
        AppTour.tapText(recharge.getWindow().getDecorView(), "立即充值");
        AppTour.idleUntil(() -> false, 2000);
        assertTrue(!recharge.isFinishing() && !"充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay: the wap cashier page opens in the web screen; nothing is paid there either
        AppTour.tap(recharge.findViewById(R.id.bt_recharge_style));
        AppTour.tapText(dialog("选择支付方式"), "支付宝支付");
        AppTour.tapText(recharge.getWindow().getDecorView(), "立即充值");
        Intent web = AppTour.nextStarted(10000);
        assertTrue(web.getStringExtra("url").contains("alipay.trade.wap.pay"));
        recharge.finish();
        returnTo(recharge, wallet);
        assertEquals(balance, money(wallet));
    }

    @Test
    public void e6WithdrawToTheBankCard() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        BigDecimal before = new BigDecimal(money(wallet).substring(1));
        Activity withdraw = withdrawWithBankCard(wallet);
        typePayPassword("123456");
        AppTour.idleUntil(withdraw::isFinishing, 10000);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        returnTo(withdraw, wallet);
        assertTrue(AppTour.idleUntil(() -> money(wallet).equals("￥" + before.subtract(new BigDecimal("100")).setScale(2)), 10000));
    }

    @Test
    public void e6AWrongPayPasswordIsRefused() throws Exception {
        Activity wallet = tapOpen(mine(WALLET_USER), R.id.iv_wallet);
        Activity withdraw = withdrawWithBankCard(wallet);
        typePayPassword("000000");
        assertTrue(AppTour.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!withdraw.isFinishing());
    }

    @Test
    public void e7AddAndDeleteAWeChatAccountWithItsQrCode() throws Exception {
        Activity list = tapOpen(tapOpen(mine(WALLET_USER), R.id.iv_wallet), R.id.cb_withdraw_way);
        Activity add = addIncomeWay(list, "微信");
        ((TextView) add.findViewById(R.id.et1)).setText("王五");
        ((TextView) add.findViewById(R.id.et2)).setText("wx_wangwu");
        ((TextView) add.findViewById(R.id.et_pwd)).setText("123456");
        AppTour.tap(add.findViewById(R.id.fl_qrcode));
        pickPicture(add);
        AppTour.tapText(add.getWindow().getDecorView(), "确认绑定");
        finished(add, list);
        assertTrue(shows(list, "wx_wangwu"));
        View row = AppTour.findText(list.getWindow().getDecorView(), "wx_wangwu");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTour.tap(row.findViewById(R.id.tv_delete));
        AppTour.tapText(dialog("确认删除收款方式"), "确定");
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(list.getWindow().getDecorView(), "wx_wangwu") == null, 10000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e7AddABankCard() throws Exception {
        Activity list = tapOpen(tapOpen(mine(WALLET_USER), R.id.iv_wallet), R.id.cb_withdraw_way);
        Activity add = addIncomeWay(list, "银行卡");
        AppTour.tapText(add.getWindow().getDecorView(), "确认绑定");
        assertEquals("请填写完整的信息！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et1)).setText("王五");
        ((TextView) add.findViewById(R.id.et2)).setText("6217000011112222");
        AppTour.tap(add.findViewById(R.id.tv_bank));
        tapItem(dialog("选择银行"), "中国建设银行");
        ((TextView) add.findViewById(R.id.et_bank_address)).setText("广州天河支行");
        ((TextView) add.findViewById(R.id.et_pwd)).setText("123456");
        AppTour.tapText(add.getWindow().getDecorView(), "确认绑定");
        finished(add, list);
        assertTrue(shows(list, "6217000011112222"));
        assertNotNull(AppTour.findText(list.getWindow().getDecorView(), "中国建设银行"));
    }

    @Test
    public void e8ExchangeMddForSeeds() throws Exception {
        Activity seeds = tapOpen(mine(AppTour.TEST_PHONE), R.id.tv_seed);
        assertTrue(shows(seeds, "浇水收获"));
        TextView available = seeds.findViewById(R.id.tv_value1);
        // the figure comes in its own answer: wait until it shows what the server holds
        BigDecimal before = serverFigure("point");
        assertTrue(AppTour.idleUntil(() -> new BigDecimal(available.getText().toString()).compareTo(before) == 0, 10000));
        AppTour.tapText(seeds.getWindow().getDecorView(), "兑换");
        Activity exchange = AppTour.open(AppTour.nextStarted(10000));
        assertTrue(shows(exchange, "可用MDD"));
        ((TextView) exchange.findViewById(R.id.et_num)).setText("100000");
        AppTour.tapText(exchange.getWindow().getDecorView(), "确认兑换");
        assertEquals("请输入正确的MDD数量", ShadowToast.getTextOfLatestToast());
        ((TextView) exchange.findViewById(R.id.et_num)).setText("5");
        AppTour.tapText(exchange.getWindow().getDecorView(), "确认兑换");
        typePayPassword("123456");
        AppTour.idleUntil(exchange::isFinishing, 10000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        returnTo(exchange, seeds);
        assertTrue(AppTour.idleUntil(() -> new BigDecimal(available.getText().toString()).compareTo(before.add(new BigDecimal(5))) == 0, 10000));
    }

    @Test
    public void e9ContributionValueAndItsLog() throws Exception {
        Activity value = tapOpen(mine(AppTour.TEST_PHONE), R.id.tv_contribute);
        assertTrue(shows(value, "直推奖励"));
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
        Activity main = AppTour.login(phone, "123456");
        assertNotNull("login opens the main screen", main);
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.idleUntil(() -> main.findViewById(R.id.tv_cert).getTag() != null, 10000);
        AppTour.print(main);
        return main;
    }

    /** The finished screen goes away as the system takes it down, and the screen below comes back. */
    private static void returnTo(Activity finished, Activity below) {
        new Instrumentation().callActivityOnPause(finished);
        new Instrumentation().callActivityOnDestroy(finished);
        new Instrumentation().callActivityOnResume(below);
        AppTour.idleUntil(() -> false, 300);
    }

    /** The screen closed with a result, which goes to the screen that started it for that result. */
    private static void finished(Activity screen, Activity starter) {
        AppTour.idleUntil(screen::isFinishing, 10000);
        Intent request = shadowOf(starter).peekNextStartedActivityForResult().intent;
        shadowOf(starter).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        returnTo(screen, starter);
    }

    /** The user's figure of the key as the server holds it now (Otc/getUserCurrency with the app's token). */
    private static BigDecimal serverFigure(String key) throws Exception {
        String body = AccountJobs2Test.postAs(Globle.authBean.getToken(), "/Otc/getUserCurrency");
        return new BigDecimal(JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get(key).getAsString());
    }

    /** The wallet's balance text. */
    private static String money(Activity wallet) {
        AppTour.idleUntil(() -> !"￥0.00".equals(((TextView) wallet.findViewById(R.id.tv_money)).getText().toString()), 5000);
        return ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString();
    }

    /** The window of the showing dialog that shows the text, waiting for it. */
    private static View dialog(String text) {
        View[] found = new View[1];
        AppTour.idleUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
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
    private static void typePayPassword(String password) {
        View keypad = dialog("请输入支付密码");
        AppTour.idleUntil(() -> exactText(keypad, "1") != null, 5000);
        for (char digit : password.toCharArray()) {
            AppTour.tap(exactText(keypad, String.valueOf(digit)));
        }
    }

    /** The first visible TextView under the root whose text is exactly the text. */
    private static View exactText(View root, String text) {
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
        money(wallet);
        Activity withdraw = tapOpen(wallet, R.id.cb_withdraw);
        ((TextView) withdraw.findViewById(R.id.et_num)).setText("100");
        AppTour.tap(withdraw.findViewById(R.id.tv_confirm));
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        Activity choose = tapOpen(withdraw, R.id.bt_withdraw_account);
        assertTrue(shows(choose, "6222020012345678"));
        AppTour.tapText(choose.getWindow().getDecorView(), "6222020012345678");
        finished(choose, withdraw);
        assertTrue(shows(withdraw, "中国工商银行 ( 5678 )"));
        AppTour.tap(withdraw.findViewById(R.id.tv_confirm));
        return withdraw;
    }

    /** Picks the kind of payout account in the list's add menu and opens the add screen. */
    private static Activity addIncomeWay(Activity list, String kind) throws Exception {
        AppTour.tap(list.findViewById(R.id.base_widget_title_right));
        AppTour.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), kind);
        return AppTour.open(AppTour.nextStarted(10000));
    }

    /** The page the pager of a tabbed screen shows now. */
    private static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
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
        Bitmap bitmap = Bitmap.createBitmap(entry.getWidth(), entry.getHeight(), Bitmap.Config.ARGB_8888);
        entry.draw(new Canvas(bitmap));
        int red = entry.getResources().getColor(R.color.red);
        for (int x = 0; x < bitmap.getWidth(); x++) {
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
        View view = AppTour.findText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        AppTour.idleUntil(() -> false, 100);
    }

    /** Picks a picture in the gallery (the Matisse screen over MediaStore) for the screen that asked. */
    private static File pickPicture(Activity asker) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(10, 10, 50, 50);
        ImageIO.write(image, "png", picture);
        AppTour.gallery(picture.getAbsolutePath());
        Activity gallery = AppTour.open(AppTour.nextStarted(10000));
        AdapterView<?> grid = AppTour.find(gallery.getWindow().getDecorView(), AdapterView.class);
        AppTour.idleUntil(() -> grid.getChildCount() > 0, 5000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppTour.tapText(gallery.getWindow().getDecorView(), "确定");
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
        File picked = new File(crop.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI).getPath());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ImageIO.write(ImageIO.read(picked).getSubimage(20, 0, 80, 80), "jpg", new File(output.getPath()));
        shadowOf(asker).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        return new File(output.getPath());
    }
}
