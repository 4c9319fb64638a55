/*
 * Robolectric tests launch the app through Start.launch and drive it with Start.tap, which clicks
 * a view by its id name and follows any activity the click starts. They then check the title and
 * body text, the chapter radio buttons, the translate toggle and the locale. Ad behaviour is
 * checked by counting messages the ad classes log under the "Ads" tag. The interstitial's close is
 * posted to the main looper, so some tests idle that looper to run it at a chosen moment.
 */
package net.elvivio.confuciananalects;

import static net.elvivio.confuciananalects.Start.launch;
import static net.elvivio.confuciananalects.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void englishFirst() {
        // The flag lives for the whole process, so a Chinese flag left by an earlier test would
        // show the toggle at this test's launch.
        MySingletonClass.getInstance().setChinese(false);
    }

    @Test
    public void opensOnChapterOneInEnglishWithAds() throws Exception {
        Activity activity = launch();

        assertEquals("Book 1 · Xue Er", shown(activity, R.id.txtTitle));
        assertEquals(activity.getString(R.string.mainText1), shown(activity, R.id.txtMainText));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb1)).isChecked());
        assertFalse(activity.findViewById(R.id.toggleButton_Translate).isShown());
        // Each ad step should run exactly once at launch: a banner load, an interstitial load and
        // one initialize.
        assertEquals(1, adLogs("banner requested"));
        assertEquals(1, adLogs("interstitial ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX loaded"));
        assertEquals(1, adLogs("initialized"));
    }

    /** A short screen leaves the text less room than it takes, so that it can be scrolled. */
    @Test
    @Config(qualifiers = "h300dp")
    public void eachChapterPickShowsItsTextFromTheTopInBothSets() throws Exception {
        Activity activity = launch();
        walkChapters(activity, "mainText");

        // The language tap returns the restarted screen, but the toggle tap stays on the same one,
        // so its result is not kept.
        activity = tap(activity, "button_simChinese");
        tap(activity, "toggleButton_Translate");
        walkChapters(activity, "tmainText");
    }

    @Test
    public void toggleSwapsTheBodyAndLaterPicksKeepTheChosenSet() throws Exception {
        Activity activity = tap(launch(), "button_simChinese");
        tap(activity, "rb2");
        assertEquals(string(activity, "mainText2"), shown(activity, R.id.txtMainText));

        tap(activity, "toggleButton_Translate");
        assertEquals(string(activity, "title2"), shown(activity, R.id.txtTitle));
        assertEquals(string(activity, "tmainText2"), shown(activity, R.id.txtMainText));
        tap(activity, "rb5");
        assertEquals(string(activity, "tmainText5"), shown(activity, R.id.txtMainText));
        assertTrue(((ToggleButton) activity.findViewById(R.id.toggleButton_Translate)).isChecked());

        tap(activity, "toggleButton_Translate");
        assertEquals(string(activity, "title5"), shown(activity, R.id.txtTitle));
        assertEquals(string(activity, "mainText5"), shown(activity, R.id.txtMainText));
    }

    @Test
    public void languageButtonsRestartOnChapterOneInTheirLocale() throws Exception {
        // Picking chapter 4 first shows that the restart goes back to chapter 1 instead of keeping
        // the pick.
        Activity activity = tap(launch(), "rb4");
        activity = tap(activity, "button_simChinese");
        assertOnChapterOne(activity, Locale.SIMPLIFIED_CHINESE, "学而第一", true);
        // The toggle is turned on before the next restart, and assertOnChapterOne then checks that
        // it comes back unchecked.
        tap(activity, "toggleButton_Translate");
        activity = tap(activity, "button_tradChinese");
        assertOnChapterOne(activity, Locale.TRADITIONAL_CHINESE, "學而第一", true);
        activity = tap(activity, "button_English");
        assertOnChapterOne(activity, Locale.ENGLISH, "Book 1 · Xue Er", false);
    }

    /**
     * The locale is read from the first entry of the resources' configuration.
     */
    private static void assertOnChapterOne(Activity activity, Locale locale, String title,
            boolean toggleShown) {
        ToggleButton toggle = activity.findViewById(R.id.toggleButton_Translate);
        assertEquals(locale, activity.getResources().getConfiguration().getLocales().get(0));
        assertEquals(title, shown(activity, R.id.txtTitle));
        assertEquals(activity.getString(R.string.mainText1), shown(activity, R.id.txtMainText));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb1)).isChecked());
        assertEquals(toggleShown, toggle.isShown());
        assertFalse(toggle.isChecked());
    }

    @Test
    public void interstitialComesOnTheFifthPickThenEverySixthWhenLoaded() throws Exception {
        Activity activity = launch();
        pick(activity, 2, 3, 4, 5);
        assertEquals(0, adLogs("interstitial shows"));
        pick(activity, 6);
        assertEquals(1, adLogs("interstitial shows"));
        // Running the posted close lets the listener load again, which is why the load count
        // reaches 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adLogs("interstitial ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX loaded"));

        pick(activity, 7, 8, 9, 10, 11);
        assertEquals(1, adLogs("interstitial shows"));
        pick(activity, 12);
        assertEquals(2, adLogs("interstitial shows"));

        // Its close has not run yet, so the next sixth pick finds it unloaded and skips it.
        pick(activity, 13, 14, 15, 16, 17, 18);
        assertEquals(2, adLogs("interstitial shows"));
        // This close reloads the ad, so the sixth pick after 18 (rb4, after 19, 20, 1, 2, 3) finds
        // it ready.
        shadowOf(Looper.getMainLooper()).idle();
        pick(activity, 19, 20, 1, 2, 3);
        assertEquals(2, adLogs("interstitial shows"));
        pick(activity, 4);
        assertEquals(3, adLogs("interstitial shows"));
    }

    @Test
    public void clearedSelectionChangesNothing() throws Exception {
        Activity activity = tap(launch(), "rb3");
        ((RadioGroup) activity.findViewById(R.id.radioGroupContent)).clearCheck();
        assertEquals(string(activity, "title3"), shown(activity, R.id.txtTitle));
        assertEquals(string(activity, "mainText3"), shown(activity, R.id.txtMainText));

        // RadioGroup first hands on the id of the button it unchecks, a pick of chapter 3 again
        // that counts once, then -1, which must count nothing: the 5th count comes with rb6.
        pick(activity, 4, 5);
        // The count so far is rb3, the repeat of 3 and then 4 and 5, which makes four picks.
        assertEquals(0, adLogs("interstitial shows"));
        pick(activity, 6);
        assertEquals(1, adLogs("interstitial shows"));
    }

    /**
     * Each tap stays on the same screen, so the returned activity is dropped; a hidden button
     * fails the test through tap's AssertionError.
     */
    private static void pick(Activity activity, int... chapters) throws Exception {
        for (int n : chapters) {
            tap(activity, "rb" + n);
        }
    }

    private void walkChapters(Activity activity, String body) throws Exception {
        ScrollView scroll = activity.findViewById(R.id.scrollViewMainText);
        // Tapping a button that is already checked changes nothing. The walk therefore starts at
        // 2, since rb1 is checked at launch, and ends at 1.
        for (int n : new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 1}) {
            // The scroll moves down first, so the 0 read after the pick proves that the pick reset
            // it. The check on the next line shows the short screen really lets the text scroll.
            scroll.scrollTo(0, 10);
            assertEquals(10, scroll.getScrollY());
            tap(activity, "rb" + n);
            assertEquals(string(activity, "title" + n), shown(activity, R.id.txtTitle));
            // The string name is the failure message, so a failing chapter names itself.
            assertEquals(body + n, string(activity, body + n), shown(activity, R.id.txtMainText));
            assertEquals(0, scroll.getScrollY());
        }
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * An unknown name gives identifier 0, and getString then throws, which fails the test instead
     * of comparing an empty text.
     */
    private static String string(Activity activity, String name) {
        return activity.getString(
                activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    private static long adLogs(String message) {
        // Only messages that match exactly under the "Ads" tag are counted, so a message that
        // differs by one character counts as zero.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }
}
