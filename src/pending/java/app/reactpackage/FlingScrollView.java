package app.reactpackage;

import android.os.Build;

import com.facebook.react.bridge.ReactContext;

import f.i.m0.o0.i.e;

public class FlingScrollView extends e {

    public final f.i.m0.o0.i.b flingHelper = new f.i.m0.o0.i.b();

    public FlingScrollView(ReactContext context) {
        super(context);
    }

    // When the view is flipped vertically, the direction comes from the scroll helper
    @Override
    public void fling(int velocityY) {
        int scaledVelocity = (!(getScaleY() < 0) || Build.VERSION.SDK_INT <= 27) ? velocityY :
                (int) (Math.abs(velocityY) * Math.signum(flingHelper.d));
        super.fling(scaledVelocity);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        flingHelper.a(l, t);
    }
}
