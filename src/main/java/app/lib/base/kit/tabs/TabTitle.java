package app.lib.base.kit.tabs;

/**
 * The title of one tab of a pager; the adapter's page title reads it.
 */
public class TabTitle {

    public final String title;

    public TabTitle(String title) {
        this.title = title;
    }
}
