/*
 * Pushes emitted transaction lists into an EditionTransactionsFragment's adapter, with the
 * constructor's kind choosing between a full reset and the end of a paginated load. Both paths
 * cast the stored fragment and ignore a null list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zomato.library.edition.transactions.EditionTransactionsFragment;
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter;
import app.ui.rv.adapter.BaseListAdapter;

import java.util.List;

public final class EditionTransactionsObserver implements Observer {
    /**
     * 0 clears the adapter and then replaces its items; 1 marks load-more FINISHED and then
     * replaces; any other value reaches the throw.
     */
    public final int kind;
    public final Object fragment;

    public EditionTransactionsObserver(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                List list = (List) it;
                // A null list leaves the adapter untouched, including its current load-more state.
                if (list != null) {
                    EditionTransactionsFragment editionTransactionsFragment = (EditionTransactionsFragment) this.fragment;
                    EditionTransactionsFragment.Companion companion = EditionTransactionsFragment.Companion;
                    // The load-more state is set to FINISHED before the new items go in, and that
                    // happens only for kind 1.
                    editionTransactionsFragment.getAdapter().updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED, null, null);
                    editionTransactionsFragment.getAdapter().replaceItems(list);
                    return;
                }
                return;
            }
            throw null;
        } else {
            List list2 = (List) it;
            if (list2 != null) {
                EditionTransactionsFragment editionTransactionsFragment2 = (EditionTransactionsFragment) this.fragment;
                EditionTransactionsFragment.Companion companion2 = EditionTransactionsFragment.Companion;
                // Kind 0 adds an explicit clear before replacing but never changes the load-more
                // state.
                editionTransactionsFragment2.getAdapter().clear();
                editionTransactionsFragment2.getAdapter().replaceItems(list2);
            }
        }
    }
}
