/*
 * An item binder that also supplies the title, image and visibility values shown for one image
 * entry.
 */
package app.ui.imagelist

import ui.rv.snap.ItemBinder

interface ImageItemData<T : TitleImageItem> : ItemBinder<T> {
    fun getTitle(): String
    fun getImageUrl(): String
    fun getImageCount(): Int
    fun getTitleVisibility(): Int
}
