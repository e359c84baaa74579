/*
 * Binds the fragment_language layout's LinearLayout root and its three required child views into
 * one holder. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each child by id and throws if any is absent, so a caller never gets a partly filled binding;
 * it can also be called directly on a view that is already inflated.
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

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEnglish;

  @NonNull
  public final ImageView imgPersian;

  @NonNull
  public final TextView txtTitle;

  private FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEnglish,
      @NonNull ImageView imgPersian, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgEnglish = imgEnglish;
    this.imgPersian = imgPersian;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
    // LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that match it; attachToRoot stays
    // false so inflate returns the layout's own root, not the parent, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgEnglish;
      ImageView imgEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgEnglish == null) {
        break missingId;
      }

      id = R.id.imgPersian;
      ImageView imgPersian = ViewBindings.findChildViewById(rootView, id);
      if (imgPersian == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentLanguageBinding((LinearLayout) rootView, imgEnglish, imgPersian, txtTitle);
    }
    // Example: if imgEnglish is found but imgPersian and txtTitle are both absent, id still holds
    // R.id.imgPersian, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
