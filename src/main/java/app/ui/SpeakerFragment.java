/*
 * Shows a speaker on/off dialog for the active device; each of its two images sends its click to a
 * DeviceCommandListener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;

import app.prefs.ActiveDeviceStore;

public class SpeakerFragment extends DialogFragment {
  public int deviceId = 1;
  public View rootView;

  public SpeakerFragment() {}

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = layoutInflater.inflate(R.layout.fragment_speaker, container, false);
    deviceId = ActiveDeviceStore.getActiveDeviceId();
    // The ON image is always shown selected and OFF cleared when the view is created, whatever
    // state the device is in.
    int[] sel = new int[] {android.R.attr.state_selected};

    ((ImageView) rootView.findViewById(R.id.imgSpeakerON)).setImageState(sel, true);
    ((ImageView) rootView.findViewById(R.id.imgSpeakerOFF)).setImageState(new int[0], true);
    // Index 0 goes with the ON image and 1 with the OFF image.
    rootView.findViewById(R.id.imgSpeakerON).setOnClickListener(new DeviceCommandListener(this, 0));
    rootView
        .findViewById(R.id.imgSpeakerOFF)
        .setOnClickListener(new DeviceCommandListener(this, 1));
    return rootView;
  }

  /**
   * Closes the dialog.
   */
  private void onbtnOKClick(View view) {
    dismiss();
  }
}
