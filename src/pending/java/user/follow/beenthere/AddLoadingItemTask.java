package user.follow.beenthere;

import com.application.zomato.user.beenThere.adapter.UserBeenThereRecyclerViewAdapter$4;

import java.util.concurrent.Callable;

/**
 * Appends a loading item to the adapter and announces its insertion. Always returns null.
 */
public class AddLoadingItemTask implements Callable {

    public final WishlistRecyclerAdapter adapter;

    public AddLoadingItemTask(WishlistRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object call() throws Exception {
        adapter.items.add(new UserBeenThereRecyclerViewAdapter$4(adapter));
        // The index is read after the add, so 5 items become 6 and position 5 is announced.
        adapter.notifyItemInserted(adapter.items.size() - 1);
        return null;
    }
}
