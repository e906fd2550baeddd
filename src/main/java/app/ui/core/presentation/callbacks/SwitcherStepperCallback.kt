package app.ui.core.presentation.callbacks

import com.zomato.ui.lib.molecules.ZStepperV2

/**
 * What a ZStepperV2 reports its taps to: the stepper's click listener hands each tap to
 * actions.bookingActionsTimeline.
 */
interface SwitcherStepperCallback : ZStepperV2.StepperInterface {

    val actions: Actions

    interface Actions {
        val bookingActionsTimeline: StepperActions
    }

    interface StepperActions {
        fun onIncrementClicked()

        fun onDecrementClicked()

        fun onMaxCountReached()
    }
}
