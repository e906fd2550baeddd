/*
 * A LiveData Observer for an FWCartFragment, where mode chooses the event it handles. Mode 0
 * switches to a counter's menu, mode 1 removes an item row from the cart list, mode 2 closes out
 * the flow after an order is placed, and mode 3 shows a message as a toast. Each branch reads the
 * emitted value as a String. It gets the fragment's activity, adapter or context when the event
 * arrives, not when the observer is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment;
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData;
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData;
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDKRemoveFawCartItemsClosure;
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData;
import com.library.tonguestun.faworderingsdk.menu.view.MenuActivity;
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment;
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity;

import java.util.Objects;

import app.core.commons.coroutines.CoroutineUtils;
import app.concurrent.CoroutineDispatchers;
import app.events.Event;
import app.events.EventBusImpl;
import app.ui.rv.adapter.BaseListAdapter;
import app.ordering.faw.sdk.events.keys.OrderPlacedEventKey;
import app.ordering.faw.sdk.menu.repository.MenuRepository;
import app.counter.menu.MenuViewModel;
import androidx.lifecycle.Observer;

public final class CartEventObserver<T> implements Observer {
    /**
     * Modes 0 to 3 are as described above. Any other value throws a NullPointerException on the
     * first event.
     */
    public final int mode;
    /**
     * Must be an FWCartFragment, because every branch casts it.
     */
    public final Object owner;

    public CartEventObserver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                String counterId = (String) value;
                // Outside a MenuActivity, a menu activity is started for the counter. Inside one,
                // the existing MenuFragment is pointed at the new counter, so no new activity is
                // started. In every case the cart sheet is dismissed afterwards.
                if (!(((FWCartFragment) owner).getActivity() instanceof MenuActivity)) {
                    if (((FWCartFragment) owner).getActivity() != null) {
                        com.library.tonguestun.faworderingsdk.menu.view.MenuActivity.Companion.start(counterId, ((FWCartFragment) owner).getActivity(), true);
                    }
                } else {
                    FragmentManager fragmentManager = ((FWCartFragment) owner).getFragmentManager();
                    // The fragment is looked up by the "MenuFragment" tag. A missing manager, a
                    // missing fragment or a fragment of another type all leave the menu unchanged.
                    Fragment fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("MenuFragment") : null;
                    MenuFragment menuFragment = (MenuFragment) (!(fragment instanceof MenuFragment) ? null : fragment);
                    if (menuFragment != null) {
                        Bundle arguments = menuFragment.getArguments();
                        Object currentCounterId = arguments != null ? arguments.getString("COUNTER_ID_BUNDLE_KEY") : null;
                        // Objects.equals handles null on either side. When the counter is already
                        // shown, nothing reloads, and a null counter id also leaves the menu
                        // alone.
                        if (!Objects.equals(currentCounterId, counterId)) {
                            if (counterId != null) {
                                MenuViewModel viewModel = menuFragment.getViewModel();
                                MenuRepository repository = viewModel.repository;
                                // The repository's counterId is set before reload so the reload
                                // fetches the new counter's menu.
                                repository.counterId = counterId;
                                repository.reload();
                                // The arguments are updated so the comparison above sees the new
                                // counter on the next event. The activity's intent extra is given
                                // the same value.
                                Bundle menuArguments = menuFragment.getArguments();
                                if (menuArguments != null) {
                                    menuArguments.putString("COUNTER_ID_BUNDLE_KEY", counterId);
                                }
                                Activity activity = menuFragment.getActivity();
                                if (activity != null) {
                                    Intent intent = activity.getIntent();
                                    if (intent != null) {
                                        intent.putExtra("COUNTER_ID_BUNDLE_KEY", counterId);
                                    }
                                }
                            }
                        }
                    }
                }
                ((FWCartFragment) owner).dismiss();
                return;
            case 1:
                // Removes the cart row of the item with this id, together with header rows where needed
                String itemId = (String) value;
                // A null id does nothing. The scan stops at the first MenuItemData whose itemId
                // matches, and if none match the list is unchanged.
                if (itemId != null) {
                    FWCartFragment cartFragment = (FWCartFragment) owner;
                    // The count is read once. Every removal returns right away, so the loop never
                    // runs on after the list shrinks.
                    int itemCount = cartFragment.getAdapter().getItemCount();
                    for (int position = 0; position < itemCount; position++) {
                        Object itemOrNull = cartFragment.getAdapter().getItemOrNull(position);
                        // Rows that are not items become null here. Null never equals the non-null
                        // itemId, so those rows are skipped.
                        if (!(itemOrNull instanceof MenuItemData)) {
                            itemOrNull = null;
                        }
                        MenuItemData menuItemData = (MenuItemData) itemOrNull;
                        if (Objects.equals(menuItemData != null ? menuItemData.getItemId() : null, itemId)) {
                            int previousPosition = position - 1;
                            // A SnippetCounterInfoData row directly above the matched item is a
                            // counter header. Only in this case is the header removed along with
                            // the item.
                            if (previousPosition >= 0 && cartFragment.getAdapter().getItemOrNull(previousPosition) instanceof SnippetCounterInfoData) {
                                BaseListAdapter adapter = cartFragment.getAdapter();
                                int nextPosition = position + 1;
                                if (adapter.getItemOrNull(nextPosition) instanceof SpecialInstructionData) {
                                    // The header, the item and a following SpecialInstructionData
                                    // row are removed as a group of three. For example, an item at
                                    // 5 removes rows 4, 5 and 6.
                                    cartFragment.getAdapter().removeItemRange(previousPosition, 3);
                                    return;
                                }
                                if (cartFragment.getAdapter().getItemOrNull(nextPosition) instanceof MenuItemData) {
                                    Object nextItem = cartFragment.getAdapter().getItemOrNull(nextPosition);
                                    MenuItemData nextMenuItem = (MenuItemData) (!(nextItem instanceof MenuItemData) ? null : nextItem);
                                    // When the next row is a promoted item with quantity 0, the
                                    // header goes together with the matched item and every
                                    // consecutive MenuItemData row after it.
                                    if (nextMenuItem != null && nextMenuItem.isPromotedItem()) {
                                        Object promotedItem = cartFragment.getAdapter().getItemOrNull(nextPosition);
                                        MenuItemData promotedMenuItem = (MenuItemData) (!(promotedItem instanceof MenuItemData) ? null : promotedItem);
                                        if (promotedMenuItem != null && promotedMenuItem.getQuantity() == 0) {
                                            int removedCount = 0;
                                            // Counts the matched item plus each consecutive item
                                            // row after it. Example: header at 4, match at 5,
                                            // items at 6 and 7, another row at 8. removedCount
                                            // becomes 1, 2, 3 and stops when row 8 is not an item,
                                            // so 3 + 1 = 4 rows (4 to 7) are removed.
                                            do {
                                                removedCount++;
                                            } while (cartFragment.getAdapter().getItemOrNull(position + removedCount) instanceof MenuItemData);
                                            cartFragment.getAdapter().removeItemRange(previousPosition, removedCount + 1);
                                            return;
                                        }
                                    }
                                }
                                Object currentItem = cartFragment.getAdapter().getItemOrNull(position);
                                MenuItemData currentMenuItem = (MenuItemData) (currentItem instanceof MenuItemData ? currentItem : null);
                                // A matched item that is itself promoted is left in place.
                                // Otherwise only its own row is removed, and the header stays.
                                if (currentMenuItem != null && currentMenuItem.isPromotedItem()) {
                                    return;
                                }
                                cartFragment.getAdapter().removeItemAt(position);
                                return;
                            }
                            // Same rule for an item with no header directly above: a promoted item
                            // stays, and any other item loses only its row.
                            Object currentItem = cartFragment.getAdapter().getItemOrNull(position);
                            MenuItemData currentMenuItem = (MenuItemData) (currentItem instanceof MenuItemData ? currentItem : null);
                            if (currentMenuItem != null && currentMenuItem.isPromotedItem()) {
                                return;
                            }
                            cartFragment.getAdapter().removeItemAt(position);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                String orderId = (String) value;
                // A null order id is ignored. Otherwise the cart items are cleared in a coroutine
                // on initDispatcher, an order-placed event goes out on the event bus, and the
                // order status screen opens.
                if (orderId != null) {
                    CoroutineUtils.launch(CoroutineDispatchers.initDispatcher, null, null, new PrivoLiaSDKRemoveFawCartItemsClosure(), 3, null);
                    EventBusImpl eventBusImpl = EventBusImpl.INSTANCE;
                    eventBusImpl.publish(new Event(OrderPlacedEventKey.instance, null));
                    OrderStatusActivity.Companion.start(OrderStatusActivity.Companion, ((FWCartFragment) owner).getActivity(), orderId, false, 4);
                    // The activity that started this one receives result code -1
                    // (Activity.RESULT_OK) with killParent set to true. The host activity then
                    // finishes.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("killParent", true);
                    Activity resultActivity = ((FWCartFragment) owner).getActivity();
                    if (resultActivity != null) {
                        resultActivity.setResult(-1, resultIntent);
                    }
                    Activity finishingActivity = ((FWCartFragment) owner).getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                String message = (String) value;
                Context context = ((FWCartFragment) owner).getContext();
                // A null or empty message, or a fragment with no context, produces no toast. The
                // duration 1 is Toast.LENGTH_LONG.
                if (!TextUtils.isEmpty(message) && context != null) {
                    Toast.makeText(context, message, 1).show();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
