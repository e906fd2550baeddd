package core.platform.utils.files.helpers.paths

/** A folder path to build file paths on; a missing path reads as empty. */
fun String?.toPathString(): String = this ?: ""
