package com.zomato.ui.lib.utils.rv.viewrenderer.base

import app.rv.holders.BaseScaleRenderer

/**
 * A renderer handed to UniversalAdapter, under the name some callers use.
 */
typealias UniversalAdapterDelegate<DATA, VH> = BaseScaleRenderer<DATA, VH>
