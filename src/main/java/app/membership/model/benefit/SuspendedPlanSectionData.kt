package app.membership.model.benefit

import com.application.zomato.red.data.SuspendedPlanSection
import java.io.Serializable

/**
 * Carries the suspended plan section (its sheet texts, the user's details and country) to the
 * signup bottom sheet.
 */
class SuspendedPlanSectionData(val suspendedPlanSection: SuspendedPlanSection) : Serializable
