/*
 * Carries the plan id, amount and an optional activation code for an activation.
 */
package app.plan.activation.model

class ActivationRequest(
        val planId: Int,
        val amount: Double,
        val activationCode: String = "")
