package app.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.R;

/**
 * Holds the views of one favourite-device row; the whole row (box) is the tap target.
 */
public final class FavoriteDeviceViewHolder extends RecyclerView.ViewHolder {
  public final View favoriteView;
  public final ImageView iconView;
  public final TextView nameView;

  public FavoriteDeviceViewHolder(View view) {
    super(view);
    this.nameView = view.findViewById(R.id.txtDeviceName);
    this.iconView = view.findViewById(R.id.imgDeviceIcon);
    this.favoriteView = view.findViewById(R.id.box);
  }
}
