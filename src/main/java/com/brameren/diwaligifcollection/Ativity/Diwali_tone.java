/*
 * Plays the hpyd raw sound full screen as soon as the screen opens. On its first pause it releases
 * the player and finishes, so leaving the screen both stops the sound and closes the screen.
 */
package com.brameren.diwaligifcollection.Ativity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

import com.brameren.diwaligifcollection.R;

public class Diwali_tone extends Activity {
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diwali_tone);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mediaPlayer = MediaPlayer.create(this,R.raw.hpyd);
        mediaPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayer.release();
        finish();
    }
}
