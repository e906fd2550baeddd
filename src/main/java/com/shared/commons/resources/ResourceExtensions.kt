package com.shared.commons.resources

import app.utils.ResourceUtils

/**
 * Reads this dimension resource id as a pixel offset.
 */
fun Int.toResDimenPixelOffset(): Int = ResourceUtils.getDimensionPixelOffset(this)
