/*
 * Robolectric tests that drive the shipping-address and 499-shop screens through the UI, the way a
 * user would, starting from AppTour.login. The texts the tests expect are data the backend is
 * expected to hold, such as the seeded address 科技园一路1号, the orders D20240406503/502/501 and the
 * wallet entries. The helpers at the bottom do the shared work. row and tapRow find and click
 * ListView rows by their text, scrolling lists when needed. loaded waits for both the row and the
 * SmartRefreshLayout to settle. until bounds every wait at 15 seconds.
 */
package renvodor.com;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import renvodor.com.ui.Shop499_detailsActivity;
import renvodor.com.ui.activity.AddAddressActivity;
import renvodor.com.ui.activity.AddressActivity;
import renvodor.com.ui.activity.Shop499WXPayActivity;
import renvodor.com.ui.activity.Shop499_TxjlActivity;
import renvodor.com.ui.activity.Shop499_YemxActivity;
import renvodor.com.ui.activity.Shop499_YjmxActivity;
import renvodor.com.ui.activity.Shop499_qrddActivity;
import renvodor.com.ui.activity.Shop499_ddActivity;
import renvodor.com.ui.activity.Shop499_dd_detailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopping jobs C13-C17: shipping addresses, and the "499" partner-shop zone (orders, paying, buying an
 * item, wallet logs), whose calls carry the 499 token the login chain now gets from member/api.passport/login.
 */
@RunWith(RobolectricTestRunner.class)
public class Shop499JobsTest {

    /**
     * One address goes through add, edit and delete on a single AddressActivity held by a
     * controller, so back can replay its stop/restart cycle and make the list reload. The last
     * check shows the seeded address carries 默认 again once the new default has been deleted.
     */
    @Test
    public void c13ManageShippingAddresses() throws Exception {
        Activity main = mine();
        AppTour.tapText(decor(main), "收货地址");
        // The list is built from the intent the Mine entry started, not opened through
        // AppTour.open, so its controller is kept for back() to drive later.
        ActivityController<? extends Activity> returnable = Robolectric.buildActivity(AddressActivity.class,
                AppTour.expect(AddressActivity.class)).setup();
        Activity list = returnable.get();
        View root = decor(list);
        assertTrue(until(() -> AppTour.findText(root, "科技园一路1号") != null));
        AppTour.tapText(root, "新增收货地址");
        Activity add = AppTour.open(AppTour.expect(AddAddressActivity.class));
        ((TextView) add.findViewById(R.id.shouhuodz_add_shr)).setText("李四");
        ((TextView) add.findViewById(R.id.shouhuodz_add_phone)).setText("13900000001");
        ((TextView) add.findViewById(R.id.shouhuodz_add_xxdz)).setText("滨江路2号");
        // Tapping the region field opens a picker dialog. Confirming its default choice gives the
        // region that the list later shows before the street, 四川省泸州市江阳区.
        AppTour.tap(add.findViewById(R.id.shouhuodz_add_dq));
        AppTour.tapText(decor(ShadowDialog.getLatestDialog()), "确定");
        // This ticks the default-address switch, so the new row should show 默认 and the seeded row
        // should lose it.
        AppTour.tap(add.findViewById(R.id.shouhuodz_add_mrdz));
        save(add, R.id.shouhuodz_add_ok, "地址新增成功");
        back(returnable);
        assertTrue(until(() -> AppTour.findText(root, "四川省泸州市江阳区滨江路2号") != null));
        assertNotNull(AppTour.findText(row(root, "滨江路2号"), "默认"));
        assertNull(AppTour.findText(row(root, "科技园一路1号"), "默认"));
        AppTour.tapText(row(root, "滨江路2号"), "编辑");
        Activity edit = AppTour.open(AppTour.expect(AddAddressActivity.class));
        ((TextView) edit.findViewById(R.id.shouhuodz_add_xxdz)).setText("滨江路8号");
        save(edit, R.id.shouhuodz_add_ok, "地址修改成功");
        back(returnable);
        assertTrue(until(() -> AppTour.findText(root, "滨江路8号") != null));
        AppTour.tapText(row(root, "滨江路8号"), "编辑");
        // In the edit form the title's right view deletes the address. save still fits, because it
        // only taps a view and waits for the form to finish with the given toast.
        save(AppTour.open(AppTour.expect(AddAddressActivity.class)), R.id.title_right, "地址删除成功");
        back(returnable);
        assertTrue(until(() -> AppTour.findText(root, "滨江路8号") == null));
        AppTour.print(list);
        assertNotNull(AppTour.findText(row(root, "科技园一路1号"), "默认"));
    }

