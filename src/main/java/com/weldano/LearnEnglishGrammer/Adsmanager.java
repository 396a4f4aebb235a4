/*
 * Wraps AdMob interstitial and banner ads for an activity. The constructor builds one
 * interstitial, starts loading it and reloads it after each close. showAdmobIntertitial swaps in a
 * listener that shows the ad once a load completes. showBanner builds a fresh banner view for the
 * caller to add to a layout, and hideBanner acts on the last banner built.
 */
package com.weldano.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Adsmanager {
    private Context context;
    private Activity activity;
    private InterstitialAd interstitial;
    private AdView mAdView;

    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";


    public Adsmanager(Context context, final Activity activity) {
        this.context = context;
        this.activity = activity;
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(INTERSTITIAL_ID);
        requestNewInterstitial();

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

        });
    }

    public void showAdmobIntertitial() {
        // This replaces the listener set in the constructor, so from here on closing the ad no
        // longer starts a reload.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

        });

    }

    public void requestNewInterstitial() {
        // Each request names DEVICE_ID as a test device, and showBanner builds its request the
        // same way.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();

        interstitial.loadAd(adRequest);
    }

    public View showBanner() {
        // A new AdView is made on every call and overwrites mAdView, so hideBanner reaches only
        // the most recent banner.
        mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);
        AdRequest adRequestBanner = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequestBanner);
        }
        return mAdView;
    }

    public void hideBanner() {
        // showBanner must have run first, since mAdView is only set there.
        mAdView.setVisibility(View.GONE);
    }
}
