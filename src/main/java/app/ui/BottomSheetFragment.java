/*
 * Shows a bottom sheet dialog whose content is the fragment_bottom_sheet layout, inflated without
 * attaching to the container so the dialog itself places it; onCreate adds nothing to the base
 * behaviour.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelsalin.anik.R;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
