package app.common.base.ui.switcher

import app.ui.core.presentation.callbacks.SwitcherStepperCallback
import com.zomato.ui.lib.molecules.ZStepper

/**
 * Lets a ZStepper show the version 2 stepper: the taps of its ZStepperV2 go to the ZStepper's
 * own stepper interface, as the version 1 buttons do.
 */
class StepperAdapter(private val stepper: ZStepper) : SwitcherStepperCallback,
    SwitcherStepperCallback.Actions, SwitcherStepperCallback.StepperActions {

    override val actions: SwitcherStepperCallback.Actions
        get() = this

    override val bookingActionsTimeline: SwitcherStepperCallback.StepperActions
        get() = this

    override fun onIncrementClicked() {
        stepper.stepperInterface?.onAddClicked()
    }

    override fun onDecrementClicked() {
        stepper.stepperInterface?.onRemoveClicked()
    }

    override fun onMaxCountReached() {
        stepper.stepperInterface?.onMaxCountReached()
    }
}
