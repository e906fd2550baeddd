/*
 * Forwards a click to onImageClick with the captured item, ignoring it when no listener is set.
 */
package app.sections.imagedesc

import android.view.View

class ImageWithDescriptionClickListener(val listener: ImageWithDescriptionViewHolder.BankRowClickListener?, val item: ImageWithDescription) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onImageClick(item)
    }
}
