/*
 * Reports taps on a review text field and input resets.
 */
package app.review.tagselection

interface EditTextViewInteraction {
    fun onTextFieldTapped(textField: ReviewTextFieldView)
    fun onInputReset()
}
