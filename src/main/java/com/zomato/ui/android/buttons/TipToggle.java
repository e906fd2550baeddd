/*
 * Clickable tip chip: a FrameLayout inflated from tip_toggle, with a transparent, grey-stroked
 * rounded background and a small elevation. setTip writes the label, and taps go to an optional
 * TipClickListener.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;

import app.utils.ResourceHelper;

public class TipToggle extends FrameLayout {

    public ZTextView tipTextView;
    public TipClickListener tipClickListener;

    public TipToggle(Context context) {
        super(context);
        initView(context);
    }

    public TipToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {

        // With attachToRoot true, inflate returns this view, so the click listener below covers
        // the whole toggle.
        View tipToggleView = LayoutInflater.from(context).inflate(R.layout.tip_toggle, this, true);

        tipTextView = (ZTextView) tipToggleView.findViewById(R.id.button_textview);

        float rad = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius);

        ViewUtils.setStrokedBackground(this, ResourceHelper.getColor(R.color.color_transparent), rad,
                ResourceHelper.getColor(R.color.sushi_grey_200), ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_two));

        setElevation(ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_one));

        tipToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setTipToggleClickListener is called are ignored.
                if (tipClickListener != null) {
                    tipClickListener.onTipClicked();
                }
            }
        });

    }

    public void setTip(String tipPercentage) {
        // Null or empty input keeps the current text; otherwise '+ ' is prefixed, so '10%' shows
        // '+ 10%'.
        if (!TextUtils.isEmpty(tipPercentage)) {
            tipTextView.setText("+ " + tipPercentage);
        }
    }

    public void setTipToggleClickListener(TipClickListener tipButtonClickListener) {
        tipClickListener = tipButtonClickListener;
    }

    public interface TipClickListener {
        void onTipClicked();
    }
}
