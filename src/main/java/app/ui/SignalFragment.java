/*
 * Screen that shows the last stored signal strength of the active device as one of six icons,
 * together with the time it was stored. loadSignal reads the "signal" row of the DeviceData table
 * through DeviceDbHelper and draws it. onCreateView sets deviceId first, attaches an
 * ActionClickListener to the update button and starts a Timer. The Timer runs a DelayedPostTask
 * after ten seconds and then every second, until onDestroyView cancels it.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mshDevice;

import app.db2.DeviceDbHelper;
import app.test.ActionClickListener;
import app.test.DelayedPostTask;
import app.settings.SettingsStore;
import app.prefs.ActiveDeviceStore;

import java.util.Timer;

public class SignalFragment extends Fragment {

    public static final int NONE = 0;

    public View rootView;

    /**
     * Overwritten in onCreateView before loadSignal runs, so the query uses the active device.
     */
    public int deviceId = 1;

    public final Handler handler = new Handler();

    public Timer refreshTimer;

    public SignalFragment() {

       }

	  /**
	   * Any failure, such as a missing row, a value that is not a number or a missing view, ends
	   * the method silently and leaves the previous icon and text in place.
	   */
	  public final void loadSignal() {
	        try {

	            Context ctx = requireContext();

                DeviceDbHelper helper = new DeviceDbHelper(ctx);
                SQLiteDatabase db = helper.getWritableDatabase();
                SettingsStore signalRow = null;
                // Reads only the first row for the active device and data_name "signal"; with no row, signalRow
                // stays null and the dereference below throws into the catch.
                Cursor cur = db.query("DeviceData", new String[] { "*" },  "device_id=? and data_name =?", new String[]{String.valueOf(deviceId), "signal".toLowerCase()}, null, null, null);
                if(cur.moveToFirst())
                {
                    signalRow = SettingsStore.fromCursor(cur);
                }
                cur.close();
                db.close();

                float value = 0;
                mshDevice.getValue("Signal", value);
                mshDevice.getValue("SignalDate", "");
	            // The stored value is text, so it must parse as a float, as "16" or "16.5" do.
	            value = Float.parseFloat(signalRow.value);
	            String date = signalRow.date;
	            ImageView imgSignal = rootView.findViewById(R.id.imgSignal);
	            // Pick the signal-strength icon for the stored value
	            if (value > 18)
                {
	                imgSignal.setImageResource(R.drawable.s5_icon);
	            }
                else if (value > 15)
                {
	                imgSignal.setImageResource(R.drawable.s4_icon);
	            }
                else if (value > 13)
                {
	                imgSignal.setImageResource(R.drawable.s3_icon);
	            }
                else if (value > 10)
                {
	                imgSignal.setImageResource(R.drawable.s2_icon);
	            }
                else if (value > 5)
                {
	                imgSignal.setImageResource(R.drawable.s1_icon);
	            }
                else
                {
	                imgSignal.setImageResource(R.drawable.s0_icon);
	            }

	            TextView txtDate = rootView.findViewById(R.id.txtDate);

	            // Keeps the text before the first dot, so "ab.cd" shows "ab". A text made only of
	            // dots splits to an empty array, so the whole text is shown.
	            String[] spl = date.split("\\.");
	            String last = "";
	            if (spl.length > 0)
                {
	                last = spl[0];
	            }
                else
                {
	                last = date;
	            }
	            // The label and the text are joined with no separator, so any spacing must come
	            // from the LastUpdate string.
	            txtDate.setText(getResources().getString(R.string.LastUpdate) + last);

	        } catch (Exception ex) {
	        }
	    }


	    @Override
	    public final void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	    }


	    @Override
	    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        rootView = inflater.inflate(R.layout.fragment_signal, container, false);
	        mshDevice.setAppContext(requireContext());
	        deviceId = ActiveDeviceStore.getActiveDeviceId();
	        Button btnUpdate = rootView.findViewById(R.id.btnUpdate);
            btnUpdate.setOnClickListener(new ActionClickListener(10, this));
	        loadSignal();
	        try {
	            refreshTimer = new Timer();
	            DelayedPostTask timerTask = new DelayedPostTask(7, this);
	            // Same schedule as the charge screen: the first run comes after 10000 ms, then one
	            // every 1000 ms on the Timer thread.
	            refreshTimer.schedule(timerTask, 10000, 1000);
	        } catch (Exception e) {
	            requireContext();
	            e.getMessage();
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
