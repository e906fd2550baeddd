/*
 * Bookmarks screen that binds a BookmarksController view model to its layout and runs bookmark and
 * collection actions picked from an action sheet. onCreate subscribes an event-bus observer and
 * registers a listener with OrderRequestHub, and onDestroy undoes both, so the two must stay
 * paired. A sheet action that sends a request first turns on the controller's loading state
 * through onCancel, then calls the matching BookmarkCollectionDataSource method with a callback.
 * dismissProgress and onRetry turn loading off, and bookmark state changes from the hub refresh
 * the controller's data.
 */
package com.application.zomato.user.bookmarks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.events.Event;
import app.events.EventBus;
import app.events.EventBusImpl;
import app.utils.KeyboardHelper;
import app.toast.FloatingToastDialog;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import app.bookmarks.collection.CreateCollectionCallback;
import app.bookmarks.collection.UserCollectionCallbackA;
import app.bookmarks.collection.UserCollectionCallbackB;
import app.bookmarks.collection.UserCollectionCallbackC;
import app.bookmarks.collection.UserCollectionCallbackD;
import app.bookmarks.collection.network.BookmarkCollectionDataSource;
import app.ui.binding3.SearchFragmentBinding;
import app.bookmarks.wishlist.BackClickListener;
import app.bookmarks.wishlist.BookmarksController;
import app.bookmarks.wishlist.BookmarksNavigator;
import app.bookmarks.wishlist.BookmarksObserver;
import app.home.observers.BookmarkStateListener;
import app.home.observers.WeakBookmarkListener;
import app.location.PageKeyProviderH;
import app.cache.OrderRequestHub;

