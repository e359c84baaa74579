/*
 * Inflates the about screen, attaches a click listener built with code 4 and this fragment to the
 * site-name text, and writes a fixed literal into the version-name text.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.test.ActionClickListener;

import com.pelsalin.anik.R;

public class AboutFragment extends Fragment {
    public static final int DEFAULT = 0;

    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        TextView txtSiteName = rootView.findViewById(R.id.txtSiteName);
        txtSiteName.setOnClickListener(new ActionClickListener(4,this));
        TextView txtVersionName = rootView.findViewById(R.id.txtVersionName);
        // The displayed version comes only from this literal, so changing it means editing this
        // line.
        txtVersionName.setText("3.6.20");
        return rootView;
    }

}
