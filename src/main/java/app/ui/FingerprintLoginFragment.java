/*
 * Shows a password login screen with a fingerprint prompt as an alternative; when either path
 * succeeds, it clears ActiveDeviceStore.loggedIn and finishes the hosting activity. onCreateView
 * inflates the layout and hands the login button and the fingerprint image to LoginActionListener
 * with actions 0 and 1. Action 1 calls showFingerprintDialog, which checks the device, builds a
 * key-store-backed AES cipher and starts FingerprintManager.authenticate with a
 * FingerprintAuthCallback that reports back into rootView. The dialog, callback, cipher and key
 * store sit in public fields so the listener and the callback can reach them, and rootView must be
 * inflated before any of them run.
 */
package app.ui;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintLoginFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Replaced by a new dialog on every call to showFingerprintDialog; the cancel button closes
     * whichever dialog is held here.
     */
    public Dialog fingerprintDialog;
    /**
     * Assigned only when the cipher initialises; the cancel action reads its cancellationSignal.
     */
    public FingerprintAuthCallback authCallback;
    public Cipher cipher;
    public KeyStore keyStore;
    public View rootView;

    public FingerprintLoginFragment() {
    }

    /**
     * Runs the checks in order: sensor present, permission granted, at least one fingerprint
     * enrolled, secure lock screen. The first check that fails writes its message to errorText on
     * the login layout behind the dialog, not inside it, and no scan starts.
     */
    public static void showFingerprintDialog(FingerprintLoginFragment fragment) {
        String message;
        Context context = fragment.requireContext();
        Dialog dialog = new Dialog(context);
        fragment.fingerprintDialog = dialog;
        dialog.setContentView(R.layout.dialog_fingerprint);
        TextView cancelDialogText = fragment.fingerprintDialog.findViewById(R.id.btnCancel);
        // Action 2 of LoginActionListener cancels this dialog and the callback's
        // cancellationSignal.
        cancelDialogText.setOnClickListener(new LoginActionListener(fragment, 2));
        KeyguardManager km = (KeyguardManager)fragment.getActivity().getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager  fm = (FingerprintManager)fragment.getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        if(!fm.isHardwareDetected()) {
            message = "Your Device does not have a Fingerprint Sensor";
            TextView errorText = fragment.rootView.findViewById(R.id.errorText);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }
        else if(ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.USE_FINGERPRINT") != 0) {
            message = "Fingerprint authentication permission not enabled";
            TextView errorText = fragment.rootView.findViewById(R.id.errorText);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }
        else if(!fm.hasEnrolledFingerprints()) {
            message = "Register at least one fingerprint in Settings";
            TextView errorText = fragment.rootView.findViewById(R.id.errorText);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        } else if(!km.isKeyguardSecure()) {
            message = "Lock screen security not enabled in Settings";
            TextView errorText = fragment.rootView.findViewById(R.id.errorText);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(message);
        } else {
            try {
                fragment.keyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (Exception e) {
                e.printStackTrace();
            }
            KeyGenerator keyGenerator = null;
            try {
                // The AES key is created by the Android key store provider and is held by that
                // store rather than in app memory.
                keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            } catch(NoSuchAlgorithmException  | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get KeyGenerator instance", e);
            }

            try {
                // A freshly obtained AndroidKeyStore instance has to be loaded before it can be
                // used; null means no input stream or password.
                fragment.keyStore.load(null);
                // Generates a key under this alias on every call. The key allows encryption and
                // decryption with CBC and PKCS7 padding and requires user authentication, which
                // ties its use to the fingerprint scan through a CryptoObject.
                keyGenerator.init(new KeyGenParameterSpec.Builder("BargwebMSH", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("CBC").setUserAuthenticationRequired(true).setEncryptionPaddings("PKCS7Padding").build());
                keyGenerator.generateKey();
            } catch (InvalidAlgorithmParameterException | CertificateException | NoSuchAlgorithmException | IOException  e) {
                throw new RuntimeException(e);
            }

            try {
                // The transformation must match the block mode and padding the key permits, or
                // init rejects the key.
                fragment.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get Cipher", e);
            }

            // Stays false when the key was permanently invalidated, for example after a new
            // fingerprint is enrolled or the secure lock screen is turned off. In that case no
            // scan starts, though the dialog is still shown.
            boolean cipherReady = false;
            try {
                fragment.keyStore.load(null);
                // The key is read back by alias with a null password, as entries in this store
                // have none.
                SecretKey key = (SecretKey)fragment.keyStore.getKey("BargwebMSH", null);
                fragment.cipher.init(Cipher.ENCRYPT_MODE, key);
                cipherReady = true;
            } catch(KeyPermanentlyInvalidatedException e) {

            } catch(KeyStoreException | CertificateException | InvalidKeyException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException  e) {
                throw new RuntimeException("Failed to init Cipher", e);
            }

            if(cipherReady) {
                // Wrapping the cipher binds the scan to the key, so a successful match authorises
                // this cipher.
                FingerprintManager.CryptoObject cryptoObjectToAuthenticate = new FingerprintManager.CryptoObject(fragment.cipher);
                FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(fragment, fragment.requireContext());
                fragment.authCallback = fingerprintAuthCallback;
                // The signal is stored on the callback before authenticate, so the cancel action
                // can stop this same scan.
                fingerprintAuthCallback.cancellationSignal = new CancellationSignal();
                // The permission is checked again just before authenticate; if it is denied, the
                // dialog stays up with no scan running.
                if(ContextCompat.checkSelfPermission(fingerprintAuthCallback.context, "android.permission.USE_FINGERPRINT") == 0) {
                    fm.authenticate(cryptoObjectToAuthenticate, fingerprintAuthCallback.cancellationSignal, 0, fingerprintAuthCallback, null);
                }
            }
        }
        // Reached on every branch, each failed check included, so the dialog appears even when no
        // scan was started.
        fragment.fingerprintDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the listeners, showFingerprintDialog and the callback all find
        // errorText and edtPassword through it.
        this.rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // The cast assumes the hosting activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        // Action 0 checks the typed password; action 1 opens the fingerprint dialog.
        this.rootView.findViewById(R.id.btnLogin).setOnClickListener(new LoginActionListener(this, 0));
        this.rootView.findViewById(R.id.imgFingerPrint).setOnClickListener(new LoginActionListener(this, 1));
        return this.rootView;
    }
}
