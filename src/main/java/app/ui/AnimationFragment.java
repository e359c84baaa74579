/*
 * Untitled dialog with an image and five buttons, each of which runs a demo animation on the
 * image. onCreateView wires each button to an AnimationClickListener, which calls back into
 * playAnimation. playAnimation picks by the clicked view's id: it builds a five-second scale,
 * translate, rotate or alpha animation, or loads the sequential animation resource, and starts it
 * on imageView. imageView must be set by onCreateView before any click arrives.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;

public class AnimationFragment extends DialogFragment {

    public View rootView;

    /**
     * These hold the most recently built animation of each kind. Each click replaces the earlier
     * object.
     */
    public ScaleAnimation scaleAnimation;
    public TranslateAnimation translateAnimation;
    public RotateAnimation rotateAnimation;
    public AlphaAnimation alphaAnimation;
    public ImageView imageView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_animation, container, false);
        // Kept in a field so that playAnimation can target it later.
        imageView = rootView.findViewById(R.id.imgTest);

        // Action codes 0 to 4 are passed to the listeners, but playAnimation chooses by the
        // button's view id.
        View btnScale = rootView.findViewById(R.id.button1);
        btnScale.setOnClickListener(new AnimationClickListener(this , 0));

        View translate = rootView.findViewById(R.id.button2);
        translate.setOnClickListener(new AnimationClickListener(this , 1));

        View rotate = rootView.findViewById(R.id.button3);
        rotate.setOnClickListener(new AnimationClickListener(this , 2));

        View alpha = rootView.findViewById(R.id.button4);
        alpha.setOnClickListener(new AnimationClickListener(this , 3));

        View sequential = rootView.findViewById(R.id.button5);
        sequential.setOnClickListener(new AnimationClickListener(this , 4));



        return rootView;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature() must be called before adding content
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hides the dialog's title bar so that only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    public final void playAnimation(View view) {

        // An id not listed here matches no case, so nothing is animated.
        switch(view.getId())
        {

            case R.id.button1:

                // Scales from 0 to 2 on both axes. With this constructor the pivot is the view's
                // top-left corner, so the image grows out of that corner.
                scaleAnimation = new ScaleAnimation(0,2,0,2);
                // fillAfter is not set, so the image returns to its normal look when the 5000 ms
                // end.
                scaleAnimation.setDuration(5000);

                imageView.startAnimation(scaleAnimation);
            break;


            case R.id.button2:

                // Arguments are fromX, toX, fromY, toY deltas in pixels, so the image slides 100
                // px right and 100 px down.
                translateAnimation = new TranslateAnimation(0,100,0,100);
                translateAnimation.setDuration(5000);

                imageView.startAnimation(translateAnimation);
                break;


            case R.id.button3:

                // Turns from 0 to 300 degrees around the top-left corner, which is the default
                // pivot for this constructor.
                rotateAnimation = new RotateAnimation(0,300);

                rotateAnimation.setDuration(5000);

                imageView.startAnimation(rotateAnimation);

                break;


            case R.id.button4:

                // Fades from fully transparent (0) to fully opaque (1).
                alphaAnimation = new AlphaAnimation(0,1);

                alphaAnimation.setDuration(5000);

                imageView.startAnimation(alphaAnimation);

                break;

            case R.id.button5:

                // Loaded from XML, so the steps and timing come from the sequential resource
                // rather than from code.
                Animation sequential = AnimationUtils.loadAnimation(requireContext() ,
                        R.anim.sequential);

                imageView.startAnimation(sequential);


            break;


        }
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
