package com.pelsalin.anik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsalin.anik.databinding.ActivityBottomNavigationBinding;

/**
 * Test screen (TestMenuClickListener 9): shows activity_bottom_navigation, a BottomNavigationView
 * at the bottom of the screen.
 */
public class BottomNavigationActivity extends AppCompatActivity {

    public ActivityBottomNavigationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBottomNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
