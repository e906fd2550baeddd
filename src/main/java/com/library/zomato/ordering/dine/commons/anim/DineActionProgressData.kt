/*
 * Configures one progress run: the start and max values, the duration in milliseconds, the title,
 * an optional cancel button, gradient colours and finish/cancel callbacks. Extending
 * BaseTrackingData lets it be passed to impression tracking.
 */
package com.library.zomato.ordering.dine.commons.anim

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData

class DineActionProgressData(
    val maxProgress: Int,
    val startProgress: Int,
    val time: Long,
    val title: ZTextData,
    val cancelButton: ButtonData?,
    val progressStartColor: ColorData,
    val progressEndColor: ColorData,
    val animFinishLambda: () -> Unit,
    val animCancelLambda: () -> Unit
) : BaseTrackingData()
