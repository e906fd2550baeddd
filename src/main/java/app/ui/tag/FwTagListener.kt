/*
 * Callback for reporting a selected tag as a nullable id and value.
 */
package app.ui.tag

interface FwTagListener {

    fun onTagSelected(tagId : String? , tagValue : String? )
}
