/*
 * A five-block delivery rating bar with a status strip for posting the rating. Tapping a block
 * fills the bar up to that block through setCurrentRating and reports the 1-based value to
 * DeliveryRatingListener. The host then drives posting through setState, which toggles the
 * progress view, status icon, loader text and reset button and reports transitions to
 * StateChangeListener. hideRunnable is the shared step that returns the strip to the rated layout:
 * it is posted right away after a rating, or 2 s after a posting success. Taps are ignored while
 * posting, and the reset button clears the bar before calling onResetClicked.
 */
package com.zomato.ui.android.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.button.ButtonData;

import app.animation.AnimationHelper;
import app.utils.ResourceHelper;

public class RunnrDeliveryRating extends LinearLayout {
    /**
     * One IconFont per rating step, filled from block1 to block5 by initView; index i stands for
     * rating i + 1.
     */
    public IconFont[] blocks;
    /**
     * Last value passed to setCurrentRating, or 0 when nothing is selected; setState checks it to
     * decide whether hideRunnable restores the rated layout.
     */
    public float currentRating = 0;
    public DeliveryRatingListener ratingListener;
    /**
     * When false, a rating never posts hideRunnable, the reset button stays hidden, and a posting
     * success stays on its tick message.
     */
    public boolean resetEnabled = true;
    public StateChangeListener stateListener;
    /**
     * Starts as STATE_RATING_GIVEN, not STATE_INITIAL, so a first setState(STATE_RATING_GIVEN)
     * returns early and does nothing.
     */
    public int state = STATE_RATING_GIVEN;

    public ZProgressView progressView;
    public IconFont statusIcon;
    public RelativeLayout loadingLayout;
    public NitroTextView loaderText;
    public ZButton resetButton;
    /**
     * Built in initView and posted by both setCurrentRating and setState.
     */
    public Runnable hideRunnable;

    public static final int STATE_INITIAL = 0;
    public static final int STATE_RATING_GIVEN = 1;
    /**
     * Delay in milliseconds before a posting success hands back to the rated layout.
     */
    private static final long FADE_DELAY_TIME = 2000;
    public static final int STATE_POSTING = 2;
    public static final int STATE_POSTING_SUCCESS = 3;
    public static final int STATE_POSTING_FAILURE = 4;

    /**
     * Outline icon for each position, shown for blocks above the current rating and after
     * resetRating.
     */
    public final String[] unfilledIcons = {
            ResourceHelper.getString2(R.string.iconfont_rating_1),
            ResourceHelper.getString2(R.string.iconfont_rating_2),
            ResourceHelper.getString2(R.string.iconfont_rating_3),
            ResourceHelper.getString2(R.string.iconfont_rating_4),
            ResourceHelper.getString2(R.string.iconfont_rating_5),
    };
    /**
     * Filled icon for each position, used only for the block that matches the current rating;
     * blocks below it show a dot instead.
     */
    public final String[] filledIcons = {
            ResourceHelper.getString2(R.string.iconfont_rating_1_filled),
            ResourceHelper.getString2(R.string.iconfont_rating_2_filled),
            ResourceHelper.getString2(R.string.iconfont_rating_3_filled),
            ResourceHelper.getString2(R.string.iconfont_rating_4_filled),
            ResourceHelper.getString2(R.string.iconfont_rating_5_filled),
    };

    public static int[] ratingColors = {

    };

    /**
     * Callbacks for user taps only; calling setCurrentRating or resetRating from code invokes
     * neither.
     */
    public interface DeliveryRatingListener {
        void onResetClicked();
        void onRatingChanged(int rating);
    }

    /**
     * Receives the new state after setState changes it, and again when hideRunnable moves back to
     * STATE_RATING_GIVEN.
     */
    public interface StateChangeListener {
        void onStateChanged(int newState);
    }

    /**
     * Takes a 1-based rating and turns it into a block index. For rating 3 the index is 2: blocks
     * 0 and 1 get the dot icon, block 2 gets its filled icon, and blocks 3 and 4 get grey outline
     * icons. A rating of 0 or less falls through to resetRating, and the rating must be at most 5,
     * the number of blocks.
     */
    private void setColorOfRating(int rating) {
        rating -= 1;
        if (rating >= 0) {
            for (int i = 0; i < Math.floor(rating); i++) {
                blocks[i].setText(ResourceHelper.getString2(R.string.iconfont_dot));
                blocks[i].setTextColor(ResourceHelper.getColor3(ratingColors[rating]));
            }
            blocks[rating].setText(filledIcons[rating]);
            blocks[rating].setTextColor(ResourceHelper.getColor3(ratingColors[rating]));

            for (int i = rating + 1; i < blocks.length; i++) {
                blocks[i].setText(unfilledIcons[i]);
                blocks[i].setTextColor(ResourceHelper.getColor3(R.color.z_color_button_grey));
            }
        } else {
            resetRating();
        }
    }

