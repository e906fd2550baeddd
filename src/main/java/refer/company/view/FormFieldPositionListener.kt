/*
 * Callback that reports a selected form field by its position index.
 */
package refer.company.view

interface FormFieldPositionListener{
    fun onPositionSelected(position: Int)
}
