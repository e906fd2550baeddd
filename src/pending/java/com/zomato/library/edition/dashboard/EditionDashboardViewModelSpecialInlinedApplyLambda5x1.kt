package com.zomato.library.edition.dashboard

import edition.dashboard.viewmodel.DashboardViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that calls refreshDashboard on the given view model each time it is
 * invoked with no arguments.
 */
class EditionDashboardViewModelSpecialInlinedApplyLambda5x1(viewModel: DashboardViewModel) : FunctionReferenceImpl(0, viewModel, DashboardViewModel::class.java, "refreshDashboard", "refreshDashboard()V", 0), Function0<Unit> { override fun invoke() { (this.receiver as DashboardViewModel).refreshDashboard() } }
