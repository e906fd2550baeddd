package com.library.zomato.chat.reactpackage;

import com.facebook.react.views.scroll.ReactScrollViewManager;

import app.reactpackage.FlingScrollView;
import f.i.m0.m0.e0;
import f.i.m0.o0.i.e;

/**
 * Makes React scroll views use FlingScrollView.
 */
public class ZomatoReactScollViewManager extends ReactScrollViewManager {
    @Override
    public e createViewInstance(e0 context) {
        return new FlingScrollView(context);
    }
}
