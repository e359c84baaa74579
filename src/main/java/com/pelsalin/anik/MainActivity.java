/*
 * Hosts the main screen: a toolbar, a navigation drawer and one fragment container. onCreate
 * applies the theme and the stored language, shows DeviceFragment when at least one device exists
 * and NewDeviceFragment otherwise, builds the drawer's device list and asks for any missing SMS
 * permissions. Picking a device in the drawer stores its id under "active_device" in
 * ActiveDeviceStore's preferences and shows DeviceFragment. onResume and replaceFragment both
 * reapply the language, clear a stale login flag and rebuild the device list, so a device added or
 * changed on another screen shows up here.
 */
package com.pelsalin.anik;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.db2.Device;

import app.ui.DeviceFragment;
import app.ui.NewDeviceFragment;

import java.util.ArrayList;
import java.util.Locale;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import app.alarm.support.AlarmHelper;

import app.prefs.ActiveDeviceStore;

/**
 * Main screen with a navigation drawer that lists the registered devices.
 */
public class MainActivity extends AppCompatActivity implements OnNavigationItemSelectedListener {

    /**
     * Both are assigned in onCreate. onNavigationItemSelected and refreshDeviceMenu read them, so
     * neither may run before onCreate has set them.
     */
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press for itself and closes; the activity is left only
        // when the drawer is already shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets is already in place
        // when the layout inflates.
        AlarmHelper.applyAppTheme(getApplicationContext(), this);

        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the layout's strings are loaded in the stored
        // language.
        applyLocale();
        setContentView(R.layout.activity_main);

        ActiveDeviceStore.context = getApplicationContext();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match whether the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        this.navigationView = navigationView;
        this.drawerLayout = drawerLayout;

        // Show the device screen when at least one device is registered
        int deviceCount = Device.count(this);
        // For example, a count of 0 on first launch opens NewDeviceFragment, and a count of 2
        // opens DeviceFragment.
        Fragment startupFragment = (deviceCount > 0) ? new DeviceFragment() : new NewDeviceFragment();

        replaceFragment(startupFragment);

        refreshDeviceMenu();

        // PERMISSION

        int PERMISSION_ALL = 1;
        // The missing permissions go in one request: a second request made while the first is
        // still open is refused.
        ArrayList<String> permissions = new ArrayList<>();

