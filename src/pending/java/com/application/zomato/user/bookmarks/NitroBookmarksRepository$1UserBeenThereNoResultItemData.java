/*
 * Text row model for the bookmarks repository's list, joining TextItemModel to the been-there row
 * contract; apart from keeping a reference to its owning repository, it adds no members of its
 * own.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;

import app.ui.text.model.TextItemModel;
import app.main.core.user.bookmarks.NitroBookmarksRepository;

public class NitroBookmarksRepository$1UserBeenThereNoResultItemData extends TextItemModel implements CustomUserBeenThereData
{
    public final NitroBookmarksRepository this$0;
    
    public NitroBookmarksRepository$1UserBeenThereNoResultItemData(final NitroBookmarksRepository this$0) {
        super();
        this.this$0 = this$0;
    }
}
