/*
 * Drives the cracker screen under Robolectric, opened with the very intent the grid starts for a
 * tapped picture. It checks the full-screen first frame, the one-shot animation and sound a tap
 * plays, the release and re-preparing of the MediaPlayer across pause, stop and resume, the back
 * button, the banners, and the separate tone screen. setUp fixes every sound's length at 600 ms so
 * a test can advance the main looper past the sound's end. The player is read from the screen's
 * private mediaPlayer field, so renaming that field breaks these tests.
 */
package com.brameren.diwaligifcollection.Ativity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brameren.diwaligifcollection.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BombCrackerTest {
    /**
     * Position 5 selects frames[5] and sounds[5], the sixth cracker.
     */
    private static final int POSITION = 5;
    private ActivityController<BombCracker> controller;
    private BombCracker cracker;

    @Before
    public void setUp() {
        // The host's part: every raw sound plays for 600 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(600, 0));
        // Opening a real grid and tapping it yields the intent with the grid's own position extra
        // and request code, instead of one built by hand.
        ImageGrid grid = ImageGridTest.open();
        controller = Robolectric.buildActivity(BombCracker.class, ImageGridTest.tap(grid, POSITION)).setup();
        cracker = controller.get();
    }

    private MediaPlayer player() {
        return ReflectionHelpers.getField(cracker, "mediaPlayer");
    }

    private ImageView picture() {
        return cracker.findViewById(R.id.imageView1);
    }

    @Test
    public void opensFullScreenOnTheTappedCrackersFirstFrame() {
        assertEquals(ImageGrid.pictureIds.length, BombFrames.frames.length);
        assertEquals(ImageGrid.pictureIds.length, BombFrames.sounds.length);
        assertTrue((cracker.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals((int) BombFrames.frames[POSITION][0], shadowOf(picture().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapPlaysFramesAndSoundOnceIgnoringTapsUntilTheSoundEnds() {
        picture().performClick();
        AnimationDrawable animation = (AnimationDrawable) picture().getDrawable();
        assertEquals(BombFrames.frames[POSITION].length, animation.getNumberOfFrames());
        // Each frame lasts 110 ms, so the ten frames of a row run for 1100 ms once, since the
        // animation is one-shot.
        assertEquals(110, animation.getDuration(0));
        assertTrue(animation.isOneShot());
        assertTrue(animation.isRunning());
        MediaPlayer playing = player();
        assertEquals(State.STARTED, shadowOf(playing).getState());
        assertEquals((int) BombFrames.sounds[POSITION], shadowOf(playing).getSourceResId());

        // A tap on text2 while the sound still plays must change neither the player nor the
        // drawable, so taps are ignored until playback ends.
        cracker.findViewById(R.id.text2).performClick();
        assertSame(playing, player());
        assertSame(animation, picture().getDrawable());

        // Advancing 600 ms, the sound length set in setUp, lets completion run; the field must
        // then be null and the next tap must start a fresh player.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(player());
        cracker.findViewById(R.id.text2).performClick();
        assertEquals(State.STARTED, shadowOf(player()).getState());
    }

    @Test
    public void aSoundThatCannotBeCreatedPlaysNothingAndALaterTapRetries() {
        // A provider returning null makes the player fail to be created; the screen must then
        // leave the field null and not start the animation, yet a later tap must still succeed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        picture().performClick();
        assertNull(player());
        assertFalse(((AnimationDrawable) picture().getDrawable()).isRunning());

        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(600, 0));
        picture().performClick();
        assertEquals(State.STARTED, shadowOf(player()).getState());
    }

    @Test
    public void pauseAndStopReleaseThePlayerAndResumePreparesItAgain() {
        MediaPlayer prepared = player();
        assertEquals(State.PREPARED, shadowOf(prepared).getState());
        // Pausing then stopping must release the prepared player, reaching END, and clear the
        // field; restart and resume then prepare a new player for the same sound.
        controller.pause().stop();
        assertEquals(State.END, shadowOf(prepared).getState());
        assertNull(player());
        controller.restart().resume();
        assertEquals(State.PREPARED, shadowOf(player()).getState());
        assertEquals((int) BombFrames.sounds[POSITION], shadowOf(player()).getSourceResId());
    }

    @Test
    public void backButtonClosesTheScreen() {
        cracker.findViewById(R.id.more).performClick();
        assertTrue(cracker.isFinishing());
    }

    @Test
    public void bannersFollowTheHomeScreensRule() {
        MainHomeActivityTest.assertBanners(cracker);
    }

    @Test
    public void toneScreenPlaysOnceFullScreenAndLeavingReleasesAndClosesIt() {
        ImageGrid grid = ImageGridTest.open();
        grid.findViewById(R.id.diwalitone).performClick();
        ActivityController<Diwali_tone> tone = Robolectric.buildActivity(Diwali_tone.class,
                shadowOf(grid).getNextStartedActivity()).setup();
        MediaPlayer player = tone.get().mediaPlayer;
        assertTrue((tone.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.raw.hpyd, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player).getState());
        // The tone screen plays hpyd once without looping, and pausing it must both release the
        // player and finish the screen.
        assertFalse(player.isLooping());
        tone.pause();
        assertEquals(State.END, shadowOf(player).getState());
        assertTrue(tone.get().isFinishing());
    }
}
