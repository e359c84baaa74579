/*
 * Binds the activity_menu2 layout, a ConstraintLayout root with one toolbar, to a typed holder.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind finds
 * the toolbar by id or throws an exception naming the missing resource.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class ActivityMenu2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMenu2Binding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenu2Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenu2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_menu2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenu2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        // With a single lookup, a break can only mean the toolbar is absent, so id is R.id.toolbar
        // whenever the message is built.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root class
            // throws ClassCastException here.
            return new ActivityMenu2Binding((ConstraintLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
