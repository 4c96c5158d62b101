/*
 * Process-wide helper for loyalty math and display. It computes the spend needed to reach an item
 * and a progress percentage, and formats the store's currency symbol. It also keeps a one-shot
 * flag so a progress analytics event fires only once until it is reset.
 */
package loyalty.helper

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.util2.CommonUtils
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store

object StoreLoyaltyHelper {

    fun calculatePointsNeeded(store: Store, loyaltyItem: LoyaltyItem): Double {
        // A missing rate counts as 0. The Double division below then yields infinity or NaN
        // instead of throwing.
        val pointsToCurrencyConversionRatio =
            (store.pointsExchangeRate?.toDouble() ?: 0.0) * (store.convertingRatio?.toDouble() ?: 0.0)
        // Example: item 100 points, store 40 points, ratio 4 gives ceil(60 / 4) = 15.
        return ceil((loyaltyItem.points - store.points) / pointsToCurrencyConversionRatio)
    }

    fun calculatePercentage(money: Double, totalPrice: BigDecimal): Int {
        // The result is truncated, not rounded. For example, 30 of 120 gives 25.
        return (totalPrice.toDouble().div(money).times(100)).toInt()
    }

    @Suppress("DEPRECATION")
    fun getCurrencySymbol(context: Context, store: Store): String {
        val cc = CommonUtils.getAppLanguage(context)

        // The locale combines the app language with the store's country. The !! throws if
        // countryIsoCode is null.
        val currencySymbol = Locale(cc, store.countryIsoCode!!)

        // Currency.getInstance throws for a country that has no currency.
        return Currency.getInstance(currencySymbol).getSymbol(currencySymbol)
    }

    private var analyticsInitialized = false

    /**
     * Fires the event only on the first call after start or after resetInitialization.
     */
    fun initAnalytics() {
        if (!analyticsInitialized) {
            analyticsInitialized = true
            val analytics = Analytics.getInstance()
            analytics.trackEvent(AnalyticsEvents.reachedProgressOfUnlockNewGiftEvent())
        }
    }

    fun resetInitialization(){
        analyticsInitialized = false
    }
}
