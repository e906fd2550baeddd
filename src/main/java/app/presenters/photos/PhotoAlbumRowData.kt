/*
 * Row item for one album tile, adding a category id and photo count text.
 */
package app.presenters.photos

import app.ui.imagelist.TitleImageItem

class PhotoAlbumRowData(var categoryId: String?, title: String?, @JvmField var photoCountText: String?, imageUrl: String?, type: Int) : TitleImageItem(title, imageUrl, type)
