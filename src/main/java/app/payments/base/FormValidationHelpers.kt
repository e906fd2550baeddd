/*
 * Static checks used by FormFieldValidator. isEmpty treats blank strings as empty, emails are
 * checked through ActivityUtils, and a phone number must be 4 to 15 characters, all of them
 * digits.
 */
package app.payments.base

import app.helpers.ActivityUtils
import java.util.regex.Pattern

class FormValidationHelpers {
  companion object {
    fun isEmpty(str: String): Boolean {
      return str.trim().toString().isEmpty()
    }

    fun isEmailValid(email: String) = ActivityUtils.isValidEmail(email)

    fun isPhoneValid(phoneNumber: String): Boolean {
      val isNumeric = Pattern.compile("^[0-9]+\$").matcher(phoneNumber).matches()
          val maxLength = isNumeric && phoneNumber.trim().toString().length >= 4 && phoneNumber.trim().toString().length <= 15
            return maxLength && isNumeric
        }
  }

}
