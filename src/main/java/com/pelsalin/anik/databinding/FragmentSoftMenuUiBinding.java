/*
 * Binds the views of R.layout.fragment_soft_menu_ui, a ScrollView holding five LinearLayout rows
 * and an ImageView, to final public fields. The inflate methods build the tree and delegate to
 * bind, which resolves each id in turn and only then calls the private constructor, so a binding
 * exists only when all six views were found. It uses the same ids as FragmentSoftMenuBinding,
 * which works because an id name maps to one R.id value across layouts.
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

public final class FragmentSoftMenuUiBinding implements ViewBinding {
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

  private FragmentSoftMenuUiBinding(@NonNull ScrollView rootView, @NonNull LinearLayout RowAboutus,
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
  public static FragmentSoftMenuUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no layout parameters from a container and stays
    // detached; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftMenuUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; attaching is done by
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_soft_menu_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoftMenuUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.RowAboutus;
      // findChildViewById is generic, so a view found under this id that is not a LinearLayout
      // fails here with ClassCastException, before the null check.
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

      return new FragmentSoftMenuUiBinding((ScrollView) rootView, RowAboutus, RowExit, RowHelp,
          RowMessage, RowSoftwareSetting, anikLogo);
    }
    // Reached only through a break, so id holds the first id that was missing; getResourceName
    // turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
