package app.utils

/**
 * Resource ids read straight from the app's resources, e.g. `R.string.title.getString()`.
 */
fun Int.getString(): String = ResourceUtils.getString(this)

fun Int.getStringWithArg(vararg formatArgs: Any?): String = ResourceUtils.getString(this, *formatArgs)

fun Int.getDimensionPixelOffset(): Int = ResourceUtils.getDimensionPixelOffset(this)
