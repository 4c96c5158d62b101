/*
 * Empty UI state with no fields, used as ReferralViewModel's initial state.
 */
package app.referral3

import tech.renlerex.shopx.base.view.UiState

class ReferralViewState : UiState
