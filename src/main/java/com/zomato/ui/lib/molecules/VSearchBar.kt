/*
 * A rounded search field that debounces typing. Each edit-text change goes through
 * SearchTextWatcher into dispatchSearch, which cancels any pending query and posts a
 * DelayedSearchRunnable that calls onSearchQuery after searchDelay milliseconds. Empty text
 * instead calls onTextCleared at once with lastText. On detach the watcher and listener are set
 * aside and pending queries dropped; on attach both are put back. The loading flag and the current
 * text together decide whether the cross icon shows, and the cross and left icon forward clicks to
 * the listener, while the styling setters reach into the inflated layout by id.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import app.ui.layout.common.shape.RoundedView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import f.j.b.f.h.a.um

class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes), RoundedView {

    /**
     * Debounce handler for DelayedSearchRunnable posts; every dispatchSearch and every detach
     * clears all its callbacks, so at most one query is ever pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The watcher posts an empty message with what = ZERO_VALUE here on deletions and checks for
     * it first, so a run of deletions within searchDelay records lastText only once.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds a query waits before reaching onSearchQuery; a newer change inside this window
     * replaces it. E.g. typing "pi" and then "piz" 100 ms later sends only "piz", 400 ms after the
     * first change.
     */
    private var searchDelay: Long = 300
    /**
     * Text as it stood before the latest clear or deletion, passed to onTextCleared when the field
     * becomes empty.
     */
    private var lastText: String = ""
    /**
     * Set only by setLoading; while true the cross icon stays hidden whatever the text.
     */
    private var isLoading: Boolean = false
    private var textChangeListener: TextChangeListener? = null
    private var hint: String? = null
    private val textWatcher = SearchTextWatcher()
    /**
     * Holds the listener while the view is detached so onAttachedToWindow can restore it.
     */
    private var detachedListener: TextChangeListener? = null

    /**
     * The getter passes the edit text's string through um.J2; the setter replaces the text, which
     * fires the watcher and so dispatches a search.
     */
    var text: String
        get() {
            val editText = findViewById<EditText>(R.id.edittext)!!
            return um.J2(editText.text?.toString())
        }
        set(value) {
            findViewById<EditText>(R.id.edittext)!!.setText(value)
        }

    /**
     * Clears the query as the cross icon does and tells the listener.
     */
    fun onClearClicked() {
        // Recorded before clearing so the onTextCleared that the emptied field triggers (watcher,
        // then dispatchSearch) reports the old query; the listener's onClearClicked follows after
        // it.
        lastText = text
        findViewById<EditText>(R.id.edittext)!!.setText("")
        textChangeListener?.onClearClicked()
    }

    fun setSelection(charPos: Int) {
        findViewById<EditText>(R.id.edittext)!!.setSelection(charPos)
    }

    fun setTextColor(@ColorInt colorInt: Int) {
        findViewById<EditText>(R.id.edittext)!!.setTextColor(colorInt)
    }

    fun setHint(hint: String) {
        val editText = findViewById<EditText>(R.id.edittext)!!
        editText.hint = hint
        this.hint = hint
    }

    /**
     * Returns the hint last given to setHint, not the edit text's own hint.
     */
    fun getHint() = hint

    fun setIconColor(@ColorInt colorInt: Int) {
        findViewById<ZIconFontTextView>(R.id.leftIcon)!!.setTextColor(colorInt)
    }


    fun setIconColorRes(@ColorRes colorRes: Int) {
        findViewById<ZIconFontTextView>(R.id.leftIcon)!!.setTextColor(
            context.resources.getColor(
                colorRes
            )
        )
    }


    override fun setCornerRadius(radius: Float) {
        um.x3(this@VSearchBar, radius)
    }

    override fun getCornerRadius(): Float = um.l1(this)

    /**
     * For one edit, onInputStarted fires on every change, then either onSearchQuery after the
     * delay or onTextCleared at once when the text is empty. onClearClicked comes from the cross
     * and onLeftIconClick from the left icon.
     */
    interface TextChangeListener {
        fun onInputStarted()
        fun onSearchQuery(query: String)
        fun onTextCleared(lastText: String)
        fun onClearClicked()
        fun onLeftIconClick()
    }

    init {
        // Only the hint attribute is read, and the typed array is recycled before the layout is
        // inflated.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.VSearchBar, defStyle, defStyleRes
        )
        val hintText = styledAttributes.getString(R.styleable.VSearchBar_vsb_hint).orEmpty()
        styledAttributes.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_vsearch_bar, this, true)

        // Attached here, removed on detach and re-added on attach; setHint afterwards does not change text, so no
        // search fires during setup.
        findViewById<EditText>(R.id.edittext)!!.addTextChangedListener(textWatcher)
        setHint(hintText)

        // backgroundColor
        val colorBackground = context.getColorFromAttr(android.R.attr.colorBackground)
        // This theme color and the stroked background below are both replaced by setupDefaults at
        // the end of init, which nulls the background and sets it transparent.
        setBackgroundColor(colorBackground)

        setStrokedBackgroundDefault(
            this,
            bgColor = ContextCompat.getColor(context, R.color.z_color_background),
            cornerRadius = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat(),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = getPixelOffset(context, R.dimen.sushi_spacing_pico)
        )


        // setOnCrossClickListener
        findViewById<ZIconFontTextView>(R.id.iconCross)!!.setOnClickListener {
            onClearClicked()
        }

        // setOnLeftIconClickListener
        findViewById<ZIconFontTextView>(R.id.leftIcon)!!.setOnClickListener {
            textChangeListener?.onLeftIconClick()
        }


        setupDefaults()
    }

    /**
     * Null hides the whole filter area and resets the tag margin. Otherwise it shows the icon and
     * binds the tag, pulling the tag to the negative start margin only when tag data exists.
     */
    fun setRightFilter(data: IconData?) {
        if (data != null) {
            findViewById<LinearLayout>(R.id.rightFilterLayout)!!
                .visibility = View.VISIBLE
            findViewById<ZIconFontTextView>(R.id.rightIcon)!!.setIconViewData(data)
            findViewById<ZTag>(R.id.rightTag)!!.apply {
                bindTagDataWithVisibility(
                    data.tagData,
                    R.color.sushi_red_500,
                    R.color.sushi_white,
                    R.color.sushi_white
                )
                if (data.tagData != null) {
                    setRightTagSpacing(true)
                } else {
                    setRightTagSpacing(false)
                }
            }
        } else {
            setRightTagSpacing(false)
            findViewById<LinearLayout>(R.id.rightFilterLayout)!!
                .visibility = View.GONE
        }
    }

    fun setRightFilterClickListener(clickListener: View.OnClickListener) {
        findViewById<LinearLayout>(R.id.rightFilterLayout)!!.setOnClickListener(clickListener)
    }

    /**
     * Shows a numeric badge only for counts above zero; null, 0 or a negative count hides it. E.g.
     * 3 shows "3" with the overlapping margin.
     */
    fun setAppliedFiltersCount(filtersCount: Int?) {
        if (filtersCount != null && filtersCount > 0) {
            setRightTagSpacing(true)
            findViewById<ZTag>(R.id.rightTag)!!.apply {
                visibility = View.VISIBLE
                setText(filtersCount.toString())
            }
        } else {
            setRightTagSpacing(false)
            findViewById<ZTag>(R.id.rightTag)!!.visibility = View.GONE
        }
    }

    /**
     * Styles the inner vsearch_parent rather than the bar itself: the outer frame turns
     * transparent, so only the inner rounded, stroked, elevated box shows. Null colors fall back
     * to a white fill and a grey_200 stroke, and null padding resources keep the current top or
     * bottom padding.
     */
    fun setupDefaults(
        @ColorInt bgColor: Int? = null,
        @ColorInt strokeColor: Int? = null,
        strokeWidth: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        @DimenRes cornerRadius: Int = R.dimen.sushi_spacing_base,
        @DimenRes elevation: Int = R.dimen.sushi_spacing_nano,
        @DimenRes leftIconPadding: Int = R.dimen.sushi_spacing_mini,
        @DimenRes topPaddingRes: Int? = null,
        @DimenRes bottomPaddingRes: Int? = null
    ) {
        background = null
        setBackgroundColor(context.resources.getColor(R.color.color_transparent))
        setStrokedBackgroundDefault(
            findViewById<LinearLayout>(R.id.vsearch_parent)!!,
            bgColor = bgColor ?: context.resources.getColor(R.color.sushi_white),
            cornerRadius = context.resources.getDimension(cornerRadius),
            strokeColor = strokeColor ?: context.resources.getColor(R.color.sushi_grey_200),
            strokeWidth = strokeWidth
        )

        findViewById<LinearLayout>(R.id.vsearch_parent)!!.elevation =
            context.resources.getDimension(elevation)
        setLeftIconPadding(context.resources.getDimensionPixelOffset(leftIconPadding))
        setPadding(paddingLeft, topPaddingRes?.let { context.resources.getDimensionPixelOffset(it) } ?: paddingTop,
            paddingRight, bottomPaddingRes?.let { context.resources.getDimensionPixelOffset(it) } ?: paddingBottom)
    }

    fun resetLayoutElevation() {
        findViewById<LinearLayout>(R.id.vsearch_parent)!!.elevation =
            context.resources.getDimension(R.dimen.dimen_0)
    }

    /**
     * True gives the tag a negative start margin so it overlaps the icon; false gives it a small
     * positive one.
     */
    fun setRightTagSpacing(hasTag: Boolean) {
        findViewById<ZTag>(R.id.rightTag)!!.apply {
            setMarginsFromResourcesDefault(
                start = if (hasTag) R.dimen.sushi_spacing_micro_negative else R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * Makes the field non-typing and unfocusable so a tap reaches the click listener instead of
     * opening the keyboard; the listener receives the edit text as its view. Text and watcher are
     * left as they are.
     */
    fun setDisabledWithClickListener(clickListener: OnClickListener?) {
        findViewById<EditText>(R.id.edittext)!!.apply {
            inputType = EditorInfo.TYPE_NULL
            isFocusable = false
            isCursorVisible = false
        }
        findViewById<EditText>(R.id.edittext)!!.setOnClickListener {
            clickListener?.onClick(findViewById<EditText>(R.id.edittext)!!)
        }
    }

    fun setLeftIcon(value: String?) {
        findViewById<ZIconFontTextView>(R.id.leftIcon)!!.text = value
    }

    /**
     * Set the padding of left icon
     * @param padding in pixels
     */
    fun setLeftIconPadding(padding: Int) {
        findViewById<ZIconFontTextView>(R.id.leftIcon)!!.setPadding(padding, padding, padding, padding)
    }

    fun setLeftIconBackground(drawable: Drawable) {
        findViewById<ZIconFontTextView>(R.id.leftIcon)!!.background = drawable
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        findViewById<EditText>(R.id.edittext)!!
            .setOnEditorActionListener(listener)
    }

    fun setImeOptions(imeOptions: Int) {
        findViewById<EditText>(R.id.edittext)!!
            .imeOptions = imeOptions
    }

    fun setEditTextFocus(focus: Boolean) {
        val editText = findViewById<EditText>(R.id.edittext)!!
        if (focus) {
            editText.requestFocus()
        } else {
            editText.clearFocus()
        }
    }

    /**
     * Dispatches the current text again as if it had been typed; empty text leads to
     * onTextCleared.
     */
    fun notifyTextChanged() {
        val editText = findViewById<EditText>(R.id.edittext)!!
        dispatchSearch(editText.text.toString())
    }

    /**
     * The cursor moves to the end after the text is set; the watcher still fires, so a search is
     * dispatched.
     */
    fun setInputFieldText(text: CharSequence) {
        findViewById<EditText>(R.id.edittext)!!.setText(text)
        findViewById<EditText>(R.id.edittext)!!.setSelection(
            findViewById<EditText>(R.id.edittext)!!.length()
        )
    }

    /**
     * Reads the listener only when it runs, so a listener replaced or nulled during the delay
     * decides who gets the query, if anyone.
     */
    private class DelayedSearchRunnable(
        private val query: String,
        private val bar: VSearchBar
    ) : Runnable {
        override fun run() {
            bar.textChangeListener?.onSearchQuery(query)
        }
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, before: Int, count: Int) {
            // count < before means the change removes more characters than it adds. The text
            // before it becomes lastText unless a marker from a deletion within the last
            // searchDelay is still queued. E.g. deleting "piz" one character at a time quickly
            // keeps lastText as "piz".
            if (count < before && !searchHandler.hasMessages(ZERO_VALUE)) {
                lastText = charSequence?.toString().orEmpty()
                searchHandler.sendEmptyMessageDelayed(ZERO_VALUE, searchDelay)
            }
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, before: Int, count: Int) {
            // Every change, including a programmatic setText, restarts the debounce.
            dispatchSearch(charSequence?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Shows or hides the progress bar, then recomputes the cross, which stays hidden while
     * loading.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        progressBar.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        updateCrossVisibility()
    }

    fun updateCrossVisibility() {
        val iconCross = findViewById<TextView>(R.id.iconCross)!!
        iconCross.visibility = if (isLoading || TextUtils.isEmpty(text)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * onInputStarted fires first on every call, then every pending query is cancelled. Non-empty
     * text posts a new query after searchDelay, while null or empty text calls onTextCleared at
     * once with lastText; in both paths the cross visibility is recomputed afterwards.
     */
    fun dispatchSearch(query: String?) {
        textChangeListener?.onInputStarted()
        handler.removeCallbacksAndMessages(null)
        val queryToSend = query?.takeIf { it.isNotEmpty() }
        if (queryToSend != null) {
            handler.postDelayed(DelayedSearchRunnable(queryToSend, this), searchDelay)
            updateCrossVisibility()
            return
        }
        textChangeListener?.onTextCleared(lastText)
        updateCrossVisibility()
    }

    /**
     * Removing before adding keeps exactly one watcher registered, even on the first attach after
     * init already added it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val editText = findViewById<EditText>(R.id.edittext)!!
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
        // A listener set while the view was detached wins over the stashed one.
        if (textChangeListener == null) {
            textChangeListener = detachedListener
        }
        detachedListener = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending queries and the listener so no callback reaches a detached view's owner;
        // both the watcher and the listener are restored on reattach.
        handler.removeCallbacksAndMessages(null)
        findViewById<EditText>(R.id.edittext)!!.removeTextChangedListener(textWatcher)
        detachedListener = textChangeListener
        textChangeListener = null
    }

    fun setOnTextChangeListener(listener: TextChangeListener) {
        textChangeListener = listener
    }
    /** Lets the field take typing or not; the bar stays shown either way. */
    fun setSearchEnabled(enabled: Boolean) {
        // Uses ?. so a missing edit text does nothing instead of throwing.
        findViewById<EditText>(R.id.edittext)?.isEnabled = enabled
    }

    companion object {
        /**
         * The what code of the watcher's marker message on searchHandler.
         */
        private const val ZERO_VALUE = 0
    }
}
