/*
 * Declares the two orientations, vertical and horizontal, whose lowercase names are also their
 * name() strings.
 */
package com.zomato.ui.lib.snippets

enum class Orientation{
    vertical,
    horizontal
}
