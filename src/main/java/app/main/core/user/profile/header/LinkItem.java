package app.main.core.user.profile.header;

import app.delayclick.DelayedClickListener;

/**
 * A link in the profile header: its title, an icon-font glyph (may be empty) and what a tap does.
 */
public interface LinkItem {
    CharSequence getTitle();

    DelayedClickListener getClickListener();

    String getIcon();
}
