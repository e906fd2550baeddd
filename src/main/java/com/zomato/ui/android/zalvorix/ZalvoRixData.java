/*
 * Carries what one zalvorix card shows: texts, image and Lottie URLs, deeplinks, left and right
 * actions, body and CTA data, a click listener, an untyped payload and the tracking data inherited
 * from BaseTrackingData. The constructor sets the type once and there is no setter for it; the
 * TYPE_ constants name values a caller can pass. Fields are filled one by one through setters, or
 * in bulk from a ZalvorixItem by cloneFromZalvoRixItemData. persistantState, read through
 * isPersistent, picks the talkback text that the bulk copy sets.
 */
package com.zomato.ui.android.zalvorix;

import com.zomato.commons.helpers.Strings;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.organisms.BaseTrackingData;

import app.zalvorix.ZalvoRixItemListener;
import app.utils.ResourceHelper;

import java.io.Serializable;

/**
 * Display model for one zalvorix; it is Serializable, so every non-transient field, including the
 * click listener and the untyped data object, must itself be serializable when the object is
 * serialized.
 */
public class ZalvoRixData extends BaseTrackingData implements Serializable{
    private String id;
    /**
     * Stored as an int. The boolean setter writes 1 or 0, the int setter writes any value, and
     * only 1 counts as persistent.
     */
    private int persistantState;
    private int imageResourceId;
    private String title;
    private String subtitle;
    private String leftActionText;
    private String leftDeeplink;
    private String rightDeeplink;
    private String rightActionText;
    private String rightActionTackbackText;
    /**
     * The body and the two CTA entries share the CTAFlagData type, and cloneFromZalvoRixItemData
     * fills them from the item's body, cta1 and cta2.
     */
    private ZalvoRixApiDataV2.CTAFlagData body;
    private ZalvoRixApiDataV2.CTAFlagData cta1;
    private ZalvoRixApiDataV2.CTAFlagData cta2;
    private String lottieUrl;
    private String imageUrl;
    private long timeStamp;
    private String deeplink;
    private boolean showLeftIconAction;
    private boolean showRightIconAction;
    private ZalvoRixItemListener zalvoRixClickListener;
    private int photosCount;
    private int itemPositionInStack;
    /**
     * Values a caller can give as type; the constructor stores whatever int it receives.
     */
    public static final int TYPE_REVIEW_UPLOAD = 1;
    public static final int TYPE_PHOTO_UPLOAD = 2;
    public static final int TYPE_ORDER_SAVED_CART = 3;
    public static final int TYPE_API_DATA = 4;
    public static final int TYPE_STATIC_DATA = 5;
    public static final int TYPE_NPS_REVIEW_UPLOAD = 6;
    /**
     * Public and without accessors, so callers can read and set it directly; a new object starts
     * with false.
     */
    public boolean isEventCaptured = false;
    private boolean showProgress = false;
    /**
     * This 0 is always replaced, since the only constructor assigns type.
     */
    private int type = 0;
    private boolean showFailureContainer;
    /**
     * getData returns this as a plain Object, so a caller must know its runtime type before
     * casting it.
     */
    private Object data;
    private int imageBackgroundColor;
    private boolean showIconAction = false;
    /**
     * Resolved when each instance is created, so building an ZalvoRixData needs the string
     * resources to be reachable at that moment.
     */
    private String rightIconTalkBackText = ResourceHelper.getString(R.string.dismiss);
    private String action;

