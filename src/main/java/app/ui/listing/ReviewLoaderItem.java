/*
 * View model for a loader row; setItem ignores the data passed.
 */
package app.ui.listing;

import ui.rv.snap.BaseViewModel;

public class ReviewLoaderItem extends BaseViewModel<Object> {
    @Override
    public void setItem(Object data) {

    }
}
