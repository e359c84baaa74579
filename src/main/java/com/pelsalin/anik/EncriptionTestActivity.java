package com.pelsalin.anik;

import android.os.Bundle;

import base.BaseActivity;

import app.test.EncryptionTestClickListener;

public class EncriptionTestActivity extends BaseActivity {
    public static final int MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encription_test);

        // The kind argument is all that tells the encrypt and decrypt buttons apart inside
        // EncryptionTestClickListener.
        findViewById(R.id.btnEncrypt).setOnClickListener(new EncryptionTestClickListener(this, 0));
        findViewById(R.id.btnDecrypt).setOnClickListener(new EncryptionTestClickListener(this, 1));
    }
}
