package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import renvodor.com.app.Globle;
import renvodor.com.http.BackendHostInterceptor;
import renvodor.com.ui.MainActivity;
import renvodor.com.ui.activity.LocationActivity;
import renvodor.com.ui.activity.LoginActivity;
import renvodor.com.ui.activity.PayWayActivity;
import renvodor.com.ui.activity.ShopCartActivity;
import renvodor.com.ui.activity.Shop_flActivity;
import renvodor.com.ui.activity.Sp_fl_CXActivity;
import renvodor.com.ui.activity.WebActivity;
import renvodor.com.ui.widget.view.IconTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopping jobs C1-C12: the native goods lists, the H5 mall in WebActivity (the page's JavaScript is played
 * by calling the bridge object the activity hands the web view), the cart, and paying a shop order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private static final String APPLE = "高山红富士苹果";

    /** C1: home "更多商品" opens the category browser; another top category shows its own goods. */
    @Test
    public void browseGoodsByCategory() throws Exception {
        Activity main = AppTour.login();
        AppTour.tap(main.findViewById(R.id.itv_gdsp));
        Activity screen = AppTour.open(AppTour.expect(Shop_flActivity.class));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(root, APPLE) != null, 10000));
        assertNotNull(AppTour.findText(root, "生鲜果蔬"));
        AdapterView<?> tops = screen.findViewById(R.id.sp_fl_fz);
        tops.performItemClick(AppTour.findText(tops, "兑换专区"), 1, 1);
        AppTour.idleUntil(() -> false, 300);
        AppTour.print(screen);
        assertNotNull(AppTour.findText(root, "银豆兑换"));
        assertNull(AppTour.findText(root, APPLE));
        AdapterView<?> grid = screen.findViewById(R.id.layout_sp_fl_sp_list_item_gv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(AppTour.expect(WebActivity.class).getStringExtra("url").contains("goodsDetails?goods_id="));
    }

    /** C2: the silver-bean zone (172) and the welfare zone (158) are flat goods grids. */
    @Test
    public void browseGoodsZones() throws Exception {
        Activity main = AppTour.login();
        AppTour.tap(main.findViewById(R.id.itv_yszq));
        Activity silver = AppTour.open(AppTour.expect(Sp_fl_CXActivity.class));
        assertNotNull(AppTour.findText(silver.getWindow().getDecorView(), "银豆专区"));
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(silver.getWindow().getDecorView(), "银豆抵扣数量") != null, 10000));
        AppTour.tap(main.findViewById(R.id.itv_iol));
        Activity zone = AppTour.open(AppTour.expect(Sp_fl_CXActivity.class));
        View root = zone.getWindow().getDecorView();
        assertNotNull(AppTour.findText(root, "福利专区"));
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(root, APPLE) != null, 10000));
        AdapterView<?> grid = zone.findViewById(R.id.layout_sp_fl_gv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(AppTour.expect(WebActivity.class).getStringExtra("url").endsWith("goodsDetails?goods_id=101"));
    }

    /** C3: the H5 search page gets the session cookies; its bridge opens the cart and the home screen. */
    @Test
    public void searchGoodsInTheH5Mall() throws Exception {
        Activity main = AppTour.login();
        AppTour.tap(main.findViewById(R.id.tv_search));
        Activity page = AppTour.open(AppTour.expect(WebActivity.class));
        assertEquals("https://member.app.example/shop/#/search", shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(Globle.authBean.getShop_token(), cookie(page, "shop_token"));
        assertEquals(Globle.authBean.getToken(), cookie(page, "token"));
        assertEquals("android", cookie(page, "odrplatform"));
        js(page, "goShopCart");
        Activity cart = AppTour.open(AppTour.expect(ShopCartActivity.class));
        assertNotNull(AppTour.findText(cart.getWindow().getDecorView(), "购物车"));
        js(page, "goHome");
        AppTour.expect(MainActivity.class);
        js(page, "back");
        assertTrue(page.isFinishing());
    }

    /** C4: tapping a home goods cell opens the H5 goods detail; back asks the page, login expiry logs out. */
    @Test
    public void viewGoodsDetail() throws Exception {
        Activity main = AppTour.login();
        AdapterView<?> goods = main.findViewById(R.id.fragment_home_shop_list_gv);
        assertTrue(AppTour.idleUntil(() -> goods.getChildCount() > 0, 10000));
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Activity page = AppTour.open(AppTour.expect(WebActivity.class));
        String url = "https://member.app.example/shop/#/goodsDetails?goods_id=101";
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(Globle.authBean.getShop_token(), cookie(page, "shop_token"));
        js(page, "back");
        assertEquals("javascript:good_Show()", shadowOf(webView(page)).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        js(page, "gologin", "");
        assertEquals(LoginActivity.class.getName(), AppTour.nextStarted(5000).getComponent().getClassName());
    }

    /** C5: "加入购物车" on a home goods cell puts the goods (first SKU) in the cart. */
    @Test
    public void addGoodsToTheCart() throws Exception {
        Activity main = AppTour.login();
        addToCart(main, APPLE);
        View line = cartLine(main, APPLE);
        assertNotNull("the cart shows the goods", line);
        assertEquals("5斤装", ((TextView) line.findViewById(R.id.tv_type)).getText().toString());
    }

    /** C6: "立即购买" opens the H5 confirm-order page, which reads the one-goods settlement from the app. */
    @Test
    public void buyNowFromAHomeGoodsCell() throws Exception {
        Activity main = AppTour.login();
        Activity page = buyNow(main);
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("ConfirmOrder?from=android&gold_bean_num="));
        JsonObject shop = JsonParser.parseString(settlement(page)).getAsJsonObject();
        assertEquals("自营旗舰店", shop.get("shop_name").getAsString());
        JsonObject item = shop.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("101", item.get("goods_id").getAsString());
        assertEquals(1, item.get("num").getAsInt());
        assertEquals("1011", item.get("sku_id").getAsString());
    }

    /** C7: in the cart, "+" raises the quantity on the server, ticking shows the total, the bin removes the line. */
    @Test
    public void editTheCart() throws Exception {
        Activity main = AppTour.login();
        addToCart(main, APPLE);
        View line = cartLine(main, APPLE);
        TextView number = (TextView) ((ViewGroup) line.findViewById(R.id.v_count_down)).getChildAt(1);
        int before = Integer.parseInt(number.getText().toString());
        AppTour.tapText(line.findViewById(R.id.v_count_down), "+");
        assertTrue(AppTour.idleUntil(() -> number.getText().toString().equals(String.valueOf(before + 1)), 10000));
        AppTour.tap(line.findViewById(R.id.iv_choose));
        // "+" shows the new number at once; the line (and so the total) counts it only with the server's answer
        TextView totalPrice = main.findViewById(R.id.tv_total_price);
        assertTrue(totalPrice.getText().toString(), AppTour.idleUntil(() -> totalPrice.getText().toString().startsWith("总计￥：")
                && Math.abs(39.90 * (before + 1) - Double.parseDouble(totalPrice.getText().toString().substring("总计￥：".length()))) < 0.001, 10000));
        AppTour.tap(line.findViewById(R.id.iv_remove));
        AppTour.idleUntil(() -> AppTour.findText(main.findViewById(R.id.listview), APPLE) == null, 10000);
        AppTour.tapText(main.findViewById(R.id.navigation), "首页");
        assertNull("the server no longer holds the line", cartLine(main, APPLE));
    }

    /** C7 mistake: settling with nothing ticked is refused by the app. */
    @Test
    public void settlingWithNothingTickedAsksToChooseGoods() throws Exception {
        Activity main = AppTour.login();
        addToCart(main, APPLE);
        assertNotNull(cartLine(main, APPLE));
        AppTour.tap(main.findViewById(R.id.tv_action));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(AppTour.nextStarted(500));
    }

    /** C8: ticking a cart line and "结算" opens the H5 confirm-order page with those lines; ordering empties them. */
    @Test
    public void checkOutTheCart() throws Exception {
        Activity main = AppTour.login();
        addToCart(main, APPLE);
        View line = cartLine(main, APPLE);
        AppTour.tap(line.findViewById(R.id.iv_choose));
        AppTour.tap(main.findViewById(R.id.tv_action));
        Activity page = AppTour.open(AppTour.expect(WebActivity.class));
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("ConfirmOrder?from=android&gold_bean_num="));
        String settlement = settlement(page);
        assertTrue(settlement, settlement.startsWith("[") && settlement.contains(APPLE));
        assertNotNull(submitOrder(page, settlement).get("out_trade_no"));
        AppTour.tapText(main.findViewById(R.id.navigation), "首页");
        // the cart shows the ordered line until its reload (on showing the tab again) answers
        AppTour.tapText(main.findViewById(R.id.navigation), "购物车");
        assertTrue("ordered lines leave the cart",
                AppTour.idleUntil(() -> AppTour.findText(main.findViewById(R.id.listview), APPLE) == null, 10000));
    }

    /** C9: the page's gotoPay opens the cashier; paying by balance with the pay password takes the amount. */
    @Test
    public void payAShopOrderByBalance() throws Exception {
        Activity main = AppTour.login();
        double before = walletBalance(main);
        Activity page = buyNow(main);
        JsonObject order = submitOrder(page, settlement(page));
        Activity pay = gotoPay(page, order);
        assertNotNull(AppTour.findText(pay.getWindow().getDecorView(), "余额支付￥" + order.get("amount").getAsString()));
        AppTour.tap(pay.findViewById(R.id.tv_pay));
        AccountJobsTest.typePayPassword(AppTour.TEST_PASSWORD);
        assertTrue(AppTour.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppTour.expect(WebActivity.class).getStringExtra("url").endsWith("#/orders?order_status="));
        assertTrue(pay.isFinishing());
        assertEquals(before - order.get("amount").getAsDouble(), walletBalance(main), 0.001);
    }

    /** C9 mistake: a wrong pay password is refused with the server's message; the cashier stays. */
    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        Activity main = AppTour.login();
        Activity page = buyNow(main);
        Activity pay = gotoPay(page, submitOrder(page, settlement(page)));
        AppTour.tap(pay.findViewById(R.id.tv_pay));
        AccountJobsTest.typePayPassword("000000");
        assertTrue(ShadowToast.getTextOfLatestToast(), AppTour.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(pay.isFinishing());
    }

    /** C9: WeChat and Alipay only get pay parameters; with no wallet app to pay, the order stays unpaid. */
    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        Activity main = AppTour.login();
        int waiting = waitPayBadge(main, -1);
        Activity page = buyNow(main);
        Activity pay = gotoPay(page, submitOrder(page, settlement(page)));
        AppTour.tap(pay.findViewById(R.id.cb_wechat));
        AppTour.tap(pay.findViewById(R.id.tv_pay));
        AppTour.idleUntil(() -> false, 1000);
        assertFalse(pay.isFinishing());
        AppTour.tap(pay.findViewById(R.id.cb_alipay));
        AppTour.tap(pay.findViewById(R.id.tv_pay));
        assertTrue(AppTour.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(pay.isFinishing());
        AppTour.tapText(main.findViewById(R.id.navigation), "首页");
        assertEquals(waiting + 1, waitPayBadge(main, waiting + 1));
    }

    /** C10: the page's selectLocation opens the picker: city from the dialog, POI search, result back to the page. */
    @Test
    public void pickALocationForAnH5Form() throws Exception {
        Activity main = AppTour.login();
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.tap(main.findViewById(R.id.tv_shop));
        Activity page = AppTour.open(AppTour.expect(WebActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        js(page, "selectLocation");
        Intent started = AppTour.expect(LocationActivity.class);
        Activity picker = AppTour.open(started);
        AppTour.tap(picker.findViewById(R.id.tv_address));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(dialog, "广东省") != null, 10000));
        AppTour.tapText(dialog, "广东省");
        AppTour.tapText(dialog, "深圳市");
        AppTour.tapText(dialog, "完成");
        assertEquals("深圳市", ((TextView) picker.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) picker.findViewById(R.id.et_address)).setText("深圳湾");
        assertTrue(AppTour.idleUntil(() -> AppTour.findText(picker.getWindow().getDecorView(), "深圳湾公园") != null, 10000));
        AppTour.tapText(picker.getWindow().getDecorView(), "确定");
        assertTrue(picker.isFinishing());
        shadowOf(page).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String call = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:getAddressInfo('") && call.contains("\"city\":\"深圳市\"")
                && call.contains("深圳湾公园"));
    }

    /** C10 mistake: typing a place before any city is known (no location fix here) asks to choose a city. */
    @Test
    public void searchingBeforeChoosingACityAsksForTheCity() throws Exception {
        AppTour.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity picker = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        ShadowToast.reset();
        ((EditText) picker.findViewById(R.id.et_address)).setText("深圳湾");
        assertEquals("请选择城市！", ShadowToast.getTextOfLatestToast());
        AppTour.idleUntil(() -> false, 1000);
        assertNull(AppTour.findText(picker.getWindow().getDecorView(), "深圳湾公园"));
    }

    /** C11: the Mine tab shows the order badges from the shop; the order rows open the H5 order lists. */
    @Test
    public void viewMyOrdersAndAfterSale() throws Exception {
        Activity main = AppTour.login();
        assertTrue("the seed's unpaid order is counted", waitPayBadge(main, -1) >= 1);
        AppTour.tap(main.findViewById(R.id.tv_order_wait_pay));
        Activity page = AppTour.open(AppTour.expect(WebActivity.class));
        assertEquals("https://member.app.example/shop/#/orders?order_status=0", shadowOf(webView(page)).getLastLoadedUrl());
        js(page, "back");
        assertTrue(page.isFinishing());
        AppTour.tap(main.findViewById(R.id.tv_all_order));
        assertTrue(AppTour.expect(WebActivity.class).getStringExtra("url").endsWith("#/orders?order_status="));
        AppTour.tap(main.findViewById(R.id.tv_order_after_sale));
        page = AppTour.open(AppTour.expect(WebActivity.class));
        assertEquals("https://member.app.example/shop/#/afterSale", shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(Globle.authBean.getShop_token(), cookie(page, "shop_token"));
    }

    /** C12: "我要开店" opens the H5 settle-in form with the user's application state. */
    @Test
    public void applyToOpenAShop() throws Exception {
        Activity main = AppTour.login();
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.tap(main.findViewById(R.id.tv_shop));
        Activity page = AppTour.open(AppTour.expect(WebActivity.class));
        assertEquals("https://member.app.example/shop/#/settled?shop_apply_state=0", shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(Globle.authBean.getShop_token(), cookie(page, "shop_token"));
    }

    // ------------------------------------------------------------------------------------------ helpers
    private static WebView webView(Activity page) {
        return AppTour.find(page.getWindow().getDecorView(), WebView.class);
    }
    /** A cookie the page sees for its own URL, as document.cookie would give it. */
    private static String cookie(Activity page, String name) {
        String all = CookieManager.getInstance().getCookie(((WebActivity) page).getLoadUrl());
        for (String pair : all.split(";\\s*")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Calls a method of the bridge object the page's JavaScript reaches as window.android. */
    private static void js(Activity page, String method, Object... args) throws Exception {
        Object bridge = shadowOf(webView(page)).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                AppTour.idleUntil(() -> false, 200);
                return;
            }
        }
        throw new AssertionError("the bridge has no " + method);
    }

    /** The confirm-order page asks the app for the settlement (getSettlement) and gets it in a JS call. */
    private static String settlement(Activity page) throws Exception {
        js(page, "getSettlement");
        String call = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:getSettlement('"));
        return call.substring("javascript:getSettlement('".length(), call.length() - 2);
    }

    /** What the confirm-order page does on "submit": it sends the settlement to the shop with its shop_token cookie. */
    private static JsonObject submitOrder(Activity page, String settlement) throws Exception {
        // the page's shop host goes where the app's hosts go (the app's own setting)
        String shop = System.getProperty(BackendHostInterceptor.PROPERTY_BACKEND);
        Request request = new Request.Builder().url(shop + "/api.php/Order/createOrder")
                .header("X-Backend-Host", "member.app.example").header("tokenValue", URLDecoder.decode(cookie(page, "shop_token"), "UTF-8"))
                .post(new FormBody.Builder().add("settlement", settlement).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(body.toString(), "200", body.get("code").getAsString());
            return body.getAsJsonObject("data");
        }
    }

    /** The page's gotoPay(order no, price, discount) for the order it made; returns the cashier. */
    private static Activity gotoPay(Activity page, JsonObject order) throws Exception {
        js(page, "gotoPay", order.get("out_trade_no").getAsString(), order.get("amount").getAsString(), "");
        return AppTour.open(AppTour.expect(PayWayActivity.class));
    }

    private static Activity buyNow(Activity main) throws Exception {
        AppTour.tap(cellButton(main, APPLE, R.id.tv_buy));
        return AppTour.open(AppTour.expect(WebActivity.class));
    }

    /** A button of the home goods cell showing the goods name. */
    private static View cellButton(Activity main, String goods, int button) {
        AppTour.tapText(main.findViewById(R.id.navigation), "首页");
        View grid = main.findViewById(R.id.fragment_home_shop_list_gv);
        View[] found = new View[1];
        assertTrue(AppTour.idleUntil(() -> (found[0] = AppTour.findText(grid, goods)) != null, 10000));
        View cell = found[0];
        while (cell.findViewById(button) == null) {
            cell = (View) cell.getParent();
        }
        return cell.findViewById(button);
    }

    /** "加入购物车" on the home goods cell, waiting for the shop's answer. */
    private static void addToCart(Activity main, String goods) {
        ShadowToast.reset();
        AppTour.tap(cellButton(main, goods, R.id.tv_add_to_cart));
        assertTrue(AppTour.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Opens the cart tab and returns the line showing the goods, or null when the cart has none. */
    private static View cartLine(Activity main, String goods) {
        AppTour.tapText(main.findViewById(R.id.navigation), "购物车");
        View list = main.findViewById(R.id.listview);
        // showing the tab loads the cart twice (the list's first load and the cart's own reload): let both answer
        AppTour.idleUntil(() -> AppTour.findText(list, goods) != null, 3000);
        AppTour.idleUntil(() -> false, 500);
        AppTour.print(main);
        View row = AppTour.findText(list, goods);
        while (row != null && row.findViewById(R.id.iv_choose) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The wallet's balance, as WalletActivity (Mine, wallet icon) shows it. */
    private static double walletBalance(Activity main) throws Exception {
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.tap(main.findViewById(R.id.iv_wallet));
        Activity wallet = AppTour.open(AppTour.nextStarted(20000));
        TextView money = wallet.findViewById(R.id.tv_money);
        AppTour.idleUntil(() -> !"￥0.00".equals(money.getText().toString()), 5000);
        wallet.finish();
        return Double.parseDouble(money.getText().toString().substring(1));
    }

    /** The count on the Mine tab's "待付款" badge once it is loaded (waiting for the expected one, when >= 0). */
    private static int waitPayBadge(Activity main, int expected) throws Exception {
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        IconTextView waitPay = main.findViewById(R.id.tv_order_wait_pay);
        Field badge = IconTextView.class.getDeclaredField("mBadge");
        badge.setAccessible(true);
        AppTour.idleUntil(() -> {
            try {
                Object b = badge.get(waitPay);
                return b != null && (expected < 0 || String.valueOf(expected).equals(b));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
        return Integer.parseInt(String.valueOf(badge.get(waitPay)));
    }
}
