/*
 * On each click, makes the adapter host's presenter reload the combos, passing true. It reads the
 * host as a CombosActivity and does not check for null first.
 */
package combos.listeners;

import android.view.View;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.ui.widgets.listeners.ClickListener;

public final class CombosToggleListener implements ClickListener {
    public final ComboAdapter owner;

    public CombosToggleListener(ComboAdapter comboAdapter) {
        this.owner = comboAdapter;
    }

    @Override // app.ui.widgets.listeners.ClickListener
    public final void onClick(View view) {
        ((CombosActivity) owner.comboHost).presenter.reloadCombos(true);
    }
}
