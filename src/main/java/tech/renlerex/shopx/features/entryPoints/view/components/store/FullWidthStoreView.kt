/*
 * Binds a full-width store card that shows either a rating and an average duration or the delivery
 * fees and time, depending on an experiment flag. bindStore runs the base binding, switches the
 * two sets of views, and then hands off to the rating and duration binders. Each binder reads a
 * state object from the store and either veils its layout, unveils it with content, or hides it.
 * The flag is read from FeatureFlags.SessionManagerCompanion, which is held in a field.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.store

import android.content.Context
import android.util.AttributeSet
import app.config.FeatureFlags
import app.config.FeatureSource
import app.binding.StoreFullWidthBinding
import app.rating.RatingUiState
import app.model.StoreCardView
import tech.renlerex.shopx.R
import app.util2.CommonUtils
import app.viewstate.ViewState

class FullWidthStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StoreCardView<StoreFullWidthBinding>(context, attrs, defStyle) {

    init {
        initAttributes(attrs, defStyle)
    }

    override val layoutRes get() = R.layout.view_full_width_store


    /**
     * Runs the base binding first so the store is bound before any field is read. The flag is
     * checked again on each line, so all the views follow one value when the flag stays the same.
     */
    override fun bindStore() {
        super.bindStore()
        // The experiment shows rating and duration instead of delivery fees and time
        binding.followersLayoutRatingDistanceExperiment.visibility = if (featureSource.isRatingDistanceExperimentEnabled()) VISIBLE else GONE
        binding.followersLayout.visibility = if (featureSource.isRatingDistanceExperimentEnabled()) GONE else VISIBLE
        binding.tvDeliveryFees.visibility = if (featureSource.isRatingDistanceExperimentEnabled()) GONE else VISIBLE
        binding.tvTime.visibility = if (featureSource.isRatingDistanceExperimentEnabled()) GONE else VISIBLE
        // Under the experiment, a duration state of Loading or Error calls showFeesAndTime. That
        // shows tvTime again and can show tvDeliveryFees, which overrides the hiding above.
        if (featureSource.isRatingDistanceExperimentEnabled()) {
            bindRatingState()
            bindDurationState()
        } else {
            showFeesAndTime()
            hideRatingVeil()
        }
    }

    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {

    }

    private fun bindRatingState() {
        // When the store or its rating is null, this returns without touching the rating veil.
        // Idle and Failed hide the veil, and Submitting veils it.
        when (val state = store?.rating ?: return) {
            is RatingUiState.Idle -> hideRatingVeil()
            is RatingUiState.Failed -> hideRatingVeil()
            is RatingUiState.Submitting -> showRatingVeil()
            is RatingUiState.Rated -> bindRatingContent(state)
        }
    }

    /**
     * The layout is unveiled and shown before the null check, so a Rated state with no rating ends
     * hidden. The average goes into timeText through toString, so 4.5 appears as "4.5".
     */
    private fun bindRatingContent(rated: RatingUiState.Rated) {
        binding.veilLayoutRating.unVeil()
        binding.veilLayoutRating.visibility = VISIBLE
        val ratingState = rated.rating
        if (ratingState != null) {
            binding.timeText.text = ratingState.averageRating.toString()
        } else {
            binding.veilLayoutRating.visibility = GONE
        }
    }

    private fun showRatingVeil() {
        binding.veilLayoutRating.visibility = VISIBLE
        binding.veilLayoutRating.veil()
    }

    private fun hideRatingVeil() {
        binding.veilLayoutRating.unVeil()
        binding.veilLayoutRating.visibility = GONE
    }


    private fun bindDurationState() {
        // When the store or its duration is null, this returns early. Empty veils the duration
        // layout, while Loading and Error fall back to fees and time.
        when (val state = store?.duration ?: return) {
            is ViewState.Loading -> showFeesAndTime()
            is ViewState.Empty -> showDurationVeil()
            is ViewState.Error -> showFeesAndTime()
            is ViewState.Content -> bindDurationContent(state)
        }
    }

    private fun bindDurationContent(content: ViewState.Content) {
        binding.veilLayoutDuration.unVeil()
        binding.veilLayoutDuration.visibility = VISIBLE
        val durationState = content.avgDurationUIState
        if (durationState != null) {
            val duration = durationState.duration
            // The duration is passed both as the plural quantity and as the format argument. For
            // example, 1 picks the singular form and prints 1, while 5 picks the plural form and
            // prints 5.
            binding.distanceText.text = CommonUtils.getPluralString(
                context,
                R.plurals.duration,
                duration,
                duration
            )
        } else {
            binding.veilLayoutDuration.visibility = GONE
        }
    }

    private fun showDurationVeil() {
        binding.veilLayoutDuration.visibility = VISIBLE
        binding.veilLayoutDuration.veil()
    }

    /**
     * Clears and hides the duration veil. The fees view is shown only when the store has non-null
     * fees, and the time view is shown in every case.
     */
    private fun showFeesAndTime() {
        binding.veilLayoutDuration.unVeil()
        binding.veilLayoutDuration.visibility = GONE
        binding.tvDeliveryFees.visibility = if (store?.deliveryFees != null) VISIBLE else GONE
        binding.tvTime.visibility = VISIBLE
    }

    private val featureSource: FeatureSource = FeatureFlags.SessionManagerCompanion

}
