package app.ordering.library.common.crystal.contract


import app.crystal.order.contract.CrystalOrderPageActions

/**
 * The V2 crystal page's view model contract: the order page's actions (CrystalOrderPageActions)
 * and the streams and calls that the view model's own observers, closures and sheet use.
 */
interface CrystalActionListener : CrystalOrderPageActions {
    fun getActiveOrders(): LiveData<List<ActiveOrder>>
    fun getTimelineData(): LiveData<TimelineDataType1>
    fun isGoldPlanTimerRunning(): Boolean
    fun getLastLoadedCacheOverlay(): LiveData<NitroOverlayData?>
    fun getMapRefreshEvents(): LiveData<ConsumableEvent<Boolean?>>
    fun getErrorMessageEvents(): LiveData<ConsumableEvent<String?>?>
    fun onCarouselSnippetCrossClicked()
    fun getCrystalResponse(): LiveData<CrystalResponseV2>
    fun getTipCartBundleEvents(): LiveData<ConsumableEvent<Bundle?>>
    fun getButtonData(): LiveData<ButtonData?>
    fun getTabId(): String
    fun getFeedbackEvents(): LiveData<ConsumableEvent<FeedbackInitModel>>
    fun getTitleSubtitleData(): LiveData<Pair<TextData?, TextData?>?>
    fun getBlockerItems(): LiveData<List<BlockerItemData>>
    fun getAnimationEvents(): LiveData<ConsumableEvent<AnimationData?>>
    fun getActionResponse(): LiveData<CrystalActionResponse>
    fun getMaskCallEvents(): LiveData<ConsumableEvent<MaskCallAction?>>
    fun getMapLoadingEvents(): LiveData<ConsumableEvent<Boolean?>>
    fun getCallMaskingData(): LiveData<CallMaskingData>
    fun hideSections(identifierList: List<String>)
    fun clearAppInstallationChecker()
    fun getUniversalRvItemData(): LiveData<UniversalRvData>
    fun getLocationEvents(): LiveData<ConsumableEvent<ZLatLng>>
    fun getActionEvents(): LiveData<ConsumableEvent<ActionItemData?>?>
    fun getRvItems(): LiveData<List<UniversalRvData>>
    fun getDeliveryBgData(): LiveData<DeliveryBgData>
    fun getCopyToClipboardEvents(): LiveData<ConsumableEvent<CopyToClipboardData>>
    fun getViewCallback(): CrystalViewCallback?
    fun getOverlayVisibility(): LiveData<Boolean>
    fun getImageDataLiveData(): LiveData<ImageData>
    fun getActionItemEvents(): LiveData<ConsumableEvent<ActionItemData?>>
    fun setMapRouteVisible(canShow: Boolean)
    fun getMapActionEvents(): LiveData<ConsumableEvent<MapActionData?>>
    fun getPaymentEvents(): LiveData<ConsumableEvent<Bundle>>
    fun getTopTrackerData(): LiveData<CrystalSnippetDataType6?>
    fun getRefreshRequiredData(): LiveData<Boolean>
    fun getAlertData(): LiveData<AlertData>
    fun getCartEvents(): LiveData<ConsumableEvent<OrderDetails?>?>
    fun getRatingSubmittedEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getNotifyRvItemEvents(): LiveData<ConsumableEvent<Boolean>>
    fun getProgressEvents(): LiveData<ConsumableEvent<Boolean>>
    fun getToggleEvents(): LiveData<Boolean>
    fun getRefreshViewEvents(): LiveData<Void?>
    fun getLoadingFlowData(): MutableLiveData<Boolean>
    fun requestRvItemRefresh(identifier: String?)
    fun getCarouselEnabledEvents(): LiveData<ConsumableEvent<Boolean>>
    fun getTabCount(): Int
    fun getBottomSheetExpandedEvents(): LiveData<ConsumableEvent<Boolean>>
    fun isGoldActive(): Boolean
    fun getDeliveryInstructionEvents(): LiveData<ConsumableEvent<DeliveryInstructionAction?>>
    fun handleActionItem(actionItemData: ActionItemData?, data: UniversalRvData?, rvType: RVType?): Boolean
    fun getAdapterEvents(): SharedFlow<AdapterEventData>
    fun getCollapsedState(): LiveData<Boolean?>
    fun onShareLocationClicked(latitude: String, longitude: String)
    fun getMapVisibility(): LiveData<Boolean>
    fun onGoldTimerExpired()
    fun getTimerInterval(): Int
    fun getRefreshEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getItemClickEvents(): LiveData<ConsumableEvent<UniversalRvData?>?>
    fun getCheckoutBundleEvents(): LiveData<ConsumableEvent<Bundle?>>
    fun getLoadingEvents(): LiveData<ConsumableEvent<Boolean?>?>
    fun getSelectedTab(): Int
    fun getBottomSheetItems(): LiveData<List<UniversalRvData>>
    fun getInstructionsEvents(): LiveData<ConsumableEvent<InstructionsDataWrapper?>>
    fun getRetryEvents(): LiveData<Boolean>
    fun getAlertActionEvents(): LiveData<ConsumableEvent<AlertActionData?>?>
    fun subscribeToMqtt()
    fun getTimelineVisibility(): LiveData<Boolean>
    fun onActionClicked(data: ActionItemData?)
    fun markCarouselSnippetShown()
    fun shouldUseLiveLocationStream(): Boolean
    fun setViewCallback(callback: CrystalViewCallback?)
    fun getActionItemData(): LiveData<ActionItemData>
    fun getToastMessageEvents(): LiveData<ConsumableEvent<String?>?>
    fun getMaskedNumberEvents(): LiveData<ConsumableEvent<String?>>
    fun getMapBottomPadding(): Int
    fun refreshView()
    fun getRetryOverlay(): LiveData<NitroOverlayData?>
    fun getAlertEvents(): LiveData<ConsumableEvent<AlertData?>?>
}
