/*
 * Keeps process-wide navigation state in a singleton whose setters are private, so only these
 * methods change it. reset clears the referral state and the banner but leaves the tab and the
 * last referral as they were.
 */
package analytics

object NavigationState {
    var tab = PageSource.ORDERS
        private set

    var state: NullableReferralSource = NullableReferralSource.Null
        private set

    var referral: ReferralSource = ReferralSource.WhatsNextReferral
        private set

    var upsellingBanner: BannerSource? = null
        private set

    fun reset() {
        state = NullableReferralSource.Null
        upsellingBanner = null
    }

    fun showReferral() {
        state = NullableReferralSource.WhatsNextReferral
        referral = ReferralSource.WhatsNextReferral
    }

    fun showMoreTab() {
        tab = PageSource.MORE
    }

    fun showOrdersTab() {
        tab = PageSource.ORDERS
    }

    fun showUpsellingBanner() {
        upsellingBanner = BannerSource.UpsellingBanner
    }
}
