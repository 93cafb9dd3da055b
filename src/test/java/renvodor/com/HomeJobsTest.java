package renvodor.com;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** Home tab jobs (B1-B9). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void browseTheHomePage() throws Exception {
        Activity main = AppTour.login();
        assertNotNull(main);
        AppTour.idleUntil(() -> false, 3000);
        AppTour.print(main);
    }
}
