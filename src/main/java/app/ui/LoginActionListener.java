/*
 * Handles the three buttons of the login screen, chosen by the action number that
 * FingerprintLoginFragment or its dialog assigns. Action 0 compares the typed password with the
 * stored one. Action 1 opens the fingerprint dialog. Any other action cancels that dialog and
 * stops the scan through the callback's cancellationSignal.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsalin.anik.R;

import app.prefs.ActiveDeviceStore;

public final class LoginActionListener implements View.OnClickListener {
    public final int action;
    public final FingerprintLoginFragment owner;

    public LoginActionListener(FingerprintLoginFragment owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FingerprintLoginFragment fragment = this.owner;
        switch(action) {
            case 0: {
                int mode = FingerprintLoginFragment.DEFAULT_MODE;
                // If no password is saved, the default "1" is used, so typing 1 passes the check;
                // the comparison is exact and case-sensitive.
                String savedPassword = ActiveDeviceStore.getString("LoginPassword", "1");
                if(((EditText)fragment.rootView.findViewById(R.id.edtPassword)).getText().toString().equals(savedPassword)) {
                    // A match clears loggedIn and finishes the activity, the same as the
                    // fingerprint success path.
                    ActiveDeviceStore.loggedIn = false;
                    fragment.getActivity().finish();
                }
                else {
                    String errorMessage = fragment.getString(R.string.PasswordIncorrect);
                    TextView errorText = fragment.rootView.findViewById(R.id.errorText);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(errorMessage);
                }

                return;
            }
            case 1: {
                FingerprintLoginFragment.showFingerprintDialog(fragment);
                return;
            }
            default: {
                // Relies on showFingerprintDialog having reached authenticate, since authCallback
                // and its signal are assigned only there.
                fragment.fingerprintDialog.cancel();
                fragment.authCallback.cancellationSignal.cancel();
                return;
            }
        }
    }
}
