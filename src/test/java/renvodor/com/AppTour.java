package renvodor.com;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would under Robolectric: the backend stand-in on this machine, the
 * activities the app starts, and what each screen shows.
 */
public final class AppTour {

    private static BackendServer backend;

    private AppTour() {
    }

    /**
     * Starts the backend stand-in once and points the app's hosts at it (the app's own setting).
     * Each Robolectric sandbox (one per configuration) has its own copy of this class and so its
     * own server: the setting is pointed again at this sandbox's server on every call.
     */
    public static BackendServer backend() throws java.io.IOException {
        if (backend == null) {
            backend = new BackendServer(0);
            backend.start();
        }
        System.setProperty("renvodor.backend", backend.getUrl());
        return backend;
    }

    /**
     * Forgets what a previous test's app left in static fields: Robolectric makes a new Application
     * for each test in the same JVM, as a new process would start.
     */
    public static void newProcess() throws Exception {
        renvodor.com.app.Globle.authBean = null;
        java.lang.reflect.Field prefs = renvodor.dradetix.baseproject.utils.SPUtils.class.getDeclaredField("sInstance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** Grants what the app asks before it locates the device: location, storage and phone state. */
    public static void grantLocationPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper (and waits for background work) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Like idleUntil, letting the device's clock run on too (animations, delayed posts, a pull-to-refresh). */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** Waits, letting the device's clock run, until the root shows the text. */
    public static void waitText(View root, String text) {
        org.junit.Assert.assertTrue("shows \"" + text + "\": " + texts(root), waitFor(() -> findText(root, text) != null, 10000));
    }

    /** The next activity the app started, waiting for it up to the timeout; null when none. */
    public static Intent nextStarted(long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }

    /** The next screen the app started, which must be of the class; its intent. */
    public static Intent expect(Class<? extends Activity> screen) {
        return expect(screen, 20000);
    }

    public static Intent expect(Class<? extends Activity> screen, long timeoutMs) {
        Intent next = nextStarted(timeoutMs);
        org.junit.Assert.assertNotNull("the app goes on to " + screen.getSimpleName(), next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The first view of the type at or under the root. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the activity the intent names, as the system would, and prints its screen. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        print(controller.get());
        return controller.get();
    }

    /** Finds the first visible view under the root that shows the text (or a text containing it). */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger would: the nearest clickable view at or above it gets the click. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? view : target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first visible view under the root that shows the text. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\": " + texts(root));
        }
        tap(view);
    }

    /** Logs the seed's test user in through LoginActivity as a user would; returns the MainActivity it opens. */
    public static Activity login() throws Exception {
        return login(TEST_PHONE, TEST_PASSWORD);
    }

    public static final String TEST_PHONE = "13800000000";
    public static final String TEST_PASSWORD = "123456";

    public static Activity login(String phone, String password) throws Exception {
        backend();
        newProcess();
        Activity login = Robolectric.buildActivity(renvodor.com.ui.activity.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.agreement_view).performClick();
        login.findViewById(R.id.tv_login).performClick();
        Intent main = nextStarted(20000);
        if (main == null) {
            return null;
        }
        return open(main);
    }

    /** Prints the activity's name and the texts visible on it. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }

    /** The texts of every visible TextView under the view, in layout order, separated by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The device's position as Android's network provider last knew it (the location screens ask). */
    public static void putDeviceAt(double lat, double lng) {
        android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
    }

    /** Puts one picture in the device's picture library (MediaStore), as the gallery screens read it. */
    public static void gallery(String path) {
        Gallery.path = path;
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
    }

    /** The device's picture library (MediaStore) holding one picture. */
    public static class Gallery extends android.content.ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.MediaColumns._ID, android.provider.MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{1L, path});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
