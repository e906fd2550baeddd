package com.zomato.ui.android.internal.bottomsheet.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout that holds the screen's content and shows a sheet over it, rising from the bottom edge
 * to its peek height. While a sheet shows, touches on the content above it dismiss the sheet when
 * content touches are intercepted and the sheet is draggable; otherwise they reach the content.
 */
public class BottomSheetLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250L;

    /** Whether the user may put the sheet away; a sheet that is not draggable stays until closed. */
    public boolean draggable = true;

    private boolean interceptContentTouch = true;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getSheetView() {
        return sheetView;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void setInterceptContentTouch(boolean interceptContentTouch) {
        this.interceptContentTouch = interceptContentTouch;
    }

    /** How much of the sheet shows: all of it, as far as this layout's height allows. */
    public float getPeekSheetTranslation() {
        if (sheetView == null) {
            return 0;
        }
        return Math.min(sheetView.getHeight(), getHeight());
    }

    /** Shows the view as the sheet, in place of any sheet that shows now. */
    public void showSheet(final View view) {
        if (view == null) {
            return;
        }
        if (sheetView != null) {
            removeView(sheetView);
        }
        sheetView = view;
        ViewGroup.LayoutParams given = view.getLayoutParams();
        FrameLayout.LayoutParams params = given instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) given
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(view, params);
        view.setVisibility(INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                if (sheetView != view) {
                    return;
                }
                view.setTranslationY(view.getHeight());
                view.setVisibility(VISIBLE);
                view.animate().translationY(view.getHeight() - getPeekSheetTranslation())
                        .setDuration(ANIMATION_DURATION).setListener(null).start();
            }
        });
    }

    /** The same as showSheet. */
    public void showContent(View view) {
        showSheet(view);
    }

    /** Slides the sheet out of sight and takes it away. */
    public void dismissSheet() {
        final View view = sheetView;
        if (view == null) {
            return;
        }
        sheetView = null;
        view.animate().translationY(view.getHeight()).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(view);
                    }
                }).start();
    }

    /** The same as dismissSheet. */
    public void close() {
        dismissSheet();
    }

    private boolean isAboveSheet(MotionEvent event) {
        return sheetView != null && event.getY() < sheetView.getTop() + sheetView.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptContentTouch && isAboveSheet(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptContentTouch && isAboveSheet(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP && draggable) {
                dismissSheet();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
