/*
 * Maps the activity_media layout, a LinearLayout holding six buttons and one text view, onto typed
 * fields. The inflate methods create that tree and pass its root to bind. bind finds each view by
 * id in a set order and throws an exception at the first one it cannot find. The resulting
 * instance exposes the root through getRoot and each child through a public final field set once
 * in the private constructor.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class ActivityMediaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field name is its underscore id written in camel case; for example, stop_btn gives
     * stopBtn.
     */
    @NonNull
    public final Button isplayingBtn;

    @NonNull
    public final Button pauseBtn;

    @NonNull
    public final Button positionBtn;

    @NonNull
    public final Button seektoBtn;

    @NonNull
    public final Button startBtn;

    @NonNull
    public final Button stopBtn;

    @NonNull
    public final TextView txtView;

    /**
     * Six parameters are Button, so only their position tells them apart. bind must pass them in
     * the same order as the fields.
     */
    private ActivityMediaBinding(@NonNull LinearLayout rootView, @NonNull Button isplayingBtn,
            @NonNull Button pauseBtn, @NonNull Button positionBtn, @NonNull Button seektoBtn,
            @NonNull Button startBtn, @NonNull Button stopBtn, @NonNull TextView txtView) {
        this.rootView = rootView;
        this.isplayingBtn = isplayingBtn;
        this.pauseBtn = pauseBtn;
        this.positionBtn = positionBtn;
        this.seektoBtn = seektoBtn;
        this.startBtn = startBtn;
        this.stopBtn = stopBtn;
        this.txtView = txtView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true the root is added by
        // addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        // Lookups run isplaying_btn, pause_btn, position_btn, seekto_btn, start_btn, stop_btn,
        // txt_view. If only stop_btn is missing, the first five succeed, id is left at
        // R.id.stop_btn, and txt_view is never looked up.
        missingId: {
            id = R.id.isplaying_btn;
            Button isplayingBtn = ViewBindings.findChildViewById(rootView, id);
            if (isplayingBtn == null) {
                break missingId;
            }

            id = R.id.pause_btn;
            Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pauseBtn == null) {
                break missingId;
            }

            id = R.id.position_btn;
            Button positionBtn = ViewBindings.findChildViewById(rootView, id);
            if (positionBtn == null) {
                break missingId;
            }

            id = R.id.seekto_btn;
            Button seektoBtn = ViewBindings.findChildViewById(rootView, id);
            if (seektoBtn == null) {
                break missingId;
            }

            id = R.id.start_btn;
            Button startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.stop_btn;
            Button stopBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopBtn == null) {
                break missingId;
            }

            id = R.id.txt_view;
            TextView txtView = ViewBindings.findChildViewById(rootView, id);
            if (txtView == null) {
                break missingId;
            }

            return new ActivityMediaBinding((LinearLayout) rootView, isplayingBtn, pauseBtn,
                    positionBtn, seektoBtn, startBtn, stopBtn, txtView);
        }
        // id here is always the one whose lookup returned null, turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
