package com.zomato.ui.lib.data.interfaces

/**
 * Snippet data whose id the client may fill in: a list gives each such snippet that comes without
 * an id a unique one, so later updates can find it.
 */
interface VariableIdentifierInterface {
    var id: String?
}
