package app.ui;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import javax.crypto.Cipher;

/**
 * The API 23 calls of the fingerprint login: the key "BargwebMSH" in AndroidKeyStore and the
 * FingerprintManager authentication.
 */
public final class FingerprintHelper {
    public static final String KEY_NAME = "BargwebMSH";

    private FingerprintHelper() {
    }

    /**
     * The spec of the login key, for encryption and decryption; the caller adds the block mode,
     * padding and the user-authentication requirement.
     */
    public static KeyGenParameterSpec.Builder keySpecBuilder() {
        return new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static FingerprintManager.CryptoObject cryptoObject(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    /**
     * Starts listening on the sensor; the result goes to the callback on the main thread.
     */
    public static void authenticate(FingerprintManager fm, FingerprintManager.CryptoObject cryptoObject, CancellationSignal cancellationSignal, FingerprintManager.AuthenticationCallback callback) {
        fm.authenticate(cryptoObject, cancellationSignal, 0, callback, null);
    }
}
