/*
 * Applies list changes to the adapter of an ObriRaFragment. Type 2 updates an item, type 1 removes
 * it, and type 0 inserts it at a position chosen from the adapter's current items; any other type
 * throws. Every branch does nothing when the fragment has no adapter yet.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment;
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData;
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.ui.rv.adapter.BaseListAdapter;

import java.util.List;
import java.util.ListIterator;

public final class OrderSeparatorObserver<T> implements Observer {
    public final int type;
    public final Object target;

    public OrderSeparatorObserver(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        int n = this.type;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    throw null;
                }
                UniversalRvData universalRvData = (UniversalRvData) object;
                BaseListAdapter adapter = ((ObriRaFragment) this.target).adapter;
                if (adapter == null) return;
                adapter.updateItem(universalRvData);
                return;
            }
            UniversalRvData universalRvData = (UniversalRvData) object;
            BaseListAdapter adapter = ((ObriRaFragment) this.target).adapter;
            if (adapter == null) return;
            adapter.removeItem(universalRvData);
            return;
        }
        UniversalRvData universalRvData = (UniversalRvData) object;
        ObriRaFragment fragment = (ObriRaFragment) this.target;
        BaseListAdapter adapter = fragment.adapter;
        if (adapter == null) return;
        List list = adapter.items;
        // The walk starts from the end so the last separator is found; after previous(),
        // nextIndex() gives that element's index.
        ListIterator iterator = list.listIterator(list.size());
        // index of the last separator, or -1
        int separatorIndex = -1;
        while (iterator.hasPrevious()) {
            if (iterator.previous() instanceof SeparatorItemData) {
                separatorIndex = iterator.nextIndex();
                break;
            }
        }
        // index of the first button, or -1
        int buttonIndex = -1;
        int n4 = 0;
        for (UniversalRvData item : (List<UniversalRvData>) list) {
            if (item instanceof ZButtonItemRendererData) {
                buttonIndex = n4;
                break;
            }
            ++n4;
        }
        // The item goes before the first button, unless that button comes right after the last
        // separator, in which case it goes before the separator. For [A, Sep, B, Button] the
        // indexes are 1 and 3, and since 2 != 3 it is inserted at 3. For [A, Sep, Button] they are
        // 1 and 2, so it is inserted at 1.
        adapter.insertItem(universalRvData, separatorIndex + 1 != buttonIndex ? buttonIndex : separatorIndex);
    }
}
