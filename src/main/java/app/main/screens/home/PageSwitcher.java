package app.main.screens.home;

import com.library.zomato.ordering.data.PageTypeEnum;

/**
 * A parent screen with pages (the home tabs) that a child fragment can ask to show one of them.
 */
public interface PageSwitcher {
    void switchToPage(PageTypeEnum page);
}
