/*
 * Forwards text clicks from the collections adapter to the fragment's listener, and does nothing
 * while the fragment has no listener.
 */
package app.collections;

public class CollectionsAdapterBridge implements CollectionsAdapter.CollectionsListener {

    public final UserCollectionsFragment fragment;

    public CollectionsAdapterBridge(UserCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextClick(String s) {
        if (fragment.listener != null) {
            fragment.listener.onTextClick(s);
        }
    }

}
