/*
 * Shows the logo screen with the action bar hidden and pulses the logo between 20 percent and full
 * opacity. It schedules DelayedPostTask(4, this) to run once after half a second, and
 * onDestroyView cancels that timer.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import app.test.DelayedPostTask;

import java.util.Timer;

public class SplashFragment extends Fragment {
    public View rootView;
    public Timer splashTimer;

    public SplashFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_logo, container, false);
        // The cast assumes the hosting activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        ImageView splashLogo = this.rootView.findViewById(R.id.splash);
        // Two 700 ms fades each start the other when they end, through AnimationChainListener, so
        // the logo pulses on a 1.4 s cycle for as long as it is shown.
        AlphaAnimation logoFadeInAnimation = new AlphaAnimation(0.2f, 1f);
        logoFadeInAnimation.setDuration(700);
        AlphaAnimation logoFadeOutAnimation = new AlphaAnimation(1f, 0.2f);
        logoFadeOutAnimation.setDuration(700);
        logoFadeInAnimation.setAnimationListener(new AnimationChainListener(splashLogo, logoFadeOutAnimation, 0));
        logoFadeOutAnimation.setAnimationListener(new AnimationChainListener(splashLogo, logoFadeInAnimation, 1));
        splashLogo.startAnimation(logoFadeInAnimation);
        DelayedPostTask splashTask = new DelayedPostTask(4, this);
        splashTimer = new Timer();
        // A one-shot schedule: the task runs once, 500 ms from now, on the timer's thread, unless
        // onDestroyView cancels it first.
        splashTimer.schedule(splashTask, 500);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // The timer's thread ends with the screen.
        splashTimer.cancel();
        super.onDestroyView();
    }
}
