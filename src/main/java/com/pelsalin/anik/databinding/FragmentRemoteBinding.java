/*
 * Binds the fragment_remote layout. inflate creates it, and bind looks up a button, a NumberPicker
 * and a title text by ID. The binding is built only when all three exist; otherwise bind throws,
 * naming the first missing ID.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that every instance comes from bind with all three views present.
   */
  private FragmentRemoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull NumberPicker numberPicker, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.numberPicker = numberPicker;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself while still taking layout params from
    // parent when one is given; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id set to the failed ID. For example, a missing numberPicker
    // after btnOK was found leaves id equal to R.id.numberPicker, and the found btnOK is
    // discarded.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRemoteBinding((LinearLayout) rootView, btnOK, numberPicker, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
