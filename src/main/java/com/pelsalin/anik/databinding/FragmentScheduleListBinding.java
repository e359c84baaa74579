/*
 * Binds the fragment_schedule_list layout: a CoordinatorLayout root with three required children,
 * the TextView emptyDeviceView, the FloatingActionButton fabAddDevice and the RecyclerView
 * recyclerView. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id, throws naming the first one it cannot find, and otherwise builds the binding through the
 * private constructor.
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

public final class FragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyDeviceView;

  @NonNull
  public final FloatingActionButton fabAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentScheduleListBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching is done by hand below,
    // and only when the flag is set.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block only on a missing view; id then names that view, so the exception
    // points at the first id not found.
    missingId: {
      // Layout ids here mix underscores and camel case (empty_device_view, fabAddDevice,
      // recycler_view) while every field is camelCase, so search the layout by the id in these
      // constants, not by the field name.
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

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentScheduleListBinding((CoordinatorLayout) rootView, emptyDeviceView,
          fabAddDevice, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
