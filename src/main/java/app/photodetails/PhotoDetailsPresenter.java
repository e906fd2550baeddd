package app.photodetails;

import app.zalvorix.callback.AutoScrollCheck;

/**
 * Marker interface for the presenter; its only contract comes from AutoScrollCheck.
 */
public interface PhotoDetailsPresenter extends AutoScrollCheck {
}
