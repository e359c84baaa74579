package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsalin.anik.databinding.ActivityDebugBinding;

/**
 * Debug screen that MenuFragment and SoftMenuFragment open from the logo when Const.isDebug is
 * set: shows activity_debug (edtMessage and two buttons).
 */
public class DebugActivity extends AppCompatActivity {

    public ActivityDebugBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
