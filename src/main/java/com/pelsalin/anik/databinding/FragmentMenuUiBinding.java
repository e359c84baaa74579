/*
 * Turns the fragment_menu_ui layout into a typed handle on its views: inflate builds the view tree
 * and passes its root to bind, which looks up 16 LinearLayout rows and one ImageView by resource
 * ID and passes them to the private constructor. bind either returns a binding with every field
 * filled or throws naming the first missing ID, so the public final fields are set once and only
 * read afterwards.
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

/**
 * Binds the views of R.layout.fragment_menu_ui, with a ScrollView root. The rows are LinearLayouts
 * as in FragmentMenuBinding, which does not bind RowSecurity and RowSingleAlarm. All fields are
 * non-null once bind succeeds.
 */
public final class FragmentMenuUiBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the ScrollView cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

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
  public final LinearLayout RowSecurity;

  @NonNull
  public final LinearLayout RowSetting;

  @NonNull
  public final LinearLayout RowSignal;

  @NonNull
  public final LinearLayout RowSingleAlarm;

  @NonNull
  public final LinearLayout RowSpeaker;

  @NonNull
  public final LinearLayout RowText;

  @NonNull
  public final LinearLayout RowTime;

  @NonNull
  public final LinearLayout RowZone;

  /**
   * The only field that is not a row; bind looks it up last, so its absence is reported only when
   * every row was found.
   */
  @NonNull
  public final ImageView anikLogo;

  /**
   * No checks here; bind has already rejected null for each argument, and only bind calls this
   * constructor.
   */
  private FragmentMenuUiBinding(@NonNull ScrollView rootView, @NonNull LinearLayout RowAlarm,
      @NonNull LinearLayout RowCharge, @NonNull LinearLayout RowContact,
      @NonNull LinearLayout RowLanguage, @NonNull LinearLayout RowOutStatus,
      @NonNull LinearLayout RowRemoteName, @NonNull LinearLayout RowSchedule,
      @NonNull LinearLayout RowSecret, @NonNull LinearLayout RowSecurity,
      @NonNull LinearLayout RowSetting, @NonNull LinearLayout RowSignal,
      @NonNull LinearLayout RowSingleAlarm, @NonNull LinearLayout RowSpeaker,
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
    this.RowSecurity = RowSecurity;
    this.RowSetting = RowSetting;
    this.RowSignal = RowSignal;
    this.RowSingleAlarm = RowSingleAlarm;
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
  public static FragmentMenuUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMenuUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply the root's layout parameters while the
    // returned View stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_menu_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a bind failure leaves it added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMenuUiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each null lookup breaks out to the shared error path below; only the return at the end of
    // the block avoids the throw.
    missingId: {
      id = R.id.RowAlarm;
      // The generic result is cast on assignment, so an ID on a view that is not a LinearLayout
      // gives ClassCastException instead of the missing-view error.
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

      id = R.id.RowSecurity;
      LinearLayout RowSecurity = ViewBindings.findChildViewById(rootView, id);
      if (RowSecurity == null) {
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

      id = R.id.RowSingleAlarm;
      LinearLayout RowSingleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (RowSingleAlarm == null) {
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

      id = R.id.anikLogo;
      ImageView anikLogo = ViewBindings.findChildViewById(rootView, id);
      if (anikLogo == null) {
        break missingId;
      }

      // rootView is cast only after all 17 lookups succeed; a root that is not a ScrollView fails
      // here with ClassCastException.
      return new FragmentMenuUiBinding((ScrollView) rootView, RowAlarm, RowCharge, RowContact,
          RowLanguage, RowOutStatus, RowRemoteName, RowSchedule, RowSecret, RowSecurity, RowSetting,
          RowSignal, RowSingleAlarm, RowSpeaker, RowText, RowTime, RowZone, anikLogo);
    }
    // id holds the ID from the lookup that broke out; for example, if RowSchedule and RowZone are
    // both missing, only RowSchedule is named, as "Missing required view with ID:
    // <package>:id/RowSchedule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
