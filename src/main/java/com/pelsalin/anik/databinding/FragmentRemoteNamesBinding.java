/*
 * Binds the fragment_remote_names layout: a FrameLayout root with an OK button, a ScrollView and
 * ten EditText fields numbered 1 to 10. inflate creates the layout and passes its root to bind.
 * bind looks up each of the twelve child IDs in turn and only then calls the private constructor,
 * so every public field of a returned instance is set. A missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class FragmentRemoteNamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Fields are ordered as text sorts, so txtRemote10 sits between txtRemote1 and txtRemote2; code
   * that maps a number to a field must go by name, not by position.
   */
  @NonNull
  public final EditText txtRemote1;

  @NonNull
  public final EditText txtRemote10;

  @NonNull
  public final EditText txtRemote2;

  @NonNull
  public final EditText txtRemote3;

  @NonNull
  public final EditText txtRemote4;

  @NonNull
  public final EditText txtRemote5;

  @NonNull
  public final EditText txtRemote6;

  @NonNull
  public final EditText txtRemote7;

  @NonNull
  public final EditText txtRemote8;

  @NonNull
  public final EditText txtRemote9;

  /**
   * Parameters follow the same sorted order, with txtRemote10 fourth. bind must pass its arguments
   * in exactly this order, since all ten share the EditText type and a swap would compile and mix
   * up the fields.
   */
  private FragmentRemoteNamesBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
      @NonNull ScrollView scrollView1, @NonNull EditText txtRemote1, @NonNull EditText txtRemote10,
      @NonNull EditText txtRemote2, @NonNull EditText txtRemote3, @NonNull EditText txtRemote4,
      @NonNull EditText txtRemote5, @NonNull EditText txtRemote6, @NonNull EditText txtRemote7,
      @NonNull EditText txtRemote8, @NonNull EditText txtRemote9) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.scrollView1 = scrollView1;
    this.txtRemote1 = txtRemote1;
    this.txtRemote10 = txtRemote10;
    this.txtRemote2 = txtRemote2;
    this.txtRemote3 = txtRemote3;
    this.txtRemote4 = txtRemote4;
    this.txtRemote5 = txtRemote5;
    this.txtRemote6 = txtRemote6;
    this.txtRemote7 = txtRemote7;
    this.txtRemote8 = txtRemote8;
    this.txtRemote9 = txtRemote9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's FrameLayout root rather than the
    // parent, while still using parent, when given, for layout params.
    View root = inflater.inflate(R.layout.fragment_remote_names, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly;
      // bind runs only after the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the sorted field order, and the first null breaks out with id holding that
    // ID. If txtRemote10 and txtRemote2 are both missing, txtRemote10 is checked first, so the
    // message reads Missing required view with ID: <package>:id/txtRemote10.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      // scrollView1 is found below the root by ID and is a different view from the FrameLayout
      // root passed in.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.txtRemote1;
      EditText txtRemote1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote1 == null) {
        break missingId;
      }

      id = R.id.txtRemote10;
      EditText txtRemote10 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote10 == null) {
        break missingId;
      }

      id = R.id.txtRemote2;
      EditText txtRemote2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote2 == null) {
        break missingId;
      }

      id = R.id.txtRemote3;
      EditText txtRemote3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote3 == null) {
        break missingId;
      }

      id = R.id.txtRemote4;
      EditText txtRemote4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote4 == null) {
        break missingId;
      }

      id = R.id.txtRemote5;
      EditText txtRemote5 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote5 == null) {
        break missingId;
      }

      id = R.id.txtRemote6;
      EditText txtRemote6 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote6 == null) {
        break missingId;
      }

      id = R.id.txtRemote7;
      EditText txtRemote7 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote7 == null) {
        break missingId;
      }

      id = R.id.txtRemote8;
      EditText txtRemote8 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote8 == null) {
        break missingId;
      }

      id = R.id.txtRemote9;
      EditText txtRemote9 = ViewBindings.findChildViewById(rootView, id);
      if (txtRemote9 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new FragmentRemoteNamesBinding((FrameLayout) rootView, btnOK, scrollView1,
          txtRemote1, txtRemote10, txtRemote2, txtRemote3, txtRemote4, txtRemote5, txtRemote6,
          txtRemote7, txtRemote8, txtRemote9);
    }
    // getResourceName gives a package:type/name string for the failed ID, or throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
