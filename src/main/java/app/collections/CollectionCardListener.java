/*
 * Card action listener given to each collection card view model; it holds the adapter that created
 * it.
 */
package app.collections;

import app.home.card.HomeSmallCardViewModel;

public class CollectionCardListener implements HomeSmallCardViewModel.CardActionListener {

    public final CollectionsAdapter listener;

    public CollectionCardListener(CollectionsAdapter listener) {
        this.listener = listener;
    }

}
