package com.application.zomato.lorneVioV2.cartPage.domain

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat

// Accepts at most maxIntegerDigits integer digits and two fraction digits.
internal class DecimalAmountInputFilter(
  private val format: DecimalFormat,
  private val maxIntegerDigits: Int,
) : InputFilter {

  private var wholeDigits = 0
  private var isIntegerPartParsing = true
  private var containsDecimalPoint = false
  private var decimalDigits = 0
  private var groupingSeparator = ','
  private var decimalSeparator = '.'
  private var srcText: CharSequence = ""

  override fun filter(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int,
  ): CharSequence {
    // State is reset on every call because the filter instance is reused across keystrokes; counts
    // from the previous call would otherwise leak in.
    wholeDigits = 0
    isIntegerPartParsing = true
    containsDecimalPoint = false
    decimalDigits = 0
    groupingSeparator = format.decimalFormatSymbols?.groupingSeparator ?: '.'
    decimalSeparator = format.decimalFormatSymbols?.decimalSeparator ?: ','
    srcText = source ?: ""
    // A leading decimal separator typed into an empty field is accepted as is, before any digit
    // counting.
    if (
      srcText.firstOrNull() == decimalSeparator && dest?.isEmpty() == true
    ) {
      return srcText
    }

    // A typed '.' is replaced by the locale's decimal separator, so later checks compare against
    // one character only.
    if (srcText.firstOrNull() == '.') srcText = "$decimalSeparator"

    // Counts digits before and after the separator in the existing text; grouping separators are
    // skipped. For "1,234.5", whole is 4 and decimal is 1.
    dest?.let { spannable ->
      for (i in spannable.indices) {
        if (spannable[i] == decimalSeparator || spannable[i] == groupingSeparator) {
          if (spannable[i] == decimalSeparator) {
            containsDecimalPoint = true
            isIntegerPartParsing = false
          }
        } else {
          if (isIntegerPartParsing) wholeDigits++ else decimalDigits++
        }
      }
    }
    // Input is rejected (empty string) when it adds a second separator, adds an integer digit beyond
    // maxIntegerDigits, or would add a third fraction digit. With maxIntegerDigits 5 and dest
    // "12345", only a separator is still allowed.
    val separatorIndex = dest?.indexOf(decimalSeparator) ?: -1
    return srcText.takeUnless {
      (it.firstOrNull() == decimalSeparator && containsDecimalPoint) ||
        ((separatorIndex == -1 || dstart <= separatorIndex) && wholeDigits >= maxIntegerDigits && srcText.firstOrNull() != decimalSeparator) ||
        (decimalDigits >= 2 && separatorIndex != -1 && dstart > separatorIndex && dstart == dend)
    } ?: ""
  }
}
