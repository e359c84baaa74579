/*
 * Forwards every click to the owning SettingsMenuFragment's onRowClick, which picks the screen
 * from the clicked view's id.
 */
package app.ui;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final SettingsMenuFragment owner;

    public MenuClickListener(SettingsMenuFragment owner, int index){
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onRowClick(view);
    }
}
