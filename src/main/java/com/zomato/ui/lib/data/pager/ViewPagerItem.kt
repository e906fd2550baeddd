/*
 * Joins UniversalRvData and ActionHolder for pager entries and adds no members of its own.
 */
package com.zomato.ui.lib.data.pager

import app.ui.recycler.decor.ActionHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface ViewPagerItem : UniversalRvData, ActionHolder
