/*
 * Shows a title-less demo dialog with five buttons, each starting a different animation on one
 * image view. Init finds the image and points all five buttons at the shared OnClick. OnClick
 * picks the animation by the clicked view's id, builds it fresh on every click and starts it.
 * Starting a new animation replaces whatever the image was running.
 */
package com.pelsalin.anik.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;

public class AnimationFragment extends DialogFragment {
    private View mView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_animation, container, false);
        Init();
        return mView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the dialog before DialogFragment sets its content, since a window feature
        // cannot be requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    ImageView img_view;
    ScaleAnimation scale;
    TranslateAnimation trans;
    RotateAnimation rotate;
    AlphaAnimation alpha;
    Animation animFadeIn;
    void Init()
    {
        img_view = mView.findViewById(R.id.imgTest);

        mView.findViewById(R.id.button1).setOnClickListener(this::OnClick);
        mView.findViewById(R.id.button2).setOnClickListener(this::OnClick);
        mView.findViewById(R.id.button3).setOnClickListener(this::OnClick);
        mView.findViewById(R.id.button4).setOnClickListener(this::OnClick);
        mView.findViewById(R.id.button5).setOnClickListener(this::OnClick);
    }

    void OnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.button1:
                // Grows the image from zero to twice its size on both axes over 5 seconds,
                // pivoting on its top-left corner by default.
                scale = new  ScaleAnimation(0, 2, 0, 2);
                scale.setDuration(5000);
                img_view.startAnimation(scale);
                break;
            case R.id.button2:
                // Shifts the image 100 pixels right and 100 pixels down. It then snaps back,
                // because the end state is not kept.
                trans = new TranslateAnimation(0, 100, 0, 100);
                trans.setDuration(5000);
                img_view.startAnimation(trans);
                break;
            case R.id.button3:
                // Turns the image through 300 degrees about its top-left corner, the default
                // pivot.
                rotate = new RotateAnimation(0, 300);
                rotate.setDuration(5000);
                img_view.startAnimation(rotate);
                break;
            case R.id.button4:
                // Fades the image from fully transparent to opaque.
                alpha = new AlphaAnimation(0, 1);
                alpha.setDuration(5000);
                img_view.startAnimation(alpha);
                break;
            case R.id.button5:
                // Timing and steps come from the sequential animation resource, not from code
                // here.
                animFadeIn = AnimationUtils.loadAnimation(getContext(),R.anim.sequential);
                img_view.startAnimation(animFadeIn);
                break;
        }
    }
}
