package garsario.text

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.utils.ResourceUtils
import com.zomato.library.garsario.R

class SpannableTextUtils {

    companion object {
        /*
    Calculate the time difference between the current timestamp and the initial timestamp
    and make text as per supplied formats based in hour, min, days, etc
  */
        @JvmStatic
        fun formatRelativeTime(initialTimestamp: Long): String {
            val MINUTE = 60L
            val HOUR = 60 * MINUTE
            val DAY = 24 * HOUR
            val MONTH = 30 * DAY
            // Elapsed time in seconds, so initialTimestamp must be epoch seconds. A future
            // timestamp gives a negative value and shows "now".
            val elapsed = (System.currentTimeMillis() / 1000) - initialTimestamp
            return when{
                elapsed < MINUTE -> when {
                                    elapsed < 60 -> ResourceUtils.getString(R.string.now)
                                    else -> ResourceUtils.getString(R.string.x_seconds, elapsed)}
                elapsed < 2 * MINUTE -> ResourceUtils.getString(R.string.one_minute)
                // Integer division already floors, e.g. 150 seconds gives 2 minutes.
                elapsed < HOUR -> ResourceUtils.getString(R.string.x_minutes, Math.floor((elapsed / MINUTE).toDouble()).toInt())
                elapsed < 120 * MINUTE -> ResourceUtils.getString(R.string.one_hour)
                elapsed < DAY -> ResourceUtils.getString(R.string.x_hours, Math.floor((elapsed / HOUR).toDouble()).toInt())
                elapsed < 48 * HOUR -> ResourceUtils.getString(R.string.one_day)
                // For example, 3.5 days shows 3 days.
                elapsed < 7 * DAY -> ResourceUtils.getString(R.string.x_days, Math.floor((elapsed / DAY).toDouble()).toInt())
                elapsed < MONTH -> when {
                                    elapsed < 14 * DAY -> ResourceUtils.getString(R.string.one_week)
                                    else -> ResourceUtils.getString(R.string.x_weeks, Math.floor((elapsed / DAY / 7).toDouble()).toInt())}
                elapsed < 12 * MONTH -> {
                                        // Months count as 30 days, e.g. 45 days gives 1, shown as
                                        // one month.
                                        val months = Math.floor((elapsed / DAY / 30).toDouble()).toInt()
                                        when{
                                            months <= 1-> ResourceUtils.getString(R.string.one_month)
                                            else -> ResourceUtils.getString(R.string.x_months, months)}}
                else -> {
                    // Years count as 360 days, so 400 days gives one year.
                    val years = Math.floor((elapsed / DAY / 30 / 12).toDouble()).toInt()
                    when{
                        years <= 1 -> ResourceUtils.getString(R.string.one_year)
                        else -> ResourceUtils.getString(R.string.x_years, years)}}}
        }


        /**
         * Replaces the text of every style span found in [spanUidMap] with a "{uid:<id>}" placeholder
         * and returns the resulting plain text.
         */
        @JvmStatic
        fun replaceSpansWithUids(ssb: SpannableStringBuilder, spanUidMap: HashMap<StyleSpan, Int>?): String {
            //we need to make a copy here since we are going to mutate the textview content
            val mutableSpannableCopy = SpannableStringBuilder(ssb)
            // Spans are handled in the order getSpans returns them. Each replacement shifts the
            // positions of later text.
            val spans = mutableSpannableCopy.getSpans(0, mutableSpannableCopy.length, StyleSpan::class.java)
            val uidTextMap = LinkedHashMap<Int?, String>()

            if (!spanUidMap.isNullOrEmpty()) {
                //replace bold spans with the respective ids
                for (span in spans) {
                    if (spanUidMap.containsKey(span)) {
                        val uid = spanUidMap[span]
                        //store the base text that is not changed
                        val spanText = mutableSpannableCopy.subSequence(
                                mutableSpannableCopy.getSpanStart(span),
                                mutableSpannableCopy.getSpanEnd(span)
                        ).toString()
                        // For example, "Hi Bob" with "Bob" mapped to 7 becomes "Hi {uid:7}".
                        mutableSpannableCopy.replace(
                                mutableSpannableCopy.getSpanStart(span),
                                mutableSpannableCopy.getSpanEnd(span),
                                "{uid:$uid}"
                        )
                        uidTextMap[uid] = spanText
                    }
                }
            }
            return mutableSpannableCopy.toString()
        }

        /**
         * This function extracts the text of every mapped style span and returns it in a map keyed by its id
         */
        fun extractSpanTexts(ssb: SpannableStringBuilder, spanUidMap: HashMap<StyleSpan, Int>?): HashMap<Int?, String> {
            // The copy is only read, so the caller's builder keeps its spans.
            val mutableSpannableCopy = SpannableStringBuilder(ssb)
            val spans = mutableSpannableCopy.getSpans(0, mutableSpannableCopy.length, StyleSpan::class.java)
            val uidTextMap = LinkedHashMap<Int?, String>()
            if (!spanUidMap.isNullOrEmpty()) {
                //collect the text of each mapped span under its id
                for (span in spans) {
                    if (spanUidMap.containsKey(span)) {
                        // If two spans share an id, the later span's text overwrites the earlier
                        // one.
                        uidTextMap[spanUidMap[span]] = mutableSpannableCopy.subSequence(
                                mutableSpannableCopy.getSpanStart(span),
                                mutableSpannableCopy.getSpanEnd(span)
                        ).toString()
                    }
                }
            }
            return uidTextMap
        }
    }


}
