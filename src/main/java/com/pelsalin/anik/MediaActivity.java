/*
 * Plays the raw red_alarm sound on a loop and offers buttons to control it. onCreate creates the
 * player once and gives every button its own MediaClickListener, built with this activity and an
 * index. updateTimeText writes positionMillis to the text view as minutes and seconds, and
 * onDestroy releases the player.
 */
package com.pelsalin.anik;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.test.MediaClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

public class MediaActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from activity_media.
     */
    public Button startButton,pauseButton,stopButton,seekToButton,isPlayingButton,positionButton;
    public TextView timeText;
    public MediaPlayer mediaPlayer;
    /**
     * A position in milliseconds that updateTimeText formats; nothing in this class assigns it.
     */
    public int positionMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        timeText = findViewById(R.id.txt_view);
        startButton = findViewById(R.id.start_btn);
        pauseButton = findViewById(R.id.pause_btn);
        stopButton = findViewById(R.id.stop_btn);
        seekToButton = findViewById(R.id.seekto_btn);
        isPlayingButton = findViewById(R.id.isplaying_btn);
        positionButton = findViewById(R.id.position_btn);

        if (mediaPlayer==null)
        mediaPlayer = MediaPlayer.create(MediaActivity.this, R.raw.red_alarm);
        // Looping makes the sound repeat until playback is paused or stopped.
        mediaPlayer.setLooping(true);
        // Each button gives the shared listener its own index from 0 to 4; pause has index 5.
        startButton.setOnClickListener(new MediaClickListener
                (MediaActivity.this,0));
        pauseButton.setOnClickListener(new MediaClickListener
                (MediaActivity.this,5));
        stopButton.setOnClickListener(new MediaClickListener
                (MediaActivity.this,1));
        seekToButton.setOnClickListener(new MediaClickListener
                (MediaActivity.this,2));
        isPlayingButton.setOnClickListener(new MediaClickListener
                (MediaActivity.this,3));
        positionButton.setOnClickListener(new MediaClickListener
                (MediaActivity.this,4));

    }

    public final void updateTimeText()
    {
        // The seconds are what remains after the whole minutes. For example, 125000 ms gives 2
        // minutes and 125 − 120 = 5 seconds, shown as "02 min, 05 sec".
        String time = String.format("%02d min, %02d sec",
                TimeUnit.MILLISECONDS.toMinutes(positionMillis),
                TimeUnit.MILLISECONDS.toSeconds(positionMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(positionMillis)));

        timeText.setText(time);
    }

    @Override
    public final void onDestroy() {
        // The player, and the looping sound with it, ends with this screen.
        mediaPlayer.release();
        super.onDestroy();
    }
}
