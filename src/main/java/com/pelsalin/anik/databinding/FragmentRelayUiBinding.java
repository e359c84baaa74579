/*
 * Holds typed references to the views of the fragment_relay_ui layout so callers skip repeated
 * findViewById lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up every required child by ID and calls the private constructor only once all are
 * found, so every instance has all thirty-three view fields set. The views are one button, an
 * empty-state text, a main LinearLayout, and six numbered groups, each with a row LinearLayout and
 * Out, ON, OFF and MOM text views. After construction the binding only stores the references and
 * returns the ScrollView root.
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
 * Every field is final and assigned once in the constructor, so a field never changes which view
 * it points to, though the views stay mutable through their own setters.
 */
public final class FragmentRelayUiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddDevice;

  /**
   * Looked up by the ID empty_device_view, the one field whose ID name differs from its field
   * name; renaming that ID changes the lookup in bind, not this field.
   */
  @NonNull
  public final TextView emptyDeviceView;

  @NonNull
  public final LinearLayout llMain;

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

  /**
   * Numbered fields come in sets of six, and index n of txtMOM, txtOFF, txtON, txtOut and llOut is
   * found by the ID with suffix n; there is no array, so code that walks the rows must name each
   * field.
   */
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
   * Private so that only bind can construct, after it has found every argument non-null. Parameter
   * order must match the argument order in bind's return, because most parameters share a type and
   * a swap would still compile.
   */
  private FragmentRelayUiBinding(@NonNull ScrollView rootView, @NonNull Button btnAddDevice,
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentRelayUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // while still using parent, when given, to build its layout params; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_relay_ui, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the cast at the end throws ClassCastException, and it must
   * contain all thirty-three child IDs.
   */
  @NonNull
  public static FragmentRelayUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks past the return to the exception code, with id still holding the ID
    // that failed. Lookups run in field order, so only the first missing view is reported.
    // Example: btnAddDevice is found but empty_device_view is not, so id is R.id.empty_device_view
    // and the message reads Missing required view with ID: <package>:id/empty_device_view.
    missingId: {
      id = R.id.btnAddDevice;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID.
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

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

      // Row layouts are checked before any text view, so a layout missing both llOut3 and txtOut3
      // reports llOut3.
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

      // Reached only when all thirty-three lookups succeeded.
      return new FragmentRelayUiBinding((ScrollView) rootView, btnAddDevice, emptyDeviceView,
          llMain, llOut1, llOut2, llOut3, llOut4, llOut5, llOut6, txtMOM1, txtMOM2, txtMOM3, txtMOM4,
          txtMOM5, txtMOM6, txtOFF1, txtOFF2, txtOFF3, txtOFF4, txtOFF5, txtOFF6, txtON1, txtON2,
          txtON3, txtON4, txtON5, txtON6, txtOut1, txtOut2, txtOut3, txtOut4, txtOut5, txtOut6);
    }
    // getResourceName turns the numeric ID into a package:type/name string; it throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception needs no try block at call sites, and it means the layout lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
