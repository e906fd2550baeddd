/*
 * List item whose type is always 2, the loading row that the adapter adds and removes.
 */
package app.collections;

import app.list.item.Typed;

public class LoadingFooterItem implements Typed {

    public LoadingFooterItem(CollectionsAdapter listener) {
    }

    @Override
    public int getType() {
        return 2;
    }

}
