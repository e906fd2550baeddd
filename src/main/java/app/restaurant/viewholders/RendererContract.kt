/*
 * Interface that adds no members of its own to ActionItemClickListener.
 */
package app.restaurant.viewholders

import ui.rv.snap.ActionItemClickListener

interface RendererContract : ActionItemClickListener {

}
