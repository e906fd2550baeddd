package unnamed;

import android.view.View;

import app.menu.herorail.CustomisationSubItemViewHolder;

/**
 * The location row's taps (LocationSnippetRenderer): 0 is the change button and 1 the location
 * itself, both asking to change the location; 2 is the secondary action button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomisationSubItemViewHolder holder;

    public ActionClickListener(int mode, CustomisationSubItemViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            holder.getCommunicator().onLocationActionClicked();
        } else {
            holder.getCommunicator().onLocationChangeClicked();
        }
    }
}
