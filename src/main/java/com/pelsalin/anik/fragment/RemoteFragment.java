/*
 * Dialog that picks one entry from a list and sends a RemoveRemote SMS for it to the active
 * device, then shows the send result as a toast.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.enums.eMessage;
import app.alarm.support.AlarmHelper;
import com.pelsalin.anik.model.SmsSender;
import app.prefs.ActiveDeviceStore;

public class RemoteFragment extends DialogFragment
{
	View mView;
	/**
	 * The active device, read in Init.
	 */
	int device_id=1;

	public RemoteFragment()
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
		mView = inflater.inflate(R.layout.fragment_remote, container, false);
		Init();
		return mView;
	}

	private void Init()
	{
		device_id = ActiveDeviceStore.getActiveDeviceId();
		String[] value=	getResources().getStringArray(R.array.remoteNum);

		final NumberPicker np = mView.findViewById(R.id.numberPicker);

		np.setMinValue(0);
		// Picker indexes run from 0 to the length of the display array remoteNum minus one.
		np.setMaxValue(value.length-1);
		np.setDisplayedValues(value);

		Button btnOK=	mView.findViewById(R.id.btnOK);

		btnOK.setOnClickListener(view ->
		{
			String[] params = new String[1];
			int index = np.getValue();
			// The chosen index is looked up in remoteNum_value, so that array must match remoteNum
			// entry for entry.
			params[0] = getResources().getStringArray(R.array.remoteNum_value)[index];
			boolean result =  SmsSender.Send(getContext(), device_id, eMessage.RemoveRemote, params);
			// On success, Init re-reads the active device and sets up the picker range and the OK
			// listener again.
			if(result)
				Init();
			// The toast text is "true" or "false".
			AlarmHelper.ShowToast(getContext(),""+result);

		});
	}


}
