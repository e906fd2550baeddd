/*
 * Shows a form checkbox field with an optional linked, styled title and a subtitle, and writes
 * each toggle back into the bound CheckBoxModel before passing that model to formFieldInteraction.
 * The layout is inflated once at construction. setData then fills the views, restores the checked
 * state while no listener is attached, and wires the listener afterwards.
 */
package field.checkbox

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

class CheckBoxFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var formFieldInteraction: FormFieldInteraction? = null

) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<CheckBoxModel?> {

    init {
        View.inflate(context, R.layout.form_field_checkbox, this)
    }

    override fun setData(model: CheckBoxModel?) {
        // A null model is ignored, leaving whatever the views showed before.
        model ?: return
        model.title?.let {
            findViewById<ZTextView>(R.id.title).apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = AppBridgeHolder.bridge?.buildStyledText(it.text, true, context, it.markDownVersion, null)

                scrollable = false
                // Uses the title's own color when getColorFromData resolves it, otherwise
                // sushi_grey_900.
                setTextColor(
                    context?.getColorFromData(it.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                )
            }
        } ?: findViewById<ZTextView>(R.id.title).apply { visibility = View.GONE }

        model.subtitle?.let {
            findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
                ZTextData.create(
                    12,
                    it,
                    textColorRes = R.color.sushi_grey_600
                )
            )
        } ?: findViewById<TextView>(R.id.subtitle).apply { visibility = View.GONE }

        // Tapping anywhere on this view toggles the box, which then runs the checked-change
        // listener set below.
        setOnClickListener {
            findViewById<ZCheckBox>(R.id.checkbox).isChecked =
                !findViewById<ZCheckBox>(R.id.checkbox).isChecked
        }

        findViewById<ZCheckBox>(R.id.checkbox).apply {
            visibility = View.VISIBLE

            // Clearing the listener first means restoring the saved state neither writes back to
            // the model nor calls handleFormField; a null isChecked counts as unchecked.
            setOnCheckedChangeListener(null)
            isChecked = model.isChecked == true

            // Each user toggle, including a tap routed through the view's click listener, updates
            // the model and then notifies the interaction.
            setOnCheckedChangeListener { _, isChecked ->
                model.isChecked = isChecked
                formFieldInteraction?.handleFormField(model)
            }
        }

    }
}
