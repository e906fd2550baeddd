/*
 * Supplies native modules to React Native: one ReactEventManager for the given React context and
 * no view managers. ChatManager.initReact adds it to the builder.
 */
package app.chat;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.library.zomato.chat.ReactEventManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactEventPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // A new list and module are created on each call, so each React context gets its own
        // ReactEventManager.
        ArrayList<NativeModule> arrayList = new ArrayList<>();
        arrayList.add(new ReactEventManager(reactApplicationContext));
        return arrayList;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
