/*
 * Gives typed, non-null access to the views of the fragment_output_names layout: a button, six
 * editable texts, four labels and a scroll container. inflate builds the tree from that layout and
 * passes its top view to bind, which looks up each required child by ID and constructs the binding
 * only when every lookup succeeds. Otherwise it throws, naming the first missing ID. The top view
 * must be a FrameLayout, because bind casts it.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * The lblOut labels start at 3, so txtOut1 and txtOut2 have no label field here, while txtOut3 to
 * txtOut6 each pair with the label of the same suffix.
 */
public final class FragmentOutputNamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView lblOut3;

  @NonNull
  public final TextView lblOut4;

  @NonNull
  public final TextView lblOut5;

  @NonNull
  public final TextView lblOut6;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * EditText fields, so their content can be typed by the user, unlike the TextView labels.
   */
  @NonNull
  public final EditText txtOut1;

  @NonNull
  public final EditText txtOut2;

  @NonNull
  public final EditText txtOut3;

  @NonNull
  public final EditText txtOut4;

  @NonNull
  public final EditText txtOut5;

  @NonNull
  public final EditText txtOut6;

  /**
   * Private so bind is the only source of instances. Same-typed neighbours such as txtOut1 to
   * txtOut6 are positional, so a swapped argument in bind would compile and bind the wrong view.
   */
  private FragmentOutputNamesBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
      @NonNull TextView lblOut3, @NonNull TextView lblOut4, @NonNull TextView lblOut5,
      @NonNull TextView lblOut6, @NonNull ScrollView scrollView1, @NonNull EditText txtOut1,
      @NonNull EditText txtOut2, @NonNull EditText txtOut3, @NonNull EditText txtOut4,
      @NonNull EditText txtOut5, @NonNull EditText txtOut6) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.lblOut3 = lblOut3;
    this.lblOut4 = lblOut4;
    this.lblOut5 = lblOut5;
    this.lblOut6 = lblOut6;
    this.scrollView1 = scrollView1;
    this.txtOut1 = txtOut1;
    this.txtOut2 = txtOut2;
    this.txtOut3 = txtOut3;
    this.txtOut4 = txtOut4;
    this.txtOut5 = txtOut5;
    this.txtOut6 = txtOut6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentOutputNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens separately, so the root passed to bind is
    // always the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_output_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the return and leaves id at the failing ID. For example, if
    // txtOut4 is missing, txtOut5 and txtOut6 are never searched.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.lblOut3;
      TextView lblOut3 = ViewBindings.findChildViewById(rootView, id);
      if (lblOut3 == null) {
        break missingId;
      }

      id = R.id.lblOut4;
      TextView lblOut4 = ViewBindings.findChildViewById(rootView, id);
      if (lblOut4 == null) {
        break missingId;
      }

      id = R.id.lblOut5;
      TextView lblOut5 = ViewBindings.findChildViewById(rootView, id);
      if (lblOut5 == null) {
        break missingId;
      }

      id = R.id.lblOut6;
      TextView lblOut6 = ViewBindings.findChildViewById(rootView, id);
      if (lblOut6 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.txtOut1;
      EditText txtOut1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut1 == null) {
        break missingId;
      }

      id = R.id.txtOut2;
      EditText txtOut2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut2 == null) {
        break missingId;
      }

      id = R.id.txtOut3;
      EditText txtOut3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut3 == null) {
        break missingId;
      }

      id = R.id.txtOut4;
      EditText txtOut4 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut4 == null) {
        break missingId;
      }

      id = R.id.txtOut5;
      EditText txtOut5 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut5 == null) {
        break missingId;
      }

      id = R.id.txtOut6;
      EditText txtOut6 = ViewBindings.findChildViewById(rootView, id);
      if (txtOut6 == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-ID exception.
      return new FragmentOutputNamesBinding((FrameLayout) rootView, btnOK, lblOut3, lblOut4,
          lblOut5, lblOut6, scrollView1, txtOut1, txtOut2, txtOut3, txtOut4, txtOut5, txtOut6);
    }
    // getResourceName converts the numeric ID left by the failing lookup into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
