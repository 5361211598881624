package com.lorlavio.life.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.lorlavio.life.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: Robolectric hosts the app. Puts the emulated Wi-Fi-only device on Wi-Fi, launches MainActivity,
 * waits past the splash and prints what a person would see. Not a *Test, so the suite leaves it out:
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // On Wi-Fi and with the app's own update URL, since null keeps it.
        MainActivity activity = launch(true, null);
        waitPastSplash();
        System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("JS interface: " + (shadowOf(activity.webView).getJavascriptInterface("demo") != null ? "demo" : "none"));
        System.out.println("Splash showing: " + (activity.findViewById(R.id.splash).getVisibility() == View.VISIBLE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog: " + (dialog != null && dialog.isShowing() ? dialogText(dialog) : "none"));
    }

    /** Launches MainActivity, as in a new process, with the Wi-Fi-only device on Wi-Fi or offline; a non-null updateUrl replaces the app's. */
    static MainActivity launch(boolean wifi, String updateUrl) {
        // updateChecked is static and outlives one activity in the same JVM. Resetting it makes
        // this launch check for updates as a new process would.
        MainActivity.updateChecked = false;
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo.State state = wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
        // a Wi-Fi-only device, such as a tablet: no mobile network at all
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        if (updateUrl != null) {
            // Set on the activity before setup, so the value is in place when onCreate runs.
            controller.get().updateUrl = updateUrl;
        }
        // setup drives the activity through create, start, postCreate, resume and visible.
        return controller.setup().get();
    }

    /** Waits for the splash timer's 2 s, then runs what it posted on the main looper. */
    static void waitPastSplash() throws InterruptedException {
        // A real sleep, 200 ms past the timer's 2 s, so the timer has posted its work before the
        // looper runs.
        Thread.sleep(2200);
        // Robolectric's paused main looper runs posted work only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until what other threads posted makes the condition true, for up to 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms. The looper is idled before each check so that work posted from other
        // threads has run.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Reaching the 10 s limit fails the calling test.
        throw new AssertionError("timed out");
    }

    /** Every text in the dialog's views, buttons included. */
    public static String dialogText(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            texts.add(view.getText().toString());
        }
        // Joined in view-tree order, as in "title | option | option".
        return String.join(" | ", texts);
    }

    /** Clicks the dialog's view that shows this text and runs what the click posted. */
    public static void click(Dialog dialog, String text) {
        for (TextView view : textViews(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                // Idles so that what the click posted, such as a dismiss, has run before
                // returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The message lists every text the dialog shows, to make the mismatch visible.
        throw new AssertionError("no " + text + " in " + dialogText(dialog));
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        // Only visible TextViews with text count, buttons among them, so hidden or blank views
        // neither show in dialogText nor match in click.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
