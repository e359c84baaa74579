/*
 * Looks up a device row's name text, icon and edit and delete buttons once, so binding can set
 * them without searching the view again.
 */
package app.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.R;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
  public final ImageView deleteView;
  public final ImageView editView;
  public final ImageView iconView;
  public final TextView nameView;

  public DeviceViewHolder(View view) {
    super(view);
    // findViewById returns null when an id is missing from the inflated layout, and the field
    // would then stay null.
    this.nameView = view.findViewById(R.id.txtDeviceName);
    this.iconView = view.findViewById(R.id.imgDeviceIcon);
    this.editView = view.findViewById(R.id.imgEdit);
    this.deleteView = view.findViewById(R.id.imgDelete);
    LinearLayout layout = view.findViewById(R.id.box);
  }
}
