/*
 * Gives typed, non-null access to the views of the fragment_number layout so callers do not look
 * each one up by ID. Either inflate overload builds the view tree from that layout and hands its
 * top view to bind. bind searches that view's descendants for every required ID and either passes
 * all of them to the private constructor or throws naming the first ID it could not find. Every
 * field is final and set once, so one binding always reflects exactly one view tree. The top view
 * has to be a FrameLayout, because bind casts it and getRoot returns it as one.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * Holds the button, the ten numbered groups of edit icon, remove icon, contact text and number
 * text, the date text and the two container views found under one root.
 */
public final class FragmentNumberBinding implements ViewBinding {
  /**
   * The view given to bind, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null because bind throws rather than constructing a binding when any lookup fails; the
   * same holds for every field below.
   */
  @NonNull
  public final Button btnNumsStatus;

  /**
   * The imgEdit fields run 1 to 10, and the same suffix is shared with an imgRemove, txtContact
   * and txtNumber field, so a suffix picks out one row of four views.
   */
  @NonNull
  public final ImageView imgEdit1;

  @NonNull
  public final ImageView imgEdit10;

  @NonNull
  public final ImageView imgEdit2;

  @NonNull
  public final ImageView imgEdit3;

  @NonNull
  public final ImageView imgEdit4;

  @NonNull
  public final ImageView imgEdit5;

  @NonNull
  public final ImageView imgEdit6;

  @NonNull
  public final ImageView imgEdit7;

  @NonNull
  public final ImageView imgEdit8;

  @NonNull
  public final ImageView imgEdit9;

  /**
   * Remove icons, one per suffix 1 to 10, each found by its own ID.
   */
  @NonNull
  public final ImageView imgRemove1;

  @NonNull
  public final ImageView imgRemove10;

  @NonNull
  public final ImageView imgRemove2;

  @NonNull
  public final ImageView imgRemove3;

  @NonNull
  public final ImageView imgRemove4;

  @NonNull
  public final ImageView imgRemove5;

  @NonNull
  public final ImageView imgRemove6;

  @NonNull
  public final ImageView imgRemove7;

  @NonNull
  public final ImageView imgRemove8;

  @NonNull
  public final ImageView imgRemove9;

  /**
   * Typed as ScrollView even though its name reads like a LinearLayout; the field type is what the
   * lookup in bind is assigned to.
   */
  @NonNull
  public final ScrollView llmain;

  /**
   * Looked up independently of llmain; bind does not check that it sits inside llmain.
   */
  @NonNull
  public final LinearLayout llmain2;

  /**
   * Contact texts with suffixes 1 to 10, paired by suffix with the txtNumber fields.
   */
  @NonNull
  public final TextView txtContact1;

  @NonNull
  public final TextView txtContact10;

  @NonNull
  public final TextView txtContact2;

  @NonNull
  public final TextView txtContact3;

  @NonNull
  public final TextView txtContact4;

  @NonNull
  public final TextView txtContact5;

  @NonNull
  public final TextView txtContact6;

  @NonNull
  public final TextView txtContact7;

  @NonNull
  public final TextView txtContact8;

  @NonNull
  public final TextView txtContact9;

  /**
   * The only view in the layout without a numbered counterpart besides btnNumsStatus and the two
   * containers.
   */
  @NonNull
  public final TextView txtDate;

  /**
   * Number texts with suffixes 1 to 10; the declaration order 1, 10, 2, 3 follows sorted names,
   * not numeric order.
   */
  @NonNull
  public final TextView txtNumber1;

  @NonNull
  public final TextView txtNumber10;

  @NonNull
  public final TextView txtNumber2;

  @NonNull
  public final TextView txtNumber3;

  @NonNull
  public final TextView txtNumber4;

  @NonNull
  public final TextView txtNumber5;

  @NonNull
  public final TextView txtNumber6;

  @NonNull
  public final TextView txtNumber7;

  @NonNull
  public final TextView txtNumber8;

  @NonNull
  public final TextView txtNumber9;

