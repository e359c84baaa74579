/*
 * Holds typed references to the views of the fragment_home layout, whose root is a ScrollView. The
 * inflate overloads inflate that layout and send the root to bind. bind resolves fourteen required
 * child views one after another and constructs the binding only if none is missing. If one is
 * missing, it throws with the resource name of the first absent id. The fields are final and set
 * once, so a binding always reflects the tree it was created from.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to ScrollView, so another root type
   * is rejected with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final TextView emptyDeviceView;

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

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txtpower;

  /**
   * Private so construction goes through bind, which passes only views it actually located.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull Button btnAddDevice,
      @NonNull TextView emptyDeviceView, @NonNull ImageView imgArm, @NonNull ImageView imgDisArm,
      @NonNull ImageView imgHalfArm, @NonNull ImageView imgInfo, @NonNull ImageView imgphone,
      @NonNull ImageView imgpower, @NonNull LinearLayout llMain, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow8, @NonNull TextView txtInfo, @NonNull TextView txtphone,
      @NonNull TextView txtpower) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.emptyDeviceView = emptyDeviceView;
    this.imgArm = imgArm;
    this.imgDisArm = imgDisArm;
    this.imgHalfArm = imgHalfArm;
    this.imgInfo = imgInfo;
    this.imgphone = imgphone;
    this.imgpower = imgpower;
    this.llMain = llMain;
    this.tableRow1 = tableRow1;
    this.tableRow8 = tableRow8;
    this.txtInfo = txtInfo;
    this.txtphone = txtphone;
    this.txtpower = txtpower;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot stays false because a true value would
    // make inflate return the parent instead of the layout root that bind expects, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving this labeled block early keeps the id of the
    // first view not found. Remaining lookups are skipped.
    missingId: {
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.empty_device_view;
      TextView emptyDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceView == null) {
        break missingId;
      }

      id = R.id.imgArm;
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

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      // The cast happens only after all fourteen lookups succeed. If the root is not a ScrollView,
      // ClassCastException is thrown here instead of the missing-view error.
      return new FragmentHomeBinding((ScrollView) rootView, btnAddDevice, emptyDeviceView, imgArm,
          imgDisArm, imgHalfArm, imgInfo, imgphone, imgpower, llMain, tableRow1, tableRow8, txtInfo,
          txtphone, txtpower);
    }
    // Produces package:type/entry, for instance com.pelsalin.anik:id/txtpower if txtpower was the
    // first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
