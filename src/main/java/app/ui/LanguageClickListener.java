/*
 * Sends the language command (code 19) for the fragment's device when one of LanguageFragment's
 * images is tapped: index 0 sends "EN", and any other index sends "FA".
 */
package app.ui;

import android.view.View;

import app.command.CommandSender;

public final class LanguageClickListener implements View.OnClickListener {
  /**
   * The index is fixed at construction; LanguageFragment passes 0 for the English image and 1 for
   * the Persian one.
   */
  public LanguageClickListener(LanguageFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.index) {
      case 0:
        {
          {
            CommandSender.send(fragment.requireContext(), fragment.deviceId, 19, "EN");

            fragment.requireContext();
          }
          break;
        }
      default:
        {
          {
            CommandSender.send(fragment.requireContext(), fragment.deviceId, 19, "FA");

            fragment.requireContext();
          }
          break;
        }
    }
  }

  public final int index;

  public final LanguageFragment fragment;
}
