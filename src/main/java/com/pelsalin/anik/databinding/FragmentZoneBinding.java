/*
 * Binds R.layout.fragment_zone, rooted at a LinearLayout, to an OK button and twelve radio
 * buttons: an OFF and an ON button for each number from 1 to 6. The inflate methods build the tree
 * and call bind. bind looks up thirteen ids in order (btnOK, the six OFF buttons, then the six ON
 * buttons) and constructs the binding only when every one is found. Fields are final, so a binding
 * stays tied to one tree.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RadioButton rbOFF1;

  @NonNull
  public final RadioButton rbOFF2;

  @NonNull
  public final RadioButton rbOFF3;

  @NonNull
  public final RadioButton rbOFF4;

  @NonNull
  public final RadioButton rbOFF5;

  @NonNull
  public final RadioButton rbOFF6;

  @NonNull
  public final RadioButton rbON1;

  @NonNull
  public final RadioButton rbON2;

  @NonNull
  public final RadioButton rbON3;

  @NonNull
  public final RadioButton rbON4;

  @NonNull
  public final RadioButton rbON5;

  @NonNull
  public final RadioButton rbON6;

  /**
   * Twelve parameters are RadioButtons, with all OFF buttons before all ON buttons; reordering
   * here or in bind's call compiles without error but would, for example, put the rbON1 view into
   * rbOFF1.
   */
  private FragmentZoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull RadioButton rbOFF1, @NonNull RadioButton rbOFF2, @NonNull RadioButton rbOFF3,
      @NonNull RadioButton rbOFF4, @NonNull RadioButton rbOFF5, @NonNull RadioButton rbOFF6,
      @NonNull RadioButton rbON1, @NonNull RadioButton rbON2, @NonNull RadioButton rbON3,
      @NonNull RadioButton rbON4, @NonNull RadioButton rbON5, @NonNull RadioButton rbON6) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.rbOFF1 = rbOFF1;
    this.rbOFF2 = rbOFF2;
    this.rbOFF3 = rbOFF3;
    this.rbOFF4 = rbOFF4;
    this.rbOFF5 = rbOFF5;
    this.rbOFF6 = rbOFF6;
    this.rbON1 = rbON1;
    this.rbON2 = rbON2;
    this.rbON3 = rbON3;
    this.rbON4 = rbON4;
    this.rbON5 = rbON5;
    this.rbON6 = rbON6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches, so the LinearLayout root is returned rather than parent, as bind
    // requires; the parent still supplies layout parameters, and attachToParent true needs it
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.rbOFF1;
      // Each lookup's type comes from the variable it is assigned to; a view under this id that is
      // not a RadioButton throws ClassCastException here.
      RadioButton rbOFF1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOFF1 == null) {
        break missingId;
      }

      id = R.id.rbOFF2;
      RadioButton rbOFF2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOFF2 == null) {
        break missingId;
      }

      id = R.id.rbOFF3;
      RadioButton rbOFF3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOFF3 == null) {
        break missingId;
      }

      id = R.id.rbOFF4;
      RadioButton rbOFF4 = ViewBindings.findChildViewById(rootView, id);
      if (rbOFF4 == null) {
        break missingId;
      }

      id = R.id.rbOFF5;
      RadioButton rbOFF5 = ViewBindings.findChildViewById(rootView, id);
      if (rbOFF5 == null) {
        break missingId;
      }

      id = R.id.rbOFF6;
      RadioButton rbOFF6 = ViewBindings.findChildViewById(rootView, id);
      if (rbOFF6 == null) {
        break missingId;
      }

      id = R.id.rbON1;
      RadioButton rbON1 = ViewBindings.findChildViewById(rootView, id);
      if (rbON1 == null) {
        break missingId;
      }

      id = R.id.rbON2;
      RadioButton rbON2 = ViewBindings.findChildViewById(rootView, id);
      if (rbON2 == null) {
        break missingId;
      }

      id = R.id.rbON3;
      RadioButton rbON3 = ViewBindings.findChildViewById(rootView, id);
      if (rbON3 == null) {
        break missingId;
      }

      id = R.id.rbON4;
      RadioButton rbON4 = ViewBindings.findChildViewById(rootView, id);
      if (rbON4 == null) {
        break missingId;
      }

      id = R.id.rbON5;
      RadioButton rbON5 = ViewBindings.findChildViewById(rootView, id);
      if (rbON5 == null) {
        break missingId;
      }

      id = R.id.rbON6;
      RadioButton rbON6 = ViewBindings.findChildViewById(rootView, id);
      if (rbON6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentZoneBinding((LinearLayout) rootView, btnOK, rbOFF1, rbOFF2, rbOFF3, rbOFF4,
          rbOFF5, rbOFF6, rbON1, rbON2, rbON3, rbON4, rbON5, rbON6);
    }
    // Reached only by a break, so id is the first missing id in lookup order: with rbOFF3 and
    // rbON3 both absent, the message names rbOFF3 as a package:id/rbOFF3 string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
