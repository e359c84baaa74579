package app.ui;

import android.view.View;

import app.command.CommandSender;

public final class LanguageClickListener implements View.OnClickListener {
  public LanguageClickListener(LanguageFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Index 0 sends "EN" with command 19, and every other index sends "FA". The displayed
    // selection is not changed here.
    switch (this.index) {
      case 0:
        {
          {
            CommandSender.send(fragment.j(), fragment.deviceId, 19, "EN");

            fragment.j();
          }
          break;
        }
      default:
        {
          {
            CommandSender.send(fragment.j(), fragment.deviceId, 19, "FA");

            fragment.j();
          }
          break;
        }
    }
  }

  public final int index;

  public final LanguageFragment fragment;
}
