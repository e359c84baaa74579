/*
 * Shows a language picker dialog for the active device. onCreateView inflates the layout, reads
 * the active device id, wires the English and Persian images to LanguageClickListener and marks
 * the stored choice as selected. A Timer runs a DelayedPostTask ten seconds after creation and
 * then every second, and onDestroyView cancels it.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.db2.Device;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;
import app.test.DelayedPostTask;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import java.util.Timer;

public class LanguageFragment extends DialogFragment {
  public final Handler uiHandler;
  public int deviceId = 1;
  public View rootView;
  public Timer refreshTimer;

  public LanguageFragment() {
    uiHandler = new Handler();
  }

  /**
   * Reads the "language" setting, defaulting to "fa", and clears the selected state of both
   * images. It then selects Persian for "fa" and English for any other value, reusing the
   * imgPersian variable to hold whichever image is chosen. Any exception is caught and ignored, so
   * a missing view stops the update at that point.
   */
  public final void updateLanguageSelection() {
    try {
      String lang = SettingsStore.getValue(deviceId, requireContext(), "language", "fa");

      ImageView imgEnglish = rootView.findViewById(R.id.imgEnglish);
      ImageView imgPersian = rootView.findViewById(R.id.imgPersian);
      imgEnglish.setImageState(new int[0], true);
      imgPersian.setImageState(new int[0], true);
      if (lang.equals("fa")) {
        imgPersian = rootView.findViewById(R.id.imgPersian);
      } else {
        imgPersian = rootView.findViewById(R.id.imgEnglish);
      }
      imgPersian.setImageState(new int[] {android.R.attr.state_selected}, true);
    } catch (Exception ex) {
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = layoutInflater.inflate(R.layout.fragment_language, container, false);
    mshDevice.setAppContext(requireContext());
    deviceId = ActiveDeviceStore.getActiveDeviceId();
    Device.findById(requireContext(), deviceId);

    rootView.findViewById(R.id.imgEnglish).setOnClickListener(new LanguageClickListener(this, 0));
    rootView.findViewById(R.id.imgPersian).setOnClickListener(new LanguageClickListener(this, 1));
    updateLanguageSelection();

    try {
      refreshTimer = new Timer();
      refreshTimer.schedule(new DelayedPostTask(3, this), 10000L, 1000L);
    } catch (Exception ex) {
    }
    return rootView;
  }

  @Override
  public final void onDestroyView() {
    // The refresh stops with the screen; a new view starts its own.
    refreshTimer.cancel();
    super.onDestroyView();
  }
}
