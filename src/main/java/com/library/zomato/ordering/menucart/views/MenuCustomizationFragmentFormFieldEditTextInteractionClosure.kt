/*
 * Handles edits to a message text field on the customization screen. Each edit records its trimmed
 * text in the fragment's pendingText and launches a coroutine on the fragment's scope, so only the
 * latest edit passes the check after the delay. That edit stores the text as the repository's
 * customisationMessage. Non-blank text resets the message group's defaults if the group is hidden,
 * and blank text hides the group. Either case posts a MenuItemRefreshRunnable to the RecyclerView
 * with index 0 or 1.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MenuItemRefreshRunnable

   class MenuCustomizationFragmentFormFieldEditTextInteractionClosure(private val fragment: MenuCustomizationFragment) : FormFieldInteraction {
        override fun onFocusChange(hasFocus: Boolean) {
        }

        override fun handleFormField(formField: FormFieldData) {
            val previousText = (formField as? TextFieldData)?.text?.text?.trim()
            fragment.pendingText = previousText
            fragment.coroutineScope.launch {
                // Debounce: only act if the text is unchanged after the delay
                delay(500)
                val currentText = (formField as? TextFieldData)?.text?.text?.trim()
                // pendingText catches a newer edit, and the re-read text catches a change to this
                // same field. Example: typing "ab" then "abc" within 500 ms leaves pendingText as
                // "abc", so the "ab" coroutine returns.
                if(previousText != fragment.pendingText || currentText != previousText){
                    return@launch
                }
                try {
                    // The untrimmed text is stored, although the checks above compare trimmed
                    // text.
                    fragment.viewModel?.repository?.customisationMessage = (formField as? TextFieldData)?.text?.text

                    (formField as? TextFieldData)?.text?.text?.takeIf { !it.isBlank() }?.let {
                        // Nothing changes here when the group is not hidden or the cake message
                        // data is null.
                        if(fragment.viewModel?.repository?.isGroupHidden((fragment.getCakeMessageData()?.value as ChooseManyCustomisationData?)?.zMenuGroup) == true) {
                            fragment.viewModel?.repository?.resetGroupDefaults((fragment.getCakeMessageData()?.value as ChooseManyCustomisationData?)?.zMenuGroup)
                            fragment.recyclerView.post(MenuItemRefreshRunnable(0, fragment))
                            return@launch
                        }
                    }

                    if((formField as? TextFieldData)?.text?.text?.isBlank() == true){
                        fragment.viewModel?.repository?.hideGroup((fragment.getCakeMessageData()?.value as ChooseManyCustomisationData?)?.zMenuGroup)
                        fragment.recyclerView.post(MenuItemRefreshRunnable(1, fragment))
                    }
                }catch (e: Exception){
                    // Any failure in these steps, including a failed cast of the group data, is
                    // logged instead of propagating.
                    ZCrashLogger.logException(e)
                }
            }
        }
    }
