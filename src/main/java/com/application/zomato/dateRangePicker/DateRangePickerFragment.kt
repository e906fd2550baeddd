/*
 * Shows a date range picker in a bottom sheet. The picker view sends each selection to
 * DateRangePickerViewModel. The view model writes the label text back through this fragment's
 * DateFilterListener methods and, after a delay, passes the range to the parent's
 * DatePeriodListener. Apply sends the view model's chosen start and end as a reset and then
 * dismisses the sheet. newInstance stores the initial dates, month offset and max date on the
 * instance, and onViewCreated reads them, so they must be set before the view is created.
 */
package com.application.zomato.dateRangePicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.helpers.ResourceUtils
import app.dates.DateRangeListener
import app.dates.callbacks.DateFilterListener
import app.dates.callbacks.DatePeriodListener
import com.application.zomato.R
import com.application.zomato.dateRangePicker.models.RangeState
import com.application.zomato.dateRangePicker.views.DateRangePickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.buttons.ZTextButton
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.iconFonts.IconFont
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.utils.ViewUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateRangePickerFragment : BaseBottomSheetProviderFragment(), DateFilterListener {

    private lateinit var rootView: View

    private lateinit var startDateView: NitroTextView
    private lateinit var endDateView: NitroTextView

    private lateinit var dashTextView: NitroTextView
    private lateinit var clearButton: ZTextButton
    private lateinit var applyButton: ZUKButton
    private lateinit var arrowIcon: IconFont

    /**
     * Handed to the picker's initializer.preselectDates, while selectedDates below is assigned
     * directly to pickerView.selectedDates.
     */
    private var preselectedDates: List<Date>? = null

    private var selectedDates: List<Date> = arrayListOf()

    /**
     * Number of months added to today to get the last selectable day when maxDate is null; for
     * example, 1 on 10 March gives 10 April.
     */
    private var monthOffset = 1

    /**
     * When set, this replaces the date computed from monthOffset as the picker's upper bound.
     */
    var maxDate: Date? = null
    private var maxDayCalendar: Calendar = Calendar.getInstance()

    lateinit var pickerView: DateRangePickerView
    private var listener: DatePeriodListener? = null
    private lateinit var viewModel: DateRangePickerViewModel
    /**
     * Called from the apply button with the view model's current start and end.
     */
    override fun onDateRangeSet(date: Date?, endData: Date?) {
        listener?.onPeriodReset(date, endData)
    }

    /**
     * Called by the view model only after selections have stopped for its debounce delay, not on
     * every tap.
     */
    override fun onDateRangeChanged(date: Date?, endData: Date?) {
        listener?.onPeriodSelected(date, endData)
    }

    /**
     * The view model passes 0 for both colours once an end date exists, and 12 for the end
     * placeholder otherwise; the dash always takes the end colour.
     */
    override fun onFilterApplied(
        fromText: String,
        fromColor: Int,
        toText: String,
        toColor: Int
    ) {
        startDateView.text = fromText
        endDateView.text = toText
        startDateView.setTextColorType(fromColor)
        endDateView.setTextColorType(toColor)
        dashTextView.setTextColorType(toColor)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Sets every cell to NONE, clears the selection, redraws the picker and scrolls back to today
     * without animation.
     */
    override fun onFiltersCleared() {
        pickerView.cells.forEach { it.state = RangeState.NONE }
        pickerView.clearSelection()
        pickerView.refresh()
        pickerView.scrollToDate(Date(),false,false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is preferred over the host context; if neither implements
        // DatePeriodListener, the listener stays null and the callbacks do nothing.
        listener = (parentFragment ?: context) as? DatePeriodListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(DateRangePickerViewModel::class.java)
        rootView = inflater.inflate(R.layout.date_period_fragment, container, false)
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Fixes the sheet at 70% of the screen height; for example, a 2000 px screen gives 1400
        // px.
        rootView.layoutParams.height = (ViewUtils.getScreenHeight() * 0.70f).toInt()
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Assumes rootView is attached directly to the sheet container, since the cast to View
        // would throw on a null parent.
        if (dialog?.isShowing == true) {
            val bottomSheet = rootView.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.peekHeight = 0
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog?.isShowing == true) {
            // Restores the peek height that onPause set to 0, using the fixed 70% height.
            val peekHeight = rootView.layoutParams.height
            val bottomSheet = rootView.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.peekHeight = peekHeight
        }
    }

    override fun onStart() {

        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Peek height is set only if the sheet frame is found inside a CoordinatorLayout, so the
        // collapsed sheet already shows the full 70% height.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.clevertap.android.sdk.R.id.design_bottom_sheet) as? FrameLayout
        val coordinatorLayout = bottomSheet?.parent as? CoordinatorLayout
        if (coordinatorLayout != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.peekHeight = rootView.layoutParams.height
        }
        // Runs after the current frame, so the layout request reaches the coordinator's parent
        // once the new peek height is in place.
        coordinatorLayout?.post(ParentLayoutRequester(coordinatorLayout))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reference is weak, so the view model keeps no strong reference to the fragment or
        // its views.
        viewModel.viewRef = WeakReference<DateFilterListener>(this)
        pickerView = view.findViewById(R.id.date_range_picker_view)
        startDateView = view.findViewById(R.id.startDate)
        endDateView = view.findViewById(R.id.endDate)
        dashTextView = view.findViewById(R.id.dashText)
        arrowIcon = view.findViewById(R.id.arrowIcon)

        applyButton = view.findViewById(R.id.applyButton)
        clearButton = view.findViewById(R.id.clear_button)

        // This runs on every onViewCreated; the calendar is reset to now first, so a recreated view
        // keeps the default max date monthOffset months past today.
        maxDayCalendar = Calendar.getInstance()
        maxDayCalendar.add(Calendar.MONTH, monthOffset)

        applyButton.setTitle(ResourceUtils.getString(R.string.zm_grubhub_apply))
        clearButton.setText(ResourceUtils.getString(R.string.search_clear))

        clearButton.setOnClickListener {
            onFiltersCleared()
        }


        arrowIcon.setOnClickListener {
            pickerView.showPrevious()
        }

        applyButton.setOnClickListener {
            onDateRangeSet(viewModel.selectedStartDate, viewModel.selectedEndDate)
            dismiss()
        }

        pickerView.setDateRangeSelectionListener(DateRangeListener(viewModel::selectedDateRangeUpdated))

        val today = Date()
        // The range runs from today to maxDate or the monthOffset date, with month headers
        // formatted as, for example, "March 2024", and selection in RANGE mode.
        val initializer = pickerView.setup(
            today,
            maxDate ?: maxDayCalendar.time,
            TimeZone.getDefault(),
            Locale.getDefault(),
            SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        )
            .also { it.view.selectionMode = DateRangePickerView.SelectionMode.RANGE }
        initializer.view.refresh()
        // Preselection is applied before selectedDates is assigned, and a final refresh draws
        // both.
        initializer.preselectDates(preselectedDates)
        pickerView.selectedDates = selectedDates
        pickerView.refresh()

        // The clear button shows only once an end date exists; the fragment itself is the
        // lifecycle owner.
        viewModel.rangeCompleteLiveData.observe(this) {
            clearButton.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * The picker opens with preselectedDates chosen and selectedDates marked, showing
         * monthOffset months past today unless a maxDate is given.
         */
        @JvmStatic
        fun newInstance(preselectedDates: ArrayList<Date>, selectedDates: ArrayList<Date>, monthOffset: Int,
                        maxDate: Date?): DateRangePickerFragment = DateRangePickerFragment().apply {
            this.preselectedDates = preselectedDates
            this.selectedDates = selectedDates
            this.monthOffset = monthOffset
            this.maxDate = maxDate
        }

        /**
         * Posted as a Runnable so the parent's layout request happens outside the current pass.
         */
        class ParentLayoutRequester(private val layout: CoordinatorLayout) : Runnable {
            override fun run() {
                layout.parent.requestLayout()
            }
        }
    }
}
