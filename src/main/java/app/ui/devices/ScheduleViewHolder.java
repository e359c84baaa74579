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
    this.titleView = (TextView)view.findViewById(R.id.txtActionName);
    this.repeatView = (TextView)view.findViewById(R.id.txtType);
    this.timeView = (TextView)view.findViewById(R.id.txtTime);
    this.editView = (ImageView)view.findViewById(R.id.imgEdit);
    this.deleteView = (ImageView)view.findViewById(R.id.imgDelete);
    LinearLayout layout = (LinearLayout)view.findViewById(R.id.box);
  }
}
