/*
 * Checks the app's startup login, driven through AppLauncher: a password set from the software
 * settings and asked for at the next boot, and fingerprint login with Robolectric's fingerprint
 * and keyguard shadows standing in for the sensor. Each test boots the app, runs step scripts
 * against view ids, and then reads either the top activity or the errorText view. Fingerprint
 * tests register SoftKeyStore as the AndroidKeyStore provider before the login screen asks for a
 * key. That provider and its static key map are process-wide, so tearDown removes both after every
 * test.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.prefs.ActiveDeviceStore;
import app.ui.FingerprintLoginFragment;

/**
 * The app login (StartupActivity's login screen): the password set in the software settings, and
 * the fingerprint, with Robolectric's fingerprint shadow as the sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    AppLauncher ui;

    @Before
    public void setUp() {
        // Built again before every test, so no launcher state carries from one test to the next.
        ui = new AppLauncher();
    }

    @After
    public void tearDown() {
        // Security providers are global to the JVM, so a provider added by one test would still
        // answer for AndroidKeyStore in the next. Removing a name that was never added does
        // nothing, so this also runs after the password-only tests.
        Security.removeProvider("AndroidKeyStore");
        // keys is static and outlives the provider's removal; clearing it keeps the alias check in
        // the fingerprint test from seeing a key made by an earlier test.
        SoftKeyStore.keys.clear();
    }

    /** Starts the app with this login password stored. */
    void bootWithPassword(String password) throws Exception {
        // Mode 0 is the private mode, and commit writes synchronously, so the password is stored
        // before boot runs the login check.
        ui.app.getSharedPreferences("setting", 0).edit().putString("LoginPassword", password).commit();
        ui.boot(false);
    }

    String error() {
        // Both password and fingerprint failures are reported in this view rather than as a toast.
        return ((TextView) ui.findView("errorText")).getText().toString();
    }

    @Test
    public void changedPasswordIsAskedAtTheNextStart() throws Exception {
        ui.boot(false);
        assertFalse(ui.top() instanceof StartupActivity);      // nothing stored: no login
        assertFalse(ActiveDeviceStore.loggedIn);
        // No password is stored yet, but the old-password field accepts 1, which is also what
        // getSoftwarePassword reports in the next test before any change succeeds.
        ui.steps("click imgMenu; click RowSoftwareSetting; click btnChange; type edtNumberOLD 1;"
                + " type edtNumberNew 1234; type edtNumberRepeat 1234; dialog yes");
        assertEquals(ui.top().getString(R.string.PasswordChangeSuccessfully), ShadowToast.getTextOfLatestToast());
        assertTrue(ui.top() instanceof HomeActivity);

        ui.boot(false);                                        // a new start of the app
        // A password is now stored, so boot stops on the login screen.
        assertTrue(ui.top() instanceof StartupActivity);
        ui.steps("type edtPassword 1; click btnLogin");
        // A wrong password keeps the login screen up and writes the message into errorText.
        assertEquals(ui.top().getString(R.string.PasswordIncorrect), error());
        assertTrue(ui.top() instanceof StartupActivity);
        ui.steps("type edtPassword 1234; click btnLogin");
        assertTrue(ui.top() instanceof HomeActivity);
        // A password login leaves ActiveDeviceStore.loggedIn false; the fingerprint test checks
        // the same.
        assertFalse(ActiveDeviceStore.loggedIn);
    }

    @Test
    public void passwordDialogChecksOldAndRepeatAndEmptyTurnsLoginOff() throws Exception {
        ui.boot(false);
        ui.steps("click imgMenu; click RowSoftwareSetting; click btnChange; type edtNumberOLD 9;"
                + " type edtNumberNew 55; type edtNumberRepeat 55; dialog yes");
        // A wrong old password stores nothing new, and a toast reports it.
        assertEquals(ui.top().getString(R.string.InvalidPassword), ShadowToast.getTextOfLatestToast());
        assertTrue(ui.top() instanceof HomeActivity);          // the screen closes on every outcome
        ui.steps("click imgMenu; click RowSoftwareSetting; click btnChange; type edtNumberOLD 1;"
                + " type edtNumberNew 55; type edtNumberRepeat 56; dialog yes");
        assertEquals(ui.top().getString(R.string.PasswordAndRepasswordNotEqual), ShadowToast.getTextOfLatestToast());
        // Neither failed attempt changed the stored password.
        assertEquals("1", ActiveDeviceStore.getSoftwarePassword());
        // No length check: an empty password is stored, and the next start asks for nothing.
        ui.steps("click imgMenu; click RowSoftwareSetting; click btnChange; type edtNumberOLD 1; dialog yes");
        assertEquals("", ActiveDeviceStore.getSoftwarePassword());
        ui.boot(false);
        // With an empty password stored, boot goes straight to HomeActivity.
        assertTrue(ui.top() instanceof HomeActivity);
    }

    @Test
    public void fingerprintFailsThenLogsIn() throws Exception {
        bootWithPassword("1234");
        // Installed before the fingerprint button is clicked, because the login screen generates
        // its key through AndroidKeyStore, as the alias check at the end shows.
        Security.addProvider(new SoftKeyStore());
        shadowOf(ui.app).grantPermissions("android.permission.USE_FINGERPRINT");
        // The permission is granted and all three sensor preconditions hold, so the click reaches
        // the scan dialog.
        ShadowFingerprintManager sensor = sensor(true, true, true);
        ui.run("click imgFingerPrint");
        ui.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        sensor.authenticationFails();
        // settle lets the failure callback's work reach the screen before errorText is read.
        ui.settle(300);
        assertEquals(ui.top().getString(R.string.PasswordIncorrect), error());
        assertTrue(ui.top() instanceof StartupActivity);
        // Kept before cancelling so that its callback's cancellation signal can still be checked
        // afterwards.
        FingerprintLoginFragment login = (FingerprintLoginFragment) ((StartupActivity) ui.top()).currentFragment;
        ui.run("click btnCancel");                             // closes the dialog and stops listening
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.authCallback.cancellationSignal.isCanceled());
        // After cancelling, a second attempt starts listening again, and the shadow's success then
        // completes the login.
        ui.run("click imgFingerPrint");
        ui.idle();
        sensor.authenticationSucceeds();
        ui.settle(300);
        assertTrue(ui.top() instanceof HomeActivity);
        assertFalse(ActiveDeviceStore.loggedIn);
        // The key exists under this alias only if the login screen generated it through
        // SoftKeyStore's Generator.
        assertTrue(SoftKeyStore.keys.containsKey("BargwebMSH"));
    }

    @Test
    public void fingerprintNeedsSensorPermissionFingerAndLockScreen() throws Exception {
        bootWithPassword("1234");
        // Each row holds hardware, permission, enrolled fingerprint and lock screen, then the
        // expected errorText. Exactly one condition is false per row, so each message is tied to
        // one missing precondition.
        String[][] cases = {{"false", "true", "true", "true", "Your Device does not have a Fingerprint Sensor"},
                {"true", "false", "true", "true", "Fingerprint authentication permission not enabled"},
                {"true", "true", "false", "true", "Register at least one fingerprint in Settings"},
                {"true", "true", "true", "false", "Lock screen security not enabled in Settings"}};
        for (String[] c : cases) {
            // sensor takes columns 0, 2 and 3; the permission in column 1 is set on its own below.
            sensor(c[0].equals("true"), c[2].equals("true"), c[3].equals("true"));
            // Granted or denied explicitly on every pass, because a grant from an earlier row
            // would otherwise stay in effect.
            if (c[1].equals("true")) shadowOf(ui.app).grantPermissions("android.permission.USE_FINGERPRINT");
            else shadowOf(ui.app).denyPermissions("android.permission.USE_FINGERPRINT");
            ui.run("click imgFingerPrint");
            ui.idle();
            assertEquals(c[4], error());
        }
        assertTrue(ui.top() instanceof StartupActivity);
    }

    /**
     * Sets the three sensor preconditions on the fingerprint and keyguard shadows. It returns the
     * fingerprint shadow, through which tests fire authentication results.
     * setDefaultFingerprints(0) leaves no fingerprint enrolled.
     */
    ShadowFingerprintManager sensor(boolean hardware, boolean enrolled, boolean lockScreen) {
        ShadowFingerprintManager s = Shadow.extract(ui.app.getSystemService(FingerprintManager.class));
        s.setIsHardwareDetected(hardware);
        s.setDefaultFingerprints(enrolled ? 1 : 0);
        shadowOf(ui.app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(lockScreen);
        return s;
    }

    /**
     * Plays the AndroidKeyStore, as the shadow plays the sensor: Robolectric installs no
     * AndroidKeyStore provider, and Android's own one needs the keystore2 system service. The key
     * the login screen generates is a software AES key kept under its alias.
     */
    public static final class SoftKeyStore extends Provider {
        /**
         * Shared by Generator and Store. The JCA creates those engines from class names, so this
         * static map is the only link between a generated key and a later lookup.
         */
        static final Map<String, Key> keys = new HashMap<>();

        public SoftKeyStore() {
            // The name must match what KeyStore.getInstance and KeyGenerator.getInstance ask for,
            // and what tearDown removes.
            super("AndroidKeyStore", "1.0", "software keystore for tests");
            // Each entry maps an algorithm to an engine class name. The JCA instantiates these
            // reflectively, so every engine is a public static class with a no-argument
            // constructor.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            String alias;

            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // The alias is read from the spec here and used later when the key is generated;
                // any other spec type fails this cast.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected void engineInit(int keySize, SecureRandom random) { }
            @Override protected SecretKey engineGenerateKey() {
                // Sixteen random bytes make a 128-bit AES key. A later generation under the same
                // alias replaces the stored key.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * The password is ignored, and an unknown alias yields null.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            /**
             * Only secret keys are kept, so the certificate queries have nothing to return.
             */
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            /**
             * There is nothing to read, because keys live only in the static map. KeyStore
             * requires load before other calls, and this lets that call succeed with any stream.
             */
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
