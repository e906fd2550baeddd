/*
 * Debounces a SeekBar's progress callbacks. Each change cancels the pending ProgressChangeTask and
 * reposts it 100 ms later on the main looper, so the listener set through
 * setDebounceSeekBarChangeListener receives only the last value of a burst. Start and stop
 * tracking are passed through at once, so onStopTrackingTouch can arrive before the final delayed
 * progress. Every constructor installs the internal listener through super.
 */
package com.zomato.library.garsario.photos.photos.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DebounceSeekBar extends SeekBar {

    /**
     * A single instance is reused and its fields are overwritten before each post, so at most one
     * delivery is ever pending.
     */
    public static class ProgressChangeTask implements Runnable {
        public SeekBar seekBar;
        public int progress;
        public boolean fromUser;
        public OnSeekBarChangeListener listener;

        public ProgressChangeTask(OnSeekBarChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        }
    }

    public OnSeekBarChangeListener listener;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ProgressChangeTask debounceTask;

    public DebounceSeekBar(Context context) {
        super(context);
        initListener();
    }

    public DebounceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public DebounceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    public DebounceSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initListener();
    }

    public final void initListener() {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Cancel-then-post means changes at 0, 30 and 60 ms produce one callback at
                    // about 160 ms carrying the last progress. debounceTask is set together with
                    // listener, so it is non-null here.
                    handler.removeCallbacks(debounceTask);
                    debounceTask.seekBar = seekBar;
                    debounceTask.progress = progress;
                    debounceTask.fromUser = fromUser;
                    handler.postDelayed(debounceTask, 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * The task keeps its own listener reference, so both are replaced together; passing null makes
     * every callback be skipped.
     */
    public void setDebounceSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        this.debounceTask = new ProgressChangeTask(listener);
    }
}
