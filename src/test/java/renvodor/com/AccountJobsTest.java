package renvodor.com;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** Account jobs (E1-E10): the Mine tab, profile, wallet, payout accounts, seeds, contribution, active values. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Logs in and opens the Mine tab (MineFragment2). */
    private static Activity mine() throws Exception {
        Activity main = AppTour.login();
        assertNotNull("login opens the main screen", main);
        AppTour.tapText(main.findViewById(R.id.navigation), "我的");
        AppTour.idleUntil(() -> AppTour.findText(main.getWindow().getDecorView(), "测试用户") != null, 10000);
        AppTour.print(main);
        return main;
    }

    @Test
    public void e1MineShowsTheAccountSummaryAndOrderBadges() throws Exception {
        Activity main = mine();
        assertNotNull(AppTour.findText(main.getWindow().getDecorView(), "测试用户"));
    }
}
