/*
 * Binds the fragment_device_list_dialog layout, whose root is a CoordinatorLayout, to five typed
 * fields: an EditText, two LinearLayouts, a RecyclerView and a TextView. Either inflate overload
 * builds the tree from the layout resource, attaches it to a parent only on request, and passes
 * the root to bind. bind looks up the five ids in a fixed order, throws NullPointerException
 * naming the first one it cannot find, and otherwise casts the root and calls the private
 * constructor.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * All fields are final and are null-checked in bind before construction, so they can be read
 * without null checks for the life of the instance.
 */
public final class FragmentDeviceListDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView12;

  /**
   * The parameter order must match the constructor call in bind, because llBottom and llTop share
   * a type and swapping them would still compile.
   */
  private FragmentDeviceListDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs. The parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, with id still holding that id. For example, if llBottom is
    // missing, llTop, recycler_view and textView12 are never searched.
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // This id is named recycler_view, while the field it fills is recyclerView.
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

      // The cast throws ClassCastException when the root is not a CoordinatorLayout, after all
      // five lookups have already succeeded.
      return new FragmentDeviceListDialogBinding((CoordinatorLayout) rootView, editTextTextPersonName,
          llBottom, llTop, recyclerView, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
