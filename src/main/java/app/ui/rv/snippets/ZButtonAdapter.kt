/*
 * Renders ZButtonItemRendererData rows by inflating a generic button layout into a
 * ZButtonViewHolder. bindView first runs the base data binding, then picks one of two icon modes.
 * Continuous-icon buttons get their text and icons through setPriceText with a computed colour,
 * and their start drawable is cleared. Other buttons get their suffix and prefix icons set
 * directly. getClickView returns the inner ZButton.
 */
package app.ui.rv.snippets

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.ActionItemClickListener
import app.ui.text.item.ZButtonViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.utils.getColorFromData

class ZButtonAdapter(private val interaction: ActionItemClickListener? = null): DataBindingRenderer<ZButtonItemRendererData>(ZButtonItemRendererData::class.java){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView can attach the view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_res_zbutton_generic,parent,false)
        return ZButtonViewHolder(v,interaction)
    }

    override fun bindView(data: ZButtonItemRendererData, c: RecyclerView.ViewHolder?) {
        super.bindView(data, c as ZButtonViewHolder?)
        if(c is ZButtonViewHolder) {
            val button = c.zButton
            if(button != null) {
                if (data.zButtonItemData.isIconContinuous) {
                    // Colour precedence is buttonColor, then staticColor, then the default red.
                    // For example, with no buttonColor and a staticColor set, the static value is
                    // used.
                    var textColor = ContextCompat.getColor(button.context, R.color.sushi_red_500)
                    if (data.zButtonItemData.buttonColor != null) {
                        textColor =
                            button.context.getColorFromData(data.zButtonItemData.buttonColor!!)!!
                    } else if (data.zButtonItemData.staticColor != null) {
                        textColor = data.zButtonItemData.staticColor!!
                    }

                    c.setPriceText(
                        data.zButtonItemData.text?.text,
                        textColor,
                        data.zButtonItemData.suffixIcon?.code,
                        data.zButtonItemData.prefixIcon?.code
                    )
                    button.setIconFont(button, null)
                    // Clear the start drawable, keeping the other compound drawables
                    val drawables =
                        button.compoundDrawablesRelative.toMutableList() as MutableList<Drawable?>
                    // compoundDrawablesRelative is ordered start, top, end, bottom, so index 0 is
                    // the start slot and the other three are set back unchanged.
                    drawables[0] = null
                    button.setCompoundDrawablesRelative(
                        drawables[0], drawables[1], drawables[2], drawables[3]
                    )
                } else {
                    // A null code is passed through when the icon is absent.
                    button.suffixIcon(data.zButtonItemData.suffixIcon?.code)
                    button.prefixIcon(data.zButtonItemData.prefixIcon?.code)
                }
            }
        }
    }

    override fun getClickView(view: View
    ): View? {
        return view?.findViewById<ZButton>(R.id.zButton)
    }
}
