/*
 * Inflates a fixed action layout into this linear layout from every constructor and offers a way
 * to attach a click listener to its share area.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;

public class EventActionSnippet extends LinearLayout {

    public View shareActionContainer;

    public EventActionSnippet(Context context) {
        super(context);
        initView();
    }

    public EventActionSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EventActionSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EventActionSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Runs from each constructor after super, so the share container lookup happens once, and a
     * layout without that id leaves the field null.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.events_action_snippet, this);
        shareActionContainer = findViewById(R.id.share_action_container);
    }

    public void setShareClickListener(OnClickListener listener) {
        // Guards against that null, so the listener is simply not set.
        if (shareActionContainer == null) {
            return;
        }

        shareActionContainer.setOnClickListener(listener);
    }
}
