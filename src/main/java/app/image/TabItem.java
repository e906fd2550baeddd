package app.image;

/**
 * One tab of a pager: its title (which the pages' callbacks rewrite, say with a new count), a
 * subtitle and an icon.
 */
public class TabItem {
    public String title;
    public String subtitle;
    public String iconUrl;

    public TabItem(String title, String subtitle, String iconUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
    }
}
