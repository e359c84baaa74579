package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.pelsalin.anik.R;

/**
 * Text watcher of SmsTextFragment's text field (kind 1): shows how many characters are left of
 * the entry's limit, e.g. 3 typed with a limit of 10 shows "7/10".
 */
public final class TextCountWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public TextCountWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SmsTextFragment fragment = (SmsTextFragment) owner;
        String text = s.toString();
        TextView txtCount = fragment.rootView.findViewById(R.id.txtCount);
        // maxLength is 0 until the spinner has selected an entry.
        txtCount.setText((fragment.maxLength - text.length()) + "/" + fragment.maxLength);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
