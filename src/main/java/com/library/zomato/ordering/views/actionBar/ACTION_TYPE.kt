/*
 * Enumerates four action-bar actions: adding a bookmark, review or photo, and sharing.
 */
package com.library.zomato.ordering.views.actionBar

enum class ACTION_TYPE {
    ACTION_ADD_BOOKMARK, ACTION_ADD_REVIEW, ACTION_ADD_PHOTO, ACTION_SHARE
}
