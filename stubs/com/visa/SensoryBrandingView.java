package com.visa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Visa Sensory Branding SDK's view (outside code that no registry serves). The
 * real view plays the Visa brand animation after a card payment; this one is a plain container so
 * that the loader layout inflates and binds.
 */
public class SensoryBrandingView extends FrameLayout {

    public SensoryBrandingView(Context context) {
        super(context);
    }

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
