/*
 * Holds the fragment_menu layout, with a ScrollView root, fourteen LinearLayout rows and one
 * ImageView, every one of them required. The inflate overloads create the tree and pass its root
 * to bind. bind looks up all fifteen children in declaration order, records the id being tried,
 * and leaves the labelled block at the first null, so the exception names that id. The private
 * constructor is called only when every lookup succeeds, so the public fields are all non-null.
 * Adding a view to the layout needs a field, a constructor parameter and a lookup step, kept in
 * the same order.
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

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type narrows to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The row fields keep the capitalised ids from the layout as their names. Each is typed
   * LinearLayout, so a row changed to another view type in the layout fails with
   * ClassCastException at its lookup line.
   */
  @NonNull
  public final LinearLayout RowAlarm;

  @NonNull
  public final LinearLayout RowCharge;

  @NonNull
  public final LinearLayout RowContact;

  @NonNull
  public final LinearLayout RowLanguage;

  @NonNull
  public final LinearLayout RowOutStatus;

  @NonNull
  public final LinearLayout RowRemoteName;

  @NonNull
  public final LinearLayout RowSchedule;

  @NonNull
  public final LinearLayout RowSecret;

  @NonNull
  public final LinearLayout RowSetting;

  @NonNull
  public final LinearLayout RowSignal;

  @NonNull
  public final LinearLayout RowSpeaker;

  @NonNull
  public final LinearLayout RowText;

  @NonNull
  public final LinearLayout RowTime;

  @NonNull
  public final LinearLayout RowZone;

  @NonNull
  public final ImageView anikLogo;

  /**
   * Arguments are positional, so the call in bind must list the views in exactly this order;
   * swapping two rows would still compile but would bind the wrong views.
   */
  private FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull LinearLayout RowAlarm,
      @NonNull LinearLayout RowCharge, @NonNull LinearLayout RowContact,
      @NonNull LinearLayout RowLanguage, @NonNull LinearLayout RowOutStatus,
      @NonNull LinearLayout RowRemoteName, @NonNull LinearLayout RowSchedule,
      @NonNull LinearLayout RowSecret, @NonNull LinearLayout RowSetting,
      @NonNull LinearLayout RowSignal, @NonNull LinearLayout RowSpeaker,
      @NonNull LinearLayout RowText, @NonNull LinearLayout RowTime, @NonNull LinearLayout RowZone,
      @NonNull ImageView anikLogo) {
    this.rootView = rootView;
    this.RowAlarm = RowAlarm;
    this.RowCharge = RowCharge;
    this.RowContact = RowContact;
    this.RowLanguage = RowLanguage;
    this.RowOutStatus = RowOutStatus;
    this.RowRemoteName = RowRemoteName;
    this.RowSchedule = RowSchedule;
    this.RowSecret = RowSecret;
    this.RowSetting = RowSetting;
    this.RowSignal = RowSignal;
    this.RowSpeaker = RowSpeaker;
    this.RowText = RowText;
    this.RowTime = RowTime;
    this.RowZone = RowZone;
    this.anikLogo = anikLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with no parent and no attachment; the caller adds the returned
    // root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching LayoutParams; attachToRoot false makes inflate return
    // the ScrollView itself.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before the lookup, so the code after the block always reports the
    // view that was being searched when the block was left.
    missingId: {
      id = R.id.RowAlarm;
      LinearLayout RowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (RowAlarm == null) {
        break missingId;
      }

      id = R.id.RowCharge;
      LinearLayout RowCharge = ViewBindings.findChildViewById(rootView, id);
      if (RowCharge == null) {
        break missingId;
      }

      id = R.id.RowContact;
      LinearLayout RowContact = ViewBindings.findChildViewById(rootView, id);
      if (RowContact == null) {
        break missingId;
      }

      id = R.id.RowLanguage;
      LinearLayout RowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (RowLanguage == null) {
        break missingId;
      }

      id = R.id.RowOutStatus;
      LinearLayout RowOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (RowOutStatus == null) {
        break missingId;
      }

      id = R.id.RowRemoteName;
      LinearLayout RowRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (RowRemoteName == null) {
        break missingId;
      }

      id = R.id.RowSchedule;
      LinearLayout RowSchedule = ViewBindings.findChildViewById(rootView, id);
      if (RowSchedule == null) {
        break missingId;
      }

      id = R.id.RowSecret;
      LinearLayout RowSecret = ViewBindings.findChildViewById(rootView, id);
      if (RowSecret == null) {
        break missingId;
      }

      id = R.id.RowSetting;
      LinearLayout RowSetting = ViewBindings.findChildViewById(rootView, id);
      if (RowSetting == null) {
        break missingId;
      }

      id = R.id.RowSignal;
      LinearLayout RowSignal = ViewBindings.findChildViewById(rootView, id);
      if (RowSignal == null) {
        break missingId;
      }

      id = R.id.RowSpeaker;
      LinearLayout RowSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (RowSpeaker == null) {
        break missingId;
      }

      id = R.id.RowText;
      LinearLayout RowText = ViewBindings.findChildViewById(rootView, id);
      if (RowText == null) {
        break missingId;
      }

      id = R.id.RowTime;
      LinearLayout RowTime = ViewBindings.findChildViewById(rootView, id);
      if (RowTime == null) {
        break missingId;
      }

      id = R.id.RowZone;
      LinearLayout RowZone = ViewBindings.findChildViewById(rootView, id);
      if (RowZone == null) {
        break missingId;
      }

      // The logo is checked last, so the message names it only when every row was found.
      id = R.id.anikLogo;
      ImageView anikLogo = ViewBindings.findChildViewById(rootView, id);
      if (anikLogo == null) {
        break missingId;
      }

      // All fifteen lookups succeeded at this point; the cast fails with ClassCastException if the
      // inflated root is not a ScrollView.
      return new FragmentMenuBinding((ScrollView) rootView, RowAlarm, RowCharge, RowContact,
          RowLanguage, RowOutStatus, RowRemoteName, RowSchedule, RowSecret, RowSetting, RowSignal,
          RowSpeaker, RowText, RowTime, RowZone, anikLogo);
    }
    // Example: if RowSchedule and RowZone are both absent, the block exits at RowSchedule with id
    // set to R.id.RowSchedule and the message names only that id; RowZone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
