package app.common.base.resources

import app.utils.ResourceHelper

/**
 * The string resource with this id.
 */
fun Int.resourceString(): String = ResourceHelper.getString(this)
