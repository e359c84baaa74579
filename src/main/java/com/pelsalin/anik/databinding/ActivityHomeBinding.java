/*
 * Collects the twenty-one views of the activity_home layout, under a ConstraintLayout root, into
 * one object with a typed field per view. They are an app bar, a coordinator, a floating button, a
 * fragment container, nine image views, three linear layouts, a plain view and four text views.
 * Either inflate method builds the tree and passes its root to bind. bind looks up every id one
 * after another in a single labelled block, and the first missing view ends the search with an
 * exception, so an instance exists only when the whole set was found.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Each field below is final and set once by the constructor, and no setter exists. The references
 * stay fixed for the object's lifetime, though the views they point to remain mutable.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final CoordinatorLayout clBottom;

    @NonNull
    public final FloatingActionButton fabUpdateStatus;

    /**
     * bind only looks this container up; nothing here adds a fragment to it.
     */
    @NonNull
    public final FragmentContainerView fcvMain;

    @NonNull
    public final ImageView imgAlarm;

    @NonNull
    public final ImageView imgConnectionStatus;

    @NonNull
    public final ImageView imgDeviceIcon;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final ImageView imgReceive;

    @NonNull
    public final ImageView imgRelay;

    @NonNull
    public final ImageView imgSend;

    @NonNull
    public final ImageView imgSettings;

    @NonNull
    public final ImageView imgSiren;

    @NonNull
    public final LinearLayout llConnectionInfo;

    @NonNull
    public final LinearLayout llSelectDevice;

    @NonNull
    public final LinearLayout llTop;

    /**
     * placeholder is typed only as View, so callers get no widget-specific methods on it, and bind
     * accepts any view class under that id.
     */
    @NonNull
    public final View placeholder;

    @NonNull
    public final TextView txtAlarm;

    @NonNull
    public final TextView txtDeviceName;

    @NonNull
    public final TextView txtRelay;

    @NonNull
    public final TextView txtSocketStatus;

    /**
     * The parameters follow the same order as the fields and the lookups in bind, which is
     * alphabetical by field name. The call at the end of bind must pass them in exactly this
     * order, since nine of them are ImageView and a swap would still compile.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout clBottom,
            @NonNull FloatingActionButton fabUpdateStatus, @NonNull FragmentContainerView fcvMain,
            @NonNull ImageView imgAlarm, @NonNull ImageView imgConnectionStatus,
            @NonNull ImageView imgDeviceIcon, @NonNull ImageView imgMenu,
            @NonNull ImageView imgReceive, @NonNull ImageView imgRelay, @NonNull ImageView imgSend,
            @NonNull ImageView imgSettings, @NonNull ImageView imgSiren,
            @NonNull LinearLayout llConnectionInfo, @NonNull LinearLayout llSelectDevice,
            @NonNull LinearLayout llTop, @NonNull View placeholder, @NonNull TextView txtAlarm,
            @NonNull TextView txtDeviceName, @NonNull TextView txtRelay,
            @NonNull TextView txtSocketStatus) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.clBottom = clBottom;
        this.fabUpdateStatus = fabUpdateStatus;
        this.fcvMain = fcvMain;
        this.imgAlarm = imgAlarm;
        this.imgConnectionStatus = imgConnectionStatus;
        this.imgDeviceIcon = imgDeviceIcon;
        this.imgMenu = imgMenu;
        this.imgReceive = imgReceive;
        this.imgRelay = imgRelay;
        this.imgSend = imgSend;
        this.imgSettings = imgSettings;
        this.imgSiren = imgSiren;
        this.llConnectionInfo = llConnectionInfo;
        this.llSelectDevice = llSelectDevice;
        this.llTop = llTop;
        this.placeholder = placeholder;
        this.txtAlarm = txtAlarm;
        this.txtDeviceName = txtDeviceName;
        this.txtRelay = txtRelay;
        this.txtSocketStatus = txtSocketStatus;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is returned unattached, and its
        // layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so parent only lends layout params. The
        // explicit addView below attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        // Each lookup first writes its id into id and then breaks out on null, so code after the
        // block sees the id that failed. For example, if bottom_app_bar and clBottom are found but
        // fabUpdateStatus is not, id equals R.id.fabUpdateStatus and later ids are never searched.
        missingId: {
            // The resource id is bottom_app_bar while the field is bottomAppBar, the camel-case
            // form of that id.
            id = R.id.bottom_app_bar;
            // findChildViewById searches beneath rootView, so the root itself is never returned
            // for an id.
            BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.clBottom;
            CoordinatorLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.fabUpdateStatus;
            FloatingActionButton fabUpdateStatus = ViewBindings.findChildViewById(rootView, id);
            if (fabUpdateStatus == null) {
                break missingId;
            }

            id = R.id.fcvMain;
            FragmentContainerView fcvMain = ViewBindings.findChildViewById(rootView, id);
            if (fcvMain == null) {
                break missingId;
            }

            id = R.id.imgAlarm;
            ImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
            if (imgAlarm == null) {
                break missingId;
            }

            id = R.id.imgConnectionStatus;
            ImageView imgConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgConnectionStatus == null) {
                break missingId;
            }

            id = R.id.imgDeviceIcon;
            ImageView imgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgDeviceIcon == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.imgReceive;
            ImageView imgReceive = ViewBindings.findChildViewById(rootView, id);
            if (imgReceive == null) {
                break missingId;
            }

            id = R.id.imgRelay;
            ImageView imgRelay = ViewBindings.findChildViewById(rootView, id);
            if (imgRelay == null) {
                break missingId;
            }

            id = R.id.imgSend;
            ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.imgSettings;
            ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }

            id = R.id.imgSiren;
            ImageView imgSiren = ViewBindings.findChildViewById(rootView, id);
            if (imgSiren == null) {
                break missingId;
            }

            // llConnectionInfo, llSelectDevice and llTop are all LinearLayouts, so only their ids
            // tell them apart.
            id = R.id.llConnectionInfo;
            LinearLayout llConnectionInfo = ViewBindings.findChildViewById(rootView, id);
            if (llConnectionInfo == null) {
                break missingId;
            }

            id = R.id.llSelectDevice;
            LinearLayout llSelectDevice = ViewBindings.findChildViewById(rootView, id);
            if (llSelectDevice == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.txtAlarm;
            TextView txtAlarm = ViewBindings.findChildViewById(rootView, id);
            if (txtAlarm == null) {
                break missingId;
            }

            id = R.id.txtDeviceName;
            TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceName == null) {
                break missingId;
            }

            id = R.id.txtRelay;
            TextView txtRelay = ViewBindings.findChildViewById(rootView, id);
            if (txtRelay == null) {
                break missingId;
            }

            // This is the last lookup: once txtSocketStatus is found, nothing else can fail and
            // the constructor call follows.
            id = R.id.txtSocketStatus;
            TextView txtSocketStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtSocketStatus == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; a root of another
            // class fails here with ClassCastException even when all views were found.
            return new ActivityHomeBinding((ConstraintLayout) rootView, bottomAppBar, clBottom,
                    fabUpdateStatus, fcvMain, imgAlarm, imgConnectionStatus, imgDeviceIcon,
                    imgMenu, imgReceive, imgRelay, imgSend, imgSettings, imgSiren,
                    llConnectionInfo, llSelectDevice, llTop, placeholder, txtAlarm, txtDeviceName,
                    txtRelay, txtSocketStatus);
        }
        // Reached only through a break. getResourceName yields the full package:type/name form, so
        // the message ends in :id/txtRelay when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
