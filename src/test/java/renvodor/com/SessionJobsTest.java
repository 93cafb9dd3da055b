package renvodor.com;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import renvodor.com.app.Globle;
import renvodor.com.ui.MainActivity;
import renvodor.dradetix.baseproject.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Session jobs: log in (A3) and see the four tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Test
    public void loginOpensMainWithItsFourTabs() throws Exception {
        Activity main = AppTour.login();
        assertNotNull("login opens the main screen", main);
        assertTrue(main instanceof MainActivity);
        assertNotNull(Globle.authBean);
        assertEquals(AppTour.TEST_PHONE, SPUtils.getInstance().getString("login_user_name"));
        String[] tabs = {"首页", "购物车", "庄园", "我的"};
        for (String tab : tabs) {
            AppTour.tapText(main.findViewById(R.id.navigation), tab);
            AppTour.idleUntil(() -> false, 1500);
            System.out.println("-- tab " + tab);
            AppTour.print(main);
        }
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        assertNull(AppTour.login(AppTour.TEST_PHONE, "wrong-password"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(Globle.authBean);
    }
}
