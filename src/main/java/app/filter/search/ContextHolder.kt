/*
 * Declares one accessor for an optional Android Context.
 */
package app.filter.search

import android.content.Context

interface ContextHolder {
  fun getContext3(): Context?
}
