/*
 * Tests the home screen started from its launcher intent: each button's outgoing intent, the
 * interstitial shown on Start, the new Facebook interstitial made on each resume, and the banner
 * rule. assertBanners and startAppInterstitials are shared with the grid and cracker tests so
 * every screen is held to the same banner layout and interstitial count. Outgoing intents are read
 * with getNextStartedActivity after a click, which only records them, so nothing is resolved or
 * opened.
 */
package com.brameren.diwaligifcollection.Ativity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.brameren.diwaligifcollection.AppConfig;
import com.brameren.diwaligifcollection.R;
import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {
    /**
     * Prefix of the store links: rate and share expect details?id= with the package name, and more
     * expects developer?id= with AppConfig.developerId.
     */
    private static final String STORE = "https://play.google.com/store/apps/";

    /** Starts the home screen from the manifest's launcher intent. */
    static ActivityController<MainHomeActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest names MainHomeActivity as the launcher, so launching this way
        // also covers that manifest entry.
        assertEquals(MainHomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainHomeActivity.class, launcher).setup();
    }

    /** The ads1 banner, and ads2's Facebook banner followed by the StartApp one it falls back to. */
    static void assertBanners(Activity screen) {
        ViewGroup ads1 = screen.findViewById(R.id.ads1);
        ViewGroup ads2 = screen.findViewById(R.id.ads2);
        // Idling runs posted work first, which includes the onError that AdView.loadAd posts; the
        // fallback Banner is then expected as ads2's second child, after the AdView.
        ShadowLooper.idleMainLooper();
        assertTrue(ads1.getChildAt(0) instanceof Banner);
        assertTrue(ads2.getChildAt(0) instanceof AdView);
        assertTrue(ads2.getChildAt(1) instanceof Banner);
    }

    static int startAppInterstitials() {
        // Counts log lines under the StartAppAd tag, one per StartAppAd.showAd call, since that
        // call only logs; Robolectric clears the log between tests, so each test counts from zero.
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void opensWithItsButtonsAndBanners() {
        MainHomeActivity home = launch().get();
        for (int id : new int[] {R.id.start, R.id.rate, R.id.share, R.id.more, R.id.privacy}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertBanners(home);
    }

    @Test
    public void startOpensTheGridAndAnInterstitial() {
        Intent grid = click(launch().get(), R.id.start);
        assertEquals(ImageGrid.class.getName(), grid.getComponent().getClassName());
        assertEquals("Ads Load...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, startAppInterstitials());
    }

    @Test
    public void interstitialFallsBackToStartAppWhenTheFacebookOneIsNotLoaded() {
        MainHomeActivity home = launch().get();
        // Two seconds of idling lets the Facebook interstitial's load attempt report its error
        // before Start is tapped, and the StartApp fallback must still be shown exactly once.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(home, R.id.start);
        assertEquals(1, startAppInterstitials());
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        Intent rate = click(launch().get(), R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE + "details?id=com.brameren.diwaligifcollection", rate.getDataString());
    }

    @Test
    public void shareSendsTheNameAndStoreLink() {
        Intent share = click(launch().get(), R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Diwali GIF Collection \n : " + STORE + "details?id=com.brameren.diwaligifcollection",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        Intent more = click(launch().get(), R.id.more);
        assertEquals(STORE + "developer?id=" + AppConfig.developerId, more.getDataString());
    }

    @Test
    public void privacyOpensThePolicy() {
        Intent privacy = click(launch().get(), R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppConfig.privacyPolicyUrl, privacy.getDataString());
        // AppConfig.privacyPolicyUrl is used as the intent's data unchanged, so the URL must keep
        // its https scheme.
        assertEquals("https", privacy.getScheme());
    }

    @Test
    public void eachResumeLoadsANewInterstitialAndDismissalDropsIt() {
        ActivityController<MainHomeActivity> controller = launch();
        MainHomeActivity home = controller.get();
        // Right after launch no interstitial exists; one appears only after two seconds of
        // main-looper time, each pause and resume must make a different one, and
        // onInterstitialDismissed must clear the field.
        assertNull(ReflectionHelpers.getField(home, "interstitialAd"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Object first = ReflectionHelpers.getField(home, "interstitialAd");
        assertNotNull(first);
        controller.pause().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotSame(first, ReflectionHelpers.getField(home, "interstitialAd"));
        home.onInterstitialDismissed(null);
        assertNull(ReflectionHelpers.getField(home, "interstitialAd"));
    }

    @Test
    public void backClosesTheScreen() {
        MainHomeActivity home = launch().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutANetworkEveryScreenHidesItsBannerBars() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network AdGate.shouldShowAds returns false, so each screen, built here
        // without an intent, must set its top1 and btm1 bars to GONE.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[] {MainHomeActivity.class, ImageGrid.class, BombCracker.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.GONE, activity.findViewById(R.id.top1).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btm1).getVisibility());
        }
    }
}
