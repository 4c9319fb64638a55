package net.elvivio.confuciananalects;

import static net.elvivio.confuciananalects.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void englishFirst() {
        MySingletonClass.getInstance().setChinese(false);
    }

    @Test
    public void opensOnChapterOneInEnglishWithAds() throws Exception {
        Activity activity = launch();

        assertEquals("Book 1 · Xue Er", shown(activity, R.id.txtTitle));
        assertEquals(activity.getString(R.string.mainText1), shown(activity, R.id.txtMainText));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb1)).isChecked());
        assertFalse(activity.findViewById(R.id.toggleButton_Translate).isShown());
        assertEquals(1, adLogs("banner requested"));
        assertEquals(1, adLogs("interstitial ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX loaded"));
        assertEquals(1, adLogs("initialized"));
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static long adLogs(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }
}
