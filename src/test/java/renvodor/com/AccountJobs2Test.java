package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import renvodor.com.ui.activity.LoginActivity;
import renvodor.com.ui.activity.TransferSeedActivity;
import renvodor.com.ui.activity.password.PayPasswordManageActivity;
import renvodor.com.ui.activity.qrcode.ScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs E11-E21: transfer MDD by QR, my receive QR, MDD and silver beans, team, invitations,
 * real-name certification and the passwords, each from the Mine tab as a user goes.
 * Jobs that change what a user holds run as the seed's "资产用户" (13800000010) or a user registered
 * for the test, so the seed's test user stays as it was for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobs2Test {

    static final String ASSET_PHONE = "13800000010";

    @Test
    public void e12MyReceiveQrNamesMe() throws Exception {
        Activity receive = AppTour.open(fromMine(AppTour.login(), R.id.tv_to_receive));
        assertNotNull(AppTour.findText(receive.getWindow().getDecorView(), "我的二维码"));
        String qr = readQr(receive.findViewById(R.id.iv_qr_code));
        assertTrue(qr, qr.contains("transfer_grain") && qr.contains("10001") && qr.contains(AppTour.TEST_PHONE));
    }

    @Test
    public void e11TransferMddToTheUserWhoseQrIsScanned() throws Exception {
        // the receiver (直推甲) shows the QR of ReceiveSeedActivity
        String qr = readQr(AppTour.open(fromMine(AppTour.login("13800000002", "123456"), R.id.tv_to_receive))
                .findViewById(R.id.iv_qr_code));
        Activity main = AppTour.login(ASSET_PHONE, "123456");
        Intent transfer = scan(main, qr);
        assertEquals(TransferSeedActivity.class.getName(), transfer.getComponent().getClassName());
        Activity screen = AppTour.open(transfer);
        View root = screen.getWindow().getDecorView();
        assertNotNull(AppTour.findText(root, "直推甲"));
        AppTour.idleUntil(() -> hint(screen, R.id.et_number).contains("可用余额"), 5000);
        double before = number(hint(screen, R.id.et_number));

        AppTour.tap(screen.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的MDD数量", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_number)).setText("10");
        assertNotNull(AppTour.findText(root, "服务费：0.1，扣除MDD：10.1"));
        AppTour.tap(screen.findViewById(R.id.tv_confirm));
        payPassword("123456");
        AppTour.idleUntil(screen::isFinishing, 5000);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());

        Activity again = AppTour.open(transfer);
        AppTour.idleUntil(() -> hint(again, R.id.et_number).contains("可用余额"), 5000);
        assertEquals(before - 10.1, number(hint(again, R.id.et_number)), 0.001);
    }

    @Test
    public void e13MyMddWithItsLogAndExchangeForSeeds() throws Exception {
        Intent mddIntent = fromMine(AppTour.login(ASSET_PHONE, "123456"), R.id.tv_mdd);
        Activity mdd = AppTour.open(mddIntent);
        AppTour.waitFor(() -> AppTour.findText(mdd.getWindow().getDecorView(), "+500MDD") != null, 5000);
        AppTour.print(mdd);
        assertNotNull(AppTour.findText(mdd.getWindow().getDecorView(), "+500MDD"));
        double before = number(text(mdd, R.id.my_mdd_kyzz));

        AppTour.tap(mdd.findViewById(R.id.title_right));
        Activity exchange = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) exchange.findViewById(R.id.et_num)).setText(String.valueOf((int) before + 1));
        AppTour.tap(exchange.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的MDD数量", ShadowToast.getTextOfLatestToast());
        ((TextView) exchange.findViewById(R.id.et_num)).setText("20");
        AppTour.tap(exchange.findViewById(R.id.tv_confirm));
        payPassword("111111");
        AppTour.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        AppTour.tap(exchange.findViewById(R.id.tv_confirm));
        payPassword("123456");
        AppTour.idleUntil(exchange::isFinishing, 5000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        Activity again = AppTour.open(mddIntent);
        AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "兑换种子") != null, 5000);
        assertEquals(before - 20, number(text(again, R.id.my_mdd_kyzz)), 0.001);
        assertNotNull(AppTour.findText(again.getWindow().getDecorView(), "兑换种子"));
    }

    @Test
    public void e14SilverBeansWithTheirLogAndSubscription() throws Exception {
        Intent beansIntent = fromMine(AppTour.login(ASSET_PHONE, "123456"), R.id.tv_gold_bean);
        Activity beans = AppTour.open(beansIntent);
        AppTour.idleUntil(() -> text(beans, R.id.tv_value4).endsWith("次"), 5000);
        // the log comes in its own answer
        assertTrue(AppTour.waitFor(() -> AppTour.findText(beans.getWindow().getDecorView(), "购物赠送") != null, 5000));
        AppTour.print(beans);
        double before = number(text(beans, R.id.tv_value1));
        double count = number(text(beans, R.id.tv_value4));

        AppTour.tap(beans.findViewById(R.id.ll_value4));
        Activity ydrg = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) ydrg.findViewById(R.id.et_num)).setText(String.valueOf((int) before + 1));
        AppTour.tap(ydrg.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的银豆数量", ShadowToast.getTextOfLatestToast());
        ((TextView) ydrg.findViewById(R.id.et_num)).setText("5");
        AppTour.tap(ydrg.findViewById(R.id.tv_confirm));
        payPassword("123456");
        AppTour.idleUntil(ydrg::isFinishing, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("成功认购 5 银豆"));

        Activity again = AppTour.open(beansIntent);
        AppTour.idleUntil(() -> text(again, R.id.tv_value4).endsWith("次"), 5000);
        assertEquals(before - 5, number(text(again, R.id.tv_value1)), 0.001);
        assertEquals(count + 1, number(text(again, R.id.tv_value4)), 0.001);
        assertTrue(AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "银豆预定认购") != null, 5000));
    }

    @Test
    public void e15MyTeamAndInviterAndCallingAMember() throws Exception {
        Activity team = AppTour.open(fromMine(AppTour.login(), R.id.ll_team));
        View root = team.getWindow().getDecorView();
        AppTour.waitFor(() -> AppTour.findText(root, "直推甲") != null, 5000);
        // the inviter and the counts come with the team's answer, the members with their list's
        for (String text : new String[]{"推荐人", "已实名（1）", "未实名（1）"}) {
            assertTrue(text, AppTour.waitFor(() -> AppTour.findText(root, text) != null, 5000));
        }
        AppTour.print(team);
        AppTour.tap(team.findViewById(R.id.iv_inviter_phone));
        Intent dial = AppTour.nextStarted(2000);
        assertEquals("tel:13800000001", dial.getData().toString());

        AppTour.tapText(root, "未实名（1）");
        AppTour.waitFor(() -> AppTour.findText(root, "直推乙") != null, 5000);
        AppTour.print(team);
        assertNotNull(AppTour.findText(root, "直推乙"));
    }

    @Test
    public void e16InviteFriendsWithMyCodeAndQr() throws Exception {
        Activity invite = AppTour.open(fromMine(AppTour.login(), R.id.ll_invite));
        View root = invite.getWindow().getDecorView();
        AppTour.waitFor(() -> AppTour.findText(root, "RV10001") != null, 5000);
        // each page of the pager asks for the code on its own: wait for the QR that is read
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        assertTrue(AppTour.waitFor(() -> qr.getDrawable() != null, 5000));
        AppTour.print(invite);
        String link = readQr(qr);
        assertEquals("https://member.app.example/register?code=RV10001", link);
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
        AppTour.tap(form.findViewById(R.id.bt_next));
        assertEquals("两次身份证号码输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_number_again)).setText("440304199203150012");
        AppTour.tap(form.findViewById(R.id.bt_next));

        Intent payIntent = AppTour.nextStarted(5000);
        Activity pay = AppTour.open(payIntent);
        assertNotNull(AppTour.findText(pay.getWindow().getDecorView(), "余额支付￥9.90"));
        AppTour.tap(pay.findViewById(R.id.tv_pay));
        payPassword("123456");
        AppTour.idleUntil(pay::isFinishing, 5000);
        shadowOf(form).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        Intent livenessIntent = AppTour.nextStarted(5000);
        Activity liveness = AppTour.open(livenessIntent);
        assertNotNull(AppTour.findText(liveness.getWindow().getDecorView(), "无法使用相机，不能进行活体检测"));
        AppTour.tapText(liveness.getWindow().getDecorView(), "返回");
        shadowOf(form).receiveResult(livenessIntent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        Activity again = AppTour.open(centreIntent);
        assertTrue(AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "已认证") != null, 5000));
    }

    @Test
    public void e18ChangeTheLoginPasswordThenLogInWithTheNewOne() throws Exception {
        String phone = newUser();
        Activity security = AppTour.open(fromMine(AppTour.login(phone, "123456"), R.id.tv_setting));
        AppTour.tap(security.findViewById(R.id.bt_change_password));
        Activity manage = AppTour.open(AppTour.nextStarted(5000));
        AppTour.tap(manage.findViewById(R.id.rl_change));
        Activity change = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) change.findViewById(R.id.et_old_password)).setText("123456");
        ((TextView) change.findViewById(R.id.et_new_password)).setText("newpass88");
        ((TextView) change.findViewById(R.id.et_sure_new_password)).setText("newpass8");
        AppTour.tap(change.findViewById(R.id.tv_confirm));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) change.findViewById(R.id.et_sure_new_password)).setText("newpass88");
        AppTour.tap(change.findViewById(R.id.tv_confirm));
        Intent login = AppTour.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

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
        assertNotNull(AppTour.findText(reset.getWindow().getDecorView(), phone));
        String code = requestSmsCode(reset, phone);
        ((TextView) reset.findViewById(R.id.et_password)).setText("smspass66");
        ((TextView) reset.findViewById(R.id.et_password_again)).setText("smspass66");
        ((TextView) reset.findViewById(R.id.et_captcha)).setText(code.equals("000000") ? "111111" : "000000");
        AppTour.tap(reset.findViewById(R.id.tv_confirm));
        assertTrue(AppTour.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((TextView) reset.findViewById(R.id.et_captcha)).setText(code);
        AppTour.tap(reset.findViewById(R.id.tv_confirm));
        Intent login = AppTour.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        assertNotNull(AppTour.login(phone, "smspass66"));
    }

    @Test
    public void e20ResetThePayPasswordWithAnSmsCode() throws Exception {
        String phone = newUser();
        Activity security = AppTour.open(fromMine(AppTour.login(phone, "123456"), R.id.tv_setting));
        AppTour.tap(security.findViewById(R.id.bt_change_pay_password));
        Activity reset = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) reset.findViewById(R.id.et_captcha)).setText(requestSmsCode(reset, phone));
        ((TextView) reset.findViewById(R.id.et_password)).setText("654321");
        ((TextView) reset.findViewById(R.id.et_password_again)).setText("65432");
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
        AppTour.login(newUser(), "123456");
        assertEquals("支付密码错误", changePayPassword("000000", "135790"));
        assertEquals("修改成功", changePayPassword("123456", "135790"));
        assertEquals("支付密码错误", changePayPassword("123456", "246800"));
    }

    // ------------------------------------------------------------------------------------------ helpers

    /**
     * Opens the pay-password manager (no screen of the app starts it), changes the pay password
     * there and returns the toast the app shows.
     */
    static String changePayPassword(String old, String password) throws Exception {
        ShadowToast.reset();
        Activity manage = AppTour.open(new Intent(RuntimeEnvironment.getApplication(),
                PayPasswordManageActivity.class));
        AppTour.tap(manage.findViewById(R.id.bt_change_pay_password));
        Activity change = AppTour.open(AppTour.nextStarted(5000));
        ((TextView) change.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) change.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) change.findViewById(R.id.et_sure_new_password)).setText(password);
        AppTour.tap(change.findViewById(R.id.tv_confirm));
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
        assertTrue("the app counts down", AppTour.idleUntil(() -> button.getText().toString().endsWith("s"), 5000));
        String code = smsCode(phone);
        assertNotNull("an SMS to " + phone, code);
        return code;
    }

    static String smsCode(String phone) {
        try {
            return AppTour.backend().smsCode(phone);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the Mine tab of the main screen, taps the entry and returns the screen it starts. */
    static Intent fromMine(Activity main, int entry) {
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.idleUntil(() -> ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0, 5000);
        AppTour.tap(main.findViewById(entry));
        Intent next = AppTour.nextStarted(5000);
        assertNotNull("the entry opens a screen", next);
        return next;
    }

    /** Decodes the QR picture shown by the image view, as a phone camera pointed at it would. */
    static String readQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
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
        Intent scanIntent = fromMine(main, R.id.iv_scan);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        CaptureActivity scanner = (CaptureActivity) AppTour.open(scanIntent);
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent next = AppTour.nextStarted(5000);
        assertNotNull("the scanned code opens a screen", next);
        return next;
    }

    /** Types the six digits on the pay-password keyboard of the dialog on screen. */
    static void payPassword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a pay-password dialog is shown", dialog);
        View root = dialog.getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            AppTour.tap(exactText(root, String.valueOf(c)));
        }
        AppTour.idleUntil(() -> false, 300);
    }

    static View exactText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = exactText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String hint(Activity screen, int id) {
        CharSequence hint = ((TextView) screen.findViewById(id)).getHint();
        return hint == null ? "" : hint.toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first number in the text. */
    static double number(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        assertTrue("a number in \"" + text + "\"", m.find());
        return Double.parseDouble(m.group());
    }

    private static final AtomicInteger USERS = new AtomicInteger();

    /**
     * Registers a new user with the backend (login and pay password 123456), the SMS code read as
     * the phone receives it; returns the phone number.
     */
    static String newUser() throws Exception {
        String phone = String.format("139%04d%04d", System.currentTimeMillis() % 10000, USERS.incrementAndGet());
        String mark = post("/UserPassMake/sendCode", "phone", phone, "type", "1", "validate", "ok")
                .replaceAll("(?s).*\"sms_mark\":\"([^\"]+)\".*", "$1");
        String code = AppTour.backend().smsCode(phone);
        String answer = post("/User/register", "phone", phone, "password", "123456", "pay_password", "123456",
                "verifiable_code", code, "sms_mark", mark, "name", "新用户" + phone.substring(7));
        assertTrue(answer, answer.contains("\"code\":\"200\""));
        return phone;
    }

    static String post(String path, String... form) throws Exception {
        return postAs(null, path, form);
    }

    /** Posts the form to the backend, with the session token of a logged-in app when one is given. */
    static String postAs(String token, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppTour.backend().getUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
