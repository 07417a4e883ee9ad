/*
 * Shows one firecracker picture and, when the picture or the replay text is tapped, builds a
 * one-shot frame animation from BombFrames and plays the matching sound alongside it. The index
 * picked on the grid selects both the frame row and the sound, so each launch shows one cracker.
 * The mediaPlayer and canPlay fields are shared by playBombAnimation, the completion listener and
 * the lifecycle methods. canPlay goes false once a sound starts, and back to true when the sound
 * ends or the screen is paused, stopped or resumed. Two ad banners are set up in onCreate before
 * the views are wired.
 */
package com.brameren.diwaligifcollection.Ativity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameren.diwaligifcollection.AdGate;
import com.brameren.diwaligifcollection.AppConfig;
import com.brameren.diwaligifcollection.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Plays one firecracker animation and its sound, chosen by the grid's "position" extra. A new play
 * starts only while canPlay is true, which means no sound is running.
 */
public class BombCracker extends AppCompatActivity {
    ImageView bombImage;
    RippleView moreButton;
    private Context context;
    private MediaPlayer mediaPlayer;
    private TextView replayText;
    private com.facebook.ads.AdView adView;

    int counter = 0;
    private boolean canPlay = true;
    /**
     * The default of 1 is never used for a play, because onCreate sets this from the intent before
     * the click listeners are registered.
     */
    int selectedIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bomb_cracker);
        // Both banner setups look up their containers in the inflated layout, so they must come
        // after setContentView.
        setupStartAppBanner();
        setupFacebookBanner();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = getApplicationContext();

        bombImage = findViewById(R.id.imageView1);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.canPlay = true;
        }

        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        // Read from the intent's "position" extra, which outlives the process; the static field is
        // the fallback. The index must be valid in both BombFrames.frames and BombFrames.sounds.
        // Grid positions run 0 to 7 for the eight pictures.
        selectedIndex = getIntent().getIntExtra("position", ImageGrid.selectedPosition);
        // The first frame of the selected row is shown as a still picture until the first tap.
        bombImage.setImageDrawable(ContextCompat.getDrawable(this.context, BombFrames.frames[this.selectedIndex][0]));
        // Tapping the picture and tapping the replay text both call playBombAnimation with the
        // same selectedIndex.
        bombImage.setOnClickListener(new BombImageClickListener());

        replayText = findViewById(R.id.text2);
        replayText.setOnClickListener(new ReplayClickListener());

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops any sound still playing and resets canPlay, so the first tap after
        // returning is accepted.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.canPlay = true;
        }
    }

    /**
     * Does nothing while a sound is running. Otherwise it builds a new AnimationDrawable on every
     * call, so a replay always starts again from the first frame.
     */
    public void playBombAnimation(int index) {
        if (this.canPlay) {
            AnimationDrawable cAnim = new AnimationDrawable();
            for (int frameId : BombFrames.frames[index]) {
                // Each frame is shown for 110 ms, so a row of 12 frames, for example, runs 12 ×
                // 110 = 1320 ms.
                cAnim.addFrame(ContextCompat.getDrawable(this.context, frameId), 110);
            }
            // With one-shot set, the animation stops on its last frame instead of looping.
            cAnim.setOneShot(true);
            this.bombImage.setImageDrawable(cAnim);
            // Frees the player prepared in onResume, or one left from an earlier play, before a
            // new one is created.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            this.mediaPlayer = MediaPlayer.create(this.context, BombFrames.sounds[index]);
            // MediaPlayer.create returns null when the sound cannot be prepared. In that case
            // canPlay stays true, and the animation is set on the view but never started.
            if (this.mediaPlayer != null) {
                // canPlay goes false only once a player exists; the completion listener is what
                // sets it back to true.
                this.canPlay = false;
                this.mediaPlayer.start();
                this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                cAnim.start();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player and sets canPlay true, so a play can start again after the screen
        // returns.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.canPlay = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Runs when the sound ends. Releasing and nulling the player and setting canPlay true is what
     * lets the next tap start a new play. The one-shot animation is not touched here, since it
     * stops on its own.
     */
    class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        PlaybackCompletionListener() {
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            if (BombCracker.this.mediaPlayer != null) {
                BombCracker.this.mediaPlayer.release();
                BombCracker.this.mediaPlayer = null;
                BombCracker.this.canPlay = true;
            }
        }
    }

    /**
     * Replay text handler; it has the same effect as tapping the picture.
     */
    class ReplayClickListener implements View.OnClickListener {
        ReplayClickListener() {
        }

        @Override
        public void onClick(View v) {
            BombCracker.this.playBombAnimation(BombCracker.this.selectedIndex);
        }
    }

    class BombImageClickListener implements View.OnClickListener {
        BombImageClickListener() {
        }

        @Override
        public void onClick(View v) {
            BombCracker.this.playBombAnimation(BombCracker.this.selectedIndex);
        }
    }

    /**
     * When AdGate allows ads, adds a StartApp banner pinned to the bottom of the ads1 container.
     * Otherwise it hides the top1 container.
     */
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

    /**
     * When ads are allowed, loads a 50-dp-high Facebook banner into ads2. If the load reports an
     * error, a StartApp banner is added to the same container as a fallback. Without ads, the btm1
     * container is hidden.
     */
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
                    Banner banner = new Banner(BombCracker.this);
                    RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    cAds.addView(banner, bannerParameters);
                }
            });
        }
        else {
            RelativeLayout cAds = this.findViewById(R.id.btm1);
            cAds.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                onDelayElapsed();
            }

        }, 2000);

        canPlay = true;
        // selectedIndex is already set here, because onCreate runs before the first onResume.
        mediaPlayer = MediaPlayer.create(context, BombFrames.sounds[selectedIndex]);

    }

    @Override
    protected void onDestroy() {
        // Frees the banner, so it does not outlive the screen.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    private void onDelayElapsed() {


    }

}
