package app.order.sdk.core.nitro.combo.adapter;

import android.view.View;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

import app.core.click.listener.ClickListener;
import combos.listeners.ComboAdapter;

/**
 * The retry of the combos screen's error overlay: the adapter's host screen loads the combos
 * again from the network.
 */
public class ComboRefreshClickListener implements ClickListener {

    public final ComboAdapter adapter;

    public ComboRefreshClickListener(ComboAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.comboHost instanceof CombosActivity) {
            CombosActivity activity = (CombosActivity) adapter.comboHost;
            if (activity.presenter != null) {
                activity.presenter.reloadCombos(true);
            }
        }
    }
}
