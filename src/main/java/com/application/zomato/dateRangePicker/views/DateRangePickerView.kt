package com.application.zomato.dateRangePicker.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.dateRangePicker.models.RangeState
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A month calendar between a first and a last date that picks one date or a range of dates. One
 * month shows at a time, with its name above a grid of day cells; a tap on a day selects it, and in
 * RANGE mode a second tap later than the first closes the range. The listener hears each change.
 */
class DateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class SelectionMode { SINGLE, RANGE }

    interface OnDateRangeSelectedListener {
        fun onDateRangeSelected(start: Date?, end: Date?)
    }

    /** One day of the shown month. */
    class MonthCell(val date: Date, val selectable: Boolean, var state: RangeState = RangeState.NONE)

    /** Returned by setup so the caller can preselect dates once the bounds are set. */
    class FluentInitializer(val view: DateRangePickerView) {
        fun preselectDates(dates: List<Date>?): FluentInitializer {
            view.selectedDates = dates?.sorted()?.take(2) ?: emptyList()
            view.scrollToDate(view.selectedDates.firstOrNull() ?: view.minDate, false, false)
            return this
        }
    }

    var selectionMode = SelectionMode.RANGE
    var selectedDates: List<Date> = emptyList()
    val cells = ArrayList<MonthCell>()

    private var listener: OnDateRangeSelectedListener? = null
    private var minDate = Date()
    private var maxDate = Date()
    private var timeZone: TimeZone = TimeZone.getDefault()
    private var locale: Locale = Locale.getDefault()
    private var monthFormat: DateFormat = DateFormat.getDateInstance()
    private val shownMonth: Calendar = Calendar.getInstance()
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val grid = GridLayout(context).apply { columnCount = 7 }

    init {
        orientation = VERTICAL
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setDateRangeSelectionListener(listener: OnDateRangeSelectedListener?) {
        this.listener = listener
    }

    fun setup(minDate: Date, maxDate: Date, timeZone: TimeZone, locale: Locale, monthFormat: DateFormat): FluentInitializer {
        this.minDate = startOfDay(minDate)
        this.maxDate = maxDate
        this.timeZone = timeZone
        this.locale = locale
        this.monthFormat = monthFormat.also { it.timeZone = timeZone }
        selectedDates = emptyList()
        scrollToDate(this.minDate, false, false)
        return FluentInitializer(this)
    }

    /** Shows the month that holds the date; smooth and the last flag only matter to a scrolled list. */
    fun scrollToDate(date: Date, smoothScroll: Boolean, highlight: Boolean) {
        shownMonth.timeZone = timeZone
        shownMonth.time = date
        shownMonth.set(Calendar.DAY_OF_MONTH, 1)
        refresh()
    }

    /** Shows the month before the shown one, unless it lies before the first date. */
    fun showPrevious() {
        val previous = shownMonth.clone() as Calendar
        previous.add(Calendar.MONTH, -1)
        previous.set(Calendar.DAY_OF_MONTH, previous.getActualMaximum(Calendar.DAY_OF_MONTH))
        if (!previous.time.before(minDate)) scrollToDate(previous.time, true, false)
    }

    fun showNext() {
        val next = shownMonth.clone() as Calendar
        next.add(Calendar.MONTH, 1)
        if (!next.time.after(maxDate)) scrollToDate(next.time, true, false)
    }

    fun clearSelection() {
        selectedDates = emptyList()
        listener?.onDateRangeSelected(null, null)
    }

    /** Rebuilds the shown month's cells from the selection and redraws them. */
    fun refresh() {
        title.text = monthFormat.format(shownMonth.time)
        cells.clear()
        grid.removeAllViews()
        val day = shownMonth.clone() as Calendar
        val leading = (day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7
        repeat(leading) { grid.addView(TextView(context), cellParams()) }
        val days = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (d in 1..days) {
            day.set(Calendar.DAY_OF_MONTH, d)
            val date = day.time
            val cell = MonthCell(date, !date.before(minDate) && !date.after(maxDate), stateOf(date))
            cells.add(cell)
            grid.addView(TextView(context).apply {
                text = d.toString()
                gravity = Gravity.CENTER
                isEnabled = cell.selectable
                setTextColor(if (cell.selectable) Color.BLACK else Color.LTGRAY)
                setBackgroundColor(if (cell.state == RangeState.NONE) Color.TRANSPARENT else Color.parseColor("#FFCDD2"))
                setOnClickListener { onDayTapped(cell.date) }
            }, cellParams())
        }
    }

    private fun cellParams() = GridLayout.LayoutParams(
        GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)
    )

    private fun stateOf(date: Date): RangeState {
        val start = selectedDates.firstOrNull() ?: return RangeState.NONE
        val end = selectedDates.getOrNull(1)
        return when {
            sameDay(date, start) -> RangeState.FIRST
            end != null && sameDay(date, end) -> RangeState.LAST
            end != null && date.after(start) && date.before(end) -> RangeState.MIDDLE
            else -> RangeState.NONE
        }
    }

    private fun onDayTapped(date: Date) {
        val start = selectedDates.firstOrNull()
        selectedDates = if (selectionMode == SelectionMode.RANGE && start != null && selectedDates.size == 1 && date.after(start)) {
            listOf(start, date)
        } else {
            listOf(date)
        }
        refresh()
        listener?.onDateRangeSelected(selectedDates.firstOrNull(), selectedDates.getOrNull(1))
    }

    private fun startOfDay(date: Date): Date = Calendar.getInstance(timeZone).apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    private fun sameDay(a: Date, b: Date): Boolean = startOfDay(a) == startOfDay(b)
}
