/*
 * Marks menu-cart callbacks as ContextHolder types, adding no members of its own.
 */
package menucart.customisation

import app.filter.search.ContextHolder

interface MenuCartCallbacks : ContextHolder