  /**
   * Private so that bind is the only way to obtain an instance, which is what guarantees the
   * non-null fields. The arguments are positional and many share a type, so in bind a swapped
   * argument such as txtNumber1 with txtNumber10 would compile and quietly bind the wrong view.
   */
  private FragmentNumberBinding(@NonNull FrameLayout rootView, @NonNull Button btnNumsStatus,
      @NonNull ImageView imgEdit1, @NonNull ImageView imgEdit10, @NonNull ImageView imgEdit2,
      @NonNull ImageView imgEdit3, @NonNull ImageView imgEdit4, @NonNull ImageView imgEdit5,
      @NonNull ImageView imgEdit6, @NonNull ImageView imgEdit7, @NonNull ImageView imgEdit8,
      @NonNull ImageView imgEdit9, @NonNull ImageView imgRemove1, @NonNull ImageView imgRemove10,
      @NonNull ImageView imgRemove2, @NonNull ImageView imgRemove3, @NonNull ImageView imgRemove4,
      @NonNull ImageView imgRemove5, @NonNull ImageView imgRemove6, @NonNull ImageView imgRemove7,
      @NonNull ImageView imgRemove8, @NonNull ImageView imgRemove9, @NonNull ScrollView llmain,
      @NonNull LinearLayout llmain2, @NonNull TextView txtContact1, @NonNull TextView txtContact10,
      @NonNull TextView txtContact2, @NonNull TextView txtContact3, @NonNull TextView txtContact4,
      @NonNull TextView txtContact5, @NonNull TextView txtContact6, @NonNull TextView txtContact7,
      @NonNull TextView txtContact8, @NonNull TextView txtContact9, @NonNull TextView txtDate,
      @NonNull TextView txtNumber1, @NonNull TextView txtNumber10, @NonNull TextView txtNumber2,
      @NonNull TextView txtNumber3, @NonNull TextView txtNumber4, @NonNull TextView txtNumber5,
      @NonNull TextView txtNumber6, @NonNull TextView txtNumber7, @NonNull TextView txtNumber8,
      @NonNull TextView txtNumber9) {
    this.rootView = rootView;
    this.btnNumsStatus = btnNumsStatus;
    this.imgEdit1 = imgEdit1;
    this.imgEdit10 = imgEdit10;
    this.imgEdit2 = imgEdit2;
    this.imgEdit3 = imgEdit3;
    this.imgEdit4 = imgEdit4;
    this.imgEdit5 = imgEdit5;
    this.imgEdit6 = imgEdit6;
    this.imgEdit7 = imgEdit7;
    this.imgEdit8 = imgEdit8;
    this.imgEdit9 = imgEdit9;
    this.imgRemove1 = imgRemove1;
    this.imgRemove10 = imgRemove10;
    this.imgRemove2 = imgRemove2;
    this.imgRemove3 = imgRemove3;
    this.imgRemove4 = imgRemove4;
    this.imgRemove5 = imgRemove5;
    this.imgRemove6 = imgRemove6;
    this.imgRemove7 = imgRemove7;
    this.imgRemove8 = imgRemove8;
    this.imgRemove9 = imgRemove9;
    this.llmain = llmain;
    this.llmain2 = llmain2;
    this.txtContact1 = txtContact1;
    this.txtContact10 = txtContact10;
    this.txtContact2 = txtContact2;
    this.txtContact3 = txtContact3;
    this.txtContact4 = txtContact4;
    this.txtContact5 = txtContact5;
    this.txtContact6 = txtContact6;
    this.txtContact7 = txtContact7;
    this.txtContact8 = txtContact8;
    this.txtContact9 = txtContact9;
    this.txtDate = txtDate;
    this.txtNumber1 = txtNumber1;
    this.txtNumber10 = txtNumber10;
    this.txtNumber2 = txtNumber2;
    this.txtNumber3 = txtNumber3;
    this.txtNumber4 = txtNumber4;
    this.txtNumber5 = txtNumber5;
    this.txtNumber6 = txtNumber6;
    this.txtNumber7 = txtNumber7;
    this.txtNumber8 = txtNumber8;
    this.txtNumber9 = txtNumber9;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to resolve the root element's layout
   * attributes against and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true; the parent, if given, is
    // used only to build layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_number, parent, false);
    // A true attachToParent needs a non-null parent, otherwise the addView call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so the returned binding is the same either way.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, which lets callers bind a tree they inflated themselves
   * rather than through inflate.
   */
  @NonNull
  public static FragmentNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block, skips the return and falls through to the exception, so
    // reaching the return means all lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if imgEdit3 is
      // absent, id is left at R.id.imgEdit3 and the views after it are never searched. Assigning
      // the result to a typed local inserts a cast, so a view that exists under the ID with an
      // incompatible type throws ClassCastException instead of breaking.
      id = R.id.btnNumsStatus;
      Button btnNumsStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnNumsStatus == null) {
        break missingId;
      }

