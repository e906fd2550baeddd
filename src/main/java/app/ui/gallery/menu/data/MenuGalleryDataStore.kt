package app.ui.gallery.menu.data

/**
 * The menu pages of the restaurant whose image-menu tab was built last, handed to the menu gallery
 * in memory rather than in its arguments (they can be too many for a bundle).
 */
object MenuGalleryDataStore {
    @JvmStatic
    var menuData: List<*>? = null
}
