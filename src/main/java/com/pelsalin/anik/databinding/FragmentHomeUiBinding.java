/*
 * Holds typed references to the views of the fragment_home_ui layout, whose root is a ScrollView.
 * inflate turns the layout into views and passes the root to bind. bind finds fourteen required
 * child views in a fixed sequence and creates the binding only when all are found. When a view is
 * absent, it throws a NullPointerException naming the first missing id. It requires the same views
 * as FragmentHomeBinding, so either layout can be driven by the same field accesses.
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

public final class FragmentHomeUiBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is stored as a ScrollView because bind casts
   * the given root to that type.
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
   * Private so instances can come only from bind, whose arguments are views it actually found.
   */
  private FragmentHomeUiBinding(@NonNull ScrollView rootView, @NonNull Button btnAddDevice,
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
  public static FragmentHomeUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToRoot true, inflate would return the
    // parent rather than the layout root that bind needs, so it stays false and attaching is done
    // explicitly.
    View root = inflater.inflate(R.layout.fragment_home_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUiBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the id being searched, so a break out of this block leaves
    // id naming the first missing view. Later views are not looked up.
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

      // Reached only when all fourteen lookups returned a view. The ScrollView cast can still
      // throw ClassCastException for a root of another type.
      return new FragmentHomeUiBinding((ScrollView) rootView, btnAddDevice, emptyDeviceView, imgArm,
          imgDisArm, imgHalfArm, imgInfo, imgphone, imgpower, llMain, tableRow1, tableRow8, txtInfo,
          txtphone, txtpower);
    }
    // Yields package:type/entry, for example com.pelsalin.anik:id/btnAddDevice if the very first
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
