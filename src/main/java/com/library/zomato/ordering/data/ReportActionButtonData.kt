/*
 * Report button type adding nothing to BaseUserActionButtonData; @Keep preserves it from
 * shrinking.
 */
package com.library.zomato.ordering.data

import androidx.annotation.Keep

@Keep
class ReportActionButtonData : BaseUserActionButtonData()
