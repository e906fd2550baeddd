/*
 * Marker type for the referral view. Callers cast it to ReferralActivityView.
 */
package app.order.referral;

public interface ReferralView {
}
