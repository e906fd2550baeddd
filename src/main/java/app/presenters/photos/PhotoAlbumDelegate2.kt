/*
 * Carries the album click listener for a tile of PhotoAlbumRowData items.
 */
package app.presenters.photos

import app.ui.imagelist.TitleImageViewModel

class PhotoAlbumDelegate2(var listener: AlbumClickListener?) : TitleImageViewModel<PhotoAlbumRowData>() {

    interface AlbumClickListener {
        fun onAlbumClick(data: PhotoAlbumRowData)
    }
}
