/*
 * Feeds reward lists into an EditionRewardFragment's adapter. Mode 0 replaces the whole list. Mode
 * 1 keeps the rows before the view model's monthListPosition and replaces everything from there
 * with the new month list. Both then schedule a fragment callback to run after the RecyclerView's
 * item animations, and skip it when the RecyclerView is null. A null list changes nothing in
 * either mode.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.edition.reward.EditionRewardFragment;
import com.zomato.library.edition.reward.EditionRewardFragment$setAdapterItems$1;
import com.zomato.library.edition.reward.EditionRewardFragment$setMonthList$2;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import java.util.List;

import app.ui.rv.adapter.BaseListAdapter;
import androidx.lifecycle.Observer;

public final class RewardMonthListObserver<T> implements Observer {
    public final int mode;
    public final Object fragment;

    public RewardMonthListObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        Object owner = this.fragment;
        switch (mode) {
            case 0:
                List list = (List) value;
                if (list != null) {
                    EditionRewardFragment editionRewardFragment = (EditionRewardFragment) owner;
                    // Clearing first makes the new rows replace the old ones instead of extending
                    // them.
                    editionRewardFragment.adapter.clear();
                    BaseListAdapter.addItems(editionRewardFragment.adapter, list, 0, 2, null);
                    RecyclerView recyclerView = editionRewardFragment.rvReward;
                    if (recyclerView != null) {
                        ViewUtilsKt.executeAfterRvAnimations(recyclerView, new EditionRewardFragment$setAdapterItems$1(editionRewardFragment));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                List monthList = (List) value;
                if (monthList != null) {
                    EditionRewardFragment rewardFragment = (EditionRewardFragment) owner;
                    // With no position set, nothing is removed and the months are appended after
                    // the existing rows.
                    Number monthListPosition = rewardFragment.getViewModel().monthListPosition;
                    if (monthListPosition != null) {
                        int startPosition = monthListPosition.intValue();
                        BaseListAdapter rewardAdapter = rewardFragment.adapter;
                        // Removes from startPosition to the end. For example, with 10 rows and
                        // position 6, 10 - 6 = 4 rows (6 to 9) are removed, and the new months
                        // start at row 6.
                        rewardAdapter.removeItemRange(startPosition, rewardAdapter.getItemCount() - startPosition);
                    }
                    BaseListAdapter.addItems(rewardFragment.adapter, monthList, 0, 2, null);
                    RecyclerView monthRecyclerView = rewardFragment.rvReward;
                    if (monthRecyclerView != null) {
                        // The callback is deferred until the RecyclerView's running item
                        // animations end, so it runs after the rows have changed.
                        ViewUtilsKt.executeAfterRvAnimations(monthRecyclerView, new EditionRewardFragment$setMonthList$2(rewardFragment));
                    }
                }
                return;
            default:
                throw null;
        }
    }
}
