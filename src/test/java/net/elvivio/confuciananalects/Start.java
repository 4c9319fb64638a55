package net.elvivio.confuciananalects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, then taps in turn each view named by id in -Dtaps
 * (comma-separated), printing after the launch and after each tap: the tap, the title, the body
 * text, and the toggle. Run with: mvn -q test -Dtest=Start -Dtaps=rb3,button_simChinese
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the activity that the manifest's launcher entry names for this package. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity an intent names, as the system does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view with that id; returns the screen the tap started, or else the same one. */
    static Activity tap(Activity activity, String id) throws ClassNotFoundException {
        View view = activity.findViewById(
                activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        if (view == null || !view.isShown()) {
            throw new AssertionError(id + " is not on the screen");
        }
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? activity : start(started);
    }

    @Test
    public void run() throws ClassNotFoundException {
        ShadowLog.stream = System.out;
        Activity activity = launch();
        print("launch", activity);
        for (String id : System.getProperty("taps", "").split(",")) {
            if (!id.trim().isEmpty()) {
                activity = tap(activity, id.trim());
                shadowOf(Looper.getMainLooper()).idle();
                print(id.trim(), activity);
            }
        }
    }

    private static void print(String tap, Activity activity) {
        ToggleButton toggle = activity.findViewById(R.id.toggleButton_Translate);
        System.out.println(tap + " | " + ((TextView) activity.findViewById(R.id.txtTitle)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.txtMainText)).getText()
                + " | toggle " + (toggle.isShown() ? "shown" : "hidden")
                + (toggle.isChecked() ? ", on" : ", off"));
    }
}
