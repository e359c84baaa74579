package app.test;

import android.view.View;
import android.widget.Toast;

import com.pelsalin.anik.MediaActivity;

import java.io.IOException;

/**
 * The MediaActivity buttons, chosen by action: 0 start, 1 stop, 2 seek to the position saved by
 * 4, 3 show whether the player is playing, 4 save and show the current position, 5 pause.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final MediaActivity activity;
    public final int action;

    public MediaClickListener(MediaActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.mediaPlayer.start();
                break;
            }
            case 1: {
                activity.mediaPlayer.stop();
                // A stopped player has to be prepared again before start can play it.
                try {
                    activity.mediaPlayer.prepare();
                } catch (IOException e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                activity.mediaPlayer.seekTo(activity.positionMillis);
                break;
            }
            case 3: {
                Toast.makeText(activity, "isPlaying: " + activity.mediaPlayer.isPlaying(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                activity.positionMillis = activity.mediaPlayer.getCurrentPosition();
                activity.updateTimeText();
                break;
            }
            default: {
                activity.mediaPlayer.pause();
                break;
            }
        }
    }
}
