/*
 * Empty pause callback that ignores its video data and does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

object BaseVideoVMActionPauseLambda1: (BaseVideoData?) -> Unit {
    override fun invoke(data: BaseVideoData?) {}
}
