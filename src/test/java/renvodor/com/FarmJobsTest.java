/*
 * Exercises the farm screens through the UI, logging in again in each test through AppTour. Most
 * tests then read state the screens hold. FarmView's plant list is reached by reflection on
 * FarmPagerAdapter's farmViewList, and plots are found as FarmView children with click listeners.
 * Record lists are found by their fragment's "type" argument. Activities the app starts are picked
 * up by the private open, which asserts the next started class within five seconds. Waits go
 * through AppTour.waitFor so delayed posts and animations run. Tests that change server state for
 * good, such as a once-a-day task, log in as their own phone numbers.
 */
package renvodor.com;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import renvodor.com.entity.farm.PlantBean;
import renvodor.com.ui.activity.WarehouseActivity;
import renvodor.com.ui.activity.WarehouseRecordActivity;
import renvodor.com.ui.activity.farm.DewActivity;
import renvodor.com.ui.activity.farm.DewNotEnoughActivity;
import renvodor.com.ui.activity.farm.PlantCenterActivity;
import renvodor.com.ui.activity.farm.PlantInfoActivity;
import renvodor.com.ui.activity.farm.RewardVideoActivity;
import renvodor.com.ui.activity.farm.TaskActivity;
import renvodor.com.ui.adapter.FarmPagerAdapter;
import renvodor.com.ui.widget.FarmView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Farm jobs (D1-D7): the farm tab, watering, dew, tasks, plots, the warehouse and reward records. */
@RunWith(RobolectricTestRunner.class)
public class FarmJobsTest {

    @Test
    public void seeMyFarm() throws Exception {
        // farm() returns only after the plant list of the first page is loaded.
        Activity main = farm();
        List<String> names = new ArrayList<>();
        for (PlantBean plant : farmView(main, 0).getPlantList()) {
            names.add(plant.getName());
        }
        // The assertion message is the list of names, so a failure shows what the farm held.
        assertTrue(names.toString(), names.contains("小麦种植包") && names.contains("水稻种植包"));
        // Each plant stands on its plot: the plot's tap target carries it.
        assertEquals(names.get(0), ((PlantBean) land(main, 0).getTag()).getName());
        // The dew count is shown as bare digits, which the watering test parses as an int.
        TextView dew = main.findViewById(R.id.tv_dew);
        assertTrue(dew.getText().toString().matches("\\d+"));
        // The interstitial of the farm tab went to the ad stand-in, which has no ad to show.
        assertTrue(ShadowLog.getLogsForTag("ZjInterstitialAd").stream().anyMatch(l -> l.msg.contains("onZjAdError")));
    }

