/*
 * Loads and shows AdMob ads through static helpers that share one interstitial instance.
 * loadInterStitialAd must run before displayInterstitialAd can show anything, and it reloads the
 * interstitial after each close. increaseClickCounterForAd keeps a counter in shared preferences
 * and triggers the interstitial once that counter passes intstlAdCounter.
 */
package hd.Top.numberdiary.advertisement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hd.Top.numberdiary.R;

public class BannerInterstitialAd {
    private static InterstitialAd mInterstitialAd;
    /**
     * Threshold that the stored counter must exceed before an interstitial is shown.
     */
    public static int intstlAdCounter = 2;

    public static String testerDeviceId = "62AB0C682D6F3D4A1614B1F5CDC3B810";

    /**
     * Expects a view whose hierarchy contains the adView id; any failure, such as that view being
     * absent, is caught and logged.
     */
    public static void loadBannerAd(View view) {
        try {
            AdView adView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception ex) {
            Log.e("loadBannerAd", "" + ex);
        }
    }

    public static void loadInterStitialAd(Context context) {
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(R.string.Interstitial_id));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests a fresh ad after one is closed, unless a load is already running or
                    // an ad is waiting, so the next display has one ready.
                    if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder()
                                .build();
                        mInterstitialAd.loadAd(adRequest);
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("loadInterstitialAd", "" + ex);
        }
    }

    public static void increaseClickCounterForAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // With the threshold at 2, successive calls store 1, 2 and 3, and the fourth call (3 > 2)
        // shows the ad and resets to 0, so an ad is attempted on every fourth call; the reset
        // happens even when no ad had loaded.
        int currentCounterValue = sp.getInt("shdisplayInterstitialCounter", 0);
        if (currentCounterValue > intstlAdCounter) {
            displayInterstitialAd();
            editor.putInt("shdisplayInterstitialCounter", 0).apply(); //reset counter to 0 once intstlAdCounter is exceeded.
        } else {
            editor.putInt("shdisplayInterstitialCounter", ++currentCounterValue).apply(); //else count up until intstlAdCounter is exceeded.
        }

    }

    public static void displayInterstitialAd() {
        // Does nothing until an ad has loaded, or if loadInterStitialAd was never called.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
