/*
 * A binder that binds nothing, used for the bottom spacer row.
 */
package velrazo.adapter;

import ui.rv.snap.ItemBinder;

public class EmptyItemBinder implements ItemBinder {
    public EmptyItemBinder(VelraZoAdapter adapter) {
    }

    @Override
    public void setItem(Object item) {
    }
}
