package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvodor.com.ui.SplashActivity;
import renvodor.com.ui.activity.guide.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the Application from the manifest, then the launcher SplashActivity with
 * its permissions granted as a user grants them; on a first run it leads to the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunGoesFromSplashToGuide() throws Exception {
        AppTour.backend();
        AppTour.newProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        AppTour.open(launch);

        Intent next = AppTour.nextStarted(20000);
        assertNotNull("the splash goes on", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = AppTour.open(next);
        assertNotNull(guide.findViewById(R.id.vp));
    }
}
