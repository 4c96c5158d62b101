/*
 * Display model for one store in lists and cards, identified by id through Entity; follow status,
 * rating and duration are vars and can be changed in place, which also changes equals and
 * hashCode.
 */
package app.model

import app.analytics.UiText
import app.rating.RatingUiState
import app.viewstate.ViewState
import tech.renlerex.shopx.base.view.Entity

data class StoreUiModel internal constructor(
  val id: String,
  private val name: UiText,
  val imageUrl: String?,
  val logoUrl: String?,
  val imageBackgroundColor: String?,
  val promo: PromoUiModel?,
  private val time: UiText,
  val followersCount: Int? = 0,
  private val nearestBranch: StoreBranchUiModel?,
  private val tags: List<UiText>,
  var followStatus: FollowStatus,
  val deliveryFees: UiText?,
  val distanse: UiText? = null,
  var rating: RatingUiState? = RatingUiState.Idle,
  var duration: ViewState? = ViewState.Loading,
) : Entity {

  override fun entityId() = id

  /**
   * Computed once at construction; deliveryFees is a val, so the two stay in step.
   */
  val hasDeliveryFees = deliveryFees != null

  fun getName() = name

  /** A store counts as open when its nearest branch is open; without a branch it is closed. */
  val open: Boolean
    get() = nearestBranch?.isOpen == true

  fun getTime() = time
}
