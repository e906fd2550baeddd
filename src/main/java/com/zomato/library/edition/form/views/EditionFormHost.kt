package com.zomato.library.edition.form.views

import android.os.Bundle

/**
 * The activity behind an edition form page: it keeps the page's saved field values across
 * recreation, so the page can fill its fields again when it loads.
 */
interface EditionFormHost {
    /** Keeps the values the page saved before it was destroyed. */
    fun restoreState(savedState: Bundle)

    /** The values kept by [restoreState]; null when nothing was saved. */
    fun getSavedState(): Bundle?
}
