/*
 * RecyclerView adapter that shows one row layout for the whole list, chosen once by viewType. Type
 * 0 gives device rows with edit and delete, 1 gives favourite-device rows with a toggle, and any
 * other value gives schedule rows with edit and delete. onCreateViewHolder and onBindViewHolder
 * switch on the same field, so the holder cast during binding matches the holder that was created.
 * Click listeners capture this adapter and the bound item, and reach the activity through its
 * fields.
 */
package app.ui.devices;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.db2.Device;
import app.db2.Scheduler;

import app.ui.ScheduleListFragment;

import com.pelsalin.anik.R;

import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by every adapter instance; ConfirmActionListener reloads it after deleting
     * a schedule.
     */
    public static ScheduleListFragment refresher;
    public final Activity context;
    public final Activity hostActivity;
    /**
     * The items must be Device objects for viewType 0 and 1 and Scheduler objects otherwise, or
     * the casts in onBindViewHolder throw.
     */
    public final List items;

    public final int viewType;

    /**
     * context and hostActivity hold the same activity, so listeners may use either.
     */
    public DeviceListAdapter(FragmentActivity hostActivity, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        this.hostActivity = hostActivity;
        this.context = hostActivity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the item count, so the count does not depend on viewType.
        switch (viewType) {
            case 0:
                    return this.items.size();
            case 1:
                    return this.items.size();
            default:
                    return this.items.size();

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            default:{
                ScheduleViewHolder scheduleHolder = (ScheduleViewHolder) holder;
                // HH is the 24-hour clock, so 09:30 and 21:30 stay apart.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                Scheduler scheduler = (Scheduler) this.items.get(position);

                // msgId 0 picks the first label set indexed by paramId; any other msgId puts the
                // number into the second label set. paramId and type must each be 0 to 2, or the
                // array lookups throw ArrayIndexOutOfBoundsException.
                String name = scheduler.msgId == 0?"\u062f\u0632\u062f\u06af\u06cc\u0631 "+ new String[]{"\u0641\u0639\u0627\u0644","\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644","\u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644"}[scheduler.paramId]
                        :" \u062e\u0631\u0648\u062c\u06cc"+scheduler.msgId+" "+new String[]{"\u0631\u0648\u0634\u0646","\u062e\u0627\u0645\u0648\u0634 ","\u0644\u062d\u0638\u0647 \u0627\u06cc"}[scheduler.paramId];
                scheduleHolder.titleView.setText(name);
                scheduleHolder.repeatView.setText(new String[]{"\u0641\u0642\u0637 \u06cc\u06a9\u0628\u0627\u0631", "\u0647\u0631\u0631\u0648\u0632", "\u0633\u0641\u0627\u0631\u0634\u06cc"}[scheduler.type]);
                // startDate's milliseconds are wrapped in java.sql.Time so that only hours and
                // minutes are formatted.
                scheduleHolder.timeView.setText(dateFormat.format(new Time(scheduler.startDate.getTime())));

                // Schedule listeners use kind 0 for delete and 1 for edit, the reverse of the
                // device rows below.
                ScheduleActionListener deleteListener = new ScheduleActionListener(this, scheduler, 0);
                scheduleHolder.deleteView.setOnClickListener(deleteListener);
                ScheduleActionListener editListener = new ScheduleActionListener(this, scheduler, 1);
                scheduleHolder.editView.setOnClickListener(editListener);

                return;
            }

            case 1:{
                FavoriteDeviceViewHolder favoriteHolder = (FavoriteDeviceViewHolder) holder;
                Device device = (Device) this.items.get(position);

                String name = device.name;
                favoriteHolder.nameView.setText(name);
                String icon = device.icon;
                // The icon falls back to not_select when the name matches none of the five cases;
                // a null icon throws NullPointerException in the string switch.
                int resID = R.drawable.not_select;
                switch (icon) {
                    case "factory":
                        resID = R.drawable.factory_icon;
                        break;
                    case "office":
                        resID = R.drawable.office_icon;
                        break;
                    case "home":
                        resID = R.drawable.home_icon;
                        break;
                    case "store":
                        resID = R.drawable.store_icon;
                        break;
                    case "villa":
                        resID = R.drawable.villa_icon;
                        break;
                }
                ImageView imageView = favoriteHolder.iconView;
                imageView.setImageResource(resID);

                // The toggle listener is built with this adapter and the device, so the click acts
                // on this row's device.
                FavoriteToggleListener selectListener = new FavoriteToggleListener(0, this, device);
                favoriteHolder.favoriteView.setOnClickListener(selectListener);
                return;
            }
            case 0:{
                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                Device device = (Device) this.items.get(position);

                String txtDeviceName = device.name;
                deviceHolder.nameView.setText(txtDeviceName);
                String icon = device.icon;
                // Device rows use a different fallback drawable, not_select_icon, from favourite
                // rows.
                int imgID = R.drawable.not_select_icon;


                switch (icon) {
                    case "factory":
                        imgID = R.drawable.factory_icon;
                        break;
                    case "office":
                        imgID = R.drawable.office_icon;
                        break;
                    case "home":
                        imgID = R.drawable.home_icon;
                        break;
                    case "store":
                        imgID = R.drawable.store_icon;
                        break;
                    case "villa":
                        imgID = R.drawable.villa_icon;
                        break;
                }
                ImageView imageView = deviceHolder.iconView;
                imageView.setImageResource(imgID);


                // Kind 0 is edit and kind 1 is delete, matching DeviceActionListener's switch.
                DeviceActionListener editListener = new DeviceActionListener(this, device, 0);
                deviceHolder.editView.setOnClickListener(editListener);

                DeviceActionListener deleteListener = new DeviceActionListener(this, device, 1);
                deviceHolder.deleteView.setOnClickListener(deleteListener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:{
                View deviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device, parent, false);
                return new DeviceViewHolder(deviceView);
            }
            case 1:{
                View deviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fav_device, parent, false);
                return new FavoriteDeviceViewHolder(deviceView);
            }
            default:{
                View deviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedule, parent, false);
                return new ScheduleViewHolder(deviceView);
            }
        }
    }
}
