/*
 * Binds R.layout.fragment_speaker, a LinearLayout root with two image views and a title TextView,
 * to final fields. The inflate methods build the tree and hand its root to bind. bind checks the
 * three ids in order and constructs the binding only when all are present, so each instance holds
 * three non-null views from one tree.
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

public final class FragmentSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSpeakerOFF;

  @NonNull
  public final ImageView imgSpeakerON;

  @NonNull
  public final TextView txtTitle;

  /**
   * imgSpeakerOFF and imgSpeakerON share a type, so swapping their argument order would compile
   * and bind each field to the other view.
   */
  private FragmentSpeakerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSpeakerOFF,
      @NonNull ImageView imgSpeakerON, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSpeakerOFF = imgSpeakerOFF;
    this.imgSpeakerON = imgSpeakerON;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgSpeakerOFF;
      ImageView imgSpeakerOFF = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakerOFF == null) {
        break missingId;
      }

      id = R.id.imgSpeakerON;
      ImageView imgSpeakerON = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakerON == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSpeakerBinding((LinearLayout) rootView, imgSpeakerOFF, imgSpeakerON,
          txtTitle);
    }
    // If both images are missing, the message names imgSpeakerOFF, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
