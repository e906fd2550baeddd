/*
 * Lists six rating item kinds, whose lowercase constants are also their name() strings.
 */
package com.zomato.ui.lib.snippets

enum class RATING_SNIPPET_ITEM_TYPE {
    tag, tag_v2, stars, text, block, bar
}
