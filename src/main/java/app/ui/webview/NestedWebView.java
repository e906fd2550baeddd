/*
 * A WebView that acts as a nested scrolling child, so a vertical drag can be shared with a
 * scrolling parent. onInterceptTouchEvent decides when a drag starts. onTouchEvent offers each
 * move to the parent before and after this view's share, and on release gives the velocity to the
 * parent or to its own scroller. Both handlers share the drag flag, active pointer, last y,
 * velocity tracker and nested offset, and onTouchEvent always ends by passing the event to
 * WebView. A nested scroll starts on each down and stops on up or cancel, through the helper that
 * the NestedScrollingChild methods delegate to.
 */
package app.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;

import java.util.WeakHashMap;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.widget.ScrollerCompat;

/**
 * WebView subclass that supports nested scrolling, using the
 * {@link NestedScrollingChild} contract.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    // scroller used for flings and spring-back
    public ScrollerCompat scroller;
    // offset in the Y axis that the WebView has been scrolled.
    // used during nested scrolling
    public int nestedOffsetY;
    /**
     * Obtained lazily, and recycled and set to null on up or cancel; it receives shifted copies of
     * events.
     */
    public VelocityTracker velocityTracker;

    /**
     * Output arrays reused by every dispatch call; index 1 holds the vertical value in pixels.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];

    /**
     * Once true, onInterceptTouchEvent claims every move and onTouchEvent skips the slop test.
     */
    public boolean isBeingDragged = false;

    /**
     * Last pointer y, corrected by how far a parent moved this view, so each delta follows the
     * finger.
     */
    public int lastTouchY;
    // pointerId used to track touches
    public int activePointerId = -1;

    public int touchSlop;
    public int minimumFlingVelocity;
    public int maximumFlingVelocity;

    // NestedScrollingChildHelper, used for the implementation
    // of NestedScrollingChild
    public NestedScrollingChildHelper nestedScrollingHelper;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        this.scroller = ScrollerCompat.create(getContext(), null);

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());

        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        // The helper must already exist here, since this override forwards to it.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);

                // Advancing the scroller first means a touch that lands during a running fling
                // counts as a drag, so the gesture is claimed and onTouchEvent stops the fling.
                scroller.computeScrollOffset();
                isBeingDragged = !scroller.isFinished();

                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerId = activePointerId;
                if (pointerId == -1) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    break;
                }
                final int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    Log.e("NestedWebView", "Invalid pointerId=" + pointerId
                            + " in onInterceptTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                final int yDiff = Math.abs(y - lastTouchY);
                // getNestedScrollAxes returns 0, so only the slop decides; for example, with
                // touchSlop 8, a 10 px move starts a drag.
                if (yDiff > touchSlop && (getNestedScrollAxes() & View.SCROLL_AXIS_VERTICAL) == 0) {
                    isBeingDragged = true;
                    lastTouchY = y;

                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(ev);
                    nestedOffsetY = 0;

                    final ViewParent parent = getParent();
                    if (parent != null) {
                        // Keeps ancestors from taking over the rest of the gesture.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                // Pulls an overscrolled position back into 0..getScrollRange() vertically, with x
                // pinned to 0; a redraw is posted only if an animation started.
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0,
                        0, getScrollRange())) {
                    postInvalidateOnAnimation();
                }
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }

        // Returning true sends the rest of the gesture to onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        // The velocity tracker gets a copy shifted by the nested offset, so velocity is measured
        // against the screen even while a parent moves this view; WebView gets the original event.
        final MotionEvent vtev = MotionEvent.obtain(ev);

        final int actionMasked = ev.getActionMasked();

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        vtev.offsetLocation(0, nestedOffsetY);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                isBeingDragged = !scroller.isFinished();
                if (isBeingDragged) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastTouchY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    Log.e("NestedWebView", "Invalid pointerId=" + activePointerId
                            + " in onTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // Positive when the finger moves up. Example: for deltaY 30, a parent that
                // consumes 20 in the pre-scroll leaves 10.
                int deltaY = lastTouchY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isBeingDragged = true;
                    // Removes the slop so scrolling starts where it was crossed: deltaY 12 with
                    // slop 8 becomes 4, with no jump.
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }
                if (isBeingDragged) {
                    // Subtracting the parent's shift keeps the next delta measured against the
                    // finger, not the moving view.
                    lastTouchY = y - scrollOffset[1];

                    final int oldY = getScrollY();
                    // The scroll position is read twice with nothing in between, so dyConsumed is
                    // 0 and the whole deltaY goes to the parent as unconsumed; WebView scrolls
                    // later, in super.onTouchEvent.
                    final int dyConsumed = getScrollY() - oldY;
                    final int dyUnconsumed = deltaY - dyConsumed;

                    if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                        lastTouchY -= scrollOffset[1];
                        vtev.offsetLocation(0, scrollOffset[1]);
                        nestedOffsetY += scrollOffset[1];
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, capped at maximumFlingVelocity; it is negated
                    // below, so a finger moving up gives a positive fling.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);

                    if (Math.abs(initialVelocity) > minimumFlingVelocity) {
                        int scrollY = getScrollY();
                        final float velocityY = -initialVelocity;
                        // A fling counts only when it points away from an edge; for example, at
                        // scrollY 0 a negative velocityY gives false.
                        final boolean canFling = (scrollY > 0 || velocityY > 0)
                                && (scrollY < getScrollRange() || velocityY < 0);
                        // A parent that consumes the pre-fling takes over the fling; otherwise the
                        // parent is told about it, and this view flings only when it can and has a
                        // child.
                        if (!dispatchNestedPreFling(0, velocityY)) {
                            dispatchNestedFling(0, velocityY, canFling);
                            if (canFling && getChildCount() > 0) {
                                int height = getHeight() - getPaddingBottom() - getPaddingTop();
                                int bottom = getChildAt(0).getHeight();
                                // y is kept between 0 and the child height minus the padded view
                                // height, with half the visible height allowed as overfling.
                                scroller.fling(getScrollX(),
                                        getScrollY(),
                                        0,
                                        (int) velocityY,    // velocityY
                                        0, 0,               // x
                                        0, Math.max(0, bottom - height), // y
                                        0, height / 2);
                                postInvalidateOnAnimation();
                            }
                        }
                    } else if (scroller.springBack(getScrollX(), getScrollY(), 0, 0,
                            0, getScrollRange())) {
                        postInvalidateOnAnimation();
                    }
                }
                // Resets the pointer, drag flag and tracker and stops the nested scroll, ready for
                // the next down.
                activePointerId = -1;
                isBeingDragged = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_CANCEL:

                if (isBeingDragged && getChildCount() > 0) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        postInvalidateOnAnimation();
                    }
                }
                activePointerId = -1;
                isBeingDragged = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The new finger becomes the active pointer and the y baseline restarts there, so
                // the next delta does not jump.
                final int index = ev.getActionIndex();
                lastTouchY = (int) ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // WebView still gets the unmodified event and does its own scrolling and content touch
        // handling.
        return super.onTouchEvent(ev);
    }

    /**
     * ACTION_POINTER_UP helper
     */
    public final void onSecondaryPointerUp(MotionEvent ev) {
        // Needs at least two pointers, since index 0 or 1 takes over; the tracker is cleared so
        // that velocities of different fingers are not mixed.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    public int getScrollRange() {
        // The vertical content range as WebView computes it; it is the upper bound for spring-back
        // and for the fling edge test.
        return computeVerticalScrollRange();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Type 0 is the touch type, so the one-argument overload below is the only way to stop any
        // other type.
        return nestedScrollingHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll(0);
    }

    public void stopNestedScroll(int type) {
        nestedScrollingHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public int getNestedScrollAxes() {
        // Always 0, which makes the axis test in onInterceptTouchEvent always pass.
        return 0;
    }

}
