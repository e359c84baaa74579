/*
 * Binds the fragment_schedule layout the same way FragmentSchedule2Binding binds its own. This
 * layout has a ConstraintLayout root and 25 required child views. It has ll2 and spnMessageType
 * where that class has llEndDate, llStartDate, llWeekPanel and spnType. inflate builds the tree
 * and calls bind; bind looks up each id, throws on the first one that is absent, and otherwise
 * fills the private constructor. Nothing is mutable after construction.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Private root, typed as ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final Spinner spnA;

  @NonNull
  public final Spinner spnB;

  /**
   * spnMessageType takes the slot that spnType holds in FragmentSchedule2Binding, so code shared
   * between the two screens cannot use one field name for both.
   */
  @NonNull
  public final Spinner spnMessageType;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView txtColon;

  /**
   * The seven day views are separate fields numbered 0 to 6, with no collection grouping them.
   */
  @NonNull
  public final TextView txtDay0;

  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtDay2;

  @NonNull
  public final TextView txtDay3;

  @NonNull
  public final TextView txtDay4;

  @NonNull
  public final TextView txtDay5;

  @NonNull
  public final TextView txtDay6;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Only bind calls this constructor, and only with non-null views, so no field is ever null.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOK,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull Spinner spnA, @NonNull Spinner spnB,
      @NonNull Spinner spnMessageType, @NonNull TextView textView22, @NonNull TextView txtColon,
      @NonNull TextView txtDay0, @NonNull TextView txtDay1, @NonNull TextView txtDay2,
      @NonNull TextView txtDay3, @NonNull TextView txtDay4, @NonNull TextView txtDay5,
      @NonNull TextView txtDay6, @NonNull TextView txtEndDate, @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.linearLayout = linearLayout;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.spnA = spnA;
    this.spnB = spnB;
    this.spnMessageType = spnMessageType;
    this.textView22 = textView22;
    this.txtColon = txtColon;
    this.txtDay0 = txtDay0;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtDay5 = txtDay5;
    this.txtDay6 = txtDay6;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view object bind was called with, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then carries no layout params from a container until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching is done
    // separately so bind always gets that root.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // When attachToParent is true the caller must pass a parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the lookup that
    // returned null.
    int id;
    // Each failed check breaks to the code after this block; the return inside runs only when all
    // 25 views were found. Example: if every view up to ll4 is found and npHour is not, the
    // exception names npHour and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnOK;
      // Null means no descendant of the root carries this id; a view with this id but a different
      // class fails at this assignment with a ClassCastException instead.
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.spnA;
      Spinner spnA = ViewBindings.findChildViewById(rootView, id);
      if (spnA == null) {
        break missingId;
      }

      id = R.id.spnB;
      Spinner spnB = ViewBindings.findChildViewById(rootView, id);
      if (spnB == null) {
        break missingId;
      }

      id = R.id.spnMessageType;
      Spinner spnMessageType = ViewBindings.findChildViewById(rootView, id);
      if (spnMessageType == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.txtColon;
      TextView txtColon = ViewBindings.findChildViewById(rootView, id);
      if (txtColon == null) {
        break missingId;
      }

      id = R.id.txtDay0;
      TextView txtDay0 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay0 == null) {
        break missingId;
      }

      id = R.id.txtDay1;
      TextView txtDay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay1 == null) {
        break missingId;
      }

      id = R.id.txtDay2;
      TextView txtDay2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay2 == null) {
        break missingId;
      }

      id = R.id.txtDay3;
      TextView txtDay3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay3 == null) {
        break missingId;
      }

      id = R.id.txtDay4;
      TextView txtDay4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay4 == null) {
        break missingId;
      }

      id = R.id.txtDay5;
      TextView txtDay5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay5 == null) {
        break missingId;
      }

      id = R.id.txtDay6;
      TextView txtDay6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay6 == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a ConstraintLayout, even
      // when all children were found.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, btnOK, divider1, divider2,
          divider3, divider4, linearLayout, ll2, ll3, ll4, npHour, npMinute, spnA, spnB,
          spnMessageType, textView22, txtColon, txtDay0, txtDay1, txtDay2, txtDay3, txtDay4, txtDay5,
          txtDay6, txtEndDate, txtStartDate);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
