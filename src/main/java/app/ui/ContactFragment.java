/*
 * Shows a dialog of contact number lists for the active device, one tab per list, under titles
 * SMS, Mobile and, for most models, Phone. The device's model type, or 1 when no device row is
 * found, decides whether the third tab is added. While the view exists a timer drives a
 * DelayedPostTask built with kind 2 and this fragment, and onDestroyView cancels that timer.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Timer;

import app.db2.Device;
import app.prefs.ActiveDeviceStore;
import app.test.DelayedPostTask;
import app.ui.devices.TabPagerAdapter;

public class ContactFragment extends DialogFragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    public TabPagerAdapter tabAdapter;
    public int deviceId;
    public int deviceMode;
    public final Handler handler = new Handler();
    public Timer pollTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_contact2, container, false);
        deviceId = ActiveDeviceStore.getActiveDeviceId();
        Device device = Device.findById(requireContext(), deviceId);
        // A missing device falls back to mode 1, which gets all three tabs.
        deviceMode = device != null ? device.modelType : 1;
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        // The link is made before the pager has an adapter; the tab layout follows the pager and
        // picks up the tabs once the adapter is set below.
        tabLayout.setupWithViewPager(viewPager);
        tabAdapter = new TabPagerAdapter(this.getChildFragmentManager());

        // Fragments and titles are kept in two parallel lists, so each fragment must be added
        // together with its title to keep their indexes matched.
        tabAdapter.fragments.add(new ContactNumberFragment("SA"));
        tabAdapter.titles.add(this.getString(R.string.SMS));
        tabAdapter.fragments.add(new ContactNumberFragment("GA"));
        tabAdapter.titles.add(this.getString(R.string.Mobile));
        // Models 3, 4 and 9 get only the SMS and Mobile tabs; for example mode 1 gets three tabs
        // and mode 9 gets two.
        if (deviceMode != 4 && deviceMode != 3 && deviceMode != 9) {
            tabAdapter.fragments.add(new ContactNumberFragment("LA"));
            tabAdapter.titles.add(this.getString(R.string.Phone));
        }

        viewPager.setAdapter(tabAdapter);

        try {
            // Runs every second, starting after 10 seconds
            this.pollTimer = new Timer();
            DelayedPostTask pollTask = new DelayedPostTask(2, this);
            this.pollTimer.schedule(pollTask, 10000, 1000);
        } catch (Exception e) {
            // A failure to schedule only shows its message; the view is still returned.
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The poll stops with the screen; a new view starts its own.
        this.pollTimer.cancel();
        super.onDestroyView();
    }
}
