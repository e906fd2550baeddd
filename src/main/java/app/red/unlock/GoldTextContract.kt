/*
 * Observable contract exposing nullable title, subtitle and action text and a text size.
 */
package app.red.unlock

import androidx.databinding.Observable

interface GoldTextContract : Observable {
    fun getTitle(): String?
    fun getTextSize(): Float
    fun getSubtitle(): String?
    fun getActionText(): String?
}
