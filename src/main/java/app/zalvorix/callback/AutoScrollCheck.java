/*
 * Callback contract that reports whether auto-scrolling may proceed.
 */
package app.zalvorix.callback;

public interface AutoScrollCheck {
    boolean canScroll();
}
