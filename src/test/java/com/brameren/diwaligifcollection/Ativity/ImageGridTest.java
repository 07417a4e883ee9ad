/*
 * Tests the grid of cracker pictures and supplies open and tap, which BombCrackerTest reuses to
 * reach the cracker screen the way a user does. open builds the grid through setup, so its create,
 * start and resume all run before any check; tap clicks a cell and returns the intent the grid
 * started for a result. The ad checks read AdManager's static activity field and count StartApp
 * log entries.
 */
package com.brameren.diwaligifcollection.Ativity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.brameren.diwaligifcollection.AdManager;
import com.brameren.diwaligifcollection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageGridTest {
    static ImageGrid open() {
        return Robolectric.buildActivity(ImageGrid.class).setup().get();
    }

    /** Taps a picture and answers the cracker screen's intent as the grid started it. */
    static Intent tap(ImageGrid grid, int position) {
        grid.<GridView>findViewById(R.id.grid_view).performItemClick(null, position, 0);
        ShadowActivity.IntentForResult started = shadowOf(grid).getNextStartedActivityForResult();
        // The grid must start the cracker screen for a result with request code 523; tap fails on
        // any other code, so changing it in the grid means changing it here too.
        assertEquals(523, started.requestCode);
        return started.intent;
    }

    @Test
    public void opensWithTheEightPicturesAndInitialisesAds() {
        ImageGrid grid = open();
        GridView cells = grid.findViewById(R.id.grid_view);
        assertEquals(8, cells.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            ImageView icon = cells.getAdapter().getView(i, null, cells).findViewById(R.id.android_gridview_image);
            assertEquals(ImageGrid.pictureIds[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // After setup AdManager.init must have run with this grid, as its static activity field
        // holds it.
        assertSame(grid, ReflectionHelpers.getStaticField(AdManager.class, "activity"));
    }

    @Test
    public void tappingAPictureOpensItsCrackerAndAnAd() {
        ImageGrid grid = open();
        Intent cracker = tap(grid, 3);
        assertEquals(3, ImageGrid.selectedPosition);
        assertEquals(BombCracker.class.getName(), cracker.getComponent().getClassName());
        assertEquals(3, cracker.getIntExtra("position", -1));
        assertEquals("Ad Load...", ShadowToast.getTextOfLatestToast());
        // Exactly one StartApp interstitial is expected, because AdManager.showAd falls back to
        // StartAppAd whenever the InterstitialAd shown here reports no loaded ad.
        assertEquals(1, MainHomeActivityTest.startAppInterstitials());
    }

    @Test
    public void toneButtonOpensTheToneScreen() {
        ImageGrid grid = open();
        grid.findViewById(R.id.diwalitone).performClick();
        assertEquals(Diwali_tone.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backButtonClosesTheGrid() {
        ImageGrid grid = open();
        grid.findViewById(R.id.more).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void bannersFollowTheHomeScreensRule() {
        MainHomeActivityTest.assertBanners(open());
    }
}
