/*
 * Makes React Native scroll views created by this manager FlingScrollView instances instead of the
 * stock ReactScrollView; every other behavior is inherited.
 */
package com.library.zomato.chat.reactpackage;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactScrollView;
import com.facebook.react.views.scroll.ReactScrollViewManager;

import app.reactpackage.FlingScrollView;

public class ZomatoReactScollViewManager extends ReactScrollViewManager {
    @Override
    public ReactScrollView createViewInstance(ThemedReactContext context) {
        return new FlingScrollView(context);
    }
}
