/*
 * Binds the fragment_secret_report layout: a LinearLayout root holding two ImageViews and one
 * TextView. inflate creates the tree and hands its root to bind. bind finds the three children by
 * id in a fixed order and throws, naming the missing id, when one is absent. Otherwise it builds
 * the binding through the private constructor, whose fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentSecretReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgSecretOFF and imgSecretON are two independent ImageViews; nothing in this class sets which
   * one is visible, so that is left to the caller.
   */
  @NonNull
  public final ImageView imgSecretOFF;

  @NonNull
  public final ImageView imgSecretON;

  @NonNull
  public final TextView txtTitle;

  private FragmentSecretReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSecretOFF, @NonNull ImageView imgSecretON, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSecretOFF = imgSecretOFF;
    this.imgSecretON = imgSecretON;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout's own root; a given parent only supplies layout
    // params until the attach below.
    View root = inflater.inflate(R.layout.fragment_secret_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretReportBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.imgSecretOFF;
      ImageView imgSecretOFF = ViewBindings.findChildViewById(rootView, id);
      if (imgSecretOFF == null) {
        break missingId;
      }

      id = R.id.imgSecretON;
      ImageView imgSecretON = ViewBindings.findChildViewById(rootView, id);
      if (imgSecretON == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSecretReportBinding((LinearLayout) rootView, imgSecretOFF, imgSecretON,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
