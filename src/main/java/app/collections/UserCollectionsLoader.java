/*
 * Loads collections page by page and feeds them to the fragment through two callbacks: target, an
 * ActionCallback used for the first page, and callback, which must be a CollectionsPageBinder
 * whose viewModel is the fragment, used for later pages. Each loadCollections call runs a fresh
 * task on the thread-pool executor, and the task's start and finish hooks run on the main thread.
 * A first-page load replaces collections and reports through target; a later page appends to
 * collections, swaps the loading row for the new cards and clears loadingMore. totalCount is
 * refreshed by every successful response and bounds the fragment's paging.
 */
package app.collections;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.application.zomato.collections.NitroCollectionCardData;
import com.application.zomato.data.UserCollection;
import com.application.zomato.data.UserCollectionWrapper;
import com.zomato.commons.logging.ZCrashLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache2.AppPreferences;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;

public class UserCollectionsLoader extends ActionData2 {

    /**
     * Every loaded collection in list order; null until the first page arrives.
     */
    public ArrayList<UserCollection> collections;
    private String type;
    private String userId;
    private String cityId;

    public int totalCount;

    public interface LoaderCallback {
    }

    public LoaderCallback callback;

    public UserCollectionsLoader(Bundle arguments, ActionCallback callback, LoaderCallback callback2) {
        super(arguments);
        this.type = "featured";
        this.target = callback;
        this.callback = callback2;
        // Request parameters come from the superclass extras: the user id defaults to the stored
        // uid, the type to featured and the city id to empty, which the task replaces with the
        // location city.
        this.userId = extras.getString("USER_ID", String.valueOf(AppPreferences.getUid2()));
        this.type = extras.getString("type", "featured");
        this.cityId = extras.getString("city_id", "");
    }

    void loadCollections(final int start, final boolean addToDataSource) {
        UserCollectionsTask collectionsTask = new UserCollectionsTask() {
            @Override
            void onCollectionsLoaded(@Nullable UserCollectionWrapper wrapper, String type, String requestUrl) {
                // On a failed fetch, a later page drops the loading row and clears loadingMore so
                // that scrolling can retry; a first page calls target.onError instead.
                if (wrapper == null) {
                    if (addToDataSource) {
                        if (callback != null) {
                            ((CollectionsAdapter) ((CollectionsPageBinder) callback).viewModel.createAdapter()).removeLoadingFooter(2);
                            ((CollectionsPageBinder) callback).viewModel.loadingMore = false;
                        }
                    } else if (target != null) {
                        target.onError("");
                    }
                    return;
                }

                totalCount = wrapper.getTotalAvailableCollections(type);

                if (addToDataSource) {
                    // The page is appended before the adapter is updated, because the card list
                    // built below reads the fragment loader's collections.
                    collections.addAll(wrapper.getUserCollections(type));
                    if (callback != null) {
                        ((CollectionsAdapter) ((CollectionsPageBinder) callback).viewModel.createAdapter()).removeLoadingFooter(2);
                        // Only the newly loaded collections are handed to the adapter
                        UserCollectionsLoader pageLoader = ((CollectionsPageBinder) callback).viewModel.loader;
                        List<Object> newItems;
                        if (CollectionUtils.isNullOrEmpty(pageLoader.collections)) {
                            newItems = Collections.emptyList();
                        } else {
                            // Cards are built only from start onward, but ranked from one across
                            // the whole list: start 10 with 20 loaded adds cards ranked 11 to 20.
                            newItems = new ArrayList<>(pageLoader.collections.size() - start);
                            for (int i = start, dataSize = pageLoader.collections.size(); i < dataSize; i++) {
                                final UserCollection collection = pageLoader.collections.get(i);
                                newItems.add(new NitroCollectionCardData(collection, i + 1));
                            }
                        }
                        ((CollectionsAdapter) ((CollectionsPageBinder) callback).viewModel.createAdapter()).updateItems(newItems);
                        ((CollectionsPageBinder) callback).viewModel.loadingMore = false;
                    }
                    return;
                } else {
                    if (collections == null) {
                        collections = new ArrayList<>(wrapper.getTotalAvailableCollections(type));
                    }
                    // The first page replaces any earlier list instead of extending it.
                    collections = wrapper.getUserCollections(type);

                    if (target != null) {
                        target.onClick2();
                    }
                }


            }

            @Override
            void onFetchStarted(String type) {
                // Runs before the background fetch: a later page shows the loading row and sets
                // loadingMore, and a first page calls target.onComplete.
                if (addToDataSource) {
                    if (callback != null) {
                        ((CollectionsAdapter) ((CollectionsPageBinder) callback).viewModel.createAdapter()).addLoadingFooter();
                        ((CollectionsPageBinder) callback).viewModel.loadingMore = true;
                    }
                } else if (target != null) {
                    target.onComplete();
                }
            }
        };

        collectionsTask.type = type;
        collectionsTask.userId = userId;
        collectionsTask.cityId = cityId;
        collectionsTask.start = start;

        // Each request asks for ten collections, counted from start.
        collectionsTask.pageSize = 10;

        // A failure to start the task is logged and not rethrown.
        try {
            collectionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Throwable e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Wraps every loaded collection as a card ranked from one, so three collections give ranks 1,
     * 2 and 3; a null or empty list gives an empty immutable list.
     */
    public List<Object > getCardItems() {
        if(CollectionUtils.isNullOrEmpty(this.collections))
            return Collections.emptyList();
        List<Object> items = new ArrayList<>(collections.size());
        for (int i = 0, dataSize = collections.size(); i < dataSize; i++) {
            final UserCollection collection = collections.get(i);
            items.add(new NitroCollectionCardData(collection, i + 1));
        }

        return items;
    }

}
