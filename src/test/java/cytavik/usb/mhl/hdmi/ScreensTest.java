/*
 * Robolectric tests that drive the app from MainActivity by tapping labelled buttons, then check
 * each screen's navigation, its ad views and the lines logged under the AdMob, AudienceNetwork and
 * activity tags. The helpers chain together: choice taps start, choose also waits out the delayed
 * opening, and next pops the queued intent and builds the screen from it. Delayed work runs only
 * when the tests advance the main looper's clock with idle or idleFor. Admob ids and
 * Config.TEST_MODE are set through static members, so tests that change them restore them in
 * finally blocks or in the @After method.
 */
package cytavik.usb.mhl.hdmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

import cytavik.usb.mhl.hdmi.ads.Admob;
import cytavik.usb.mhl.hdmi.ads.AdsManager;

/** Each screen, reached from MainActivity as the app moves on, and the ad ids' test mode. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The placement id the tests expect in Audience Network log lines; with test mode on, banners
     * carry it after the prefix IMG_16_9_APP_INSTALL#.
     */
    static final String FB_ID = "XXXXXXXXXXXXXXX_XXXXXXXXXXXXXXX";

    /** Taps the button labelled with the string resource, through its layout's onClick. */
    static void tap(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches views whose text contains the label, ignoring case, and this
        // takes the first match in tree order; a label inside a longer one can hit the wrong view,
        // and no match throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    /** The screen that the activity started, once it has finished itself. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns from the queue, so later calls see
        // only later starts; with nothing queued the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // Building from the captured intent passes its extras on, and setup runs the screen
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static ChoiceActivity choice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.string.start);
        return next(main, ChoiceActivity.class).get();
    }

    /** Taps a choice button twice and lets its 6 s pass: one screen opens. */
    static <T extends Activity> ActivityController<T> choose(int label, Class<T> screen) {
        ChoiceActivity choice = choice();
        tap(choice, label);
        tap(choice, label);
        // Trace: 5999 ms after the taps nothing has started, and one more millisecond makes
        // exactly 6000 ms, when the chosen screen must open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5999));
        assertNull(shadowOf(choice).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        ActivityController<T> opened = next(choice, screen);
        // A second null shows that the double tap queued one start, not two.
        assertNull(shadowOf(choice).getNextStartedActivity());
        return opened;
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    static void assertBanners(Activity activity) {
        ViewGroup admob = activity.findViewById(R.id.adView);
        ViewGroup facebook = activity.findViewById(R.id.banner_container);
        // Each banner container must hold the matching ad view as its first child, and both
        // banners must have logged a load with the current ids.
        assertTrue(admob.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(logged("AdMob", "AdView " + Admob.getBanner() + " loaded"));
        assertTrue(logged("AudienceNetwork", "AdView " + FB_ID + " loaded"));
    }

    @Test
    public void startButtonOpensChoiceWithBanners() {
        ChoiceActivity choice = choice();
        assertBanners(choice);

        // Taps check and info but presses back before their delay ends; the wait below shows
        // neither screen opens later and no AdMob interstitial is shown.
        tap(choice, R.string.check);
        tap(choice, R.string.info);
        choice.onBackPressed();
        // next consumes the MainActivity intent, so the null check after the wait sees only starts
        // that came later.
        next(choice, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(choice).getNextStartedActivity());
        assertFalse(logged("AdMob", "InterstitialAd " + Admob.getInterstitial() + " shown"));
    }

    @Test
    public void infoOpensAfterSixSecondsAndShowsBothInterstitials() {
        choose(R.string.info, InfoActivity.class);
        assertTrue(logged("AdMob", "InterstitialAd " + Admob.getInterstitial() + " shown"));
        assertTrue(logged("AudienceNetwork", "InterstitialAd " + FB_ID + " shown"));
    }

    @Test
    public void facebookInterstitialShowsWhenAdmobFailsToLoad() {
        String live = Admob.getInterstitial();
        // An empty id makes the AdMob interstitial fail, and its log line then has two spaces
        // where the id would be.
        Admob.setInterstitial("");
        try {
            choice();
            assertTrue(logged("AdMob", "InterstitialAd  failed to load"));
            // The Audience Network interstitial is expected as the fallback as soon as choice()
            // returns, with no waiting.
            assertTrue(logged("AudienceNetwork", "InterstitialAd " + FB_ID + " shown"));
        } finally {
            Admob.setInterstitial(live);
        }
    }

    @Test
    public void checkScreenReportsTheDeviceAndItsSupport() {
        CheckActivity check = choose(R.string.check, CheckActivity.class).get();
        assertBanners(check);
        // Each value but the last is followed by a space and then a newline, so those lines end in
        // a trailing space.
        assertEquals("MANUFACTURER: " + Build.MANUFACTURER + " \nAPI LEVEL: " + Build.VERSION.SDK_INT
                        + " \nDEVICE: " + Build.DEVICE + " \nMODEL: " + Build.MODEL + " \nPRODUCT: " + Build.PRODUCT,
                ((TextView) check.findViewById(R.id.txt_info)).getText().toString());
        // On opening, the Audience Network interstitial is displayed but the AdMob one is held
        // back until the check starts.
        assertTrue(logged("CheckActivity", "Interstitial ad displayed."));
        assertFalse(logged("AdMob", "InterstitialAd " + Admob.getInterstitial() + " shown"));

        tap(check, R.string.start_checking);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Congratulations!", shadowOf(dialog).getTitle().toString());
        assertEquals("Your Device " + Build.MANUFACTURER + " " + Build.DEVICE + " is Supporting HDMI / MHL ",
                shadowOf(dialog).getMessage().toString());
        assertTrue(logged("AdMob", "InterstitialAd " + Admob.getInterstitial() + " shown"));
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        tap(check, R.string.more_apps);
        Intent store = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        check.onBackPressed();
        next(check, ChoiceActivity.class);
    }

    @Test
    public void infoScreenShowsTheNativeAd() {
        ActivityController<InfoActivity> controller = choose(R.string.info, InfoActivity.class);
        InfoActivity info = controller.get();
        assertBanners(info);
        ViewGroup container = info.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        ViewGroup choices = info.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof com.facebook.ads.AdOptionsView);
        TextView title = info.findViewById(R.id.native_ad_title);
        Button action = info.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Sample advertiser", title.getText().toString());
        assertEquals("Sample ad for placement " + FB_ID, ((TextView) info.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Sample social context", ((TextView) info.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", ((TextView) info.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals("Install", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());

        // The test expects title and call-to-action to have click listeners and the body none;
        // performClick returns whether a listener ran.
        assertTrue(title.performClick());
        assertTrue(action.performClick());
        assertFalse(((TextView) info.findViewById(R.id.native_ad_body)).performClick());
        // One click on the title and one on the call-to-action must give exactly two click lines.
        assertEquals(2, ShadowLog.getLogsForTag("InfoActivity").stream().filter(log -> log.msg.equals("Native ad clicked!")).count());

        info.onBackPressed();
        next(info, ChoiceActivity.class);
        // Destroying the activity must destroy its Audience Network banner and unregister the
        // native ad, so the title no longer reacts to clicks.
        controller.destroy();
        assertTrue(logged("AudienceNetwork", "AdView " + FB_ID + " destroyed"));
        assertFalse(title.performClick());
    }

    @After
    public void liveMode() {
        // TEST_MODE is static, so it is reset after every test, even a failing one, to keep later
        // tests in live mode.
        Config.TEST_MODE = false;
    }

    @Test
    public void testModeSwitchesAdmobIdsAndPrefixesNewManagersBanners() {
        String banner = Admob.getBanner();
        String interstitial = Admob.getInterstitial();
        try {
            Admob.setBanner("banner");
            Admob.setInterstitial("interstitial");
            assertEquals("banner", Admob.getBanner());
            assertEquals("interstitial", Admob.getInterstitial());
            // Once TEST_MODE is on, the getters return fixed ids and ignore the ones just set.
            Config.TEST_MODE = true;
            assertEquals("ca-app-pub-3940256099942544/6300978111", Admob.getBanner());
            assertEquals("ca-app-pub-3940256099942544/1033173712", Admob.getInterstitial());

            ChoiceActivity choice = choice();
            assertTrue(logged("AdMob", "AdView ca-app-pub-3940256099942544/6300978111 loaded"));
            assertTrue(logged("AudienceNetwork", "AdView IMG_16_9_APP_INSTALL#" + FB_ID + " loaded"));
            // The prefix must stay with the AdsManager created while test mode was on: the
            // activity's existing manager still adds it, but a new one does not.
            Config.TEST_MODE = false;
            // Clearing the log stops the earlier loaded line from satisfying the checks below.
            ShadowLog.clear();
            choice.adsManager.loadFacebookBanner(R.string.fb_banner_2);
            assertTrue(logged("AudienceNetwork", "AdView IMG_16_9_APP_INSTALL#" + FB_ID + " loaded"));
            new AdsManager(choice).loadFacebookBanner(R.string.fb_banner_2);
            assertTrue(logged("AudienceNetwork", "AdView " + FB_ID + " loaded"));
        } finally {
            Admob.setBanner(banner);
            Admob.setInterstitial(interstitial);
        }
    }
}
