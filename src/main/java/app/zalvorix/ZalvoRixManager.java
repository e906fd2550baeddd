/*
 * Keeps the ordered stack of zalvorix items for the whole process through one static instance.
 * Whenever items are added or removed, it tells the registered update callbacks on the main
 * thread. The first callback to register starts the attached view. Removing the last one resets
 * that state and unsubscribes from the MQTT client. In addData items are keyed by id, so re-adding
 * an id replaces its older entry.
 */
package app.zalvorix;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.mqtt.MessageSubscriber;
import f.b.b.b.mqtt.MqttClientHolder;
import app.util2.CommonHelpers;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.zalvorix.ZalvoRixData;
import com.zomato.ui.android.zalvorix.ZalvoRixFailureException;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Process-wide singleton that holds the zalvorix stack and notifies its registered update
 * callbacks.
 */
public class ZalvoRixManager implements MessageSubscriber {

    public static final ZalvoRixManager sInstance = new ZalvoRixManager();
    public Context context;
    public ZalvoRixView view;
    public Stack<ZalvoRixData> stack = new Stack<>();
    public ArrayList<ZalvoRixUpdateCallback> listeners = new ArrayList<>();
    /**
     * Set once the first callback has started the view, and cleared when the last callback is
     * removed.
     */
    public boolean started = false;
    public static final Float DEFAULT_HEIGHT = 20f;
    public static final float BLUR_RADIUS = 20f;

    public boolean refreshing = false;
    public int pendingCount;
    /**
     * The handler is bound to the main looper, so posted listener notifications run on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ZalvoRixCallback tracker;

    @Override
    public void onMessage(String topic, String message) {
        if ("zalvorix_updated".equalsIgnoreCase(topic)) {
            refresh();
        }
    }

    public void addListener(ZalvoRixUpdateCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // Only the step from zero to one callback starts the view, and started stops a second
            // start.
            if (listeners.size() == 1) {
                if (!started) {
                    if (view != null) {
                        view.show();
                    }
                    refresh();
                    if (view != null) {
                        view.addCallback(new ZalvoRixManagerCallback(this));
                    }
                    started = true;
                }
            }
        }
    }

    public Stack<ZalvoRixData> getStack() {
        return stack;
    }

    public Context getContext() {
        return context;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public ZalvoRixView getView() {
        return view;
    }

    public ArrayList<ZalvoRixData> getAeroBars() {
        ArrayList<ZalvoRixData> items = new ArrayList<>();
        // This is a shallow copy, so callers can change the list without changing the stack.
        items.addAll(stack);
        return items;
    }

    public int getHeight() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.zalvorix_height);
    }

    public void refresh() {
        if (view != null) {
            view.setCallback(new ZalvoRixHelper.ZalvoRixEmptyCheck() {});
        }
    }

    public Activity getActivity() {
        if (listeners != null && listeners.size() > 0) {
            return (Activity) CommonHelpers.getFromEnd(listeners, -1);
        }
        return null;
  }
    public final void notifyListeners() {
        if (CollectionUtils.isNullOrEmpty(listeners)) {
            return;
        }
        // The listeners are read when the runnable runs, not when it is posted. An exception from
        // one listener is logged and skips the listeners after it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (ZalvoRixUpdateCallback listener : listeners) {
                        if (listener != null) {
                            listener.onZalvorixChanged();
                        }
                    }
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
        });
    }
    public void remove(ZalvoRixData item) {
        // Listeners are notified only when the item was actually present.
        if (stack.contains(item)) {
            stack.remove(item);
            notifyListeners();
        }
    }

    public void push(ZalvoRixData zalvoRixData, boolean isNew) {
        ArrayList<ZalvoRixData> items = new ArrayList<ZalvoRixData>(1);
        items.add(zalvoRixData);
        addData(items, isNew);
    }

    public void addData(List<ZalvoRixData> items, boolean isBeingShownNow) {
        if (stack == null)
            stack = new Stack<>();

        if (CollectionUtils.isNullOrEmpty(items)) {
            return;
        }
        for (ZalvoRixData item : items) {
            if (item != null && !TextUtils.isEmpty(item.getId())) {
                boolean contains = false;
                int indexOf = -1;
                // Matching is by id. With several matches, the index of the last match is kept,
                // and only that entry is removed.
                for (ZalvoRixData data : stack) {
                    if (item.getId().equals(data.getId())) {
                        contains = true;
                        indexOf = stack.indexOf(data);
                    }
                }
                if (contains) {
                    stack.remove(indexOf);
                }
                // The position is the stack size before insertion, whichever end the item goes to.
                // For example, with three items held, the new one gets 3.
                item.setItemPositionInStack(stack.size());
                if (isBeingShownNow) {
                    // Index 0 is the bottom of the Stack, so an item shown now goes below the
                    // others, while push puts it on top.
                    stack.add(0, item);
                } else {
                    stack.push(item);
                }
            }
        }
        // This notifies whenever the stack holds items, even if none of the given items was valid.
        boolean stackEmpty = stack == null || stack.isEmpty();
        if (stackEmpty) {
            return;
        }
        notifyListeners();
    }

    public void removeListener(ZalvoRixUpdateCallback listener) {
        if (listeners != null && !listeners.isEmpty()) {
            listeners.remove(listener);
        }
        // Dropping to zero callbacks lets the next addListener start the view again.
        if (listeners.size() == 0) {
            started = false;
            MqttClientHolder.MqttClientFactory.getClient(context).unsubscribe(this);
        }
    }

    public final boolean removeByType(int type) {
        boolean isRemoved = false;
        try {
            int stackSize = stack == null ? 0 : stack.size();
            // Iterate over a snapshot so removals don't disturb the loop
            ZalvoRixData[] aeroBars = new ZalvoRixData[stackSize];
            // copyInto fills the snapshot. Each entry's current index is then looked up again,
            // because earlier removals shift positions.
            stack.copyInto(aeroBars);
            for (int i = 0; i < stackSize; i++) {
                ZalvoRixData data = aeroBars[i];
                int index = stack.indexOf(data);
                // For example, with stack A(type 1), B(type 2), C(type 1) and type 1, this removes
                // A then C, leaves B and returns true. Unlike remove, it does not notify
                // listeners.
                if (data != null && data.getType() == type) {
                    if (index != -1) {
                        stack.remove(index);
                        isRemoved = true;
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // A failure is logged with the type and the current size, and whatever was removed
            // before it stays removed.
            ZCrashLogger.logException(new ZalvoRixFailureException(e, "Type : " + type + " and stack size is " + (stack != null ? stack.size() : 0)));
        } catch (OutOfMemoryError e) {
            ZCrashLogger.logException(new ZalvoRixFailureException(e, ""));
        }
        return isRemoved;
    }
}
