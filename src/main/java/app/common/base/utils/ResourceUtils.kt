/*
 * Alias so callers in this package reach app.utils.ResourceUtils.
 */
package app.common.base.utils

typealias ResourceUtils = app.utils.ResourceUtils