    public RunnrDeliveryRating(Context context) {
        super(context);
        initView();
    }

    public final IconFont findIconFont(View view, int blockId) {
        return (IconFont) view.findViewById(blockId);
    }

    public void initView() {
        // Inflating with this as root attaches the layout to the view. The layout must define
        // block1 to block5, loading_layout and the children looked up below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.runnr_rating, this);

        setOrientation(HORIZONTAL);

        blocks = new IconFont[5];
        blocks[0] = findIconFont(view, R.id.block1);
        blocks[1] = findIconFont(view, R.id.block2);
        blocks[2] = findIconFont(view, R.id.block3);
        blocks[3] = findIconFont(view, R.id.block4);
        blocks[4] = findIconFont(view, R.id.block5);

        // index and block are copied into finals so each listener keeps its own position; a tap
        // applies the rating first, then bounces the block, then reports index + 1.
        for (int i = 0; i < blocks.length; i++) {
            final int index = i;
            final IconFont block = blocks[index];

            blocks[index].setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // Taps are dropped while a rating is posting, so the shown rating cannot
                    // change during the request.
                    if (state == STATE_POSTING) {
                        return;
                    }

                    setCurrentRating(index + 1);
                    AnimationHelper.getInstance(null).bounceAnimate(block, 100L, 100L);

                    if (ratingListener != null) {
                        ratingListener.onRatingChanged(index + 1);
                    }
                }
            });
        }

        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);
        statusIcon = (IconFont) loadingLayout.findViewById(R.id.iconfont_status);
        progressView = (ZProgressView) loadingLayout.findViewById(R.id.progress_view);
        loaderText = (NitroTextView) loadingLayout.findViewById(R.id.loader_text);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);
        statusIcon = (IconFont) loadingLayout.findViewById(R.id.iconfont_status);
        progressView = (ZProgressView) loadingLayout.findViewById(R.id.progress_view);
        loaderText = (NitroTextView) loadingLayout.findViewById(R.id.loader_text);

        // The reset button sits inside loadingLayout, so hiding that layout hides the button too.
        resetButton = (ZButton) loadingLayout.findViewById(R.id.button_reset);
        resetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Clears the bar before notifying, so the listener already sees currentRating as
                // 0.
                resetRating();
                if (ratingListener != null) {
                    ratingListener.onResetClicked();
                }
            }
        });

        resetButton.setVisibility(VISIBLE);

        // Returns the view to the rated state, hiding the progress and status views.
        hideRunnable = new Runnable() {
            public void run() {
                // A delayed post can fire after the view has left the window; in that case it does
                // nothing.
                if (!isAttachedToWindow()) return;
                // Only a success or an already-rated state is handed back; if posting started
                // again or failed in the meantime, the strip is left as it is.
                if (RunnrDeliveryRating.this.state == STATE_POSTING_SUCCESS || RunnrDeliveryRating.this.state == STATE_RATING_GIVEN) {
                    loadingLayout.setVisibility(VISIBLE);
                    progressView.setVisibility(GONE);
                    statusIcon.setVisibility(GONE);
                    // INVISIBLE rather than GONE keeps the text's space in the layout.
                    loaderText.setVisibility(INVISIBLE);

                    if (resetEnabled) {
                        resetButton.setVisibility(VISIBLE);
                    } else {
                        resetButton.setVisibility(GONE);
                    }

                    // Sets the field directly instead of going through setState, so a later
                    // setState(STATE_RATING_GIVEN) returns early.
                    state = STATE_RATING_GIVEN;
                    if (RunnrDeliveryRating.this.stateListener != null) {
                        stateListener.onStateChanged(state);
                    }
                }
            }
        };


        setClipToPadding(false);
    }

    /**
     * Clears the value and puts every block back to its grey outline icon; it does not change
     * state and notifies no listener.
     */
    public final void resetRating() {
        currentRating = 0;
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setTextColor(ResourceHelper.getColor3(R.color.z_color_button_grey));
            blocks[i].setText(unfilledIcons[i]);
        }
        resetButton.setVisibility(INVISIBLE);
    }

    public float getCurrentRating() {
        return currentRating;
    }

    /**
     * Accepts 0 to clear. A positive rating with reset enabled posts hideRunnable, which takes
     * effect only in STATE_RATING_GIVEN or STATE_POSTING_SUCCESS.
     */
    public void setCurrentRating(int rating) {
        currentRating = rating;
        setColorOfRating(rating);
        if (rating > 0 && resetEnabled) {
            post(hideRunnable);
        }

        if (rating > 0 && resetEnabled) {
            resetButton.setVisibility(VISIBLE);
        } else {
            resetButton.setVisibility(INVISIBLE);
        }
    }

    public void setDeliveryRatingListener(DeliveryRatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setOnStateChangeListener(StateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * A null button turns reset off entirely, and GONE also frees its space; a non-null button is
     * updated through updateVisibility and then forced VISIBLE.
     */
    public void setResetButtonData(ButtonData resetButtonData) {
        if (resetButtonData == null) {
            resetEnabled = false;
            resetButton.setVisibility(GONE);
        } else {
            resetEnabled = true;
            resetButton.updateVisibility(resetButtonData, R.dimen.zerodp);
            resetButton.setVisibility(VISIBLE);
        }
    }

    public void setState(int newState) {
        // Repeating the current state does nothing, so listeners are not told twice.
        if (state == newState) return;
        state = newState;

        switch (newState) {
            case STATE_INITIAL:
                loadingLayout.setVisibility(GONE);
                resetButton.setVisibility(INVISIBLE);
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                break;

            // With a rating and reset enabled, hideRunnable restores the strip and notifies the
            // listener; otherwise the strip is hidden and the listener is notified here.
            case STATE_RATING_GIVEN:
                resetButton.setVisibility(INVISIBLE);
                if (currentRating > 0 && resetEnabled) {
                    post(hideRunnable);
                } else {
                    loadingLayout.setVisibility(INVISIBLE);
                    if (stateListener != null) {
                        stateListener.onStateChanged(state);
                    }
                }

                break;

            case STATE_POSTING:
                loadingLayout.setVisibility(VISIBLE);
                progressView.setVisibility(VISIBLE);
                statusIcon.setVisibility(INVISIBLE);
                loaderText.setVisibility(VISIBLE);
                loaderText.setText(ResourceHelper.getString2(R.string.ui_kit_posting_rating));
                resetButton.setVisibility(INVISIBLE);

                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                break;

            case STATE_POSTING_SUCCESS:
                loadingLayout.setVisibility(VISIBLE);
                progressView.setVisibility(INVISIBLE);
                statusIcon.setVisibility(VISIBLE);
                resetButton.setVisibility(INVISIBLE);
                statusIcon.setText(ResourceHelper.getString2(R.string.iconfont_tick_in_circle_fill_thick));
                statusIcon.setTextColor(ResourceHelper.getColor3(R.color.z_color_green));
                loaderText.setVisibility(VISIBLE);
                loaderText.setText(ResourceHelper.getString2(R.string.ui_kit_rating_success));
                resetButton.removeCallbacks(hideRunnable);
                resetButton.setVisibility(INVISIBLE);

                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                // With a rating, the tick stays for FADE_DELAY_TIME (2000 ms) before hideRunnable
                // runs. With rating 0, the recursive setState gets past the early return because
                // state is still STATE_POSTING_SUCCESS, and it hides the strip at once. With reset
                // disabled, the success message stays.
                if (resetEnabled) {
                    if (currentRating != 0) {
                        postDelayed(hideRunnable, FADE_DELAY_TIME);
                    } else {
                        setState(STATE_RATING_GIVEN);
                    }
                }

                break;

            // Unlike success, failure schedules nothing; the cross and its message stay until the
            // next setState.
            case STATE_POSTING_FAILURE:
                loadingLayout.setVisibility(VISIBLE);
                progressView.setVisibility(INVISIBLE);
                statusIcon.setVisibility(VISIBLE);
                statusIcon.setText(ResourceHelper.getString2(R.string.iconfont_cross_in_circle_fill_thick));
                statusIcon.setTextColor(ResourceHelper.getColor3(R.color.z_color_primary_red));
                loaderText.setVisibility(VISIBLE);
                loaderText.setText(ResourceHelper.getString2(R.string.ui_kit_rating_failure));
                resetButton.setVisibility(INVISIBLE);

                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }

                break;
        }
    }

    /**
     * Both constructors build the view through initView, so every view field is set before any
     * setter runs.
     */
    public RunnrDeliveryRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
