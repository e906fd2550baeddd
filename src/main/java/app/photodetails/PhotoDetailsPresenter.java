package app.photodetails;

import app.zalvorix.callback.AutoScrollCheck;

/**
 * The presenter of the photo detail screen, as its implementation answers for it.
 */
public interface PhotoDetailsPresenter extends AutoScrollCheck {
    String getSource();

    boolean isOrderMenuPage();

    boolean hasMorePhotos(int position);
}
