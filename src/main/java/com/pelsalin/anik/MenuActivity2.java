package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsalin.anik.databinding.ActivityMenu2Binding;

/**
 * Opened by MainActivity's options menu item device_settings: shows activity_menu2 with its
 * toolbar as the action bar.
 */
public class MenuActivity2 extends AppCompatActivity {

    public ActivityMenu2Binding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenu2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(R.string.DeviceSettings);
        setSupportActionBar(binding.toolbar);
    }
}
