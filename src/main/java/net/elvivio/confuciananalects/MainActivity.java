/*
 * Shows one of twenty chapters, picked from a radio group, using either the mainText or the
 * tmainText string family, with a banner ad, an interstitial ad and buttons that switch the app's
 * language. The radio listener sets the title and body for the chosen chapter, stores its number
 * in selectChapter and counts the pick toward the interstitial. The translate toggle swaps the
 * current chapter's body between the two families and records the choice in isTranslate, which the
 * radio listener reads on the next pick. The language buttons change the resource locale, set a
 * flag in MySingletonClass and restart the activity, and onCreate reads that flag to decide
 * whether to show the toggle.
 */
package net.elvivio.confuciananalects;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

/**
 * All per-screen state lives in instance fields that onCreate resets, so a language switch, which
 * finishes this instance and starts a new one, brings the reader back to chapter 1 with
 * translation off and the ad counter back at 1.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * selectChapter is the number (1 to 20) of the chapter now shown and is the only way
     * toggleListener knows which body to reload. clickNum counts chapter selections toward the
     * next interstitial and is reset by maybeShowInterstitial.
     */
    private int selectChapter,clickNum;
    private RadioGroup radioGroupContent;
    private TextView txtTitle, txtMainText;
    /**
     * Written only by toggleListener and read by the radio listener to pick the string family for
     * a new chapter, so a chosen translation mode carries over when the user moves between
     * chapters.
     */
    private boolean isTranslate;
    private Button button_simChinese, button_tradChinese,button_English;
    private InterstitialAd mInterstitialAd;
    /**
     * Its listener is attached in onCreate after both radio and toggle fields are assigned. The
     * radio listener also calls setChecked on it to keep the toggle in line with the body it has
     * just written.
     */
    public ToggleButton toggleButton_Translate;
    private AdView mAdView;

    /**
     * Reloads only the body text of the chapter in selectChapter. The title is left alone because
     * both families share the titleN strings. Before any chapter is picked, selectChapter is 1, so
     * toggling shows chapter 1 in the chosen form.
     */
    private CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                isTranslate = true;
                // Only values 1 to 20 have a case. Any other value would flip isTranslate but
                // leave the text unchanged, since there is no default branch.
                switch (selectChapter) {
                    case 1:
                        txtMainText.setText(R.string.tmainText1);
                        break;
                    case 2:
                        txtMainText.setText(R.string.tmainText2);
                        break;
                    case 3:
                        txtMainText.setText(R.string.tmainText3);
                        break;
                    case 4:
                        txtMainText.setText(R.string.tmainText4);
                        break;
                    case 5:
                        txtMainText.setText(R.string.tmainText5);
                        break;
                    case 6:
                        txtMainText.setText(R.string.tmainText6);
                        break;
                    case 7:
                        txtMainText.setText(R.string.tmainText7);
                        break;
                    case 8:
                        txtMainText.setText(R.string.tmainText8);
                        break;
                    case 9:
                        txtMainText.setText(R.string.tmainText9);
                        break;
                    case 10:
                        txtMainText.setText(R.string.tmainText10);
                        break;
                    case 11:
                        txtMainText.setText(R.string.tmainText11);
                        break;
                    case 12:
                        txtMainText.setText(R.string.tmainText12);
                        break;
                    case 13:
                        txtMainText.setText(R.string.tmainText13);
                        break;
                    case 14:
                        txtMainText.setText(R.string.tmainText14);
                        break;
                    case 15:
                        txtMainText.setText(R.string.tmainText15);
                        break;
                    case 16:
                        txtMainText.setText(R.string.tmainText16);
                        break;
                    case 17:
                        txtMainText.setText(R.string.tmainText17);
                        break;
                    case 18:
                        txtMainText.setText(R.string.tmainText18);
                        break;
                    case 19:
                        txtMainText.setText(R.string.tmainText19);
                        break;
                    case 20:
                        txtMainText.setText(R.string.tmainText20);
                        break;
                }
            } else {
                // Turning the toggle off restores the mainText body for the current chapter, the
                // same string the radio listener writes when isTranslate is false.
                isTranslate = false;
                switch (selectChapter) {
                    case 1:
                        txtMainText.setText(R.string.mainText1);
                        break;
                    case 2:
                        txtMainText.setText(R.string.mainText2);
                        break;
                    case 3:
                        txtMainText.setText(R.string.mainText3);
                        break;
                    case 4:
                        txtMainText.setText(R.string.mainText4);
                        break;
                    case 5:
                        txtMainText.setText(R.string.mainText5);
                        break;
                    case 6:
                        txtMainText.setText(R.string.mainText6);
                        break;
                    case 7:
                        txtMainText.setText(R.string.mainText7);
                        break;
                    case 8:
                        txtMainText.setText(R.string.mainText8);
                        break;
                    case 9:
                        txtMainText.setText(R.string.mainText9);
                        break;
                    case 10:
                        txtMainText.setText(R.string.mainText10);
                        break;
                    case 11:
                        txtMainText.setText(R.string.mainText11);
                        break;
                    case 12:
                        txtMainText.setText(R.string.mainText12);
                        break;
                    case 13:
                        txtMainText.setText(R.string.mainText13);
                        break;
                    case 14:
                        txtMainText.setText(R.string.mainText14);
                        break;
                    case 15:
                        txtMainText.setText(R.string.mainText15);
                        break;
                    case 16:
                        txtMainText.setText(R.string.mainText16);
                        break;
                    case 17:
                        txtMainText.setText(R.string.mainText17);
                        break;
                    case 18:
                        txtMainText.setText(R.string.mainText18);
                        break;
                    case 19:
                        txtMainText.setText(R.string.mainText19);
                        break;
                    case 20:
                        txtMainText.setText(R.string.mainText20);
                        break;
                }
            }
        }
    };


    /**
     * Each case does the same five steps: count the pick, maybe show the interstitial, set title
     * and body, store the chapter number and align the toggle. Only the two branches differ, using
     * mainTextN or tmainTextN. An id other than rb1 to rb20 matches no case and changes nothing,
     * not even the counter.
     */
    private RadioGroup.OnCheckedChangeListener radioGroupContentListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            // Looked up on every selection rather than cached. Scrolling to the top means a newly
            // picked chapter always starts at its first line, not at the previous chapter's scroll
            // offset.
            ScrollView sv=findViewById(R.id.scrollViewMainText);
            sv.scrollTo(0,0);
            // The mode chosen earlier on the toggle decides which string family the new chapter
            // uses. Without this check, switching chapters would drop back to the untranslated
            // text while the toggle still showed translation on.
            if (!isTranslate) {
                switch (checkedId) {
                    case R.id.rb1:
                        // The increment must come before maybeShowInterstitial so that this
                        // selection is included in the count being tested.
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title1);
                        txtMainText.setText(R.string.mainText1);
                        selectChapter = 1;
                        // If the toggle is already unchecked, this does nothing and no listener
                        // fires. If it is checked, the change triggers toggleListener, which sets
                        // isTranslate to false and writes the same mainText again, so body and
                        // toggle agree either way.
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb2:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title2);
                        txtMainText.setText(R.string.mainText2);
                        selectChapter = 2;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb3:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title3);
                        txtMainText.setText(R.string.mainText3);
                        selectChapter = 3;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb4:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title4);
                        txtMainText.setText(R.string.mainText4);
                        selectChapter = 4;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb5:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title5);
                        txtMainText.setText(R.string.mainText5);
                        selectChapter = 5;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb6:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title6);
                        txtMainText.setText(R.string.mainText6);
                        selectChapter = 6;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb7:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title7);
                        txtMainText.setText(R.string.mainText7);
                        selectChapter = 7;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb8:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title8);
                        txtMainText.setText(R.string.mainText8);
                        selectChapter = 8;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb9:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title9);
                        txtMainText.setText(R.string.mainText9);
                        selectChapter = 9;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb10:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title10);
                        txtMainText.setText(R.string.mainText10);
                        selectChapter = 10;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb11:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title11);
                        txtMainText.setText(R.string.mainText11);
                        selectChapter = 11;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb12:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title12);
                        txtMainText.setText(R.string.mainText12);
                        selectChapter = 12;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb13:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title13);
                        txtMainText.setText(R.string.mainText13);
                        selectChapter = 13;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb14:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title14);
                        txtMainText.setText(R.string.mainText14);
                        selectChapter = 14;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb15:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title15);
                        txtMainText.setText(R.string.mainText15);
                        selectChapter = 15;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb16:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title16);
                        txtMainText.setText(R.string.mainText16);
                        selectChapter = 16;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb17:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title17);
                        txtMainText.setText(R.string.mainText17);
                        selectChapter = 17;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb18:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title18);
                        txtMainText.setText(R.string.mainText18);
                        selectChapter = 18;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb19:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title19);
                        txtMainText.setText(R.string.mainText19);
                        selectChapter = 19;
                        toggleButton_Translate.setChecked(false);
                        break;
                    case R.id.rb20:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title20);
                        txtMainText.setText(R.string.mainText20);
                        selectChapter = 20;
                        toggleButton_Translate.setChecked(false);
                        break;
                }
            } else if (isTranslate) {
                switch (checkedId) {
                    case R.id.rb1:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title1);
                        txtMainText.setText(R.string.tmainText1);
                        selectChapter = 1;
                        // Mirrors the untranslated branch. When the toggle is already checked, no
                        // listener runs. Otherwise toggleListener sets isTranslate to true and
                        // rewrites the same tmainText body.
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb2:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title2);
                        txtMainText.setText(R.string.tmainText2);
                        selectChapter = 2;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb3:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title3);
                        txtMainText.setText(R.string.tmainText3);
                        selectChapter = 3;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb4:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title4);
                        txtMainText.setText(R.string.tmainText4);
                        selectChapter = 4;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb5:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title5);
                        txtMainText.setText(R.string.tmainText5);
                        selectChapter = 5;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb6:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title6);
                        txtMainText.setText(R.string.tmainText6);
                        selectChapter = 6;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb7:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title7);
                        txtMainText.setText(R.string.tmainText7);
                        selectChapter = 7;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb8:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title8);
                        txtMainText.setText(R.string.tmainText8);
                        selectChapter = 8;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb9:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title9);
                        txtMainText.setText(R.string.tmainText9);
                        selectChapter = 9;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb10:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title10);
                        txtMainText.setText(R.string.tmainText10);
                        selectChapter = 10;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb11:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title11);
                        txtMainText.setText(R.string.tmainText11);
                        selectChapter = 11;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb12:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title12);
                        txtMainText.setText(R.string.tmainText12);
                        selectChapter = 12;

                        toggleButton_Translate.setChecked(true);

                        break;
                    case R.id.rb13:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title13);
                        txtMainText.setText(R.string.tmainText13);
                        selectChapter = 13;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb14:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title14);
                        txtMainText.setText(R.string.tmainText14);
                        selectChapter = 14;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb15:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title15);
                        txtMainText.setText(R.string.tmainText15);
                        selectChapter = 15;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb16:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title16);
                        txtMainText.setText(R.string.tmainText16);
                        selectChapter = 16;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb17:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title17);
                        txtMainText.setText(R.string.tmainText17);
                        selectChapter = 17;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb18:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title18);
                        txtMainText.setText(R.string.tmainText18);
                        selectChapter = 18;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb19:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title19);
                        txtMainText.setText(R.string.tmainText19);
                        selectChapter = 19;
                        toggleButton_Translate.setChecked(true);
                        break;
                    case R.id.rb20:
                        clickNum++;
                        maybeShowInterstitial();
                        txtTitle.setText(R.string.title20);
                        txtMainText.setText(R.string.tmainText20);
                        selectChapter = 20;
                        toggleButton_Translate.setChecked(true);
                        break;
                }
            }


        }
    };

    /**
     * Passing 0 for both animations removes the exit transition, so the finish-and-restart done by
     * the language buttons does not show the activity sliding away.
     */
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    /**
     * Also removes the enter transition, so the restarted activity appears in place.
     */
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }
    /**
     * Views must be looked up before listeners are attached, and the fields are initialised before
     * any listener can fire. Listeners are set last, after the ad setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txtTitle = findViewById(R.id.txtTitle);
        txtMainText = findViewById(R.id.txtMainText);
        radioGroupContent = findViewById(R.id.radioGroupContent);
        button_simChinese = findViewById(R.id.button_simChinese);
        button_tradChinese = findViewById(R.id.button_tradChinese);
        button_English=findViewById(R.id.button_English);

        toggleButton_Translate = findViewById(R.id.toggleButton_Translate);
        // The flag is set by the language buttons just before the restart, so the translate toggle
        // is only made visible here when a Chinese locale was last chosen in this process. With
        // English, or before any language button is pressed, this line leaves the toggle's
        // visibility as the layout sets it.
        if(MySingletonClass.getInstance().isChinese()){
            toggleButton_Translate.setVisibility(View.VISIBLE);
        }
        // Chapter 1 is the default so that toggleListener has a valid chapter to reload even if
        // the user toggles before picking one.
        selectChapter = 1;
        // The counter starts at 1 and every chapter selection increments it before
        // maybeShowInterstitial checks it. The first interstitial therefore comes on the 5th
        // selection (1→6). After that, maybeShowInterstitial resets the count to 0, so each later
        // one comes every 6th selection.
        clickNum=1;
        isTranslate = false;
        // Created once per activity instance, and its first load starts here so that an ad may be
        // ready by the fifth selection.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The completion callback is empty, so nothing waits for initialization. The banner and
        // interstitial requests above and below are sent without depending on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner loads one request at start-up. There is no reload or listener for it in this
        // class.
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        // Attached after the fields above are set, because both listeners read selectChapter,
        // isTranslate and the views.
        radioGroupContent.setOnCheckedChangeListener(radioGroupContentListener);
        toggleButton_Translate.setOnCheckedChangeListener(toggleListener);

        // Each language button follows the same sequence: set the locale on the shared Resources
        // configuration, restart this activity so its layout and strings are inflated again in
        // that locale, then record in MySingletonClass whether the language is Chinese. The
        // English button passes false.
        button_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale locale = new Locale("en");
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                // updateConfiguration changes the app's Resources in place, so the new activity
                // instance created below reads its strings in this locale.
                conf.locale = locale;
                res.updateConfiguration(conf, dm);
                // finish() followed by startActivity replaces this instance with a fresh one.
                // Together with the zero transitions in onPause and onResume, the switch appears
                // as an instant redraw, and all fields start over in onCreate.
                Intent refresh = new Intent(getApplicationContext(), MainActivity.class);
                finish();
                startActivity(refresh);
                // startActivity only schedules the launch, so this flag is already set when the
                // new instance's onCreate checks it to show the translate toggle.
                MySingletonClass.getInstance().setChinese(false);
            }
        });
        // Simplified Chinese uses language zh with region CN and sets the Chinese flag to true,
        // which makes the translate toggle visible after the restart.
        button_simChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale locale = new Locale("zh","CN");
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = locale;
                res.updateConfiguration(conf, dm);
                Intent refresh = new Intent(getApplicationContext(), MainActivity.class);
                finish();
                startActivity(refresh);
                MySingletonClass.getInstance().setChinese(true);

            }
        });
        // Traditional Chinese uses zh with region TW. Apart from the locale, it matches the
        // simplified button and also marks the language as Chinese.
        button_tradChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale locale = new Locale("zh","TW");
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = locale;
                res.updateConfiguration(conf, dm);
                Intent refresh = new Intent(getApplicationContext(), MainActivity.class);
                finish();
                startActivity(refresh);
                MySingletonClass.getInstance().setChinese(true);
            }
        });


    }
    /**
     * Decides whether to show the interstitial. It is called once per chapter selection, after the
     * counter has been incremented.
     */
    public void maybeShowInterstitial() {
        // Equality rather than a threshold is safe here because clickNum rises by exactly one per
        // selection and is reset to 0 at 6. From the start value of 1 the first match comes on the
        // 5th selection, and after each reset it comes on every 6th.
        if (clickNum == 6) {

            // An interstitial that has not finished loading is skipped, not queued, and a new load
            // is asked for in case the last one failed. The counter is still reset below, so the
            // user waits another six selections.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // A new listener replaces the previous one each time the count hits 6. It is set right
            // after show(), but onAdClosed only runs once the user dismisses the full-screen ad,
            // so the listener is in place by then.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // A shown interstitial cannot be shown again, so closing it starts loading the
                    // next one. That gives the next round of six selections a ready ad.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            // The reset happens whether or not an ad was shown, so a failed or slow load does not
            // cause an ad on every following selection.
            clickNum=0;
        }
    }
}
