/*
 * Holds direct references to the views of the fragment_schedule2 layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds 27 child views by id and hands them, with the root, to the
 * private constructor. A caller may also call bind on a root it inflated itself. The root must be
 * a ScrollView and every listed id must exist beneath it, or bind throws instead of returning. The
 * binding keeps only these final references, so it stays tied to that one inflated tree.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentSchedule2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and is exposed through getRoot with its concrete
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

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
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llWeekPanel;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final Spinner spnA;

  @NonNull
  public final Spinner spnB;

  @NonNull
  public final Spinner spnType;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView txtColon;

  /**
   * txtDay0 through txtDay6 are seven separate fields, one per id, not an array, so code that
   * walks them by index has to map 0 to 6 onto these names itself.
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

  private FragmentSchedule2Binding(@NonNull ScrollView rootView, @NonNull Button btnOK,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout llEndDate, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llWeekPanel, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull Spinner spnA, @NonNull Spinner spnB,
      @NonNull Spinner spnType, @NonNull TextView textView22, @NonNull TextView txtColon,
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
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.llWeekPanel = llWeekPanel;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.spnA = spnA;
    this.spnB = spnB;
    this.spnType = spnType;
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
  public ScrollView getRoot() {
    // Returns the same view object that bind received, typed as ScrollView through the covariant
    // return, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, so bind receives that root
    // and not the parent; a non-null parent still lets the inflater build layout params that fit
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_schedule2, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSchedule2Binding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a check fails and control leaves the block,
    // it names exactly the view that was missing.
    int id;
    // Every null check breaks out of this labeled block to the throw below; only when all 27
    // lookups succeed does control reach the return inside it. Example: btnOK is found but
    // divider1 is not, so id equals R.id.divider1 at the break, the message names divider1, and
    // none of the later lookups run.
    missingId: {
      id = R.id.btnOK;
      // findChildViewById returns null when no descendant of the root has this id; its generic
      // result is inferred from the assignment, so a view with this id but another class fails
      // with a ClassCastException rather than a null.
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

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.llWeekPanel;
      LinearLayout llWeekPanel = ViewBindings.findChildViewById(rootView, id);
      if (llWeekPanel == null) {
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

      id = R.id.spnType;
      Spinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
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

      // The cast assumes the root is a ScrollView; bind called on a root of another class throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentSchedule2Binding((ScrollView) rootView, btnOK, divider1, divider2, divider3,
          divider4, linearLayout, ll3, ll4, llEndDate, llStartDate, llWeekPanel, npHour, npMinute,
          spnA, spnB, spnType, textView22, txtColon, txtDay0, txtDay1, txtDay2, txtDay3, txtDay4,
          txtDay5, txtDay6, txtEndDate, txtStartDate);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a name such as "com.pelsalin.anik:id/btnOK" instead of returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
