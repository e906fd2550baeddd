/*
 * Registers the standard React Native view managers, with the built-in scroll view manager swapped
 * for a replacement one.
 */
package app.reactpackage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.library.zomato.chat.reactpackage.ZomatoReactScollViewManager;

import java.util.List;

public class ChatReactPackage extends MainReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> list = super.createViewManagers(reactContext);
        for (ViewManager viewManager : list) {
            if (viewManager instanceof ReactScrollViewManager) {
                // Breaking right after the removal stops the loop before its iterator runs again,
                // which avoids a ConcurrentModificationException, and only the first match is
                // removed.
                list.remove(viewManager);
                break;
            }
        }
        list.add(new ZomatoReactScollViewManager());
        return list;
    }
}