        // Each permission is checked on its own, so the request holds only the ones still missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.SEND_SMS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS);
            }
        }


        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECEIVE_SMS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS);
            }
        }
        // With both permissions already granted the list is empty and no dialog appears; otherwise
        // the answer arrives in onRequestPermissionsResult with request code 1.
        if (!permissions.isEmpty())
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), PERMISSION_ALL);

    }


    @Override
    public final void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is only passed on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void btnClick(View view) {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the settings item as handled; any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.device_settings) {
            Intent intent = new Intent(this, MenuActivity2.class);
            startActivity(intent);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on every resume, so a "lang" value changed while this screen was in the
        // background takes effect when it comes back.
        applyLocale();

        // to close previews session
        String password = ActiveDeviceStore.getString("LoginPassword", "");
        // A login flag with no stored password is cleared: loggedIn true with an empty
        // "LoginPassword" becomes false.
        if (ActiveDeviceStore.loggedIn && (password.isEmpty())) {
            ActiveDeviceStore.loggedIn = false;
        }

        refreshDeviceMenu();
    }

    public void btnDebugClick(View view) {
    }

    /**
     * A device entry of the drawer (its item id is the device id, see refreshDeviceMenu) becomes
     * the active device and DeviceFragment shows it. Every selection closes the drawer.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only device entries belong to this group, and their item id is the device id. The "no
        // device" placeholder also uses this group, but it is disabled and cannot be picked.
        if (item.getGroupId() == R.id.menu_group_software) {
            ActiveDeviceStore.getPreferences().edit().putInt("active_device", item.getItemId()).apply();
            replaceFragment(new DeviceFragment());
        }
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Replace current user interface fragments
     *
     * @param fragment next Fragment
     */
    public final void replaceFragment(Fragment fragment) {
        // The class name is the back stack tag. popBackStackImmediate with flag 0 pops down to the
        // newest entry with this tag, keeps that entry and returns true if one was found.
        final String backStateName = fragment.getClass().getName();

        final FragmentManager manager = getSupportFragmentManager();
        final boolean fragmentInStack = manager.popBackStackImmediate(backStateName, 0);
        // DeviceFragment is never put on the back stack, so back from it leaves the activity;
        // other fragments are added only when their class is not on the stack already. For
        // example, opening NewDeviceFragment twice leaves one entry, not two.
        final boolean isHomeFragment = (fragment instanceof DeviceFragment);

        final FragmentTransaction ft = manager.beginTransaction();
        if (!fragmentInStack && !isHomeFragment) {
            // Finishes any queued transactions first, so the entry added next sits on top of them.
            manager.executePendingTransactions();
            ft.addToBackStack(backStateName);
        }

        ft.replace(R.id.nav_host_fragment, fragment);
        ft.commit();

        // The same language, login and drawer refresh as onResume, run after every fragment
        // change.
        applyLocale();

        // to close previews session
        String password = ActiveDeviceStore.getString("LoginPassword", "");
        if (ActiveDeviceStore.loggedIn && (password.isEmpty())) {
            ActiveDeviceStore.loggedIn = false;
        }

        refreshDeviceMenu();
    }

    public final void applyLocale() {
        ActiveDeviceStore.context = getApplicationContext();

        String lang;

        // Falls back to "fa" when no language has been stored.
        lang = ActiveDeviceStore.getString("lang", "fa");

        final Locale locale = new Locale(lang);

        // The default locale is JVM-wide and also drives formatting that names no locale.
        Locale.setDefault(locale);

        // The new configuration carries only the locale. It updates the base context's resources,
        // so only text loaded after this call uses the new language.
        Configuration config = new Configuration();
        config.setLocale(locale);

        // updating locale
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics()
        );

    }

    public final void refreshDeviceMenu() {
        ArrayList<Device> devices = Device.loadAll(MainActivity.this);

        Menu menu = navigationView.getMenu();
        // The seventh entry of the drawer menu (index 6) must hold a submenu, since its device
        // items are written into that submenu.
        int subMenuIndex = 6;
        MenuItem subMenuItem = menu.getItem(subMenuIndex);
        SubMenu subMenu = subMenuItem.getSubMenu();

        // Cleared first so that repeated refreshes replace the list instead of adding to it.
        subMenu.clear();
        int visibleCount = 0;
        for (Device entry : devices) {
            // Only devices with status == 1 are listed. The device id becomes the menu item id.
            if (entry.status == 1) {
                MenuItem item = subMenu.add(R.id.menu_group_software, entry.id, Menu.NONE, entry.name);

                // A null or unknown icon name leaves the item with no icon.
                String icon = entry.icon;
                if (icon != null) {
                    switch (icon) {
                        case "villa":
                            item.setIcon(R.drawable.ic_villa);
                            break;

                        case "office":
                            item.setIcon(R.drawable.ic_office);
                            break;

                        case "store":
                            item.setIcon(R.drawable.ic_store);
                            break;

                        case "home":
                            item.setIcon(R.drawable.ic_home);
                            break;

                        case "factory":
                            item.setIcon(R.drawable.ic_factory);
                            break;
                    }
                }

                visibleCount++;
            }
        }

        // A disabled placeholder with no item id appears when no device has status 1, so the
        // section is never empty.
        if (visibleCount == 0) {
            MenuItem emptyItem = subMenu.add(R.id.menu_group_software, Menu.NONE, Menu.NONE, R.string.NoDeviceRegistered);
            emptyItem.setEnabled(false);
        }
    }
}
