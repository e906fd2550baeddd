/*
 * Exposes a video's resource id, item index, url and screen type.
 */
package app.video.info

interface VideoItemData {

    fun getVideoResID(): String?
    fun getVideoItemIndex(): String?
    fun getVideoUrl(): String?
    fun getVideoScreenType(): Int

}
