/*
 * Hosts the main screen: a swipeable pager of profile fragments, banner and interstitial ads, a
 * one-time tip overlay and a double-press back exit. onCreate runs init before loading ads and
 * before tipscreen, because tipscreen uses the tip layout view that init looks up. The network
 * receiver registered in init is unregistered in onDestroy. The first creation and each later page
 * selection advance the interstitial counter kept by BannerInterstitialAd.
 */
package hd.Top.numberdiary.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import hd.Top.numberdiary.R;
import hd.Top.numberdiary.adapters.MyPagerAdapter;
import hd.Top.numberdiary.advertisement.BannerInterstitialAd;
import hd.Top.numberdiary.broadcastReceivers.NetworkChangeReceiver;
import hd.Top.numberdiary.sharedpreference.TipPref;
import hd.Top.numberdiary.utils.L;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends AppCompatActivity {
    NetworkChangeReceiver networkChangeReceiver;
    FragmentPagerAdapter adapterViewPager;
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_activity);

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The Android ID is hashed to 32 uppercase hex characters; here the result is only logged.
        String deviceId = md5(android_id).toUpperCase();
        Log.e("mye", "Device Id: " + deviceId);

        init();
        BannerInterstitialAd.loadBannerAd(findViewById(android.R.id.content));
        BannerInterstitialAd.loadInterStitialAd(this);
        BannerInterstitialAd.increaseClickCounterForAd(this);

        tipscreen();
    }

    RelativeLayout relTipLayout;
    ViewPager vpPager;

    public void init() {
        networkChangeReceiver = new NetworkChangeReceiver();
        // Registered for connectivity-change broadcasts; it must stay paired with the unregister
        // in onDestroy, or the receiver leaks when the activity is destroyed.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        relTipLayout = findViewById(R.id.tip_layout);

        vpPager = findViewById(R.id.dataPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        // start in the middle so the pager can be swiped both ways
        vpPager.setCurrentItem(Integer.MAX_VALUE / 2);
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Each selected page counts toward the interstitial threshold, so an ad can appear
                // while swiping.
                BannerInterstitialAd.increaseClickCounterForAd(MainActivity.this);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    public void tipscreen() {
        // The overlay stays shown until the user taps it once; the saved flag then keeps it hidden
        // on later launches.
        if (!TipPref.getFavTip(this)) {
            relTipLayout.setVisibility(View.VISIBLE);
            relTipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relTipLayout.setVisibility(View.GONE);
                    TipPref.saveFavTip(MainActivity.this, true);
                }
            });
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's default-charset bytes, or an empty string if
     * the MD5 algorithm is unavailable.
     */
    final static String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension, so a byte of -1 gives ff rather than
                // ffffffff; the loop pads single digits, e.g. 0x0a becomes 0a, keeping two
                // characters per byte.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // A second press within the 2000 ms window shows a loaded interstitial and closes every
        // activity in the task; otherwise this press arms the flag and shows a hint.
        if (doubleBackToExitPressedOnce) {
            BannerInterstitialAd.displayInterstitialAd();
            finishAffinity();
        } else {
            doubleBackToExitPressedOnce = true;
            L.t(this, getResources().getString(R.string.msg_click_to_exit));

            // Disarms the flag after 2 seconds, so a later single press only shows the hint again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
