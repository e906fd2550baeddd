package app.core.ui.cart.list.data.model

import app.lornevio.cart.models.LorneVioSectionItem

/**
 * An item of the cart page list: compared by id and hash, and parsed by its "type" (as a [LorneVioSectionItem], whose
 * deserializer picks the class).
 */
interface CartListItem : LorneVioSectionItem {
    val type: String?
}
