/*
 * Wraps the fragment_manitoring layout, rooted in a CoordinatorLayout, together with a TextView, a
 * FloatingActionButton and a RecyclerView that it finds by id. The inflate overloads build the
 * view tree and delegate to bind. bind checks the three children in a fixed order and builds the
 * binding only once all are found; otherwise it throws with the name of the first missing id.
 * Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentManitoringBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These fields are set once in the private constructor, which only bind calls, so each holds a
   * non-null view for the binding's whole life.
   */
  @NonNull
  public final TextView emptyDeviceView;

  @NonNull
  public final FloatingActionButton fabAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentManitoringBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyDeviceView, @NonNull FloatingActionButton fabAddDevice,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyDeviceView = emptyDeviceView;
    this.fabAddDevice = fabAddDevice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as inflate's return value, so bind receives that
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_manitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManitoringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The layout id empty_device_view is held in the field emptyDeviceView; changing the id in
      // the layout changes the R.id constant used here.
      id = R.id.empty_device_view;
      TextView emptyDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceView == null) {
        break missingId;
      }

      id = R.id.fabAddDevice;
      FloatingActionButton fabAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDevice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentManitoringBinding((CoordinatorLayout) rootView, emptyDeviceView,
          fabAddDevice, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
