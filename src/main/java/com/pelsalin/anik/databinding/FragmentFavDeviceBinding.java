/*
 * Holds typed references to the views of the fragment_device list layout named
 * fragment_fav_device, so callers need no repeated id lookups. Either inflate overload inflates
 * the layout and hands its root to bind, or callers call bind on a root they already inflated.
 * bind resolves eight required child views in a fixed order and builds the object only when every
 * one was found. Otherwise it throws, naming the first missing id. All fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentFavDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, also returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDeviceView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView txtAddDevice;

  @NonNull
  public final TextView txtDevicelist;

  /**
   * Private so instances come only from bind, which passes a view it actually found for each
   * argument.
   */
  private FragmentFavDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDeviceView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView12,
      @NonNull TextView txtAddDevice, @NonNull TextView txtDevicelist) {
    this.rootView = rootView;
    this.emptyDeviceView = emptyDeviceView;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.textView12 = textView12;
    this.txtAddDevice = txtAddDevice;
    this.txtDevicelist = txtDevicelist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true inflate would return the parent rather than the layout root
    // that bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fav_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this block therefore
    // leaves it naming the first view that was absent, and later ids are never tried.
    missingId: {
      id = R.id.empty_device_view;
      TextView emptyDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.txtAddDevice;
      TextView txtAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDevice == null) {
        break missingId;
      }

      id = R.id.txtDevicelist;
      TextView txtDevicelist = ViewBindings.findChildViewById(rootView, id);
      if (txtDevicelist == null) {
        break missingId;
      }

      return new FragmentFavDeviceBinding((ConstraintLayout) rootView, emptyDeviceView, llBottom,
          llTitle, llTop, recyclerView, textView12, txtAddDevice, txtDevicelist);
    }
    // getResourceName gives package:type/entry form, for example com.pelsalin.anik:id/llTop when
    // the llTop lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