    @Test
    public void waterTheFarmUntilTheDewRunsOut() throws Exception {
        Activity main = farm();
        TextView dew = main.findViewById(R.id.tv_dew);
        View kettle = main.findViewById(R.id.v_kettle);
        Intent started = null;
        // Each watering spends one dew (3 a day) and grows the plants; with none left the server answers 444.
        for (int i = 0; i < 5 && started == null; i++) {
            // Read before each tap so the drop by exactly one can be checked afterwards.
            int before = Integer.parseInt(dew.getText().toString());
            // getAccess_point changes when a watering grows the plant, so its value before the tap
            // is compared with the value after.
            String harvested = plant(main, "小麦种植包").getAccess_point();
            AppTour.tap(kettle);
            // The kettle is disabled while a watering runs; waiting for it to be enabled again
            // marks the end of the request.
            assertTrue("the watering ends", AppTour.waitFor(kettle::isEnabled, 15000));
            // A started activity means the server refused the watering; it also stops the loop.
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("浇水成功"));
                assertTrue(AppTour.waitFor(() -> dew.getText().toString().equals(String.valueOf(before - 1)), 10000));
                assertFalse(harvested.equals(plant(main, "小麦种植包").getAccess_point()));
            }
        }
        // Five tries exceed the three waterings a day, so the refusal must have come by the last
        // try.
        assertNotNull("no dew left opens DewNotEnoughActivity", started);
        assertEquals(DewNotEnoughActivity.class.getName(), started.getComponent().getClassName());
        Activity notEnough = AppTour.open(started);
        assertNotNull(AppTour.findText(notEnough.getWindow().getDecorView(), "露水不足"));
        AppTour.tapText(notEnough.getWindow().getDecorView(), "知道了");
        // "知道了" only closes the screen.
        assertTrue(notEnough.isFinishing());
    }

    @Test
    public void wateringAFarmWithoutPlantsIsRefusedOnTheSpot() throws Exception {
        // 13800000002 has planted nothing: the farm says so and asks the server nothing.
        Activity main = AppTour.login("13800000002", "123456");
        AppTour.tapText(main.findViewById(R.id.navigation), "庄园");
        // Waits for the list to be loaded at all (non-null), even though it turns out empty.
        assertTrue(AppTour.waitFor(() -> farmView(main, 0).getPlantList() != null, 10000));
        assertTrue(farmView(main, 0).getPlantList().isEmpty());
        String dew = ((TextView) main.findViewById(R.id.tv_dew)).getText().toString();
        // Nothing changes on refusal: the toast shows, the kettle stays enabled and the dew count
        // stays the same.
        AppTour.tap(main.findViewById(R.id.v_kettle));
        assertEquals("还没有植物", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.v_kettle).isEnabled());
        assertEquals(dew, ((TextView) main.findViewById(R.id.tv_dew)).getText().toString());
    }

    @Test
    public void seeMyDew() throws Exception {
        Activity main = farm();
        String count = ((TextView) main.findViewById(R.id.tv_dew)).getText().toString();
        // The dew area opens DewActivity, whose count must match the farm's.
        AppTour.tap(main.findViewById(R.id.fl_dew));
        Activity dew = open(DewActivity.class);
        assertTrue(AppTour.waitFor(() -> count.equals(((TextView) dew.findViewById(R.id.tv_dew_count)).getText().toString()), 10000));
        AppTour.tapText(dew.getWindow().getDecorView(), "去浇水");
        // "去浇水" finishes the screen, returning the user to the farm.
        assertTrue(dew.isFinishing());
    }

    @Test
    public void aWatchedRewardVideoFinishesItsTask() throws Exception {
        // a user of its own: the task can be done once a day
        Activity main = AppTour.login("13800000005", "123456");
        AppTour.tapText(main.findViewById(R.id.navigation), "庄园");
        AppTour.tap(main.findViewById(R.id.iv_task));
        Activity tasks = open(TaskActivity.class);
        assertTrue(AppTour.waitFor(() -> AppTour.findText(tasks.getWindow().getDecorView(), "观看视频") != null, 10000));
        AppTour.print(tasks);
        AppTour.tapText(tasks.getWindow().getDecorView(), "去完成");
        // Tapping "去完成" on the task starts the reward video screen.
        Activity video = open(RewardVideoActivity.class);
        // The ad stand-in plays its video through: the reward is reported and the video closes.
        assertTrue(AppTour.waitFor(video::isFinishing, 5000));
        assertTrue(AppTour.waitFor(() -> "任务完成，奖励已发放".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A fresh TaskActivity loads the task list again from the server, where the task must now
        // read "已完成".
        Activity again = AppTour.open(new Intent(tasks, TaskActivity.class));
        assertTrue(AppTour.waitFor(() -> AppTour.findText(again.getWindow().getDecorView(), "已完成") != null, 10000));
    }

    @Test
    public void plantAnEmptyPlotThenInspectIt() throws Exception {
        Activity main = farm();
        // Plots 0 to planted-1 carry the plants, so the plot at index planted is taken as the
        // first empty one.
        int planted = farmView(main, 0).getPlantList().size();
        AppTour.tap(land(main, planted));
        Activity center = open(PlantCenterActivity.class);
        assertTrue(AppTour.waitFor(() -> AppTour.findText(center.getWindow().getDecorView(), "小麦种植包") != null, 10000));
        AppTour.tapText(center.getWindow().getDecorView(), "租赁");
        // Confirms the rental in the dialog the "租赁" tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        assertTrue(AppTour.waitFor(center::isFinishing, 10000));
        assertEquals("租赁成功，已种植到庄园", ShadowToast.getTextOfLatestToast());
        // Back on the farm (shown again) the new plant stands on the plot; tapping it shows it.
        AppTour.tapText(main.findViewById(R.id.navigation), "首页");
        AppTour.tapText(main.findViewById(R.id.navigation), "庄园");
        assertTrue(AppTour.waitFor(() -> farmView(main, 0).getPlantList().size() == planted + 1, 10000));
        // The same plot now carries a plant, so tapping it opens PlantInfoActivity instead of
        // PlantCenterActivity.
        AppTour.tap(land(main, planted));
        Activity info = open(PlantInfoActivity.class);
        assertNotNull(AppTour.findText(info.getWindow().getDecorView(), "小麦种植包"));
    }

    @Test
    public void seeTheWarehouseAndFilterIt() throws Exception {
        Activity main = farm();
        AppTour.tap(main.findViewById(R.id.iv_house));
        Activity house = open(WarehouseActivity.class);
        View root = house.getWindow().getDecorView();
        // Both seed packages are listed before any filter is chosen.
        assertTrue(AppTour.waitFor(() -> AppTour.findText(root, "玉米种植包") != null && AppTour.findText(root, "水稻种植包") != null, 10000));
        // The filter choices come from a call of their own (getWarehouseFilter), not with the list.
        assertTrue(AppTour.waitFor(() -> house.findViewById(R.id.tv_status).getTag(R.id.tag1) != null
                && house.findViewById(R.id.tv_source).getTag(R.id.tag1) != null, 10000));
        // Tapping the status filter shows a PopupWindow, taken as the application's latest one.
        AppTour.tap(house.findViewById(R.id.tv_status));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppTour.waitFor(pop::isShowing, 3000));
        AppTour.tapText(pop.getContentView(), "已完成");
        // Choosing "已完成" must remove the rice package from the list while the corn package stays.
        assertTrue(AppTour.waitFor(() -> AppTour.findText(root, "水稻种植包") == null, 10000));
        AppTour.print(house);
        assertNotNull(AppTour.findText(root, "玉米种植包"));
        assertEquals("已完成", ((TextView) house.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void seeMyRewardRecordsInItsThreeTabs() throws Exception {
        Activity main = farm();
        AppTour.tap(main.findViewById(R.id.iv_record));
        Activity records = open(WarehouseRecordActivity.class);
        ViewPager pager = records.findViewById(R.id.view_pager);
        // Each row holds a tab title and a text that only that tab's list shows.
        String[][] tabs = {{"种子奖励", "浇水收获"}, {"种植包奖励", "奖励水稻种植包"}, {"贡献值奖励", "直推奖励"}};
        for (int i = 0; i < tabs.length; i++) {
            AppTour.tapText(records.findViewById(R.id.magic_indicator), tabs[i][0]);
            // Record types are numbered from 1, the pages from 0.
            int type = i + 1;
            // The lambda uses type, which is effectively final, instead of i; tabs[type - 1] is
            // the same row as tabs[i].
            assertTrue(tabs[i][0], AppTour.waitFor(() -> AppTour.findText(recordList(records, type), tabs[type - 1][1]) != null, 10000));
            // Tapping the indicator also moves the pager to that page.
            assertEquals(i, pager.getCurrentItem());
        }
        // The first tab's list must not show the third tab's "直推奖励", so each list holds only its
        // own type.
        assertNull(AppTour.findText(recordList(records, 1), "直推奖励"));
        AppTour.print(records);
    }

    /** The base library's list pages: ten records first, the rest when the user pulls up for more. */
    @Test
    public void rewardRecordsPageThroughTheList() throws Exception {
        // This user's first record tab holds twelve records: ten on the first page and two on the
        // next.
        Activity main = AppTour.login("13800000010", "123456");
        AppTour.tapText(main.findViewById(R.id.navigation), "庄园");
        AppTour.tap(main.findViewById(R.id.iv_record));
        Activity records = open(WarehouseRecordActivity.class);
        assertTrue(AppTour.waitFor(() -> recordList(records, 1) != null, 10000));
        androidx.recyclerview.widget.RecyclerView list = recordList(records, 1).findViewById(R.id.listview);
        // The first load stops at ten items.
        assertTrue(AppTour.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 10000));
        com.scwang.smart.refresh.layout.api.RefreshLayout refresh = recordList(records, 1).findViewById(R.id.base_refresh_layout);
        // the user pulls up for more (again, while the list is still settling from its first load)
        assertTrue(AppTour.waitFor(() -> {
            if (list.getAdapter().getItemCount() == 12) {
                return true;
            }
            refresh.autoLoadMore();
            return false;
        }, 20000));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The list of the record tab of the type (WarehouseRecordFragment.newInstance(type)). */
    private static View recordList(Activity records, int type) {
        // Finds the record page by the "type" argument given to its fragment.
        for (Fragment page : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not yet created is skipped.
            if (page.getArguments() != null && page.getArguments().getInt("type") == type && page.getView() != null) {
                return page.getView();
            }
        }
        // With no match, an empty detached View is returned, so findText on it yields null instead
        // of failing.
        return new View(records);
    }

    /** Logs in and opens the farm tab; returns MainActivity once the plants are on the farm. */
    private static Activity farm() throws Exception {
        Activity main = AppTour.login();
        AppTour.tapText(main.findViewById(R.id.navigation), "庄园");
        // getPlantList stays null until the farm's plants have been fetched.
        assertTrue("the farm loads its plants", AppTour.waitFor(() -> farmView(main, 0).getPlantList() != null, 10000));
        AppTour.print(main);
        return main;
    }

    /** The FarmView of the page (0 or 1). */
    @SuppressWarnings("unchecked")
    private static FarmView farmView(Activity main, int page) {
        try {
            // farmViewList is a private field of the pager's adapter, read by reflection.
            java.lang.reflect.Field pages = FarmPagerAdapter.class.getDeclaredField("farmViewList");
            pages.setAccessible(true);
            return ((List<FarmView>) pages.get(((ViewPager) main.findViewById(R.id.vp)).getAdapter())).get(page);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * Throws if the farm has no plant of that name, so callers never get null.
     */
    private static PlantBean plant(Activity main, String name) {
        for (PlantBean plant : farmView(main, 0).getPlantList()) {
            if (name.equals(plant.getName())) {
                return plant;
            }
        }
        throw new AssertionError("no " + name + " on the farm");
    }

    /** The tap target of the plot at the index on the first page (after the background and plant images). */
    private static View land(Activity main, int index) {
        FarmView farm = farmView(main, 0);
        int plots = 0;
        // Starts at child 1, skipping the first child, and counts only children with click
        // listeners. For index 2, the third such child is returned, because plots is compared
        // before it is incremented.
        for (int i = 1; i < farm.getChildCount(); i++) {
            View child = farm.getChildAt(i);
            if (child.hasOnClickListeners() && plots++ == index) {
                return child;
            }
        }
        throw new AssertionError("no plot " + index);
    }

    /** The activity the app started next, which must be of the type; built and shown. */
    private static Activity open(Class<? extends Activity> type) throws Exception {
        // Waits five seconds at most, less than AppTour.expect's twenty, since the tap has already
        // been made.
        Intent intent = AppTour.nextStarted(5000);
        assertNotNull("a screen opens", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTour.open(intent);
    }
}
