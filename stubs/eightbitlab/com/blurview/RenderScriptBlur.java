package eightbitlab.com.blurview;

import android.content.Context;

/*
 * Stand-in for the BlurView library's RenderScript blur (not served by any registry here): keeps
 * the context it was made for; the stand-in BlurView draws no blur.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
