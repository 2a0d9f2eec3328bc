/*
 * Drives MainActivity through Robolectric: each test launches it and checks the pager, profile
 * page, tip overlay, logged device id, ads, back-press exit and network notice. Ad effects are
 * read back two ways: the interstitial counter in the AppPref SharedPreferences, and log entries
 * under the InterstitialAd tag, one per interstitial shown. setAndroidId runs before every test so
 * the device id the activity hashes is fixed.
 */
package hd.Top.numberdiary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hd.Top.numberdiary.R;
import hd.Top.numberdiary.adapters.MyPagerAdapter;
import hd.Top.numberdiary.advertisement.BannerInterstitialAd;
import hd.Top.numberdiary.sharedpreference.TipPref;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every name a profile page may show; tests compare the Name text against it with the Name:
     * prefix cut off.
     */
    private static final List<String> NAMES = Arrays.asList("Nira", "Tavi", "Lumi", "Zenia", "Orla", "Veda",
            "Mavi", "Ilsa", "Quira", "yara", "Brisa", "Calia", "Delora");

    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device1");
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the stored counter directly, getting 0 when it has never been written.
     */
    private static int adCounter(Context context) {
        return context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getInt("shdisplayInterstitialCounter", 0);
    }

    private static int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void opensMainScreenWithProfilePage() {
        MainActivity activity = launch();

        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.vpPager.getAdapter() instanceof MyPagerAdapter);
        // The pager starts at Integer.MAX_VALUE / 2, that is 1073741823, leaving about a billion
        // pages on either side.
        assertEquals(Integer.MAX_VALUE / 2, activity.vpPager.getCurrentItem());
        // The profile views share one parent, which is taken as the page that holds them.
        View page = (View) activity.findViewById(R.id.tvName).getParent();
        assertTrue(NAMES.contains(text(page, R.id.tvName).substring("Name: ".length())));
    }

    @Test
    public void profilePageShowsEveryFieldAndPicture() {
        View page = (View) launch().findViewById(R.id.tvName).getParent();

        assertTrue(text(page, R.id.tvcity).startsWith("City: "));
        assertTrue(text(page, R.id.tvnumber).startsWith("Number: "));
        assertTrue(text(page, R.id.tvAge).matches("Age: \\d+"));
        assertTrue(text(page, R.id.tvHobby).startsWith("Interest: "));
        assertNotNull(((ImageView) page.findViewById(R.id.ivpic)).getDrawable());
    }

    @Test
    public void swipeShowsNextPageAndCountsStep() {
        MainActivity activity = launch();
        // Idling the main looper lets the pending page-change work run before the checks.
        activity.vpPager.setCurrentItem(Integer.MAX_VALUE / 2 + 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.MAX_VALUE / 2 + 1, activity.vpPager.getCurrentItem());
        // One launch plus this swipe leave the counter at 2, the same value two launches reach in
        // the interstitial test.
        assertEquals(2, adCounter(activity));
    }

    @Test
    public void tipShowsOnFreshInstallAndStaysHiddenOnceTapped() {
        MainActivity activity = launch();
        // With no tip flag stored, the overlay shows; tapping it hides it and stores the flag, so
        // a second launch starts with it hidden.
        assertEquals(View.VISIBLE, activity.relTipLayout.getVisibility());

        activity.relTipLayout.performClick();
        assertEquals(View.GONE, activity.relTipLayout.getVisibility());
        assertTrue(TipPref.getFavTip(activity));
        assertEquals(View.GONE, launch().relTipLayout.getVisibility());
    }

    @Test
    public void logsUpperCaseMd5OfAndroidId() {
        launch();

        // The logged id is the MD5 of the device1 id set in setAndroidId, written as upper-case
        // hex; changing that id or the hashing changes this expected text.
        assertEquals("Device Id: B977D0488FE60BA27F01392CFC686299", ShadowLog.getLogsForTag("mye").get(0).msg);
    }

    @Test
    public void bannerAdLoadsIntoAdView() {
        assertEquals("Ad", ((TextView) launch().findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void interstitialShowsPastCounterKeepsCountAcrossLaunchesAndReloads() {
        launch();
        MainActivity activity = launch();
        // Starting from 2, the next call only raises the counter, and the one after shows an
        // interstitial and resets it to 0.
        assertEquals(2, adCounter(activity));

        BannerInterstitialAd.increaseClickCounterForAd(activity);
        assertEquals(0, adsShown());
        BannerInterstitialAd.increaseClickCounterForAd(activity);
        assertEquals(1, adsShown());
        assertEquals(0, adCounter(activity));
        // The logged message ends with the ad unit id, so this checks that the id read from
        // resources is the one shown.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg
                .endsWith(activity.getString(R.string.Interstitial_id)));

        // Calling displayInterstitialAd directly, outside the counter path, shows a second
        // interstitial right after the first.
        BannerInterstitialAd.displayInterstitialAd();
        assertEquals(2, adsShown());
    }

    @Test
    public void doubleBackShowsInterstitialAndExits() {
        MainActivity activity = launch();
        // The first back press only warns with the exit toast; a second press inside the window
        // shows an interstitial and finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.msg_click_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(1, adsShown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressAfterTwoSecondsStartsOver() {
        MainActivity activity = launch();
        activity.onBackPressed();
        // Idling 2000 ms lets the window lapse, so the next press warns again instead of exiting,
        // giving two toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void networkNoticeShowsOnlyWhenConnectionIsLostUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Robolectric starts with a connected active network, so this first broadcast must not
        // raise any toast.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Clearing the active network makes the receiver see no connection, so the next broadcast
        // shows the no-internet text.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast());

        controller.destroy();
        // Once the activity is destroyed, no receiver stays registered on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
