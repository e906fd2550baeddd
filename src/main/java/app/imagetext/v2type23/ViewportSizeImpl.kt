/*
 * Holds a fixed viewport height and width for the ViewportSize interface.
 */
package app.imagetext.v2type23

import app.ui.snippet.listener.ViewportSize

class ViewportSizeImpl(
    override val viewportHeight: Int,
    override val viewportWidth: Int
) : ViewportSize
