/*
 * Supplies a nullable Container, which VallaVoItemRenderer passes to each rail item.
 */
package app.ui.kit.core.snippets.views.imagetext.vallavo

import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

interface ParentChildInteractor {
    val rvContainer: Container?
}
