package com.zomato.library.edition.dashboard

import edition.dashboard.viewmodel.DashboardViewModel

/**
 * Bound function reference that reloads the dashboard on the given view model each time it is
 * invoked with no arguments.
 */
class EditionDashboardViewModelSpecialInlinedApplyLambda4x1(private val receiver: DashboardViewModel) : () -> Unit { override fun invoke() { receiver.refreshAll() } }
