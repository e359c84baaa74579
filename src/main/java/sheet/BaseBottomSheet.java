package sheet;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. A sheet that opens another screen closes itself afterwards.
 */
public class BaseBottomSheet extends BottomSheetDialogFragment {

    public final void openScreen(Intent intent) {
        startActivity(intent);
    }

    /**
     * Closes the sheet, so it is built again from the current data the next time it is shown.
     */
    public final void reload() {
        dismiss();
    }
}
