/*
 * Gives typed access to the views of the fragment_new_device layout through one final field per
 * view, so callers avoid repeated id lookups and casts. The inflate methods build the view tree
 * from that layout and always end in bind. bind looks up each required child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. An
 * instance holds only references set once in the private constructor, and getRoot hands back the
 * FrameLayout the whole tree hangs from.
 */
package com.pelsalin.anik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsalin.anik.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * class. Besides the private root there are thirty-eight public final view fields: one Button,
 * four EditTexts, thirteen ImageViews, four LinearLayouts, nine RadioButtons, three RadioGroups
 * and four TextViews.
 */
public final class FragmentNewDeviceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its FrameLayout type comes from the cast in
     * bind, so a layout whose root is another view type fails there with a ClassCastException
     * before any binding exists.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button btnOK;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final EditText edtPhone2;
    /**
     * The thirteen image views are looked up in bind in this same declaration order. So if several
     * are missing, the first one listed here is the one reported.
     */
    @NonNull
    public final ImageView imgA400;
    @NonNull
    public final ImageView imgA480;
    @NonNull
    public final ImageView imgA500;
    @NonNull
    public final ImageView imgA600;
    @NonNull
    public final ImageView imgA700;
    @NonNull
    public final ImageView imgECO4000;
    @NonNull
    public final ImageView imgECOMAX;
    @NonNull
    public final ImageView imgFactory;
    @NonNull
    public final ImageView imgGL150;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgOffice;
    @NonNull
    public final ImageView imgStore;
    @NonNull
    public final ImageView imgVilla;
    @NonNull
    public final LinearLayout llPatitionID;
    @NonNull
    public final LinearLayout llPhone2;
    @NonNull
    public final LinearLayout llSimcard;
    @NonNull
    public final LinearLayout llSimcardSlot;
    /**
     * The nine radio buttons sit next to the three RadioGroup fields below, but the binding keeps
     * no link between a button and its group. Each is found only by its own id under the root.
     */
    @NonNull
    public final RadioButton rdbtnPart1;
    @NonNull
    public final RadioButton rdbtnPart2;
    @NonNull
    public final RadioButton rdbtnPart3;
    @NonNull
    public final RadioButton rdbtnPart4;
    @NonNull
    public final RadioButton rdbtnSim1;
    @NonNull
    public final RadioButton rdbtnSim2;
    @NonNull
    public final RadioButton rdbtnSimSlot1;
    @NonNull
    public final RadioButton rdbtnSimSlot2;
    @NonNull
    public final RadioButton rdbtnSimSlotd;
    @NonNull
    public final RadioGroup rdgPartition;
    @NonNull
    public final RadioGroup rdgSimcard;
    @NonNull
    public final RadioGroup rdgSimcardSlot;
    @NonNull
    public final TextView txtPartitoin;
    @NonNull
    public final TextView txtPhone2;
    @NonNull
    public final TextView txtSimcard;
    @NonNull
    public final TextView txtSimcardSlot;

    /**
     * Only bind calls this, and only once every argument has been found. Many parameters share a
     * type, so swapping two ImageViews or two RadioButtons in the call in bind would still compile
     * but would point fields at the wrong views. Keep the argument order in bind in step with this
     * parameter list.
     */
    private FragmentNewDeviceBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
            @NonNull EditText edtName, @NonNull EditText edtPassword, @NonNull EditText edtPhone,
            @NonNull EditText edtPhone2, @NonNull ImageView imgA400, @NonNull ImageView imgA480,
            @NonNull ImageView imgA500, @NonNull ImageView imgA600, @NonNull ImageView imgA700,
            @NonNull ImageView imgECO4000, @NonNull ImageView imgECOMAX,
            @NonNull ImageView imgFactory, @NonNull ImageView imgGL150, @NonNull ImageView imgHome,
            @NonNull ImageView imgOffice, @NonNull ImageView imgStore, @NonNull ImageView imgVilla,
            @NonNull LinearLayout llPatitionID, @NonNull LinearLayout llPhone2,
            @NonNull LinearLayout llSimcard, @NonNull LinearLayout llSimcardSlot,
            @NonNull RadioButton rdbtnPart1, @NonNull RadioButton rdbtnPart2,
            @NonNull RadioButton rdbtnPart3, @NonNull RadioButton rdbtnPart4,
            @NonNull RadioButton rdbtnSim1, @NonNull RadioButton rdbtnSim2,
            @NonNull RadioButton rdbtnSimSlot1, @NonNull RadioButton rdbtnSimSlot2,
            @NonNull RadioButton rdbtnSimSlotd, @NonNull RadioGroup rdgPartition,
            @NonNull RadioGroup rdgSimcard, @NonNull RadioGroup rdgSimcardSlot,
            @NonNull TextView txtPartitoin, @NonNull TextView txtPhone2,
            @NonNull TextView txtSimcard, @NonNull TextView txtSimcardSlot) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.edtPhone2 = edtPhone2;
        this.imgA400 = imgA400;
        this.imgA480 = imgA480;
        this.imgA500 = imgA500;
        this.imgA600 = imgA600;
        this.imgA700 = imgA700;
        this.imgECO4000 = imgECO4000;
        this.imgECOMAX = imgECOMAX;
        this.imgFactory = imgFactory;
        this.imgGL150 = imgGL150;
        this.imgHome = imgHome;
        this.imgOffice = imgOffice;
        this.imgStore = imgStore;
        this.imgVilla = imgVilla;
        this.llPatitionID = llPatitionID;
        this.llPhone2 = llPhone2;
        this.llSimcard = llSimcard;
        this.llSimcardSlot = llSimcardSlot;
        this.rdbtnPart1 = rdbtnPart1;
        this.rdbtnPart2 = rdbtnPart2;
        this.rdbtnPart3 = rdbtnPart3;
        this.rdbtnPart4 = rdbtnPart4;
        this.rdbtnSim1 = rdbtnSim1;
        this.rdbtnSim2 = rdbtnSim2;
        this.rdbtnSimSlot1 = rdbtnSimSlot1;
        this.rdbtnSimSlot2 = rdbtnSimSlot2;
        this.rdbtnSimSlotd = rdbtnSimSlotd;
        this.rdgPartition = rdgPartition;
        this.rdgSimcard = rdgSimcard;
        this.rdgSimcardSlot = rdgSimcardSlot;
        this.txtPartitoin = txtPartitoin;
        this.txtPhone2 = txtPhone2;
        this.txtSimcard = txtSimcard;
        this.txtSimcardSlot = txtSimcardSlot;
    }

    /**
     * Returns the same view that was passed to bind, narrowed from View to FrameLayout by the
     * covariant return type, so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the tree is built without layout params from any
     * container and is not attached to one. The caller must add the returned root to a window or
     * parent itself.
     */
    @NonNull
    public static FragmentNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or the addView call
     * below throws a NullPointerException. With attachToParent false, parent may be null and is
     * used only during inflation.
     */
    @NonNull
    public static FragmentNewDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag so that the inflater returns the layout's own
        // root rather than the parent. bind needs that root, both to search under and to cast to
        // FrameLayout. A non-null parent still lets the inflater build layout params for the root
        // from that container.
        View root = inflater.inflate(R.layout.fragment_new_device, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same end state as letting the inflater
            // attach, while keeping the returned view the layout root.
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required id fails the same way
        // whether it was inflated here or elsewhere.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of a tree inflated from fragment_new_device, or at
     * least a FrameLayout holding every required id beneath it. Each lookup searches under
     * rootView, and the checks run strictly in field order.
     */
    @NonNull
    public static FragmentNewDeviceBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block with its id for the error below.
        int id;
        // Leaving this labeled block by break skips the return and falls through to the error at
        // its end. For example, if btnOK and edtName are found but edtPassword is not, id still
        // holds R.id.edtPassword at the break. The exception then names that entry, and no later
        // id is checked.
        missingId: {
            // Each id is assigned before its lookup rather than passed inline, because the error
            // after the block reads id to name the view that was missing.
            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edtPhone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edtPhone2;
            EditText edtPhone2 = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone2 == null) {
                break missingId;
            }

            id = R.id.imgA400;
            ImageView imgA400 = ViewBindings.findChildViewById(rootView, id);
            if (imgA400 == null) {
                break missingId;
            }

            id = R.id.imgA480;
            ImageView imgA480 = ViewBindings.findChildViewById(rootView, id);
            if (imgA480 == null) {
                break missingId;
            }

            id = R.id.imgA500;
            ImageView imgA500 = ViewBindings.findChildViewById(rootView, id);
            if (imgA500 == null) {
                break missingId;
            }

            id = R.id.imgA600;
            ImageView imgA600 = ViewBindings.findChildViewById(rootView, id);
            if (imgA600 == null) {
                break missingId;
            }

            id = R.id.imgA700;
            ImageView imgA700 = ViewBindings.findChildViewById(rootView, id);
            if (imgA700 == null) {
                break missingId;
            }

            id = R.id.imgECO4000;
            ImageView imgECO4000 = ViewBindings.findChildViewById(rootView, id);
            if (imgECO4000 == null) {
                break missingId;
            }

            id = R.id.imgECOMAX;
            ImageView imgECOMAX = ViewBindings.findChildViewById(rootView, id);
            if (imgECOMAX == null) {
                break missingId;
            }

            id = R.id.imgFactory;
            ImageView imgFactory = ViewBindings.findChildViewById(rootView, id);
            if (imgFactory == null) {
                break missingId;
            }

            id = R.id.imgGL150;
            ImageView imgGL150 = ViewBindings.findChildViewById(rootView, id);
            if (imgGL150 == null) {
                break missingId;
            }

            id = R.id.imgHome;
            ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
            if (imgHome == null) {
                break missingId;
            }

            id = R.id.imgOffice;
            ImageView imgOffice = ViewBindings.findChildViewById(rootView, id);
            if (imgOffice == null) {
                break missingId;
            }

            id = R.id.imgStore;
            ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
            if (imgStore == null) {
                break missingId;
            }

            id = R.id.imgVilla;
            ImageView imgVilla = ViewBindings.findChildViewById(rootView, id);
            if (imgVilla == null) {
                break missingId;
            }

            // The four linear layouts are checked next. A missing layout stops binding even if
            // every view inside it exists, since each field is required on its own.
            id = R.id.llPatitionID;
            LinearLayout llPatitionID = ViewBindings.findChildViewById(rootView, id);
            if (llPatitionID == null) {
                break missingId;
            }

            id = R.id.llPhone2;
            LinearLayout llPhone2 = ViewBindings.findChildViewById(rootView, id);
            if (llPhone2 == null) {
                break missingId;
            }

            id = R.id.llSimcard;
            LinearLayout llSimcard = ViewBindings.findChildViewById(rootView, id);
            if (llSimcard == null) {
                break missingId;
            }

            id = R.id.llSimcardSlot;
            LinearLayout llSimcardSlot = ViewBindings.findChildViewById(rootView, id);
            if (llSimcardSlot == null) {
                break missingId;
            }

            // The radio buttons are checked one by one, before the groups that follow. So a
            // missing group is reported only after all nine buttons have been found.
            id = R.id.rdbtnPart1;
            RadioButton rdbtnPart1 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnPart1 == null) {
                break missingId;
            }

            id = R.id.rdbtnPart2;
            RadioButton rdbtnPart2 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnPart2 == null) {
                break missingId;
            }

            id = R.id.rdbtnPart3;
            RadioButton rdbtnPart3 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnPart3 == null) {
                break missingId;
            }

            id = R.id.rdbtnPart4;
            RadioButton rdbtnPart4 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnPart4 == null) {
                break missingId;
            }

            id = R.id.rdbtnSim1;
            RadioButton rdbtnSim1 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnSim1 == null) {
                break missingId;
            }

            id = R.id.rdbtnSim2;
            RadioButton rdbtnSim2 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnSim2 == null) {
                break missingId;
            }

            id = R.id.rdbtnSimSlot1;
            RadioButton rdbtnSimSlot1 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnSimSlot1 == null) {
                break missingId;
            }

            id = R.id.rdbtnSimSlot2;
            RadioButton rdbtnSimSlot2 = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnSimSlot2 == null) {
                break missingId;
            }

            id = R.id.rdbtnSimSlotd;
            RadioButton rdbtnSimSlotd = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnSimSlotd == null) {
                break missingId;
            }

            // Each group is looked up as its own view, and it is not checked against the buttons
            // found above.
            id = R.id.rdgPartition;
            RadioGroup rdgPartition = ViewBindings.findChildViewById(rootView, id);
            if (rdgPartition == null) {
                break missingId;
            }

            id = R.id.rdgSimcard;
            RadioGroup rdgSimcard = ViewBindings.findChildViewById(rootView, id);
            if (rdgSimcard == null) {
                break missingId;
            }

            id = R.id.rdgSimcardSlot;
            RadioGroup rdgSimcardSlot = ViewBindings.findChildViewById(rootView, id);
            if (rdgSimcardSlot == null) {
                break missingId;
            }

            id = R.id.txtPartitoin;
            TextView txtPartitoin = ViewBindings.findChildViewById(rootView, id);
            if (txtPartitoin == null) {
                break missingId;
            }

            id = R.id.txtPhone2;
            TextView txtPhone2 = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone2 == null) {
                break missingId;
            }

            id = R.id.txtSimcard;
            TextView txtSimcard = ViewBindings.findChildViewById(rootView, id);
            if (txtSimcard == null) {
                break missingId;
            }

            // This is the last required lookup, and reaching the return below means all
            // thirty-eight views are non-null.
            id = R.id.txtSimcardSlot;
            TextView txtSimcardSlot = ViewBindings.findChildViewById(rootView, id);
            if (txtSimcardSlot == null) {
                break missingId;
            }

            // The cast is the only point where the root's type is checked. The arguments are
            // passed in the constructor's parameter order, root first, then the fields from btnOK
            // to txtSimcardSlot.
            return new FragmentNewDeviceBinding((FrameLayout) rootView, btnOK, edtName, edtPassword,
                    edtPhone, edtPhone2, imgA400, imgA480, imgA500, imgA600, imgA700, imgECO4000,
                    imgECOMAX, imgFactory, imgGL150, imgHome, imgOffice, imgStore, imgVilla,
                    llPatitionID, llPhone2, llSimcard, llSimcardSlot, rdbtnPart1, rdbtnPart2,
                    rdbtnPart3, rdbtnPart4, rdbtnSim1, rdbtnSim2, rdbtnSimSlot1, rdbtnSimSlot2,
                    rdbtnSimSlotd, rdgPartition, rdgSimcard, rdgSimcardSlot, txtPartitoin, txtPhone2,
                    txtSimcard, txtSimcardSlot);
        }
        // Turns the numeric id into its resource name for a readable message. The id always comes
        // from the R class, so it refers to a resource defined in the package.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a binding with some fields
        // unset. The message joins a fixed prefix with the resource name of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
