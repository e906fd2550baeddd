/*
 * Describes a poll result: its status and message, fields that control polling, and the texts,
 * images, buttons and next action the poller screen renders.
 */
package edition.poller.ui

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

interface PollResponse {
    /**
     * PollResultCallback treats only the exact value "success" as a successful poll.
     */
    val status: String?
    val message: String?
    val pollingInterval: Int?
    val retryCount: Int?
    val shouldPoll: Boolean?
    val statusTitle: TextData?
    val statusSubTitle: TextData?
    val statusHeader: TextData?
    val statusImage: ImageData?
    val buttonDescription: ButtonData?
    val buttonBottom: ButtonData?
    val nextActionItem: ActionItemData?
    val loaderAnimation: ImageData?
    val showLottie: Boolean?
}
