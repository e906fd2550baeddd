/*
 * A click listener whose onClick ignores the click and returns Unit.
 */
package app.snippet.imagetext.v2type27

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
