/*
 * Declares an enum with exactly two lowercase constants, width and height.
 */
package com.zomato.ui.lib.data.video

enum class DIMENSION_RATIO_TYPE { width, height }
