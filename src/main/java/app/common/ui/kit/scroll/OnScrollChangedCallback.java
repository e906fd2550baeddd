package app.common.ui.kit.scroll;

/**
 * Told the new scroll offsets of an observed scroll view.
 */
public interface OnScrollChangedCallback {
    void onScrollChanged(int scrollX, int scrollY);
}
