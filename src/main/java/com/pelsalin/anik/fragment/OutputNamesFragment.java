/*
 * Lets the user rename the six outputs of the active device and saves the names for that device.
 * onCreateView inflates the layout and calls Init. Init looks up the device model, hides the
 * output rows that model lacks, and fills each text box from SettingsStore, falling back to the
 * localized default name. The OK handler reads all six boxes back, writes them under the same keys
 * "out1name" to "out6name", and closes the host activity.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eModel;
import app.prefs.ActiveDeviceStore;

public class OutputNamesFragment extends Fragment
{
	private View mView;
	/**
	 * Set once in Init and reused by onbtnOKClick, so the names are saved to the device that was
	 * active when the view was built.
	 */
	int device_id;
	eModel model;

	public OutputNamesFragment()
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_output_names, container, false);
		Init();
		return mView;
	}

	private void Init()
	{
		device_id = ActiveDeviceStore.getActiveDeviceId();
		Device device = Device.findById(getContext(), device_id);
		model = device.geteModel();

		// ECOMAX and A500 have no break and fall into the ECO4000/A400 case, so they hide output 3
		// as well as 4 to 6 and keep two rows. ECO4000 and A400 keep three rows, A600 and A700
		// keep four, and any other model shows all six.
		switch (model)
		{
			case ECOMAX:
			case A500:
				mView.findViewById(R.id.txtOut3).setVisibility(View.GONE);
				mView.findViewById(R.id.lblOut3).setVisibility(View.GONE);
			case ECO4000:
			case A400:
				mView.findViewById(R.id.txtOut4).setVisibility(View.GONE);
				mView.findViewById(R.id.lblOut4).setVisibility(View.GONE);
				mView.findViewById(R.id.txtOut5).setVisibility(View.GONE);
				mView.findViewById(R.id.lblOut5).setVisibility(View.GONE);
				mView.findViewById(R.id.txtOut6).setVisibility(View.GONE);
				mView.findViewById(R.id.lblOut6).setVisibility(View.GONE);
				break;
			case A600:
			case A700:
				mView.findViewById(R.id.txtOut5).setVisibility(View.GONE);
				mView.findViewById(R.id.lblOut5).setVisibility(View.GONE);
				mView.findViewById(R.id.txtOut6).setVisibility(View.GONE);
				mView.findViewById(R.id.lblOut6).setVisibility(View.GONE);
				break;
		}

		// Hidden boxes are still filled here, and onbtnOKClick saves all six, so the names of
		// hidden outputs are written back unchanged.
		String out1name = SettingsStore.getValue(device_id, getContext(), "out1name", getString(R.string.output1));
		String out2name = SettingsStore.getValue(device_id, getContext(), "out2name", getString(R.string.output2));
		String out3name = SettingsStore.getValue(device_id, getContext(), "out3name", getString(R.string.output3));
		String out4name = SettingsStore.getValue(device_id, getContext(), "out4name", getString(R.string.output4));
		String out5name = SettingsStore.getValue(device_id, getContext(), "out5name", getString(R.string.output5));
		String out6name = SettingsStore.getValue(device_id, getContext(), "out6name", getString(R.string.output6));

		((EditText) mView.findViewById(R.id.txtOut1)).setText(out1name);
		((EditText) mView.findViewById(R.id.txtOut2)).setText(out2name);
		((EditText) mView.findViewById(R.id.txtOut3)).setText(out3name);
		((EditText) mView.findViewById(R.id.txtOut4)).setText(out4name);
		((EditText) mView.findViewById(R.id.txtOut5)).setText(out5name);
		((EditText) mView.findViewById(R.id.txtOut6)).setText(out6name);

		mView.findViewById(R.id.btnOK).setOnClickListener(this::onbtnOKClick);
	}

	public void onbtnOKClick(View view)
	{
		String out1name = ((EditText) mView.findViewById(R.id.txtOut1)).getText().toString();
		String out2name = ((EditText) mView.findViewById(R.id.txtOut2)).getText().toString();
		String out3name = ((EditText) mView.findViewById(R.id.txtOut3)).getText().toString();
		String out4name = ((EditText) mView.findViewById(R.id.txtOut4)).getText().toString();
		String out5name = ((EditText) mView.findViewById(R.id.txtOut5)).getText().toString();
		String out6name = ((EditText) mView.findViewById(R.id.txtOut6)).getText().toString();

		SettingsStore.putString(device_id, getContext(), "out1name", out1name);
		SettingsStore.putString(device_id, getContext(), "out2name", out2name);
		SettingsStore.putString(device_id, getContext(), "out3name", out3name);
		SettingsStore.putString(device_id, getContext(), "out4name", out4name);
		SettingsStore.putString(device_id, getContext(), "out5name", out5name);
		SettingsStore.putString(device_id, getContext(), "out6name", out6name);

		// Ends the hosting activity, which closes this screen after all six names are stored.
		getActivity().finish();
	}


}
