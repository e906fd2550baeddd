package user.follow.beenthere;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;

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
        // The loading row: an item of the loader type (2), with no data of its own.
        adapter.items.add(new CustomUserBeenThereData() {
            @Override
            public int getType() {
                return TYPE_LOADER;
            }
        });
        // The index is read after the add, so 5 items become 6 and position 5 is announced.
        adapter.notifyItemInserted(adapter.items.size() - 1);
        return null;
    }
}
