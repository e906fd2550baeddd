/*
 * A single callback that receives a selected EditionLocationSource.
 */
package app.edition.callbacks

import com.zomato.library.edition.form.helpers.EditionLocationSource

interface LocationSourceListener {
  fun onLocationSourceSelected(source: EditionLocationSource)
}
