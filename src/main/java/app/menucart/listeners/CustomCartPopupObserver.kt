/*
 * Builds and shows a custom cart dialog each time popup data is emitted. A layout is inflated into
 * an AlertDialog whose window is made transparent. A view holder over that layout is filled from
 * the header, body and primary button data, and the button gets a click listener that holds both
 * the view and the dialog. Nothing is shown when the fragment has no context.
 */
package app.menucart.listeners

import android.graphics.Color
import android.view.LayoutInflater
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

class CustomCartPopupObserver<T>(private val fragment: CartFragment) : Observer<CustomCartPopupData> {
    override fun onChanged(data: CustomCartPopupData) {
        fragment.context?.let { context ->
            val dialog = AlertDialog.Builder(context)
            val view = LayoutInflater.from(context).inflate(R.layout.custom_cart_popup, null, false)
            dialog.setView(view)
            // The dialog is created before its window is styled, because the window is only
            // available from the created dialog.
            val alertDialog = dialog.create()
            alertDialog.window?.let {
                // The transparent window lets the rounded background, set on the root view below,
                // show its corners.
                CommonHelpers.setWindowColor(Color.TRANSPARENT, it)
            }
            val buttonClickListener = PopupButtonListener(view, alertDialog)
            val holder = PopupViewHolder(view)
            data.let {
                // The image is loaded only when the header has one; otherwise the image view is
                // left as inflated.
                if (it.headerData.image != null) {
                    ZImageLoader.loadImageSimple(holder.image, it.headerData.image.url)
                }
                setTextDataDefault(holder.text1, data.headerData.title)
                setTextDataDefault(holder.text2, data.headerData.subtitle1)
                setTextDataDefault(holder.text3, data.headerData.subtitle2)
                setTextDataDefault(holder.text4, data.bodyData.title)
                setTextDataDefault(holder.text5, data.bodyData.subtitle1)

                holder.button.text = data.primaryButton.text
                // Falls back to the theme's accent color when the data color cannot be resolved.
                holder.button.setTextColor(getColorFromData(holder.button.context, data.primaryButton.color) ?: holder.button.context.getAccentColor())
                holder.button.setOnClickListener(PopupButtonClickListener(holder, buttonClickListener))
                setRoundedBackground(view.findViewById(R.id.root), ResourceHelper.getColor3(R.color.z_color_background),
                    ResourceHelper.getDimension2(R.dimen.sushi_corner_radius),)
            }
            alertDialog.show()

        }
    }
}
