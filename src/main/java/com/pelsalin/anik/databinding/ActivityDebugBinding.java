/*
 * Gives typed access to the three views of the activity_debug layout: two buttons and a text
 * field. Inflation goes through inflate into bind, which resolves each id in turn. An instance is
 * built only when all three are found, so any instance holds non-null views.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button11;

    @NonNull
    public final EditText edtMessage;

    private ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull Button button11, @NonNull EditText edtMessage) {
        this.rootView = rootView;
        this.button = button;
        this.button11 = button11;
        this.edtMessage = edtMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent only supplies layout params during
        // inflation; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        // id is reassigned before each lookup, so after a break it holds the first id that was not
        // found. For example, if button is present but button11 is missing, the message names
        // button11's resource, in the form package:id/button11.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button11;
            Button button11 = ViewBindings.findChildViewById(rootView, id);
            if (button11 == null) {
                break missingId;
            }

            id = R.id.edtMessage;
            EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
            if (edtMessage == null) {
                break missingId;
            }

            return new ActivityDebugBinding((ConstraintLayout) rootView, button, button11,
                    edtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
