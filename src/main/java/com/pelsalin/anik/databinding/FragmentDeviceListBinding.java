/*
 * Binds the fragment_device_list layout, whose root is a CoordinatorLayout, to three typed fields:
 * a TextView, a FloatingActionButton and a RecyclerView. inflate builds the tree and optionally
 * adds it to a parent, then calls bind. bind finds each view by id in order and either builds the
 * holder or throws NullPointerException naming the first id it could not find.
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

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyDeviceView;

  @NonNull
  public final FloatingActionButton fabAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private so that only bind creates instances, and only after all three views
   * have been found.
   */
  private FragmentDeviceListBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself. The parent only supplies
    // layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so at the break it holds the id that was not found.
    missingId: {
      // The resource ids use underscores while the fields use camel case, so empty_device_view
      // fills emptyDeviceView and recycler_view fills recyclerView.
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

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when all
      // three child views were found.
      return new FragmentDeviceListBinding((CoordinatorLayout) rootView, emptyDeviceView,
          fabAddDevice, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
