/*
 * Turns the fragment_menu_old layout into a typed handle on its views. inflate builds the view
 * tree and passes its root to bind, which looks up 37 child views by resource ID and hands them to
 * the private constructor, which stores them in public final fields. A binding object is created
 * only after every lookup succeeds, so callers reading the fields never see null. If a view is
 * absent, bind throws with that ID's resource name; if the root is not a ScrollView or a found
 * view has another type, a ClassCastException results instead.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentMenuOldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ScrollView by the cast in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the twelve TableRow fields holds the view found under the root by the matching R.id
   * name, so changing a row's view type in the layout must be matched both here and in bind.
   */
  @NonNull
  public final TableRow RowAboutus;

  @NonNull
  public final TableRow RowCharge;

  @NonNull
  public final TableRow RowContact;

  @NonNull
  public final TableRow RowExit;

  @NonNull
  public final TableRow RowHelp;

  @NonNull
  public final TableRow RowLanguage;

  @NonNull
  public final TableRow RowOutStatus;

  @NonNull
  public final TableRow RowRemoteName;

  @NonNull
  public final TableRow RowSecret;

  @NonNull
  public final TableRow RowSetting;

  @NonNull
  public final TableRow RowSignal;

  @NonNull
  public final TableRow RowText;

  /**
   * Twelve TextViews, one field per ID that bind looks up; there are no fields for 12 to 14.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final TextView TextView07;

  @NonNull
  public final TextView TextView08;

  @NonNull
  public final TextView TextView09;

  @NonNull
  public final TextView TextView10;

  @NonNull
  public final TextView TextView11;

  @NonNull
  public final TextView TextView15;

  /**
   * Thirteen ImageViews, listed in string order of their names (imageView1, imageView10,
   * imageView12, … imageView2, … imageView9), which is also the order bind checks them; there is
   * no imageView11.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Stores each view as given without checks; the non-null guarantee rests on bind having tested
   * every argument before this call.
   */
  private FragmentMenuOldBinding(@NonNull ScrollView rootView, @NonNull TableRow RowAboutus,
      @NonNull TableRow RowCharge, @NonNull TableRow RowContact, @NonNull TableRow RowExit,
      @NonNull TableRow RowHelp, @NonNull TableRow RowLanguage, @NonNull TableRow RowOutStatus,
      @NonNull TableRow RowRemoteName, @NonNull TableRow RowSecret, @NonNull TableRow RowSetting,
      @NonNull TableRow RowSignal, @NonNull TableRow RowText, @NonNull TextView TextView01,
      @NonNull TextView TextView02, @NonNull TextView TextView03, @NonNull TextView TextView04,
      @NonNull TextView TextView05, @NonNull TextView TextView06, @NonNull TextView TextView07,
      @NonNull TextView TextView08, @NonNull TextView TextView09, @NonNull TextView TextView10,
      @NonNull TextView TextView11, @NonNull TextView TextView15, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.RowAboutus = RowAboutus;
    this.RowCharge = RowCharge;
    this.RowContact = RowContact;
    this.RowExit = RowExit;
    this.RowHelp = RowHelp;
    this.RowLanguage = RowLanguage;
    this.RowOutStatus = RowOutStatus;
    this.RowRemoteName = RowRemoteName;
    this.RowSecret = RowSecret;
    this.RowSetting = RowSetting;
    this.RowSignal = RowSignal;
    this.RowText = RowText;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.TextView05 = TextView05;
    this.TextView06 = TextView06;
    this.TextView07 = TextView07;
    this.TextView08 = TextView08;
    this.TextView09 = TextView09;
    this.TextView10 = TextView10;
    this.TextView11 = TextView11;
    this.TextView15 = TextView15;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
  }

  /**
   * Returns the same View object that was passed to bind, now typed as ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMenuOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMenuOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent, if given, supply layout parameters for the root while the
    // returned View stays the layout root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_menu_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if bind throws, the view stays added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate; rootView must be the
   * layout's ScrollView root itself, not its parent or one of its children.
   */
  @NonNull
  public static FragmentMenuOldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labelled block gives every failed lookup one shared error path: each check that finds
    // null breaks out to the throw below, while full success returns from inside the block.
    missingId: {
      id = R.id.RowAboutus;
      // findChildViewById returns a generic type, so assigning it to TableRow casts implicitly; a
      // view with this ID but of another class gives a ClassCastException rather than the
      // missing-view error.
      TableRow RowAboutus = ViewBindings.findChildViewById(rootView, id);
      if (RowAboutus == null) {
        break missingId;
      }

      id = R.id.RowCharge;
      TableRow RowCharge = ViewBindings.findChildViewById(rootView, id);
      if (RowCharge == null) {
        break missingId;
      }

      id = R.id.RowContact;
      TableRow RowContact = ViewBindings.findChildViewById(rootView, id);
      if (RowContact == null) {
        break missingId;
      }

      id = R.id.RowExit;
      TableRow RowExit = ViewBindings.findChildViewById(rootView, id);
      if (RowExit == null) {
        break missingId;
      }

      id = R.id.RowHelp;
      TableRow RowHelp = ViewBindings.findChildViewById(rootView, id);
      if (RowHelp == null) {
        break missingId;
      }

      id = R.id.RowLanguage;
      TableRow RowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (RowLanguage == null) {
        break missingId;
      }

      id = R.id.RowOutStatus;
      TableRow RowOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (RowOutStatus == null) {
        break missingId;
      }

      id = R.id.RowRemoteName;
      TableRow RowRemoteName = ViewBindings.findChildViewById(rootView, id);
      if (RowRemoteName == null) {
        break missingId;
      }

      id = R.id.RowSecret;
      TableRow RowSecret = ViewBindings.findChildViewById(rootView, id);
      if (RowSecret == null) {
        break missingId;
      }

      id = R.id.RowSetting;
      TableRow RowSetting = ViewBindings.findChildViewById(rootView, id);
      if (RowSetting == null) {
        break missingId;
      }

      id = R.id.RowSignal;
      TableRow RowSignal = ViewBindings.findChildViewById(rootView, id);
      if (RowSignal == null) {
        break missingId;
      }

      id = R.id.RowText;
      TableRow RowText = ViewBindings.findChildViewById(rootView, id);
      if (RowText == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are missing, since the first
      // null ends the search; for example, with both TextView05 and imageView9 absent, only
      // TextView05 appears in the message.
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.TextView07;
      TextView TextView07 = ViewBindings.findChildViewById(rootView, id);
      if (TextView07 == null) {
        break missingId;
      }

      id = R.id.TextView08;
      TextView TextView08 = ViewBindings.findChildViewById(rootView, id);
      if (TextView08 == null) {
        break missingId;
      }

      id = R.id.TextView09;
      TextView TextView09 = ViewBindings.findChildViewById(rootView, id);
      if (TextView09 == null) {
        break missingId;
      }

      id = R.id.TextView10;
      TextView TextView10 = ViewBindings.findChildViewById(rootView, id);
      if (TextView10 == null) {
        break missingId;
      }

      id = R.id.TextView11;
      TextView TextView11 = ViewBindings.findChildViewById(rootView, id);
      if (TextView11 == null) {
        break missingId;
      }

      id = R.id.TextView15;
      TextView TextView15 = ViewBindings.findChildViewById(rootView, id);
      if (TextView15 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // rootView is cast only after all 37 lookups succeed, so a root that is not a ScrollView but
      // has every child present fails here with ClassCastException.
      return new FragmentMenuOldBinding((ScrollView) rootView, RowAboutus, RowCharge, RowContact,
          RowExit, RowHelp, RowLanguage, RowOutStatus, RowRemoteName, RowSecret, RowSetting,
          RowSignal, RowText, TextView01, TextView02, TextView03, TextView04, TextView05, TextView06,
          TextView07, TextView08, TextView09, TextView10, TextView11, TextView15, imageView1,
          imageView10, imageView12, imageView13, imageView14, imageView2, imageView3, imageView4,
          imageView5, imageView6, imageView7, imageView8, imageView9);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example "Missing required view with ID:
    // <package>:id/RowCharge" when RowCharge is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
