package app.design.common.atoms.radius

import android.view.View
import f.j.b.f.h.a.um

/**
 * A view whose corners are rounded by the given radius: setting cornerRadius gives the view a
 * rounded outline and clips its drawing to it; 0 leaves the corners square.
 */
interface CornerRadiusProvider {

    var cornerRadius: Float
        get() = (this as? View)?.let { um.l1(it) } ?: 0f
        set(value) {
            (this as? View)?.let { um.x3(it, value) }
        }
}
