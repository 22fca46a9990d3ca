package com.zenviria.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric as a device would: starts activities from intents, follows the
 * activities they start, lets the main looper and background work run, and reads or draws what is
 * on screen.
 */
public final class AppScreens {

    private AppScreens() {
    }

    /** Puts the device at the place: GPS on, with that as its last known location. */
    public static void standAt(double latitude, double longitude) {
        // Sets up the shadow location manager; no real fix is needed.
        android.location.LocationManager locations = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Stamped with the current time, so the location reads as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /** The id of the screen the activity's navigation host shows. */
    public static int destination(Activity activity) {
        // getCurrentDestination() is null before the graph is set, and this then throws
        // NullPointerException.
        return androidx.navigation.Navigation.findNavController(activity, com.zenviria.R.id.nav_host_fragment)
                .getCurrentDestination().getId();
    }

    /** The intent the launcher sends: MAIN/LAUNCHER of this package, resolved from the manifest. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("No launcher activity in the manifest");
        }
        // The first match is taken when several activities are launchers.
        return intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
    }

    /**
     * Starts the activity of the intent and follows every activity started from then on (as the
     * system would), until the screen stays on one activity; returns that activity.
     */
    public static Activity launch(Intent intent) throws Exception {
        Activity current = start(intent);
        // At most 10 hops, so activities that keep starting each other cannot loop forever; the
        // last one started is returned.
        for (int hop = 0; hop < 10; hop++) {
            // If nothing new starts within 3 s, the screen counts as settled.
            Intent next = waitForStartedActivity(3000);
            if (next == null) {
                return current;
            }
            current = start(next);
        }
        return current;
    }

    /** Follows the activity the current screen starts, if it starts one within the time. */
    public static Activity follow(Activity current, long timeoutMs) throws Exception {
        Intent next = waitForStartedActivity(timeoutMs);
        return next == null ? current : start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives the new activity's background work time to post back.
        idle(300);
        return activity;
    }

    private static Intent waitForStartedActivity(long timeoutMs) throws InterruptedException {
        // The deadline is in wall-clock time, because background threads run in real time, outside
        // the paused looper.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with no component are taken off the queue and skipped.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // The sleep lets background threads post to the main looper.
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets background threads post back and runs the main looper, for about the given time. */
    public static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // The loop runs at least once even for 0 ms, and the last idle also picks up what was
        // posted during the final sleep.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after the timeout. */
    public static void waitUntil(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            // A condition that already holds passes even with a timeout of 0.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met within " + timeoutMs + " ms");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Taps the view with the id, then lets the app react. */
    public static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        // Names the missing view, instead of failing with a bare NullPointerException.
        if (view == null) {
            throw new AssertionError("No view " + activity.getResources().getResourceEntryName(id) + " on " + activity);
        }
        view.performClick();
        idle(300);
    }

    /** Types the text into the field with the id (replacing what it held). */
    public static void type(Activity activity, int id, String text) throws InterruptedException {
        TextView field = activity.findViewById(id);
        // The field takes focus first, as when a user types into it.
        field.requestFocus();
        field.setText(text);
        idle(50);
    }

    /**
     * Fills the billing stand-in's card screen that the host has just started for a result (a
     * checkout's or the More tab's card choice), taps save and, when the screen finishes, hands the
     * host its result as the system would. Answers the card screen (still open, with the field's
     * error, when the number is refused).
     */
    public static Activity enterCard(Activity host, String number) throws Exception {
        idle(50);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        if (started == null) {
            throw new AssertionError("No screen was started for a result from " + host);
        }
        // The intent started for a result also sits in the application's queue of started
        // activities; taking it here stops a later follow() or launch() from starting it again.
        Intent queued = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (queued != null && queued.filterEquals(started.intent)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // opened here, not by a later follow
        }
        Activity card = start(started.intent);
        type(card, com.zenviria.R.id.cardEntryNumber, number);
        click(card, com.zenviria.R.id.cardEntrySave);
        // The card screen only finishes when the number is accepted; a refused number leaves it
        // open.
        if (card.isFinishing()) {
            shadowOf(host).receiveResult(started.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
            idle(100);
        }
        return card;
    }

    /** The fragment shown in the container, or null. */
    public static androidx.fragment.app.Fragment shownFragment(Activity activity, int containerId) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The texts of the visible TextViews (buttons included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views are skipped along with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out and the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        // The latest dialog may already be dismissed.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The text of the last toast, or null. */
    public static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Draws the activity's window into a PNG file (needs Robolectric's native graphics). */
    public static File writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out is measured and laid out at the display's size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent areas from coming out black or empty in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