import com.application.zomato.R;
import com.application.zomato.bookmarks.BookmarksActionHandler;
import com.application.zomato.bookmarks.data.RemoveAllInCollectionActionData;
import com.application.zomato.bookmarks.data.RemoveBookmarkActionData;
import com.application.zomato.bookmarks.data.RemoveCollectionActionData;
import com.application.zomato.bookmarks.data.RemoveFromCollectionActionData;
import com.application.zomato.bookmarks.data.SaveToCollectionActionData;
import com.library.zomato.ordering.views.ActionsBottomSheet;
import com.zomato.ui.lib.data.ToastType2ActionData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.utils.rv.ViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import okhttp3.FormBody;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NitroBookmarksActivity extends BindingViewModelFragment implements ActionsBottomSheet.ActionSheetListener, BookmarksActionHandler.BookmarksActionListener, BookmarkStateListener
{
    /**
     * Listener wrapping this activity, registered with OrderRequestHub in onCreate and removed in
     * onDestroy; it is kept in a field so that the removal targets the same instance.
     */
    public WeakBookmarkListener actionHandler;
    /**
     * Observer subscribed under PageKeyProviderH.INSTANCE in onCreate and unsubscribed under the
     * same key in onDestroy; the field keeps the reference so unsubscribe can match it.
     */
    public Observer<Event> bookmarkObserver;
    
    public NitroBookmarksActivity() {
        this.actionHandler = new WeakBookmarkListener(this);
        this.bookmarkObserver = new BookmarksObserver(this);
    }
    
    public BookmarksController buildViewModel() {
        // The controller gets a navigator bound to this activity and the intent's "mycollection"
        // extra, which is null when the intent lacks that extra.
        return new BookmarksController(new BookmarksNavigator(this), this.getIntent().getStringExtra("mycollection"));
    }
    
    @Override
    public ViewDataBinding createBinding() {
        // Sets the layout as this activity's content and casts the result to
        // SearchFragmentBinding, so the layout must yield that binding type or the cast fails.
        return (SearchFragmentBinding)DataBindingUtil.setContentView(this, R.layout.activity_nitro_bookmarks);
    }
    
    @Override
    public ViewModel createViewModel(final Bundle bundle) {
        return this.buildViewModel();
    }
    
    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling runs, while the window is still
        // attached.
        KeyboardHelper.hideKeyboard(this);
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final HashMap<String, CopyOnWriteArrayList<Observer<Event>>> observers = EventBusImpl.INSTANCE.getObservers();
        // Subscription happens after super.onCreate, so the view model already exists when events
        // start arriving.
        EventBus.Companion.subscribe(PageKeyProviderH.INSTANCE, this.bookmarkObserver);
        OrderRequestHub.registerListener(this.actionHandler);
        // The back icon must exist in activity_nitro_bookmarks, or findViewById returns null here.
        this.findViewById(R.id.back_icon).setOnClickListener(new BackClickListener(this));
    }
    
    @Override
    public void onDestroy() {
        // Any floating toast shown by a save action is dismissed before the listeners are removed
        // and the activity is torn down.
        FloatingToastDialog.Companion.dismissCurrent();
        OrderRequestHub.listeners.remove(this.actionHandler);
        final HashMap<String, CopyOnWriteArrayList<Observer<Event>>> observers = EventBusImpl.INSTANCE.getObservers();
        EventBus.Companion.unsubscribe(PageKeyProviderH.INSTANCE, this.bookmarkObserver);
        super.onDestroy();
    }
    
    @Override
    public void onRetry() {
        ((BookmarksController)this.viewModel).setLoading(false);
        // A failed request clears the loading state and shows only a generic message; nothing is
        // retried here.
        Toast.makeText(this, R.string.something_went_wrong_generic, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ((BookmarksController)this.viewModel).onResume();
    }
    
    @Override
    public void onSheetAction(final ActionItemData actionItemData, final Object extra) {
        // A new handler is built for each action, and its activity reference is read once; when
        // that reference is null the whole action is skipped.
        final BookmarksActionHandler handler = new BookmarksActionHandler(this);
        Intrinsics.checkNotNullParameter(actionItemData, "actionItemData");
        final Activity activity = handler.getActivityRef().get();
        if (activity != null) {
            final Object actionData = actionItemData.getActionData();
            // The empty string stands in for any missing id and is also handed to each callback.
            final String fallback = "";
            // Each removal branch follows the same steps: notify the activity through onCancel,
            // which sets loading on, then send the request with the id or the empty string, and
            // give the callback the activity, handler and action item.
            if (actionData instanceof RemoveCollectionActionData) {
                final BookmarksActionHandler.BookmarksActionListener listener = activity instanceof BookmarksActionHandler.BookmarksActionListener
                        ? (BookmarksActionHandler.BookmarksActionListener)activity : null;
                if (listener != null) {
                    listener.onCancel();
                }
                final BookmarkCollectionDataSource dataSource = handler.getDataSource();
                final String collectionId = ((RemoveCollectionActionData)actionData).getCollectionId();
                dataSource.deleteCollection(collectionId != null ? collectionId : fallback, new UserCollectionCallbackA(activity, handler, actionItemData, fallback));
            }
            else if (actionData instanceof RemoveAllInCollectionActionData) {
                final BookmarksActionHandler.BookmarksActionListener listener = activity instanceof BookmarksActionHandler.BookmarksActionListener
                        ? (BookmarksActionHandler.BookmarksActionListener)activity : null;
                if (listener != null) {
                    listener.onCancel();
                }
                final BookmarkCollectionDataSource dataSource = handler.getDataSource();
                final String collectionId = ((RemoveAllInCollectionActionData)actionData).getCollectionId();
                dataSource.deleteAllInCollection(collectionId != null ? collectionId : fallback, new UserCollectionCallbackB(activity, handler, actionItemData, fallback));
            }
            else if (actionData instanceof RemoveBookmarkActionData) {
                final BookmarksActionHandler.BookmarksActionListener listener = activity instanceof BookmarksActionHandler.BookmarksActionListener
                        ? (BookmarksActionHandler.BookmarksActionListener)activity : null;
                if (listener != null) {
                    listener.onCancel();
                }
                final BookmarkCollectionDataSource dataSource = handler.getDataSource();
                final String resId = ((RemoveBookmarkActionData)actionData).getResId();
                dataSource.deleteBookmark(resId != null ? resId : fallback, new UserCollectionCallbackC(activity, handler, actionItemData, fallback));
            }
            else if (actionData instanceof RemoveFromCollectionActionData) {
                final BookmarksActionHandler.BookmarksActionListener listener = activity instanceof BookmarksActionHandler.BookmarksActionListener
                        ? (BookmarksActionHandler.BookmarksActionListener)activity : null;
                if (listener != null) {
                    listener.onCancel();
                }
                final BookmarkCollectionDataSource dataSource = handler.getDataSource();
                final RemoveFromCollectionActionData removeData = (RemoveFromCollectionActionData)actionData;
                final String resId = removeData.getResId();
                final String resIdOrEmpty = resId == null ? "" : resId;
                final String removedCollections = removeData.getRemovedCollections();
                dataSource.removeRestaurantFromCollections(resIdOrEmpty, removedCollections != null ? removedCollections : fallback, new UserCollectionCallbackD(activity, handler, actionItemData, fallback));
            }
            else if (actionData instanceof SaveToCollectionActionData) {
                // The form carries "postback_params" only when the data has them, so the request
                // may go out with an empty body.
                final FormBody.Builder builder = new FormBody.Builder();
                final SaveToCollectionActionData saveData = (SaveToCollectionActionData)actionData;
                final String postBackParams = saveData.getPostBackParams();
                if (postBackParams != null) {
                    builder.add("postback_params", postBackParams);
                }
                final BookmarksActionHandler.BookmarksActionListener listener = activity instanceof BookmarksActionHandler.BookmarksActionListener
                        ? (BookmarksActionHandler.BookmarksActionListener)activity : null;
                if (listener != null) {
                    listener.onCancel();
                }
                Intrinsics.checkNotNullExpressionValue(activity, "context");
                // The toast snippet appears only when the data has one and the activity is neither
                // finishing nor destroyed; the create request is sent in either case.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    final ToastType2ActionData toastSnippet = saveData.getToastSnippet();
                    if (toastSnippet != null) {
                        FloatingToastDialog.Companion.show(activity, toastSnippet, null);
                    }
                }
                final BookmarkCollectionDataSource dataSource = handler.getDataSource();
                final FormBody body = builder.build();
                Intrinsics.checkNotNullExpressionValue(body, "formBodyPayload.build()");
                dataSource.createCollection(body, new CreateCollectionCallback(activity, handler, actionItemData, fallback));
            }
            else {
                // Any other action type does not turn loading on. It clears the loading state,
                // then reads the activity reference again and passes the item on only if the
                // activity is still reachable.
                final Object current = handler.getActivityRef().get();
                final BookmarksActionHandler.BookmarksActionListener listener = current instanceof BookmarksActionHandler.BookmarksActionListener
                        ? (BookmarksActionHandler.BookmarksActionListener)current : null;
                if (listener != null) {
                    listener.dismissProgress();
                }
                final Activity currentActivity = handler.getActivityRef().get();
                if (currentActivity != null) {
                    Intrinsics.checkNotNullExpressionValue(currentActivity, "it");
                    n7.b0.a.A0(currentActivity, actionItemData, null, 4);
                }
            }
        }
    }
    
    /**
     * All four arguments are ignored, so any bookmark state change reloads the controller's data.
     */
    @Override
    public void updateRestaurantBookmarkState(final boolean b, final int n, final Object o, final String s) {
        ((BookmarksController)this.viewModel).dataManager.refresh();
    }
    
    @Override
    public void initViews() {
        ((SearchFragmentBinding)this.binding).setViewModel((BookmarksController)this.viewModel);
    }
    
    /**
     * Counterpart of onCancel: the sheet actions set loading on, and this clears it once the work
     * is done.
     */
    @Override
    public void dismissProgress() {
        ((BookmarksController)this.viewModel).setLoading(false);
    }
    
    @Override
    public void onCancel() {
        ((BookmarksController)this.viewModel).setLoading(true);
    }
}
