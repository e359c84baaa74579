/*
 * Binds R.layout.fragment_software_settings, rooted at a FrameLayout, to typed fields for two
 * buttons, seven image views, a TextView and an EditText. The inflate methods build the tree and
 * call bind, which looks up the eleven ids in a fixed order. bind stops with a
 * NullPointerException at the first absent id, and otherwise passes all the views to the private
 * constructor. Holding a binding therefore means every field refers to a view in that one tree.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentSoftwareSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnResetSoft;

  @NonNull
  public final ImageView imgBlue;

  @NonNull
  public final ImageView imgDark;

  @NonNull
  public final ImageView imgEnglish;

  @NonNull
  public final ImageView imgFarsi;

  @NonNull
  public final ImageView imgRed;

  @NonNull
  public final ImageView imgUi;

  @NonNull
  public final ImageView imgYellow;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final EditText txtNewLoginPass;

  /**
   * Seven parameters are ImageViews and two are Buttons, so an order change here or in bind's call
   * compiles and silently puts, say, the imgRed view into imgBlue.
   */
  private FragmentSoftwareSettingsBinding(@NonNull FrameLayout rootView, @NonNull Button btnChange,
      @NonNull Button btnResetSoft, @NonNull ImageView imgBlue, @NonNull ImageView imgDark,
      @NonNull ImageView imgEnglish, @NonNull ImageView imgFarsi, @NonNull ImageView imgRed,
      @NonNull ImageView imgUi, @NonNull ImageView imgYellow, @NonNull TextView textView11,
      @NonNull EditText txtNewLoginPass) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnResetSoft = btnResetSoft;
    this.imgBlue = imgBlue;
    this.imgDark = imgDark;
    this.imgEnglish = imgEnglish;
    this.imgFarsi = imgFarsi;
    this.imgRed = imgRed;
    this.imgUi = imgUi;
    this.imgYellow = imgYellow;
    this.textView11 = textView11;
    this.txtNewLoginPass = txtNewLoginPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftwareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root lacks layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftwareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach set to false so that the returned view is the FrameLayout root, not the
    // parent; the parent only supplies layout parameters. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_software_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoftwareSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnResetSoft;
      Button btnResetSoft = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSoft == null) {
        break missingId;
      }

      id = R.id.imgBlue;
      ImageView imgBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgBlue == null) {
        break missingId;
      }

      id = R.id.imgDark;
      ImageView imgDark = ViewBindings.findChildViewById(rootView, id);
      if (imgDark == null) {
        break missingId;
      }

      id = R.id.imgEnglish;
      ImageView imgEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgEnglish == null) {
        break missingId;
      }

      id = R.id.imgFarsi;
      ImageView imgFarsi = ViewBindings.findChildViewById(rootView, id);
      if (imgFarsi == null) {
        break missingId;
      }

      id = R.id.imgRed;
      ImageView imgRed = ViewBindings.findChildViewById(rootView, id);
      if (imgRed == null) {
        break missingId;
      }

      id = R.id.imgUi;
      ImageView imgUi = ViewBindings.findChildViewById(rootView, id);
      if (imgUi == null) {
        break missingId;
      }

      id = R.id.imgYellow;
      ImageView imgYellow = ViewBindings.findChildViewById(rootView, id);
      if (imgYellow == null) {
        break missingId;
      }

      id = R.id.textView11;
      // The type comes from the assignment: an EditText under textView11 would pass, since
      // EditText is a TextView, but a view under this id that is not a TextView throws
      // ClassCastException.
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txtNewLoginPass;
      // Here the view must be an EditText; a plain TextView with this id fails the cast.
      EditText txtNewLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLoginPass == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentSoftwareSettingsBinding((FrameLayout) rootView, btnChange, btnResetSoft,
          imgBlue, imgDark, imgEnglish, imgFarsi, imgRed, imgUi, imgYellow, textView11,
          txtNewLoginPass);
    }
    // id still holds the id of the first missing view, which is turned into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
