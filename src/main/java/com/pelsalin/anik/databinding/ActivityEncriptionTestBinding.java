/*
 * Holds the six views of the activity_encription_test layout inside a LinearLayout root: two
 * buttons, two editable fields and two text views. The inflate methods create the tree from that
 * layout and delegate to bind. bind looks up each id under the root in a fixed order and stops at
 * the first absent one. A returned instance therefore carries all six views, and getRoot hands
 * back the LinearLayout.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

public final class ActivityEncriptionTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDecrypt;

    @NonNull
    public final Button btnEncrypt;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final EditText edtContent2;

    @NonNull
    public final TextView txtResult;

    @NonNull
    public final TextView txtResult2;

    /**
     * bind is the only caller, and it passes views in only after each lookup has returned
     * non-null.
     */
    private ActivityEncriptionTestBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDecrypt, @NonNull Button btnEncrypt, @NonNull EditText edtContent,
            @NonNull EditText edtContent2, @NonNull TextView txtResult,
            @NonNull TextView txtResult2) {
        this.rootView = rootView;
        this.btnDecrypt = btnDecrypt;
        this.btnEncrypt = btnEncrypt;
        this.edtContent = edtContent;
        this.edtContent2 = edtContent2;
        this.txtResult = txtResult;
        this.txtResult2 = txtResult2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEncriptionTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEncriptionTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params for the root here. addView below
        // does the attaching, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_encription_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEncriptionTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its resource name.
        int id;
        // Lookups run btnDecrypt, btnEncrypt, edtContent, edtContent2, txtResult, txtResult2. With
        // both buttons present but edtContent absent, the break leaves id at R.id.edtContent and
        // the exception names that resource.
        missingId: {
            id = R.id.btnDecrypt;
            Button btnDecrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrypt == null) {
                break missingId;
            }

            id = R.id.btnEncrypt;
            Button btnEncrypt = ViewBindings.findChildViewById(rootView, id);
            if (btnEncrypt == null) {
                break missingId;
            }

            id = R.id.edtContent;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.edtContent2;
            EditText edtContent2 = ViewBindings.findChildViewById(rootView, id);
            if (edtContent2 == null) {
                break missingId;
            }

            id = R.id.txtResult;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            id = R.id.txtResult2;
            TextView txtResult2 = ViewBindings.findChildViewById(rootView, id);
            if (txtResult2 == null) {
                break missingId;
            }

            return new ActivityEncriptionTestBinding((LinearLayout) rootView, btnDecrypt,
                    btnEncrypt, edtContent, edtContent2, txtResult, txtResult2);
        }
        // Reached only through a break, so id is always one whose lookup returned null. The
        // message is the fixed prefix followed by the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
