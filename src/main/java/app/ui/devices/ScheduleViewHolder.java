/*
 * Caches the five views of a schedule row so that each bind can reuse them without looking them up
 * again.
 */
package app.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.anik.R;

/**
 * Holds the views of one schedule row (adapter_schedule), looked up once when the holder is created.
 */
public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
  public final TextView titleView;
  public final TextView repeatView;
  public final TextView timeView;
  public final ImageView editView;
  public final ImageView deleteView;

  public ScheduleViewHolder(View view) {
    super(view);
    // findViewById returns null for an id missing from the inflated view, so the layout passed in
    // must contain all five ids, or a later use of that field fails.
    this.titleView = view.findViewById(R.id.txtActionName);
    this.repeatView = view.findViewById(R.id.txtType);
    this.timeView = view.findViewById(R.id.txtTime);
    this.editView = view.findViewById(R.id.imgEdit);
    this.deleteView = view.findViewById(R.id.imgDelete);
    LinearLayout layout = view.findViewById(R.id.box);
  }
}
