/*
 * Binds the fragment_device layout to 42 typed view fields, so callers reach each child view
 * directly instead of searching the tree. Both inflate overloads build the tree from
 * R.layout.fragment_device, attach it to a parent only when asked, and then hand the root to bind.
 * bind looks up every id in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. If every lookup succeeds, it casts the root
 * to ScrollView and passes all 43 views to the private constructor. The result is a holder whose
 * fields never change after creation.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * Every field is final and is set once in the private constructor, and bind null-checks each view
 * before that call. Code holding an instance can therefore read any field without a null check for
 * as long as the instance lives.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and is returned by getRoot. It is typed ScrollView
   * because bind casts the root to that class, so a layout whose root is some other view class
   * fails in bind with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgArm;

  @NonNull
  public final ImageView imgDisArm;

  @NonNull
  public final ImageView imgHalfArm;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgphone;

  @NonNull
  public final ImageView imgpower;

  /**
   * llOut1 to llOut6, like the txtOut, txtON, txtOFF and txtMOM fields further down, come in sets
   * numbered 1 to 6. Each numbered view is looked up on its own, so a layout that lacks any one of
   * them makes bind throw.
   */
  @NonNull
  public final LinearLayout llOut1;

  @NonNull
  public final LinearLayout llOut2;

  @NonNull
  public final LinearLayout llOut3;

  @NonNull
  public final LinearLayout llOut4;

  @NonNull
  public final LinearLayout llOut5;

  @NonNull
  public final LinearLayout llOut6;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMOM1;

  @NonNull
  public final TextView txtMOM2;

  @NonNull
  public final TextView txtMOM3;

  @NonNull
  public final TextView txtMOM4;

  @NonNull
  public final TextView txtMOM5;

  @NonNull
  public final TextView txtMOM6;

  @NonNull
  public final TextView txtOFF1;

  @NonNull
  public final TextView txtOFF2;

  @NonNull
  public final TextView txtOFF3;

  @NonNull
  public final TextView txtOFF4;

  @NonNull
  public final TextView txtOFF5;

  @NonNull
  public final TextView txtOFF6;

  @NonNull
  public final TextView txtON1;

  @NonNull
  public final TextView txtON2;

  @NonNull
  public final TextView txtON3;

  @NonNull
  public final TextView txtON4;

  @NonNull
  public final TextView txtON5;

  @NonNull
  public final TextView txtON6;

  @NonNull
  public final TextView txtOut1;

  @NonNull
  public final TextView txtOut2;

  @NonNull
  public final TextView txtOut3;

  @NonNull
  public final TextView txtOut4;

  @NonNull
  public final TextView txtOut5;

  @NonNull
  public final TextView txtOut6;

  @NonNull
  public final TextView txtUpdateStatus;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txtpower;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * passed its null check. The argument order in bind must match this parameter list one to one:
   * many parameters share a type, so swapping two of them would still compile but would wire the
   * wrong views.
   */
  private FragmentDeviceBinding(@NonNull ScrollView rootView, @NonNull ImageView imgArm,
      @NonNull ImageView imgDisArm, @NonNull ImageView imgHalfArm, @NonNull ImageView imgInfo,
      @NonNull ImageView imgphone, @NonNull ImageView imgpower, @NonNull LinearLayout llOut1,
      @NonNull LinearLayout llOut2, @NonNull LinearLayout llOut3, @NonNull LinearLayout llOut4,
      @NonNull LinearLayout llOut5, @NonNull LinearLayout llOut6, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow8, @NonNull TextView txtInfo, @NonNull TextView txtMOM1,
      @NonNull TextView txtMOM2, @NonNull TextView txtMOM3, @NonNull TextView txtMOM4,
      @NonNull TextView txtMOM5, @NonNull TextView txtMOM6, @NonNull TextView txtOFF1,
      @NonNull TextView txtOFF2, @NonNull TextView txtOFF3, @NonNull TextView txtOFF4,
      @NonNull TextView txtOFF5, @NonNull TextView txtOFF6, @NonNull TextView txtON1,
      @NonNull TextView txtON2, @NonNull TextView txtON3, @NonNull TextView txtON4,
      @NonNull TextView txtON5, @NonNull TextView txtON6, @NonNull TextView txtOut1,
      @NonNull TextView txtOut2, @NonNull TextView txtOut3, @NonNull TextView txtOut4,
      @NonNull TextView txtOut5, @NonNull TextView txtOut6, @NonNull TextView txtUpdateStatus,
      @NonNull TextView txtphone, @NonNull TextView txtpower) {
    this.rootView = rootView;
    this.imgArm = imgArm;
    this.imgDisArm = imgDisArm;
    this.imgHalfArm = imgHalfArm;
    this.imgInfo = imgInfo;
    this.imgphone = imgphone;
    this.imgpower = imgpower;
    this.llOut1 = llOut1;
    this.llOut2 = llOut2;
    this.llOut3 = llOut3;
    this.llOut4 = llOut4;
    this.llOut5 = llOut5;
    this.llOut6 = llOut6;
    this.tableRow1 = tableRow1;
    this.tableRow8 = tableRow8;
    this.txtInfo = txtInfo;
    this.txtMOM1 = txtMOM1;
    this.txtMOM2 = txtMOM2;
    this.txtMOM3 = txtMOM3;
    this.txtMOM4 = txtMOM4;
    this.txtMOM5 = txtMOM5;
    this.txtMOM6 = txtMOM6;
    this.txtOFF1 = txtOFF1;
    this.txtOFF2 = txtOFF2;
    this.txtOFF3 = txtOFF3;
    this.txtOFF4 = txtOFF4;
    this.txtOFF5 = txtOFF5;
    this.txtOFF6 = txtOFF6;
    this.txtON1 = txtON1;
    this.txtON2 = txtON2;
    this.txtON3 = txtON3;
    this.txtON4 = txtON4;
    this.txtON5 = txtON5;
    this.txtON6 = txtON6;
    this.txtOut1 = txtOut1;
    this.txtOut2 = txtOut2;
    this.txtOut3 = txtOut3;
    this.txtOut4 = txtOut4;
    this.txtOut5 = txtOut5;
    this.txtOut6 = txtOut6;
    this.txtUpdateStatus = txtUpdateStatus;
    this.txtphone = txtphone;
    this.txtpower = txtpower;
  }

  /**
   * This returns the same ScrollView instance on every call, never a copy or a new view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root is therefore not attached anywhere and
   * gets no layout params from a parent, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that LayoutInflater returns the inflated root itself rather
    // than the parent, which bind needs. The parent, when given, only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same missing-view check applies in
    // both paths.
    return bind(root);
  }

  /**
   * bind accepts any view tree, not only one built by inflate. The tree must contain every id
   * looked up below, and its root must be a ScrollView.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId jumps past the return straight to the error path below. Because each step
    // assigns id before it searches, id always holds the id of the lookup that failed. For
    // example, if imgArm is found but imgDisArm is not, id is R.id.imgDisArm at the break and none
    // of the later lookups run.
    missingId: {
      id = R.id.imgArm;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is what sends control to the error path.
      ImageView imgArm = ViewBindings.findChildViewById(rootView, id);
      if (imgArm == null) {
        break missingId;
      }

      id = R.id.imgDisArm;
      ImageView imgDisArm = ViewBindings.findChildViewById(rootView, id);
      if (imgDisArm == null) {
        break missingId;
      }

      id = R.id.imgHalfArm;
      ImageView imgHalfArm = ViewBindings.findChildViewById(rootView, id);
      if (imgHalfArm == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgphone;
      ImageView imgphone = ViewBindings.findChildViewById(rootView, id);
      if (imgphone == null) {
        break missingId;
      }

      id = R.id.imgpower;
      ImageView imgpower = ViewBindings.findChildViewById(rootView, id);
      if (imgpower == null) {
        break missingId;
      }

      id = R.id.llOut1;
      LinearLayout llOut1 = ViewBindings.findChildViewById(rootView, id);
      if (llOut1 == null) {
        break missingId;
      }

      id = R.id.llOut2;
      LinearLayout llOut2 = ViewBindings.findChildViewById(rootView, id);
      if (llOut2 == null) {
        break missingId;
      }

      id = R.id.llOut3;
      LinearLayout llOut3 = ViewBindings.findChildViewById(rootView, id);
      if (llOut3 == null) {
        break missingId;
      }

      id = R.id.llOut4;
      LinearLayout llOut4 = ViewBindings.findChildViewById(rootView, id);
      if (llOut4 == null) {
        break missingId;
      }

      id = R.id.llOut5;
      LinearLayout llOut5 = ViewBindings.findChildViewById(rootView, id);
      if (llOut5 == null) {
        break missingId;
      }

      id = R.id.llOut6;
      LinearLayout llOut6 = ViewBindings.findChildViewById(rootView, id);
      if (llOut6 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow8 == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtMOM1;
      TextView txtMOM1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMOM1 == null) {
        break missingId;
      }

      id = R.id.txtMOM2;
      TextView txtMOM2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMOM2 == null) {
        break missingId;
      }

      id = R.id.txtMOM3;
      TextView txtMOM3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMOM3 == null) {
        break missingId;
      }

      id = R.id.txtMOM4;
      TextView txtMOM4 = ViewBindings.findChildViewById(rootView, id);
      if (txtMOM4 == null) {
        break missingId;
      }

      id = R.id.txtMOM5;
      TextView txtMOM5 = ViewBindings.findChildViewById(rootView, id);
      if (txtMOM5 == null) {
        break missingId;
      }

      id = R.id.txtMOM6;
      TextView txtMOM6 = ViewBindings.findChildViewById(rootView, id);
      if (txtMOM6 == null) {
        break missingId;
      }

      id = R.id.txtOFF1;
      TextView txtOFF1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOFF1 == null) {
        break missingId;
      }

      id = R.id.txtOFF2;
      TextView txtOFF2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOFF2 == null) {
        break missingId;
      }

      id = R.id.txtOFF3;
      TextView txtOFF3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOFF3 == null) {
        break missingId;
      }

      id = R.id.txtOFF4;
      TextView txtOFF4 = ViewBindings.findChildViewById(rootView, id);
      if (txtOFF4 == null) {
        break missingId;
      }

      id = R.id.txtOFF5;
      TextView txtOFF5 = ViewBindings.findChildViewById(rootView, id);
      if (txtOFF5 == null) {
        break missingId;
      }

      id = R.id.txtOFF6;
      TextView txtOFF6 = ViewBindings.findChildViewById(rootView, id);
      if (txtOFF6 == null) {
        break missingId;
      }

      id = R.id.txtON1;
      TextView txtON1 = ViewBindings.findChildViewById(rootView, id);
      if (txtON1 == null) {
        break missingId;
      }

      id = R.id.txtON2;
      TextView txtON2 = ViewBindings.findChildViewById(rootView, id);
      if (txtON2 == null) {
        break missingId;
      }

      id = R.id.txtON3;
      TextView txtON3 = ViewBindings.findChildViewById(rootView, id);
      if (txtON3 == null) {
        break missingId;
      }

      id = R.id.txtON4;
      TextView txtON4 = ViewBindings.findChildViewById(rootView, id);
      if (txtON4 == null) {
        break missingId;
      }

      id = R.id.txtON5;
      TextView txtON5 = ViewBindings.findChildViewById(rootView, id);
      if (txtON5 == null) {
        break missingId;
      }

      id = R.id.txtON6;
      TextView txtON6 = ViewBindings.findChildViewById(rootView, id);
      if (txtON6 == null) {
        break missingId;
      }

      id = R.id.txtOut1;
      TextView txtOut1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut1 == null) {
        break missingId;
      }

      id = R.id.txtOut2;
      TextView txtOut2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut2 == null) {
        break missingId;
      }

      id = R.id.txtOut3;
      TextView txtOut3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut3 == null) {
        break missingId;
      }

      id = R.id.txtOut4;
      TextView txtOut4 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut4 == null) {
        break missingId;
      }

      id = R.id.txtOut5;
      TextView txtOut5 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut5 == null) {
        break missingId;
      }

      id = R.id.txtOut6;
      TextView txtOut6 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut6 == null) {
        break missingId;
      }

      id = R.id.txtUpdateStatus;
      TextView txtUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateStatus == null) {
        break missingId;
      }

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      id = R.id.txtpower;
      TextView txtpower = ViewBindings.findChildViewById(rootView, id);
      if (txtpower == null) {
        break missingId;
      }

      // The lookups above only check that each view exists, while the cast here checks the root's
      // class. A non-ScrollView root passes every lookup and then throws ClassCastException at
      // this point.
      return new FragmentDeviceBinding((ScrollView) rootView, imgArm, imgDisArm, imgHalfArm,
          imgInfo, imgphone, imgpower, llOut1, llOut2, llOut3, llOut4, llOut5, llOut6, tableRow1,
          tableRow8, txtInfo, txtMOM1, txtMOM2, txtMOM3, txtMOM4, txtMOM5, txtMOM6, txtOFF1, txtOFF2,
          txtOFF3, txtOFF4, txtOFF5, txtOFF6, txtON1, txtON2, txtON3, txtON4, txtON5, txtON6, txtOut1,
          txtOut2, txtOut3, txtOut4, txtOut5, txtOut6, txtUpdateStatus, txtphone, txtpower);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing txtpower
    // reports "com.pelsalin.anik:id/txtpower".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If a layout lacks several views,
    // adding back the one named here can expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
