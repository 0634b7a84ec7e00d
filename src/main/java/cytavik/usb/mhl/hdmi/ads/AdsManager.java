/*
 * Wraps the Facebook Audience Network and AdMob SDKs for one activity. Each screen builds its own
 * instance, calls the load methods after setting its layout, and calls destroyFacebookAds when
 * destroyed. Banners are created in code and added to containers found by id (banner_container for
 * Facebook, adView for AdMob), so each load depends on the current content view. Each kind of ad
 * is held in one field, and a later load of that kind replaces the earlier object.
 * loadAdmobInterThenFacebook chains the two interstitials, and the native ad is inflated into
 * native_ad_container from its load callback.
 */
package cytavik.usb.mhl.hdmi.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import cytavik.usb.mhl.hdmi.Config;
import cytavik.usb.mhl.hdmi.R;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {

    /**
     * Every view lookup, inflation and ad constructor goes through this activity.
     */
    private Activity context;
    private Resources res;
    /**
     * Copied from Config.TEST_MODE once in the constructor, so a later change to the flag does not
     * affect an existing manager.
     */
    private boolean testing = false ;
    /**
     * The owning activity's simple class name, e.g. "CheckActivity", used as the log tag.
     */
    private final String TAG;
    /**
     * Only the newest Facebook banner, interstitial and native ad are held; destroyFacebookAds
     * releases whatever these fields point to at that moment.
     */
    private AdView fbAdView;
    private com.facebook.ads.InterstitialAd fbInter;
    private NativeAdLayout fbNativeAdLayout;
    private LinearLayout fbNativeAdView;
    private NativeAd fbNativeAd;

    public static AdsManager mainActAdsManager, choiceActAdsManager, checkActAdsManager, infoActAdsManager;

    /**
     * Set by loadAdmobInter or loadAdmobInterThenFacebook and null until one of them runs.
     */
    private com.google.android.gms.ads.InterstitialAd admobInter;


    public AdsManager(AppCompatActivity activity) {

        this.context = activity;
        this.res = context.getResources();
        this.testing = Config.TEST_MODE;
        this.TAG = activity.getClass().getSimpleName();

        // Runs on every construction, so a screen with two managers, like ChoiceActivity, calls it
        // twice.
        AudienceNetworkAds.initialize(activity);
    }

    // In test mode every Facebook placement id is prefixed so the network serves sample ads
    private String placementId(@StringRes int resId) {
        return (testing ? "IMG_16_9_APP_INSTALL#" : "") + res.getString(resId);
    }

    /**
     * Each call creates a new AdView and appends it to banner_container; fbAdView then refers only
     * to the newest banner.
     */
    public void loadFacebookBanner(@StringRes int resId) {

        fbAdView = new AdView(context, placementId(resId), AdSize.BANNER_HEIGHT_50);
        // This fails unless banner_container is a LinearLayout, and a missing view causes a
        // null pointer error on addView.
        LinearLayout container = context.findViewById(R.id.banner_container);
        container.addView(fbAdView);
        fbAdView.loadAd();
    }

    /**
     * With auto true the ad shows itself from onAdLoaded; with auto false it loads with no
     * listener and waits for showFacebookInter.
     */
    public void loadFacebookInter(@StringRes int resId, boolean auto) {

        fbInter = new com.facebook.ads.InterstitialAd(context, placementId(resId));

        if (auto) {

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Showing from the load callback means the ad appears whenever loading
                    // completes, whatever the user is doing at that moment.
                    fbInter.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Interstitial ad clicked!");                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            };

            fbInter.loadAd(fbInter.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        } else {
            fbInter.loadAd();
        }

    }

    public void showFacebookInter() {
        // The isAdLoaded check makes a call made while the ad is still loading, or after it
        // failed, do nothing; nothing is queued to show later.
        if (fbInter != null && fbInter.isAdLoaded()) {
            fbInter.show();
        }
    }

    public void destroyFacebookAds() {
        // Each reference is null-checked because a screen may load only some kinds, e.g.
        // InfoActivity loads no interstitial.
        if (fbAdView != null) fbAdView.destroy();
        if (fbInter!=null) fbInter.destroy();
        // The native ad is unregistered from its view, then destroyed.
        if (fbNativeAd!=null) {
            fbNativeAd.unregisterView();
            fbNativeAd.destroy();
        }
    }

    // Any end of the AdMob interstitial hands over to the preloaded Facebook interstitial
    private void showFacebookInterAfterAdmobInter() {
        // admobInter must already exist: loadAdmobInterThenFacebook creates it just before calling
        // this.
        admobInter.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // A click also triggers the hand-off, so the Facebook ad can be asked for twice,
                // once on click and again on close.
                showFacebookInter();
                super.onAdClicked();
            }
            @Override
            public void onAdClosed() {
                showFacebookInter();
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On a failed load the Facebook ad is tried at once; if it has not loaded either,
                // showFacebookInter does nothing.
                showFacebookInter();
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * The ad is kept in fbNativeAd so the listener can check it is still the current one and
     * destroyFacebookAds can release it; rendering waits for onAdLoaded.
     */
    public void loadFacebookNative(@StringRes int resId) {

        fbNativeAd = new NativeAd(context, placementId(resId));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");

                // Ignores a callback for an ad that is no longer current, e.g. after a second
                // loadFacebookNative replaced fbNativeAd, so a stale ad is never inflated.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                inflateAd(fbNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        };
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeAd nativeAd) {

        // Unbinding first means an ad inflated again is not left tied to views from an earlier
        // inflation before it is registered at the end.
        nativeAd.unregisterView();

        fbNativeAdLayout = context.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false the view takes the container's layout params but is not added,
        // hence the explicit addView; the cast needs native_ad_layout's root to be a LinearLayout.
        fbNativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, fbNativeAdLayout, false);
        fbNativeAdLayout.addView(fbNativeAdView);

        LinearLayout adChoicesContainer = context.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, fbNativeAdLayout);
        // Clearing first leaves exactly one AdOptionsView, at index 0, even if the ad is inflated
        // again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = fbNativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = fbNativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fbNativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fbNativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fbNativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fbNativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbNativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; the body, social context and
        // sponsored label are not registered.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                fbNativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Loads into an AdMob AdView already declared in the layout under id adView, where
     * loadAdmobBanner creates one in code instead.
     */
    public void loadAdmobBannerFromLayout() {
        com.google.android.gms.ads.AdView admobAdView = context.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
    }

    public void loadAdmobBanner(String adId) {
        com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(context);
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobAdView.setAdUnitId(adId);

        // Here R.id.adView must be a LinearLayout container, while loadAdmobBannerFromLayout needs
        // the same id to be an AdView, so a given layout suits only one of the two methods.
        LinearLayout container = context.findViewById(R.id.adView);
        container.addView(admobAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
    }

    public void loadAdmobInter(@StringRes int adId) {
        // The resource-id overload resolves the string and hands it to the String version.
        loadAdmobInter(context.getString(adId));
    }

    /**
     * Replaces any earlier admobInter. The ad only loads here; showAdmobInter must be called later
     * to display it.
     */
    public void loadAdmobInter(String adId) {
        admobInter = new InterstitialAd(context);
        admobInter.setAdUnitId(adId);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInter.loadAd(adRequest);
    }

    public void showAdmobInter() {
        // show() runs only once loading has finished; an earlier call just logs, and the ad does
        // not show later on its own.
        if (admobInter.isLoaded()) {
            admobInter.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }


    public void loadAdmobInterThenFacebook(@StringRes int admobAdId, @StringRes int fbAdId) {
       loadAdmobInterThenFacebook(context.getString(admobAdId), fbAdId);
    }

    /**
     * Order matters here. admobInter is created before showFacebookInterAfterAdmobInter attaches
     * its listener, and the Facebook interstitial loads with auto false, so it waits for that
     * listener instead of showing itself.
     */
    public void loadAdmobInterThenFacebook(String admobAdId, @StringRes int fbAdId) {

        admobInter = new InterstitialAd(context);
        admobInter.setAdUnitId(admobAdId);
        loadFacebookInter(fbAdId, false);
        showFacebookInterAfterAdmobInter();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is requested last, after the listener is attached, so a load failure still
        // reaches the Facebook hand-off.
        admobInter.loadAd(adRequest);
    }
}