    /**
     * The only constructor, so it fixes every instance's type; all other fields start at the
     * values declared above until they are set.
     */
    public ZalvoRixData(int type) {
        this.type = type;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageResourceId() {
        return this.imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLeftActionText() {
        return this.leftActionText;
    }

    public void setLeftActionText(String leftActionText) {
        this.leftActionText = leftActionText;
    }

    public String getLeftDeeplink() {
        return this.leftDeeplink;
    }

    public void setLeftDeeplink(String leftDeeplink) {
        this.leftDeeplink = leftDeeplink;
    }

    public String getRightDeeplink() {
        return this.rightDeeplink;
    }

    public void setRightDeeplink(String rightDeeplink) {
        this.rightDeeplink = rightDeeplink;
    }

    public String getRightActionText() {
        return this.rightActionText;
    }

    public void setRightActionText(String rightActionText) {
        this.rightActionText = rightActionText;
    }

    public String getRightActionTackbackText() {
        return this.rightActionTackbackText;
    }

    public void setRightActionTackbackText(String rightActionTackbackText) {
        this.rightActionTackbackText = rightActionTackbackText;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }



    public String getDeeplink() {
        return this.deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setPersistantState(boolean state) {
        // true stores 1, so isPersistent then returns true; false stores 0.
        this.persistantState = state?1:0;
    }

    public void setPersistantState(int persistantState) {
        // Stores the int as given, with no mapping to 0 or 1.
        this.persistantState = persistantState;
    }

    public int getPersistantState() {
        return this.persistantState;
    }

    public boolean canShowLeftIconAction() {
        return this.showLeftIconAction;
    }

    public void setShowLeftIconAction(boolean showLeftIconAction) {
        this.showLeftIconAction = showLeftIconAction;
    }

    public boolean canShowRightIconAction() {
        return this.showRightIconAction;
    }

    public void setShowRightIconAction(boolean showRightIconAction) {
        this.showRightIconAction = showRightIconAction;
    }

    public ZalvoRixItemListener getZalvoRixClickListener() {
        return this.zalvoRixClickListener;
    }

    public void setZalvoRixClickListener(ZalvoRixItemListener zalvoRixClickListener) {
        this.zalvoRixClickListener = zalvoRixClickListener;
    }

    /**
     * True only when persistantState is exactly 1: a value of 1 gives true, while 0 or 2 give
     * false.
     */
    public boolean isPersistent() {
        return this.persistantState == 1;
    }

    public boolean shouldShowFailureContainer() {
        return this.showFailureContainer;
    }

    public void setShowFailureContainer(boolean showFailureContainer) {
        this.showFailureContainer = showFailureContainer;
    }

    public int getPhotosCount() {
        return this.photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public boolean isShowProgress() {
        return this.showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Read-only: type has no setter, so it keeps the constructor's value for the life of the
     * object.
     */
    public int getType() {
        return this.type;
    }

    public int getItemPositionInStack() {
        return this.itemPositionInStack;
    }

    public void setItemPositionInStack(int itemPositionInStack) {
        this.itemPositionInStack = itemPositionInStack;
    }

    public boolean isShowIconAction() {
        return this.showIconAction;
    }

    public void setShowIconAction(boolean showIconAction) {
        this.showIconAction = showIconAction;
    }

    /**
     * Starts as the dismiss string resolved at construction, and is later overwritten by the
     * setter or by cloneFromZalvoRixItemData.
     */
    public String getRightIconTalkBackText() {
        return this.rightIconTalkBackText;
    }

    public void setRightIconTalkBackText(String rightIconTalkBackText) {
        this.rightIconTalkBackText = rightIconTalkBackText;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getLottieUrl() {
        return this.lottieUrl;
    }

    public void setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageBackgroundColor(int imageBackgroundColor) {
        this.imageBackgroundColor = imageBackgroundColor;
    }

    public int getImageBackgroundColor() {
        return this.imageBackgroundColor;
    }

    public ZalvoRixApiDataV2.CTAFlagData getBody() {
        return this.body;
    }

    public void setBody(ZalvoRixApiDataV2.CTAFlagData body) {
        this.body = body;
    }

    public ZalvoRixApiDataV2.CTAFlagData getCta1() {
        return this.cta1;
    }

    public void setCta1(ZalvoRixApiDataV2.CTAFlagData cta1) {
        this.cta1 = cta1;
    }

    public ZalvoRixApiDataV2.CTAFlagData getCta2() {
        return this.cta2;
    }

    public void setCta2(ZalvoRixApiDataV2.CTAFlagData cta2) {
        this.cta2 = cta2;
    }

    /**
     * Copies the fields of an ZalvorixItem over this object; fields the item does not supply, such
     * as type, photosCount and progress state, keep their current values.
     */
    public void cloneFromZalvoRixItemData(ZalvorixItem facet) {
        // Every value from facet replaces the current one, nulls included, because each setter
        // assigns without checking.
        this.setId(facet.getZalvorixId());
        this.setTitle(facet.getTitle());
        this.setSubtitle(facet.getSubtext());
        this.setImageUrl(facet.getImageUrl());
        this.setLottieUrl(facet.getLottieUrl());
        this.setDeeplink(facet.getZalvorixClickDeeplink());
        this.setShowLeftIconAction(facet.isLeftIconAction());
        this.setShowRightIconAction(facet.isRightIconAction());
        // Only the two action labels go through Strings.htmlToText; title and subtitle are copied
        // just as the item holds them.
        this.setLeftActionText(Strings.htmlToText(facet.getLeftIconActionText()));
        this.setRightActionText(Strings.htmlToText(facet.getRightIconActionText()));
        this.setLeftDeeplink(facet.getLeftIconActionDeeplink());
        this.setRightDeeplink(facet.getRightIconActionDeeplink());
        // persistantState is not copied from facet, so this choice uses the state the object
        // already has: 1 gives accessibility_empty and any other value gives dismiss.
        this.setRightIconTalkBackText(ResourceHelper.getString(this.isPersistent()?R.string.accessibility_empty:R.string.dismiss));
        this.setCta1(facet.getCta1());
        this.setCta2(facet.getCta2());
        this.setBody(facet.getBody());
        // Replaces the tracking list held by BaseTrackingData with the item's list.
        this.setTrackingDataList(facet.getTrackingDataList());
    }
}
