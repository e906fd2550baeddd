/*
 * Enumerates three progress states: READY, PROGRESS and ERROR.
 */
package com.library.zomato.ordering.menucart.helpers

enum class CustomisationsProgressState {
    READY, PROGRESS, ERROR
}
