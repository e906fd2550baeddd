/*
 * Text row with fixed settings: it reports type 5, which matches TYPE_NITRO_TEXT, asks for simple
 * text display, and returns 23 as the text type and 1 as the text colour.
 */
package com.application.zomato.user.bookmarks;

import app.main.core.user.bookmarks.NitroBookmarksRepository;

public class NitroBookmarksRepositoryClosure3 extends NitroBookmarksRepository$1UserBeenThereNoResultItemData
{
    /**
     * This field hides the parent's field of the same name, and the constructor sets both to the
     * same repository.
     */
    public final NitroBookmarksRepository this$0;
    
    public NitroBookmarksRepositoryClosure3(final NitroBookmarksRepository this$0) {
        super(this$0);
        this.this$0 = this$0;
    }
    
    @Override
    public int getTextColor() {
        return 1;
    }
    
    @Override
    public int getTextType() {
        return 23;
    }
    
    @Override
    public int getType() {
        return 5;
    }
    
    @Override
    public boolean isShowSimpleText() {
        return true;
    }
}