    /**
     * An empty form is refused in the app. The toast names the consignee, and the form stays open.
     */
    @Test
    public void c13AnAddressWithoutAConsigneeIsNotSaved() throws Exception {
        Activity list = fromMine("收货地址", AddressActivity.class);
        AppTour.tapText(decor(list), "新增收货地址");
        Activity add = AppTour.open(AppTour.expect(AddAddressActivity.class));
        AppTour.tap(add.findViewById(R.id.shouhuodz_add_ok));
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void c14ViewCancelDeleteAndTrack499Orders() throws Exception {
        Activity orders = fromMine("商城订单", Shop499_ddActivity.class);
        View root = decor(orders);
        // loaded returns only when the row exists and the refresh layout is back at
        // RefreshState.None, so taps do not land on a list that is still being replaced.
        loaded(orders, R.id.dingd499_refresh_layout, "D20240406503");
        AppTour.print(orders);
        AppTour.tapText(row(root, "D20240406503"), "取消订单");
        AppTour.tapText(decor(ShadowDialog.getLatestDialog()), "确认取消");
        assertTrue(until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast())));
        // A cancelled order stays listed with status 已取消, and only then does the test use its
        // delete view.
        assertTrue(until(() -> rowShows(root, "D20240406503", "已取消")));
        // This waits for the list to settle again after the cancel, before looking for the delete
        // view in the row.
        loaded(orders, R.id.dingd499_refresh_layout, "D20240406503");
        AppTour.tap(row(root, "D20240406503").findViewById(R.id.dingd499_item_sc));
        AppTour.tapText(decor(ShadowDialog.getLatestDialog()), "确认删除");
        assertTrue(until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(until(() -> row(root, "D20240406503") == null));
        loaded(orders, R.id.dingd499_refresh_layout, "D20240401502");
        AppTour.tapText(row(root, "D20240401502"), "查看物流");
        // The tracking dialog shows the carrier and waybill, and 复制 is checked only by its toast.
        View tracking = decor(ShadowDialog.getLatestDialog());
        assertNotNull(AppTour.findText(tracking, "顺丰速运: SF1234567890"));
        AppTour.tapText(tracking, "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // tapRow goes through performItemClick, so the list's item listener opens the details
        // screen.
        tapRow(root, "D20240401502");
        Activity detail = AppTour.open(AppTour.expect(Shop499_dd_detailsActivity.class));
        assertNotNull(AppTour.findText(decor(detail), "快递单号: SF1234567890"));
        assertNotNull(AppTour.findText(decor(detail), "待收货"));
    }

    /**
     * With no WeChat app in the test environment the payment never completes, so a freshly loaded
     * order list still shows the order as 待付款.
     */
    @Test
    public void c15Pay499OrderWithWeChatLeavesItUnpaid() throws Exception {
        Activity orders = fromMine("商城订单", Shop499_ddActivity.class);
        View root = decor(orders);
        loaded(orders, R.id.dingd499_refresh_layout, "D20240405501");
        AppTour.tapText(row(root, "D20240405501"), "去结算");
        Activity pay = AppTour.open(AppTour.expect(Shop499WXPayActivity.class));
        assertNotNull(AppTour.findText(decor(pay), "¥499.00"));
        // getCode hands out WeChat pay parameters; the WeChat SDK finds no WeChat, so nothing is paid
        AppTour.tapText(decor(pay), "立即支付");
        // The condition never holds, so this simply lets the app run for two seconds to give the
        // pay request and its callbacks time.
        AppTour.idleUntil(() -> false, 2000);
        assertTrue(!pay.isFinishing() && !"支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new list screen is opened so the status is read from a fresh load.
        Activity again = AppTour.open(new Intent(RuntimeEnvironment.getApplication(), Shop499_ddActivity.class));
        loaded(again, R.id.dingd499_refresh_layout, "D20240405501");
        assertTrue(rowShows(decor(again), "D20240405501", "待付款"));
    }

    /**
     * In the buy sheet, add raises the quantity from 1 to 2. The confirm screen then totals 2 ×
     * 499 = 998.0, and the order list shows 共2件商品.
     */
    @Test
    public void c16BuyA499ZoneItem() throws Exception {
        AppTour.login();
        Application app = RuntimeEnvironment.getApplication();
        Activity details = AppTour.open(new Intent(app, Shop499_detailsActivity.class).putExtra("goods_id", "1"));
        assertTrue(until(() -> AppTour.findText(decor(details), "有机杂粮组合") != null));
        AppTour.tap(details.findViewById(R.id.shop_details_qjs));
        // The buy sheet is a PopupWindow, not a dialog, so it is taken from the application's
        // shadow.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        AppTour.tap(pop.getContentView().findViewById(R.id.popwindow_spgm_add));
        AppTour.tap(pop.getContentView().findViewById(R.id.popwindow_spgm_ljgm));
        Activity confirm = AppTour.open(AppTour.expect(Shop499_qrddActivity.class));
        View root = decor(confirm);
        assertTrue(until(() -> AppTour.findText(root, "科技园一路1号") != null));
        assertNotNull(AppTour.findText(root, "合计: ￥998.0"));
        // The address is chosen through AddressActivity. Its result is handed back to the confirm
        // screen with receiveResult, because Robolectric does not pass results between activities
        // by itself.
        AppTour.tap(confirm.findViewById(R.id.shop_jsy_xzdz));
        Intent pick = AppTour.expect(AddressActivity.class);
        Activity picker = AppTour.open(pick);
        assertTrue(until(() -> AppTour.findText(decor(picker), "科技园一路1号") != null));
        tapRow(decor(picker), "科技园一路1号");
        // When opened from the confirm screen, tapping a row finishes the picker with a result.
        assertTrue(picker.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTour.tapText(root, "提交订单");
        Intent payIntent = AppTour.expect(Shop499WXPayActivity.class);
        // The new order's id comes from the pay intent's Order_id extra and is used as the key to
        // find its row in the order list.
        String orderId = payIntent.getStringExtra("Order_id");
        Activity pay = AppTour.open(payIntent);
        assertNotNull(AppTour.findText(decor(pay), "¥998.0"));
        Activity orders = AppTour.open(new Intent(app, Shop499_ddActivity.class));
        loaded(orders, R.id.dingd499_refresh_layout, orderId);
        assertTrue(rowShows(decor(orders), orderId, "待付款"));
        assertTrue(rowShows(decor(orders), orderId, "共2件商品"));
    }

    /**
     * On the balance log, the header shows income 66.00 and expense -50.00. Tapping the income
     * filter hides the 余额提现 entry, and on the commission log the df filter hides 直推分红.
     */
    @Test
    public void c17See499WalletLogs() throws Exception {
        AppTour.login();
        Application app = RuntimeEnvironment.getApplication();
        Activity balance = AppTour.open(new Intent(app, Shop499_YemxActivity.class).setAction("余额明细"));
        View root = decor(balance);
        loaded(balance, R.id.shop499_yemx_refresh_layout, "余额提现");
        AppTour.print(balance);
        assertEquals("66.00", ((TextView) balance.findViewById(R.id.shop499_yemx_sr_num)).getText().toString());
        assertEquals("-50.00", ((TextView) balance.findViewById(R.id.shop499_yemx_zc_num)).getText().toString());
        assertNotNull(AppTour.findText(root, "+66.00"));
        AppTour.tap(balance.findViewById(R.id.shop499_yemx_sr));
        assertTrue(until(() -> AppTour.findText(root, "余额提现") == null));
        Activity commission = AppTour.open(new Intent(app, Shop499_YjmxActivity.class));
        assertTrue(until(() -> AppTour.findText(decor(commission), "间推分红") != null));
        AppTour.print(commission);
        AppTour.tap(commission.findViewById(R.id.shop499_yjmx_df));
        assertTrue(until(() -> AppTour.findText(decor(commission), "直推分红") == null));
        Activity withdrawals = AppTour.open(new Intent(app, Shop499_TxjlActivity.class));
        assertNotNull(AppTour.findText(decor(withdrawals), "提现记录"));
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** Logs in and opens the Mine tab. */
    private static Activity mine() throws Exception {
        // AppTour.login returns the main screen, and the Mine tab is chosen by its label in the
        // bottom navigation.
        Activity main = AppTour.login();
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        return main;
    }

    /** Logs in, opens the Mine tab and taps the entry with the text; returns the screen it opens. */
    private static Activity fromMine(String entry, Class<? extends Activity> screen) throws Exception {
        // Entries are found by text anywhere in the main screen's window.
        AppTour.tapText(decor(mine()), entry);
        return AppTour.open(AppTour.expect(screen));
    }
    /** Taps the save/delete view and waits for the screen to close with the app's message. */
    private static void save(Activity form, int button, String message) {
        AppTour.tap(form.findViewById(button));
        // The test waits for the form to finish before reading the toast, so the toast compared is
        // the one shown on success.
        assertTrue(until(form::isFinishing));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The user comes back to the screen: it stops and starts again, as when the screen above it closes. */
    private static void back(ActivityController<? extends Activity> screen) {
        // This replays the lifecycle that a return from a child screen causes, and the later list
        // checks rely on the list reloading there.
        screen.pause().stop().restart().resume();
        AppTour.print(screen.get());
    }

    /** The list row (a direct child of a ListView) that shows the text, scrolling the lists to it; null when none. */
    private static View row(View root, String text) {
        // First it looks among rows already laid out. Only if the text is missing does it step the
        // selection through each visible list, idling the main looper after each step so the
        // adapter binds that row. For example, with the text on item 3 of a five-row list,
        // selections 0 to 3 are tried and the loop stops at i=3.
        View v = AppTour.findText(root, text);
        for (ListView list : lists(root, new ArrayList<>())) {
            for (int i = 0; v == null && i < list.getCount(); i++) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                v = AppTour.findText(root, text);
            }
        }
        // The loop climbs from the text view to the view whose parent is the ListView, which is
        // the row itself.
        while (v != null && !(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** True when the list row showing key also shows text. */
    private static boolean rowShows(View root, String key, String text) {
        // The result is false when no row shows the key.
        View row = row(root, key);
        return row != null && AppTour.findText(row, text) != null;
    }

    private static List<ListView> lists(View view, List<ListView> into) {
        // Visible ListViews are collected without looking inside them. Any other ViewGroup,
        // including a hidden ListView, is searched child by child.
        if (view instanceof ListView && view.getVisibility() == View.VISIBLE) {
            into.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Waits until the screen's list shows the text and its pull-down refresh has settled, as a user would see it. */
    private static void loaded(Activity screen, int refreshLayout, String text) {
        SmartRefreshLayout refresh = screen.findViewById(refreshLayout);
        // The message names the text, so a timeout shows which row was awaited.
        assertTrue("the list shows " + text, until(() -> row(decor(screen), text) != null && refresh.getState() == RefreshState.None));
    }

    /** Taps a list row as a finger would: the ListView reports the item click. */
    private static void tapRow(View root, String text) {
        View row = row(root, text);
        // This expects the row to exist; a missing row fails here with a NullPointerException.
        ListView list = (ListView) row.getParent();
        // getPositionForView maps the row back to its adapter position, which differs from its
        // child index once the list has scrolled.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Idling the main looper lets the work started by the click run before the test's next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * This overload is for the dialog from ShadowDialog.getLatestDialog, so searches stay inside
     * that dialog's own window.
     */
    private static View decor(android.app.Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Lets the app run, its clock going on (refresh animations are timed), until the condition holds. */
    private static boolean until(BooleanSupplier condition) {
        // It gives up after 15000 ms and returns false, and callers wrap it in assertTrue.
        return AppTour.waitFor(condition, 15000);
    }
}
