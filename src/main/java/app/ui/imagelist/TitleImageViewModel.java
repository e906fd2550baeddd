/*
 * Adapts a TitleImageItem for binding: setItem stores the item and signals a full change, and the
 * getters read from it. While no item is set, they fall back to an empty title or URL, zero images
 * and a hidden title.
 */
package app.ui.imagelist;

import android.text.TextUtils;

import ui.rv.snap.BaseViewModel;

public class TitleImageViewModel<T extends TitleImageItem> extends BaseViewModel<T> implements ImageItemData<T> {

    public T data;

    @Override
    public String getTitle() {
        if (data == null)
            return "";
        return data.title;
    }

    @Override
    public String getImageUrl() {
        if (data == null)
            return "";
        return data.imageUrl;
    }

    @Override
    public int getImageCount() {
        // There is at most one image: a non-empty URL counts as 1, and a null item or a null or
        // empty URL counts as 0.
        return data == null || TextUtils.isEmpty(data.imageUrl) ? 0 : 1;
    }

    @Override
    public void setItem(T item) {
        data = item;
        notifyChange();
    }

    // View.VISIBLE when a title is set, otherwise View.GONE
    @Override
    public int getTitleVisibility() {
        if (data != null && !TextUtils.isEmpty(data.title)) {
            return 0;
        }
        return 8;
    }
}
