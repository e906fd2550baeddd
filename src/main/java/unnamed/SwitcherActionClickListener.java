/*
 * Routes a click on an edition switcher row to the view holder's interaction callback. Type picks
 * the left or right action from the model, and the holder's adapter position is passed with it.
 * Both references are cast on each click.
 */
package unnamed;

import android.view.View;

import com.zomato.library.edition.dashboard.models.EditionSwitcherModel;

import edition.dashboard.viewholder.SwitcherViewHolder;

public final class SwitcherActionClickListener implements View.OnClickListener {
    // Selects the handled action: 0 = left action, 1 = right action.
    public final int type;
    public final Object holder;
    public final Object model;

    public SwitcherActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.holder = obj;
        this.model = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            // The adapter position is read when the click happens, not when the listener is built,
            // so it follows the row if the list shifts.
            if (i == 1) {
                ((SwitcherViewHolder) this.holder).interaction.onSwitchRight(((EditionSwitcherModel) this.model).getRightAction(), ((SwitcherViewHolder) this.holder).getAdapterPosition());
                return;
            }
            // Any type other than 0 or 1 throws on click.
            throw null;
        } else {
            ((SwitcherViewHolder) this.holder).interaction.onSwitchLeft(((EditionSwitcherModel) this.model).getLeftAction(), ((SwitcherViewHolder) this.holder).getAdapterPosition());
        }
    }
}
