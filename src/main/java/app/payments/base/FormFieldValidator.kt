/*
 * Checks one form field and builds its error text. validateField asks isFieldValueValid, which
 * goes through isValidValue to FormValidationHelpers, and then picks a message by field type and,
 * for text fields, by field key. The object holds no state. The error text is null when the value
 * is valid, and an empty string when the value is invalid but no message applies or the field is
 * optional.
 */
package app.payments.base

import app.fw.formerror.FormFieldErrorText
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.FwFormFieldType
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import java.util.regex.Pattern

  object FormFieldValidator {
  fun validateField(formField: SnippetFormFieldData) : FormFieldErrorText {
    val fieldKey = formField.fieldKey
    val isValidValue = isFieldValueValid(formField)
    // A message id is chosen only for invalid values, and field types without a rule get none.
    val errorTextId = if (isValidValue) {
      null
        } else {
      when (formField.formFieldType) {
        FwFormFieldType.EMAIL.type -> R.string.form_validation_error_email
        FwFormFieldType.MOBILE.type -> R.string.form_validation_error_phone
        FwFormFieldType.TEXT.type -> when (formField.fieldKey) {
          "name" -> R.string.form_validation_error_name
          "company_name" -> R.string.form_validation_error_company
          "location" -> R.string.form_validation_error_location
          else -> R.string.form_validation_error_text
        }
        FwFormFieldType.NUMBER.type -> R.string.form_validation_error_text
        else -> null
      }
    }
    val errorText = if (isValidValue) {
      null
    } else if (errorTextId != null) {
        val isMandatoryField = formField.isMandatory
      // Invalid optional fields get an empty string instead of a message, so an invalid optional
      // email yields "".
      val resId = if( isMandatoryField ) errorTextId else null
        resId?.let {
          ResourceHelper.getStringWithArgs(errorTextId, formField.fieldLabel) ?: ""
        } ?: ""
    } else {
      ""
    }

    return FormFieldErrorText(fieldKey, errorText)
  }

  fun isFieldValueValid(formFieldData: SnippetFormFieldData) : Boolean {
    // Null type or value become empty strings, so a null TEXT value fails and a null type passes.
    val fieldType = formFieldData.formFieldType ?: ""
    val fieldValue = formFieldData.fieldValue ?: ""
    return isValidValue(fieldType, fieldValue)
  }

  fun isValidValue(fieldType:String , value: String): Boolean {
        when (fieldType) {
        FwFormFieldType.TEXT.type -> {
          return !FormValidationHelpers.isEmpty(value)
        }
        FwFormFieldType.EMAIL.type -> return FormValidationHelpers.isEmailValid(value)
        FwFormFieldType.MOBILE.type -> return FormValidationHelpers.isPhoneValid(value)
        // Accepts digits only: "123" passes, while "12a" and "" fail.
        FwFormFieldType.NUMBER.type -> return Pattern.compile("^[0-9]+\$").matcher(value).matches()
    }
    // Types with no rule, including the empty type, always count as valid.
    return true
  }

}
