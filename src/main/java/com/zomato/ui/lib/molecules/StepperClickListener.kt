package com.zomato.ui.lib.molecules

import android.view.View
import app.ui.core.presentation.callbacks.SwitcherStepperCallback

// clickId selects which of the stepper's buttons this listener serves
class StepperClickListener(private val clickId: Int, private val target: Any) : View.OnClickListener {
  /**
   * Each branch casts target to ZStepperV2 and stepperInterface to SwitcherStepperCallback, so any
   * other type throws ClassCastException.
   */
  override fun onClick(v: View?) {
    // An unknown clickId throws at click time, not at construction.
    when (clickId) {
      0 -> {
        (target as ZStepperV2).apply {
          stepperInterface?.let {
            (it as SwitcherStepperCallback).actions.bookingActionsTimeline.onIncrementClicked()
          }
        }
      }
      1 -> {
        (target as ZStepperV2).apply {
          // For a BINARY stepper at count 0 a decrement is swallowed, so the count is never
          // reported below zero there.
          if (type != ZStepperV2.StepperType.BINARY || count != 0) {
            stepperInterface?.let {
              (it as SwitcherStepperCallback).actions.bookingActionsTimeline.onDecrementClicked()
            }
          }
        }
      }
      2 -> {
        (target as ZStepperV2).apply {
          // At or above maxCount the tap reports onMaxCountReached instead of an increment, so the count
          // cannot pass maxCount through this button.
          if (count >= maxCount) {
            stepperInterface?.let {
              (it as SwitcherStepperCallback).actions.bookingActionsTimeline.onMaxCountReached()
            }
          } else {
            stepperInterface?.let {
              (it as SwitcherStepperCallback).actions.bookingActionsTimeline.onIncrementClicked()
            }
          }
        }
      }
      else -> throw kotlin.KotlinNullPointerException()
    }
  }
}
