/*
 * Marker event the side button sends to open the referral promo.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import tech.renlerex.shopx.base.view.UiEvent

object ReferralPromoEvent : UiEvent
