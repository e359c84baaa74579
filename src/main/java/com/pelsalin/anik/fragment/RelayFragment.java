/*
 * Shows the names and on/off state of up to six relay outputs of the active device, and sends a
 * control SMS when a state button is tapped. Init wires each ON, OFF and MOM button to
 * onPortClick. onPortClick reads the command from the button's tag, sends it through SmsSender and
 * calls Refresh. Refresh re-reads the active device, and Set paints names and highlights from
 * SettingsStore. SetModel then hides the rows the model lacks or, with no device, swaps in the
 * empty view and an add-device button. SetMom blinks a momentary button from a timer thread and
 * routes its view changes through the handler.
 */
package com.pelsalin.anik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import app.db2.Device;
import app.settings.SettingsStore;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.enums.eModel;
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;
import com.pelsalin.anik.model.SmsSender;

import java.util.Timer;
import java.util.TimerTask;

public class RelayFragment extends Fragment
{
	View mView;
	int device_id;
	/**
	 * Created together with the fragment, so it posts to the looper of the thread that constructed
	 * the fragment; SetMom's timer thread uses it to reach the views.
	 */
	final Handler handler = new Handler();
	eModel model;

	public RelayFragment()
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
		mView = inflater.inflate(R.layout.fragment_relay, container, false);
		Init();
		return mView;
	}

	private void Init()
	{
		device_id = ActiveDeviceStore.getActiveDeviceId();
		Device device = Device.findById(getContext(), device_id);
		// A missing device maps to NoName, which SetModel turns into the empty-device screen
		// instead of the relay rows.
		if (device != null)
			model = device.geteModel();
		else
			model = eModel.NoName;
		mView.findViewById(R.id.txtOFF1).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtOFF2).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtOFF3).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtOFF4).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtOFF5).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtOFF6).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtON1).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtON2).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtON3).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtON4).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtON5).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtON6).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtMOM1).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtMOM2).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtMOM3).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtMOM4).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtMOM5).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.txtMOM6).setOnClickListener(this::onPortClick);
		mView.findViewById(R.id.btnAddDevice).setOnClickListener(this::onbtnAddDeviceClick);

		Refresh();
	}

	private void onbtnAddDeviceClick(View view)
	{
		Intent intentDevice = new Intent(getContext(), BlankActivity.class);
		// BlankActivity reads these static fields to choose its fragment and title, so they are
		// assigned before startActivity launches it.
		BlankActivity.pendingFragment = new NewDeviceFragment();
		BlankActivity.toolbarTitle = getString(R.string.AddDevice);
		startActivity(intentDevice);
	}

	private void Set()
	{
		try
		{
			// Each relay state defaults to "off"; any other stored value highlights the ON button
			// below.
			String r1 = SettingsStore.getValue(device_id, getContext(), "r1", "off");
			String r2 = SettingsStore.getValue(device_id, getContext(), "r2", "off");
			String r3 = SettingsStore.getValue(device_id, getContext(), "r3", "off");
			String r4 = SettingsStore.getValue(device_id, getContext(), "r4", "off");
			String r5 = SettingsStore.getValue(device_id, getContext(), "r5", "off");
			String r6 = SettingsStore.getValue(device_id, getContext(), "r6", "off");

			String out1name = SettingsStore.getValue(device_id, getContext(), "out1name", getString(R.string.output1));
			String out2name = SettingsStore.getValue(device_id, getContext(), "out2name", getString(R.string.output2));
			String out3name = SettingsStore.getValue(device_id, getContext(), "out3name", getString(R.string.output3));
			String out4name = SettingsStore.getValue(device_id, getContext(), "out4name", getString(R.string.output4));
			String out5name = SettingsStore.getValue(device_id, getContext(), "out5name", getString(R.string.output5));
			String out6name = SettingsStore.getValue(device_id, getContext(), "out6name", getString(R.string.output6));

			Boolean showout1 = true;
			Boolean showout2 = true;
			Boolean showout3 = true;
			Boolean showout4 = true;
			Boolean showout5 = true;
			Boolean showout6 = true;

			LinearLayout llOut1 = mView.findViewById(R.id.llOut1);
			llOut1.setVisibility(showout1 ? View.VISIBLE : View.GONE);

			LinearLayout llOut2 = mView.findViewById(R.id.llOut2);
			llOut2.setVisibility(showout2 ? View.VISIBLE : View.GONE);

			LinearLayout llOut3 = mView.findViewById(R.id.llOut3);
			llOut3.setVisibility(showout3 ? View.VISIBLE : View.GONE);

			LinearLayout llOut4 = mView.findViewById(R.id.llOut4);
			llOut4.setVisibility(showout4 ? View.VISIBLE : View.GONE);

			LinearLayout llOut5 = mView.findViewById(R.id.llOut5);
			llOut5.setVisibility(showout5 ? View.VISIBLE : View.GONE);

			LinearLayout llOut6 = mView.findViewById(R.id.llOut6);
			llOut6.setVisibility(showout6 ? View.VISIBLE : View.GONE);

			if (showout1)
			{
				((TextView) mView.findViewById(R.id.txtOut1)).setText(out1name);
				// Both buttons are reset to btn_off first, so exactly one of ON and OFF ends
				// highlighted whatever the previous drawing was.
				mView.findViewById(R.id.txtON1).setBackgroundResource(R.drawable.btn_off);
				mView.findViewById(R.id.txtOFF1).setBackgroundResource(R.drawable.btn_off);
				if (r1.equals("off"))
					mView.findViewById(R.id.txtOFF1).setBackgroundResource(R.drawable.btn_on);
				else
					mView.findViewById(R.id.txtON1).setBackgroundResource(R.drawable.btn_on);
			}
			if (showout2)
			{
				((TextView) mView.findViewById(R.id.txtOut2)).setText(out2name);
				mView.findViewById(R.id.txtON2).setBackgroundResource(R.drawable.btn_off);
				mView.findViewById(R.id.txtOFF2).setBackgroundResource(R.drawable.btn_off);
				if (r2.equals("off"))
					mView.findViewById(R.id.txtOFF2).setBackgroundResource(R.drawable.btn_on);
				else
					mView.findViewById(R.id.txtON2).setBackgroundResource(R.drawable.btn_on);
			}
			if (showout3)
			{
				((TextView) mView.findViewById(R.id.txtOut3)).setText(out3name);
				mView.findViewById(R.id.txtON3).setBackgroundResource(R.drawable.btn_off);
				mView.findViewById(R.id.txtOFF3).setBackgroundResource(R.drawable.btn_off);
				if (r3.equals("off"))
					mView.findViewById(R.id.txtOFF3).setBackgroundResource(R.drawable.btn_on);
				else
					mView.findViewById(R.id.txtON3).setBackgroundResource(R.drawable.btn_on);
			}
			if (showout4)
			{
				((TextView) mView.findViewById(R.id.txtOut4)).setText(out4name);
				mView.findViewById(R.id.txtON4).setBackgroundResource(R.drawable.btn_off);
				mView.findViewById(R.id.txtOFF4).setBackgroundResource(R.drawable.btn_off);
				if (r4.equals("off"))
					mView.findViewById(R.id.txtOFF4).setBackgroundResource(R.drawable.btn_on);
				else
					mView.findViewById(R.id.txtON4).setBackgroundResource(R.drawable.btn_on);
			}
			if (showout5)
			{
				((TextView) mView.findViewById(R.id.txtOut5)).setText(out5name);
				mView.findViewById(R.id.txtON5).setBackgroundResource(R.drawable.btn_off);
				mView.findViewById(R.id.txtOFF5).setBackgroundResource(R.drawable.btn_off);
				if (r5.equals("off"))
					mView.findViewById(R.id.txtOFF5).setBackgroundResource(R.drawable.btn_on);
				else
					mView.findViewById(R.id.txtON5).setBackgroundResource(R.drawable.btn_on);
			}
			if (showout6)
			{
				((TextView) mView.findViewById(R.id.txtOut6)).setText(out6name);
				mView.findViewById(R.id.txtON6).setBackgroundResource(R.drawable.btn_off);
				mView.findViewById(R.id.txtOFF6).setBackgroundResource(R.drawable.btn_off);
				if (r6.equals("off"))
					mView.findViewById(R.id.txtOFF6).setBackgroundResource(R.drawable.btn_on);
				else
					mView.findViewById(R.id.txtON6).setBackgroundResource(R.drawable.btn_on);
			}
			// SetModel overrides the row visibility set above according to the device model.
			SetModel();
		}
		catch (Exception e)
		{
		}
	}

	void SetModel()
	{
		// A null model leaves the visibility exactly as Set left it.
		if (model == null)
			return;
		mView.findViewById(R.id.llMain).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.empty_device_view).setVisibility(View.GONE);
		mView.findViewById(R.id.btnAddDevice).setVisibility(View.GONE);

		// Every row is made visible first, so switching to a model with more outputs restores rows
		// that were hidden for the previous model.
		mView.findViewById(R.id.llOut1).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.llOut2).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.llOut3).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.llOut4).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.llOut5).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.llOut6).setVisibility(View.VISIBLE);

		// NoName replaces the relay panel with the empty view and add button. ECOMAX and A500 fall
		// through into the A400 group, which hides output 3 as well as 4 to 6. A400, A480 and
		// ECO4000 keep three outputs, A600 and A700 keep four, and any other model keeps all six.
		switch (model)
		{
			case NoName:
				mView.findViewById(R.id.llMain).setVisibility(View.GONE);
				mView.findViewById(R.id.empty_device_view).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.btnAddDevice).setVisibility(View.VISIBLE);
				break;
			case ECOMAX:
			case A500:
				mView.findViewById(R.id.llOut3).setVisibility(View.GONE);
			case A400:
			case A480:
			case ECO4000:
				mView.findViewById(R.id.llOut4).setVisibility(View.GONE);
				mView.findViewById(R.id.llOut5).setVisibility(View.GONE);
				mView.findViewById(R.id.llOut6).setVisibility(View.GONE);
				break;
			case A600:
			case A700:
				mView.findViewById(R.id.llOut5).setVisibility(View.GONE);
				mView.findViewById(R.id.llOut6).setVisibility(View.GONE);
				break;
		}
	}


	/**
	 * The view tag holds "name_value". For example, "r2_nf" sends name "r2" with value "nf" and
	 * blinks txtMOM2. A tag without "_" fails at tag[1] before anything is sent, and the error
	 * shows as a toast.
	 */
	public void onPortClick(View view)
	{
		String[] params = new String[2];
		String tag[] = ((String) view.getTag()).split("_");
		try
		{
			String name = tag[0];
			params[0] = name;
			String value = tag[1];
			params[1] = value;
			// The message is sent before logging or any UI change; if sending throws, the rest is
			// skipped and the message appears in the toast below.
			SmsSender.Send(getContext(), device_id, eMessage.OutputControl, params);
			AlarmHelper.log(name + ":" + value);
			String val = value.toLowerCase();
			// Only the value "nf", in any letter case, starts the momentary blink.
			if (val.equals("nf"))
				SetMom(name);
			// This method stores no state itself; the redraw shows whatever SettingsStore holds
			// after the send.
			Refresh();
		}
		catch (Exception ex)
		{
			Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public void Refresh()
	{
		// The active device is read again on every call, so the screen follows a device switch
		// made elsewhere.
		device_id = ActiveDeviceStore.getActiveDeviceId();
		Device device = Device.findById(getContext(), device_id);
		if (device != null)
			model = device.geteModel();
		else
			model = eModel.NoName;
		Set();
		SetModel();
	}

	void SetMom(String name)
	{
		final int id;
		String lowerName = name.toLowerCase();

		// The name is matched case-insensitively, and any name other than r1 to r6 falls back to
		// txtMOM1.
		if (lowerName.equals("r1"))
			id = R.id.txtMOM1;
		else if (lowerName.equals("r2"))
			id = R.id.txtMOM2;
		else if (lowerName.equals("r3"))
			id = R.id.txtMOM3;
		else if (lowerName.equals("r4"))
			id = R.id.txtMOM4;
		else if (lowerName.equals("r5"))
			id = R.id.txtMOM5;
		else if (lowerName.equals("r6"))
			id = R.id.txtMOM6;
		else
			id = R.id.txtMOM1;

		// The button lights at once; the timer then toggles it.
		mView.findViewById(id).setBackgroundResource(R.drawable.btn_on);
		final Timer blinkTimer = new Timer();
		// The counter is a one-element array so the anonymous task can change it, because captured
		// locals must be effectively final.
		final int count[] = {0};
		// Blink the momentary button a few times, then stop
		TimerTask blinkTask = new TimerTask()
		{

			public void run()
			{
				// Even counts switch the button off and odd counts switch it on. The runs see
				// counts 0 to 6, giving off, on, off, on, off, on, off. After the seventh run the
				// count is 7, the timer is cancelled, and the button ends off about 3.5 s after
				// the tap.
				if (count[0] % 2 == 0)
					handler.post(() ->
					{
						mView.findViewById(id).setBackgroundResource(R.drawable.btn_off);
					});
				else
					handler.post(() ->
					{
						mView.findViewById(id).setBackgroundResource(R.drawable.btn_on);
					});
				count[0]++;
				if (count[0] > 6)
					blinkTimer.cancel();
			}
		};
		// The first run comes after 500 ms and then every 500 ms, on Timer's own background
		// thread, which is why the view changes go through handler.post.
		blinkTimer.schedule(blinkTask, 500, 500);
	}

}
