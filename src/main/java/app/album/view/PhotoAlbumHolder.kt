/*
 * Declares an open holder class that takes a nullable PhotoAlbum and has no body.
 */
package app.album.view

import com.zomato.zdatakit.restaurantModals.PhotoAlbum

public open class PhotoAlbumHolder(album: PhotoAlbum?)
