/*
 * Binds the soft-menu layout, rooted at a ScrollView, to typed fields. Both inflate methods build
 * the tree from R.layout.fragment_soft_menu and pass its root to bind. bind finds five
 * LinearLayout rows and an ImageView by id and hands them to the private constructor. Since bind
 * is the constructor's only caller and throws at the first missing id, every instance has all
 * fields set.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentSoftMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout RowAboutus;

  @NonNull
  public final LinearLayout RowExit;

  @NonNull
  public final LinearLayout RowHelp;

  @NonNull
  public final LinearLayout RowMessage;

  @NonNull
  public final LinearLayout RowSoftwareSetting;

  @NonNull
  public final ImageView anikLogo;

  /**
   * Five arguments share the type LinearLayout, so swapping two of them here or in the call from
   * bind still compiles but wires the wrong row to a field.
   */
  private FragmentSoftMenuBinding(@NonNull ScrollView rootView, @NonNull LinearLayout RowAboutus,
      @NonNull LinearLayout RowExit, @NonNull LinearLayout RowHelp, @NonNull LinearLayout RowMessage,
      @NonNull LinearLayout RowSoftwareSetting, @NonNull ImageView anikLogo) {
    this.rootView = rootView;
    this.RowAboutus = RowAboutus;
    this.RowExit = RowExit;
    this.RowHelp = RowHelp;
    this.RowMessage = RowMessage;
    this.RowSoftwareSetting = RowSoftwareSetting;
    this.anikLogo = anikLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root instead of the
    // parent, which is what bind needs, while the parent still supplies layout parameters;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_soft_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoftMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.RowAboutus;
      LinearLayout RowAboutus = ViewBindings.findChildViewById(rootView, id);
      if (RowAboutus == null) {
        break missingId;
      }

      id = R.id.RowExit;
      LinearLayout RowExit = ViewBindings.findChildViewById(rootView, id);
      if (RowExit == null) {
        break missingId;
      }

      id = R.id.RowHelp;
      LinearLayout RowHelp = ViewBindings.findChildViewById(rootView, id);
      if (RowHelp == null) {
        break missingId;
      }

      id = R.id.RowMessage;
      LinearLayout RowMessage = ViewBindings.findChildViewById(rootView, id);
      if (RowMessage == null) {
        break missingId;
      }

      id = R.id.RowSoftwareSetting;
      LinearLayout RowSoftwareSetting = ViewBindings.findChildViewById(rootView, id);
      if (RowSoftwareSetting == null) {
        break missingId;
      }

      id = R.id.anikLogo;
      ImageView anikLogo = ViewBindings.findChildViewById(rootView, id);
      if (anikLogo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a root of another type throws
      // ClassCastException.
      return new FragmentSoftMenuBinding((ScrollView) rootView, RowAboutus, RowExit, RowHelp,
          RowMessage, RowSoftwareSetting, anikLogo);
    }
    // For a missing RowHelp this gives a name of the form package:id/RowHelp, so the message names
    // the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
