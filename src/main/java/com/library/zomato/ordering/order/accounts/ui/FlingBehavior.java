/*
 * Tracks vertical nested flings from a RecyclerView inside a coordinated app bar layout. On each
 * fling, attachScrollListener registers one scroll listener per RecyclerView in listenersByView
 * and stores the fling's vertical velocity on it. The listener sums vertical scroll deltas into
 * scrollOffset. When that sum is zero or less and the user is not dragging, it calls
 * attachScrollListener again with the stored velocity. onNestedFling always reports the fling as
 * not consumed.
 */
package com.library.zomato.ordering.order.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Keyed by list, so a later fling on the same RecyclerView reuses its listener instead of
     * adding a second one.
     */
    public Map<RecyclerView, FlingScrollListener> listenersByView = new HashMap<>();

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class FlingScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The RecyclerView holds this listener, so weak references stop it from keeping the
         * layout, app bar or behavior reachable. onScrolled does nothing once any of them is
         * cleared.
         */
        public WeakReference<CoordinatorLayout> coordinatorRef;
        public WeakReference<AppBarLayout> appBarRef;
        public WeakReference<FlingBehavior> behaviorRef;
        /**
         * Running sum of dy since the listener was added, which tracks the list's vertical
         * position relative to where tracking began.
         */
        public int scrollOffset;
        public float velocity;
        public boolean dragging;

        public FlingScrollListener(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, FlingBehavior behavior) {
            this.coordinatorRef = new WeakReference<>(coordinatorLayout);
            this.appBarRef = new WeakReference<>(appBarLayout);
            this.behaviorRef = new WeakReference<>(behavior);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only an active finger drag sets the flag; settling after a fling and idle both clear
            // it, so the check in onScrolled can pass.
            dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            // Example: scrolling down 300 and then flinging back up with dy summing to -320 leaves
            // -20, so this passes once the finger is off.
            if (scrollOffset <= 0 && !dragging) {
                if (appBarRef.get() != null && coordinatorRef.get() != null && behaviorRef.get() != null) {
                    behaviorRef.get().attachScrollListener(coordinatorRef.get(), appBarRef.get(), recyclerView, 0, velocity, false);
                }
            }
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return attachScrollListener(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    public boolean attachScrollListener(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Targets other than RecyclerView are ignored.
        if (target instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) target;
            if (listenersByView.get(recyclerView) == null) {
                FlingScrollListener listener = new FlingScrollListener(coordinatorLayout, child, this);
                listenersByView.put(recyclerView, listener);
                recyclerView.addOnScrollListener(listener);
            }

            // Refreshed on every fling, so the listener always replays the most recent velocity.
            listenersByView.get(recyclerView).velocity = velocityY;
            int offset = listenersByView.get(recyclerView).scrollOffset;
        }
        return false;
    }
}
