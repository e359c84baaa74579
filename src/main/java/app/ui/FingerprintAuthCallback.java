/*
 * Receives the results of a fingerprint scan started by FingerprintLoginFragment and turns each
 * one into an on-screen outcome through showResult. Success clears ActiveDeviceStore.loggedIn and
 * finishes the hosting activity, the same end the password check reaches. The error, failure and
 * help callbacks all take the failure branch. The fragment creates this object, stores it and
 * fills cancellationSignal before passing both to FingerprintManager.authenticate, so the dialog's
 * cancel button can stop the scan through this field.
 */
package app.ui;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import com.pelsalin.anik.R;

import app.prefs.ActiveDeviceStore;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Null after construction; the fragment assigns it before authenticate is called.
     */
    public CancellationSignal cancellationSignal;
    public final Context context;
    public final FingerprintLoginFragment fragment;

    public FingerprintAuthCallback(FingerprintLoginFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Writes the message into the fragment's errorText view, then branches on result. On false the
     * text is at once replaced by the PasswordIncorrect string and the view is made visible, so
     * the caller's message is not what stays on screen.
     */
    public final void showResult(String message, Boolean result) {
        ((TextView)this.fragment.rootView.findViewById(R.id.errorText)).setText(message);
        if(result.booleanValue()) {
            FingerprintLoginFragment loginFragment = this.fragment;
            ActiveDeviceStore.loggedIn = false;
            // getActivity must still return the activity when the callback arrives, or this line
            // throws.
            loginFragment.getActivity().finish();
        }
        else {
            FingerprintLoginFragment loginFragment = this.fragment;
            message = loginFragment.getString(R.string.PasswordIncorrect);
            TextView errorText = loginFragment.rootView.findViewById(R.id.errorText);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }
    }

    @Override  // android.hardware.fingerprint.FingerprintManager$AuthenticationCallback
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // errString is appended straight after the prefix, with no separator between them.
        this.showResult(this.fragment.getString(R.string.ErrorRetrievingFingerprints) + errString, Boolean.FALSE);
    }

    @Override  // android.hardware.fingerprint.FingerprintManager$AuthenticationCallback
    public final void onAuthenticationFailed() {
        this.showResult(this.fragment.getString(R.string.ErrorRetrievingFingerprints), Boolean.FALSE);
    }

    @Override  // android.hardware.fingerprint.FingerprintManager$AuthenticationCallback
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help messages go to the failure branch, just like a hard error.
        this.showResult(this.fragment.getString(R.string.ErrorRetrievingFingerprints) + helpString, Boolean.FALSE);
    }

    @Override  // android.hardware.fingerprint.FingerprintManager$AuthenticationCallback
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.showResult(this.fragment.getString(R.string.LoginSuccess), Boolean.TRUE);
    }

}
