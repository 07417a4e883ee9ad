/*
 * Offers five image buttons, which open the picture grid, this app's store page, a share sheet,
 * the developer's store listing and the privacy policy. A Facebook interstitial is loaded two
 * seconds after every resume and shown when the start button opens the grid. If none is loaded
 * yet, a StartApp interstitial is shown instead. The interstitialAd field is replaced on each load
 * and cleared when an ad is dismissed, and the activity acts as its own listener for that ad.
 * Banners are set up as on the other screens.
 */
package com.brameren.diwaligifcollection.Ativity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brameren.diwaligifcollection.AdGate;
import com.brameren.diwaligifcollection.AppConfig;
import com.brameren.diwaligifcollection.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainHomeActivity extends AppCompatActivity implements InterstitialAdListener{
    ImageView startButton;
    ImageView shareButton;
    ImageView moreButton;
    ImageView rateButton;
    ImageView privacyButton;
    private InterstitialAd interstitialAd;
    private com.facebook.ads.AdView adView;
    /**
     * A single handler is used for the delayed loads. It is kept as a field so that onDestroy can
     * cancel anything still queued.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        // The banner setups look up their containers in the inflated layout, so they come after
        // setContentView.
        setupStartAppBanner();
        setupFacebookBanner();

        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        moreButton = findViewById(R.id.more);
        privacyButton = findViewById(R.id.privacy);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent= new Intent(MainHomeActivity.this, ImageGrid.class);
                startActivity(intent);
                // The interstitial is requested right after startActivity, within the same click.
                showInterstitial();



            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The store page is built from this app's own package name rather than a fixed id.
                final String appPackageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                startActivity(intent);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is the app name, a line break, and the store page for this
                // package.
                String app_name=getResources().getString(R.string.app_name);
                final String appPackageName = getPackageName();

                Intent shareIntent = new Intent();

                // action to set
                shareIntent.setAction(Intent.ACTION_SEND);

                // content to be shared
                shareIntent.putExtra(Intent.EXTRA_TEXT, app_name+" \n : https://play.google.com/store/apps/details?id="+ appPackageName);


                // type of content
                shareIntent.setType("text/plain");

                // starts android build in sharing intent
                startActivity(shareIntent);




            }
        });


        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listing is chosen by AppConfig.developerId.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="+ AppConfig.developerId));
                startActivity(intent);


            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppConfig.privacyPolicyUrl));
                startActivity(intent);


            }
        });



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void setupStartAppBanner() {
        if (AdGate.shouldShowAds(this)) {
            RelativeLayout cAds = this.findViewById(R.id.ads1);
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cAds.addView(banner, bannerParameters);
        } else {
            RelativeLayout cAds = this.findViewById(R.id.top1);
            cAds.setVisibility(View.GONE);

        }
    }

    private void setupFacebookBanner() {
        if (AdGate.shouldShowAds(this)) {
            adView = new com.facebook.ads.AdView(this, AppConfig.bannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            RelativeLayout cAds = this.findViewById(R.id.ads2);
            cAds.addView(adView);
            adView.loadAd();

            adView.setAdListener(new com.facebook.ads.AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    super.onError(ad, error);
                    RelativeLayout cAds = findViewById(R.id.ads2);
                    Banner banner = new Banner(MainHomeActivity.this);
                    RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    cAds.addView(banner, bannerParameters);
                }
            });
        } else {
            RelativeLayout cAds = this.findViewById(R.id.btm1);
            cAds.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume queues a fresh load 2000 ms later. loadInterstitial replaces whatever ad was
        // held before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                loadInterstitial();

            }

        }, 2000);

    }

    @Override
    protected void onDestroy() {
        // Drops a load still pending from onResume and frees both ads, so none outlives the screen.
        handler.removeCallbacksAndMessages(null);
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Destroys any earlier ad before creating a new one, so at most one interstitial object is
     * held at a time. This activity receives the ad's callbacks.
     */
    private void loadInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        this.interstitialAd = new InterstitialAd(this, AppConfig.interstitialPlacementId);
        this.interstitialAd.setAdListener(this);
        this.interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A shown ad is destroyed and nulled. Until the next resume reloads one, showInterstitial
        // takes the StartApp path.
        this.interstitialAd.destroy();
        this.interstitialAd = null;
    }
    private void showInterstitial() {
        // Falls back to StartApp when no ad object exists or when the ad has not finished loading.
        // No ad object exists in the first two seconds after a resume, or after a dismissal. Both
        // branches show the same toast.
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
            Toast.makeText(this, "Ads Load...", Toast.LENGTH_SHORT).show();
            StartAppAd.showAd(this);
        } else {
            Toast.makeText(this, "Ads Load...", Toast.LENGTH_SHORT).show();
            this.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }






}
