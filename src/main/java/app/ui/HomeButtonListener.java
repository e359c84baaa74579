package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsalin.anik.BlankActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.fragment.HomeFragment;

/**
 * One listener class serves several buttons; the index given at construction picks the action.
 */
public final class HomeButtonListener implements View.OnClickListener {
  public HomeButtonListener(HomeFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Index 0 arms, 1 disarms and 2 half-arms. Any other index opens the add-device screen.
    switch (this.index) {
      case 0:
        fragment.onbtnArmClick(view);
        break;
      case 1:
        fragment.onbtnDisArmClick(view);
        break;
      case 2:
        fragment.onbtnHalfArmClick(view);
        break;
      default:
        int DEFAULT = HomeFragment.DEFAULT;
        {
          // Opens the add-device screen inside the blank host activity
          Intent intent = new Intent(fragment.requireContext(), BlankActivity.class);
          // The fragment and toolbar title are stored in static fields before startActivity is called
          // with the intent.
          BlankActivity.pendingFragment = new NewDeviceFragment();
          BlankActivity.toolbarTitle = fragment.getString(R.string.AddDevice);
          fragment.startActivity(intent);
        }
        break;
    }
  }

  public final int index;

  public final HomeFragment fragment;
}