      id = R.id.imgEdit1;
      ImageView imgEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit1 == null) {
        break missingId;
      }

      id = R.id.imgEdit10;
      ImageView imgEdit10 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit10 == null) {
        break missingId;
      }

      id = R.id.imgEdit2;
      ImageView imgEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit2 == null) {
        break missingId;
      }

      id = R.id.imgEdit3;
      ImageView imgEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit3 == null) {
        break missingId;
      }

      id = R.id.imgEdit4;
      ImageView imgEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit4 == null) {
        break missingId;
      }

      id = R.id.imgEdit5;
      ImageView imgEdit5 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit5 == null) {
        break missingId;
      }

      id = R.id.imgEdit6;
      ImageView imgEdit6 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit6 == null) {
        break missingId;
      }

      id = R.id.imgEdit7;
      ImageView imgEdit7 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit7 == null) {
        break missingId;
      }

      id = R.id.imgEdit8;
      ImageView imgEdit8 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit8 == null) {
        break missingId;
      }

      id = R.id.imgEdit9;
      ImageView imgEdit9 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit9 == null) {
        break missingId;
      }

      id = R.id.imgRemove1;
      ImageView imgRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove1 == null) {
        break missingId;
      }

      id = R.id.imgRemove10;
      ImageView imgRemove10 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove10 == null) {
        break missingId;
      }

      id = R.id.imgRemove2;
      ImageView imgRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove2 == null) {
        break missingId;
      }

      id = R.id.imgRemove3;
      ImageView imgRemove3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove3 == null) {
        break missingId;
      }

      id = R.id.imgRemove4;
      ImageView imgRemove4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove4 == null) {
        break missingId;
      }

      id = R.id.imgRemove5;
      ImageView imgRemove5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove5 == null) {
        break missingId;
      }

      id = R.id.imgRemove6;
      ImageView imgRemove6 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove6 == null) {
        break missingId;
      }

      id = R.id.imgRemove7;
      ImageView imgRemove7 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove7 == null) {
        break missingId;
      }

      id = R.id.imgRemove8;
      ImageView imgRemove8 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove8 == null) {
        break missingId;
      }

      id = R.id.imgRemove9;
      ImageView imgRemove9 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove9 == null) {
        break missingId;
      }

      // A view found here but of another class, such as a LinearLayout, fails the cast to
      // ScrollView rather than reaching the missing-ID path.
      id = R.id.llmain;
      ScrollView llmain = ViewBindings.findChildViewById(rootView, id);
      if (llmain == null) {
        break missingId;
      }

      id = R.id.llmain2;
      LinearLayout llmain2 = ViewBindings.findChildViewById(rootView, id);
      if (llmain2 == null) {
        break missingId;
      }

      id = R.id.txtContact1;
      TextView txtContact1 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact1 == null) {
        break missingId;
      }

      id = R.id.txtContact10;
      TextView txtContact10 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact10 == null) {
        break missingId;
      }

      id = R.id.txtContact2;
      TextView txtContact2 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact2 == null) {
        break missingId;
      }

      id = R.id.txtContact3;
      TextView txtContact3 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact3 == null) {
        break missingId;
      }

      id = R.id.txtContact4;
      TextView txtContact4 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact4 == null) {
        break missingId;
      }

      id = R.id.txtContact5;
      TextView txtContact5 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact5 == null) {
        break missingId;
      }

      id = R.id.txtContact6;
      TextView txtContact6 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact6 == null) {
        break missingId;
      }

      id = R.id.txtContact7;
      TextView txtContact7 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact7 == null) {
        break missingId;
      }

      id = R.id.txtContact8;
      TextView txtContact8 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact8 == null) {
        break missingId;
      }

      id = R.id.txtContact9;
      TextView txtContact9 = ViewBindings.findChildViewById(rootView, id);
      if (txtContact9 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNumber1;
      TextView txtNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber1 == null) {
        break missingId;
      }

      id = R.id.txtNumber10;
      TextView txtNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber10 == null) {
        break missingId;
      }

      id = R.id.txtNumber2;
      TextView txtNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber2 == null) {
        break missingId;
      }

      id = R.id.txtNumber3;
      TextView txtNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber3 == null) {
        break missingId;
      }

      id = R.id.txtNumber4;
      TextView txtNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber4 == null) {
        break missingId;
      }

      id = R.id.txtNumber5;
      TextView txtNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber5 == null) {
        break missingId;
      }

      id = R.id.txtNumber6;
      TextView txtNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber6 == null) {
        break missingId;
      }

      id = R.id.txtNumber7;
      TextView txtNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber7 == null) {
        break missingId;
      }

      id = R.id.txtNumber8;
      TextView txtNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber8 == null) {
        break missingId;
      }

      id = R.id.txtNumber9;
      TextView txtNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber9 == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup succeeded, so a root of another
      // class throws ClassCastException even when all children are present.
      return new FragmentNumberBinding((FrameLayout) rootView, btnNumsStatus, imgEdit1, imgEdit10,
          imgEdit2, imgEdit3, imgEdit4, imgEdit5, imgEdit6, imgEdit7, imgEdit8, imgEdit9,
          imgRemove1, imgRemove10, imgRemove2, imgRemove3, imgRemove4, imgRemove5, imgRemove6,
          imgRemove7, imgRemove8, imgRemove9, llmain, llmain2, txtContact1, txtContact10,
          txtContact2, txtContact3, txtContact4, txtContact5, txtContact6, txtContact7,
          txtContact8, txtContact9, txtDate, txtNumber1, txtNumber10, txtNumber2, txtNumber3,
          txtNumber4, txtNumber5, txtNumber6, txtNumber7, txtNumber8, txtNumber9);
    }
    // Only reached after a break; getResourceName turns the failing numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
