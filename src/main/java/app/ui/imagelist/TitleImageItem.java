/*
 * Plain list item holding a title, an image URL and a type, with the type exposed through
 * Typed.getType.
 */
package app.ui.imagelist;

import app.list.item.Typed;

public class TitleImageItem implements Typed {

    public String title = "";
    public String imageUrl = "";
    public int type;

    /**
     * The type defaults to 0, and title and image URL stay empty strings rather than null.
     */
    public TitleImageItem() {
        type = 0;
    }

    public TitleImageItem(String title, String imageUrl, int type) {

        this.title = title;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
