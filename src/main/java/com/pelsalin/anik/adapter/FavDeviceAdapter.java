/*
 * Lists devices as tappable rows of name and kind icon. Tapping a row shows a short toast with the
 * device name and passes its id to the hosting HomeActivity through UpdateSelectedDevice, which is
 * why the activity given to the constructor has to be a HomeActivity. The list is held by
 * reference and never changed here.
 */
package com.pelsalin.anik.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.HomeActivity;
import com.pelsalin.anik.R;
import app.db2.Device;

import java.util.List;

public class FavDeviceAdapter extends RecyclerView.Adapter<FavDeviceAdapter.MyViewHolder> {
    private List<Device> device_list;
    private Context context;
    public Activity activity;

    public FavDeviceAdapter(Activity activity, List<Device> device_list) {
        this.activity   = activity;
        this.context    = activity;
        this.device_list  = device_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_fav_device, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Device device = device_list.get(position);

        holder.txtName.setText(device.getName());

        // Unknown icon keys fall back to the not_select drawable, a different placeholder from the
        // one DeviceAdapter rows use.
        int icon = R.drawable.not_select;
        switch (device.getIcon()){
            case "home": icon = R.drawable.home_icon; break;
            case "store": icon = R.drawable.store_icon; break;
            case "factory": icon = R.drawable.factory_icon; break;
            case "villa": icon = R.drawable.villa_icon; break;
            case "office": icon = R.drawable.office_icon; break;
        }
        holder.imgIcon.setImageResource(icon);

        // The listener goes on the box container rather than on the name or icon views, and the
        // lambda captures this row's device so the id sent matches what the row shows.
        holder.box.setOnClickListener(view -> {
            Toast.makeText(context, device.getName(), Toast.LENGTH_SHORT).show();

            ((HomeActivity)activity).UpdateSelectedDevice(device.getId());
        });
    }

    @Override
    public int getItemCount() {
        return device_list.size();
    }

    /**
     * Holds the row views found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imgIcon;
        LinearLayout box;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtDeviceName);
            imgIcon = view.findViewById(R.id.imgDeviceIcon);
            box = view.findViewById(R.id.box);
        }
    }
}
