/*
 * Gives typed access to the views of the fragment_relay layout. The inflate methods build the view
 * tree and hand its root to bind. bind looks up every required child by id, one after another, and
 * passes them all to the private constructor. If any lookup comes back null, bind throws instead
 * of returning. The result holds a ScrollView root, a button, an empty-state text view, a main
 * LinearLayout and six numbered groups, each made of one LinearLayout and four TextViews (MOM,
 * OFF, ON and Out).
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view found under the same root; all fields are final and set once.
 */
public final class FragmentRelayBinding implements ViewBinding {
  /**
   * The view passed to bind, after its cast to ScrollView; getRoot returns it as the binding's
   * root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final TextView emptyDeviceView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * llOut1 to llOut6 and the TextViews below carry a suffix from 1 to 6, and each field is bound
   * to the id of the same name, e.g. llOut3, txtMOM3, txtOFF3, txtON3 and txtOut3 for group 3.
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

  /**
   * Takes the views in the order bind finds them and does no checks of its own; it relies on bind
   * having already rejected every null lookup.
   */
  private FragmentRelayBinding(@NonNull ScrollView rootView, @NonNull Button btnAddDevice,
      @NonNull TextView emptyDeviceView, @NonNull LinearLayout llMain, @NonNull LinearLayout llOut1,
      @NonNull LinearLayout llOut2, @NonNull LinearLayout llOut3, @NonNull LinearLayout llOut4,
      @NonNull LinearLayout llOut5, @NonNull LinearLayout llOut6, @NonNull TextView txtMOM1,
      @NonNull TextView txtMOM2, @NonNull TextView txtMOM3, @NonNull TextView txtMOM4,
      @NonNull TextView txtMOM5, @NonNull TextView txtMOM6, @NonNull TextView txtOFF1,
      @NonNull TextView txtOFF2, @NonNull TextView txtOFF3, @NonNull TextView txtOFF4,
      @NonNull TextView txtOFF5, @NonNull TextView txtOFF6, @NonNull TextView txtON1,
      @NonNull TextView txtON2, @NonNull TextView txtON3, @NonNull TextView txtON4,
      @NonNull TextView txtON5, @NonNull TextView txtON6, @NonNull TextView txtOut1,
      @NonNull TextView txtOut2, @NonNull TextView txtOut3, @NonNull TextView txtOut4,
      @NonNull TextView txtOut5, @NonNull TextView txtOut6) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.emptyDeviceView = emptyDeviceView;
    this.llMain = llMain;
    this.llOut1 = llOut1;
    this.llOut2 = llOut2;
    this.llOut3 = llOut3;
    this.llOut4 = llOut4;
    this.llOut5 = llOut5;
    this.llOut6 = llOut6;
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
  }

  /**
   * Returns the stored ScrollView on each call rather than inflating anything again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's layout
   * attributes are not turned into layout params and the caller must add the root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentRelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null and only takes part in the inflation step.
   */
  @NonNull
  public static FragmentRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is the view bind needs; parent, if given, still supplies layout params
    // for that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ScrollView: the lookups search only under it, and the final
   * cast fails with ClassCastException for any other view type.
   */
  @NonNull
  public static FragmentRelayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing the
    // error names the first one checked; e.g. with txtON2 and txtOut5 both absent, id still holds
    // R.id.txtON2 when the block is left.
    missingId: {
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      // This is the one id whose name differs from its field; renaming it in the layout leaves
      // this reference unresolved at compile time.
      id = R.id.empty_device_view;
      TextView emptyDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceView == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      // Each check stops at the first null, so later lookups are skipped; a missing txtMOM1 means
      // txtMOM2 through txtOut6 are never searched for.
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

      // This is the last required view; getting past this check means all 33 child lookups found a
      // view.
      id = R.id.txtOut6;
      TextView txtOut6 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut6 == null) {
        break missingId;
      }

      // Reached only when no lookup was null; the cast is done here, after every lookup, so a root
      // of the wrong type is only caught once all ids have been found under it.
      return new FragmentRelayBinding((ScrollView) rootView, btnAddDevice, emptyDeviceView, llMain,
          llOut1, llOut2, llOut3, llOut4, llOut5, llOut6, txtMOM1, txtMOM2, txtMOM3, txtMOM4,
          txtMOM5, txtMOM6, txtOFF1, txtOFF2, txtOFF3, txtOFF4, txtOFF5, txtOFF6, txtON1, txtON2,
          txtON3, txtON4, txtON5, txtON6, txtOut1, txtOut2, txtOut3, txtOut4, txtOut5, txtOut6);
    }
    // Reached only through a break, so id holds an R.id value; getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, which is what lets every
    // field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
