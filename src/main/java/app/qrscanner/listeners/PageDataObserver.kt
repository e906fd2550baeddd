/*
 * Builds the scan page from page data. It starts the camera preview, fills the header title and
 * right button, and sets the collapsed and expanded sheet texts. It turns the expanded field's
 * format string into a row of one-character inputs and dash separators: each 'X' adds to
 * sheetFlags and becomes a ZTextInputField in inputFields and the input container, and each '-'
 * becomes a thin grey dash. Every field then gets a text watcher, key listener and editor action
 * listener that carry its position, which those listeners use to find neighbouring fields.
 */
package app.qrscanner.listeners

import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.utils.ResourceHelper

class PageDataObserver<T>(private val activity: QrCaptureActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as ZQrScanPageData?
        data?.let {
            activity.apply {
                startCameraPreview()
                startCameraPreview()
                findViewById<ZTextView>(R.id.pageTitle).setZTextDataDefault(data.headerTitle)
                // Only the first header button is used. With none, the right button is made
                // INVISIBLE, so it still keeps its space in the layout.
                data.headerButtonData?.getOrNull(0)?.let {
                    findViewById<ZButton>(R.id.rightButton).setDataWithDefaults(it)
                    findViewById<ZButton>(R.id.rightButton).setOnClickListener(DeeplinkClickListener(it, activity))
                } ?: run { findViewById<ZButton>(R.id.rightButton).visibility = View.INVISIBLE }
                findViewById<ZTextView>(R.id.collapsedSheetTitle).setZTextDataDefault(data.sheetCollapsedTitle)
                // The collapsed sheet shows only the placeholder, as a hint.
                findViewById<ZTextView>(R.id.collapsedSheetTextView).hint = data.sheetCollapsedTextField?.placeholder?.text
                findViewById<ZTextView>(R.id.expandedSheetTitle).setZTextDataDefault(data.sheetExpandedTitle)

                findViewById<ZButton>(R.id.expandedSheetButton).setDataWithVisibility(data.sheetExpandedButtonData)
                data.sheetExpandedTextField?.apply {
                    format?.let { format ->
                        (0 until format.length).forEach {
                            // Counts input slots: the format "XXX-XXX" adds 6 to sheetFlags.
                            if (format[it] == 'X') sheetFlags++
                        }
                        // Each field gets the screen width divided by 1.5 times the slot count,
                        // truncated: 1080 px across 6 slots gives 1080 / 9 = 120 px.
                        val width = ((activity.getScreenWidth()) / (sheetFlags * 1.5)).toInt()

                        //'X' adds an input field, '-' adds a separator; ids follow the position in the format
                        format.forEachIndexed { index, symbol ->
                            when (symbol) {
                                'X' -> {
                                    val input = ZTextInputField(activity)
                                    input.apply {
                                        setEditable(true)
                                        setMaxLines(1)
                                        // The view id is the character's position in the format,
                                        // not its position in inputFields, so "XX-XX" gives the
                                        // ids 0, 1, 3 and 4.
                                        id = index
                                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                                        setEditTextColor(activity.resources.getColor(R.color.sushi_grey_600))
                                        // Asks the keyboard for capital letters.
                                        setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            // Autofill is turned off only on Android O and later,
                                            // where this property exists.
                                            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                                        }
                                        editText.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                                        layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    }
                                    inputFields.add(input)
                                    activity.findViewById<LinearLayout>(R.id.expandedSheetInputContainer).apply {
                                        addView(input)
                                    }
                                }
                                '-' -> {
                                    activity.findViewById<LinearLayout>(R.id.expandedSheetInputContainer).apply {
                                        val dash = View(activity)
                                        // The dash takes its width and height from dimension
                                        // resources and is centred vertically among the fields.
                                        val params = LinearLayout.LayoutParams(
                                            ResourceHelper.getDimensionPixelSize(R.dimen.size15),
                                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                        )
                                        params.apply {
                                            gravity = Gravity.CENTER_VERTICAL
                                        }
                                        dash.layoutParams = params
                                        dash.setBackgroundColor(activity.resources.getColor(R.color.sushi_grey_300))
                                        dash.setMarginsFromResources(R.dimen.sushi_spacing_macro,
                                                R.dimen.size14,
                                                R.dimen.sushi_spacing_macro,
                                                R.dimen.sushi_spacing_macro)
                                        addView(dash)
                                    }
                                }
                            }
                        }
                        // Here index is the position in inputFields, not the view id, so it
                        // matches the listeners' getOrNull lookups.
                        inputFields.forEachIndexed { index, it ->
                            val inputWatcher = InputTextWatcher(activity)
                            val keyWatcher = InputKeyListener(activity)
                            val editorActionListener = InputEditorActionListener(activity)
                            inputWatcher.index = index
                            keyWatcher.index = index
                            editorActionListener.index = index
                            it.setTextWatcher(inputWatcher)
                            it.editText.setOnKeyListener(keyWatcher)
                            it.editText.setOnEditorActionListener(editorActionListener)
                            // The last field shows Done, which the editor listener turns into a
                            // click on the expanded sheet button; the other fields show Next.
                            it.editText.imeOptions = if (index == sheetFlags - 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                        }
                    }
                }
                // When concatInputFields() is not exactly sheetFlags characters long, the expanded
                // sheet button gets the grey colour. InputTextWatcher turns it red once the last
                // field gets a character.
                if (activity.concatInputFields().length != sheetFlags) {
                    findViewById<ZButton>(R.id.expandedSheetButton).buttonColor = ResourceHelper.getColor3(R.color.sushi_grey_400)
                }
            }
        }
    }
}
