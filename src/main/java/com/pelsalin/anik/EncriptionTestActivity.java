/*
 * Shows the encryption test layout and attaches EncryptionTestClickListener to its encrypt and
 * decrypt buttons, with modes 0 and 1.
 */
package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.test.EncryptionTestClickListener;

public class EncriptionTestActivity extends AppCompatActivity {
    public static final int MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encription_test);

        findViewById(R.id.btnEncrypt).setOnClickListener(new EncryptionTestClickListener(this, 0));
        findViewById(R.id.btnDecrypt).setOnClickListener(new EncryptionTestClickListener(this, 1));
    }
}
