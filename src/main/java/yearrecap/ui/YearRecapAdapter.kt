/*
 * Renders a yearly recap as a paged list with one cell per entry in cellTypes, all filled from a
 * single YearRecapUi model. getItemViewType turns each cell type into its int value, createBinding
 * inflates the layout for that value, and bind dispatches on the binding class to a setup method.
 * Next taps ask the handler for the following position, and close taps ask it to close. Share taps
 * snapshot a cell's view to a PNG and open a system chooser whose callback broadcast carries the
 * cell's screen name.
 */
package yearrecap.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import app.binding2.ButtonTextBinding
import app.binding2.CardTextBinding
import databinding.CharacterIntroBinding
import app.binding2.ExpandedDetailBinding
import app.binding2.LinearPairTextBinding
import app.binding2.LinearTextBinding
import app.binding2.LinearTwoTextBinding
import app.binding2.ShapeImageBinding
import app.ui.extensions.toBitmap
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import recapui.YearRecapUi
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import tech.renlerex.shopx.base.view.BaseBindingAdapter
import tech.renlerex.shopx.base.view.Entity
import tech.renlerex.shopx.yearrecap.broadcastreceivers.YearRecapShareBroadCastReceiver

/**
 * cellTypes sets the item count and order, and also decides which summary sections stay visible.
 */
internal class YearRecapAdapter(
    private val yearRecapUiModel: YearRecapUi,
    private val cellTypes: ArrayList<YearRecapCellType>,
    private val yearRecapRecyclerHandler: YearRecapHandler
) : BaseBindingAdapter<Entity>() {

    /**
     * Dispatch is by binding class, so each view type must map to a distinct binding; an unknown
     * binding is left unfilled.
     */
    override fun bind(binding: ViewDataBinding, position: Int) {
        when (binding) {
            is CharacterIntroBinding -> {
                setupCharacterIntroView(binding, position)
            }

            is LinearPairTextBinding -> {
                setupLinearPairTextBinding(binding)
            }

            is LinearTextBinding -> {
                setupLinearTextBinding(binding)
            }

            is LinearTwoTextBinding -> {
                setupLinearTwoTextBinding(binding)
            }

            is ShapeImageBinding -> {
                setupShapeImageBinding(binding)
            }

            is ButtonTextBinding -> {
                setupButtonTextBinding(binding, position)
            }

            is CardTextBinding -> {
                setupCardTextBinding(binding)
            }

            is ExpandedDetailBinding -> {
                setupExpandedDetailBinding(binding)
            }

            else -> {}
        }
    }

    /**
     * Must stay in step with YearRecapCellType. A value outside 0 to 7 throws
     * IllegalStateException from error().
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            YearRecapCellType.INTRO.value -> CharacterIntroBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.SAVED_MONEY.value -> LinearPairTextBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.LOYALITY.value -> LinearTextBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.PICKUP.value -> LinearTwoTextBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.FAVORITE_RESTAURANT.value -> ShapeImageBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.CHARACTERS_INFO.value -> ButtonTextBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.CHARACTER_DETAILS.value -> CardTextBinding.inflate(layoutInflater, parent, false)
            YearRecapCellType.SUMMARY.value -> ExpandedDetailBinding.inflate(layoutInflater, parent, false)

            else -> error("Not supported viewType")
        }
    }

    override fun getItemCount(): Int {
        return cellTypes.size
    }

    /**
     * The enum's value doubles as the RecyclerView view type, e.g. PICKUP gives 3, which inflates
     * LinearTwoTextBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return cellTypes[position].value
    }

    /**
     * position is captured at bind time, so the intro at position 0 asks the handler for cell 1.
     */
    private fun setupCharacterIntroView(binding: CharacterIntroBinding, position: Int) {
        binding.nextButton.setOnClickListener {
            onNextCellClick(position, it)
        }
        binding.closeButton.setOnClickListener {
            onCharacterCloseClick(it)
        }
    }

    private fun setupLinearPairTextBinding(binding: LinearPairTextBinding) {
        with(binding) {
            closeButton.setOnClickListener {
                onSavedMoneyCloseClick(it)
            }
            rightLayout.setOnClickListener {
                onSavedMoneyShareClick(it, this)
            }
            // Raw toString of the model value, with no currency or number formatting.
            text.text = yearRecapUiModel.savedMoney.toString()
        }
    }

    private fun setupLinearTextBinding(binding: LinearTextBinding) {
        with(binding) {
            closeButton.setOnClickListener {
                onFavoriteCloseClick(it)
            }
            rightLayout.setOnClickListener {
                onLoyaltyShareClick(it, this)
            }
            text.text = yearRecapUiModel.totalPoints.toString()
        }
    }

    private fun setupLinearTwoTextBinding(binding: LinearTwoTextBinding) {
        with(binding) {
            closeButton.setOnClickListener {
                onFavoriteCloseClick(it)
            }
            rightLayout.setOnClickListener {
                onPickupShareClick(it, this)
            }
            titleText.text = yearRecapUiModel.pickupSavedMinutes.toString()
            // The subtitle is the string resource formatted with pickupSavedTimes.
            subtitleText.text = root.context.getString(R.string.subtitle_saved_money_format, yearRecapUiModel.pickupSavedTimes)
        }
    }

    private fun setupShapeImageBinding(binding: ShapeImageBinding) {
        with(binding) {
            closeButton.setOnClickListener {
                onFavoriteRestaurantCloseClick(it)
            }
            rightLayout.setOnClickListener {
                onFavoriteRestaurantShareClick(it, this)
            }
            titleText.text = yearRecapUiModel.topStoreName
            subtitleText.text = root.context.getString(R.string.subtitle_favorite_format, yearRecapUiModel.topStoreRankPercentage)
            // Glide.with(view) ties the image request to that view's lifecycle.
            Glide.with(avatar)
                .load(yearRecapUiModel.topStoreImage)
                .into(avatar)
        }
    }

    /**
     * Tapping anywhere on the container advances to the next cell.
     */
    private fun setupButtonTextBinding(binding: ButtonTextBinding, position: Int) {
        with(binding) {
            container.setOnClickListener {
                onNextCellClick(position, it)
            }
            closeButton.setOnClickListener {
                onSummaryCloseClick(it)
            }
        }
    }

    private fun setupCardTextBinding(binding: CardTextBinding) {
        with(binding) {
            closeButton.setOnClickListener {
                onPickupCloseClick(it)
            }
            rightLayout.setOnClickListener {
                onCharacterShareClick(it, this)
            }
            // A null characterType becomes an empty string, which matches no ShopperType, so all
            // four lookups fall back to the generic title, description, subtitle and image.
            titleText.text = root.context.getString(getTitleRes(yearRecapUiModel.characterType.orEmpty()))
            footerText.text = root.context.getString(getDescriptionRes(yearRecapUiModel.characterType.orEmpty()))
            subtitleText.text = root.context.getString(getSubtitleRes(yearRecapUiModel.characterType.orEmpty()))
            image.setImageResource(getImageRes(yearRecapUiModel.characterType.orEmpty()))
        }
    }

    private fun setupExpandedDetailBinding(binding: ExpandedDetailBinding) {
        with(binding) {
            closeButton.setOnClickListener {
                onLoyaltyCloseClick(it)
            }
            firstLayout.setOnClickListener {
                onSummaryOpenClick(it)
            }
            fourthLayout.setOnClickListener {
                onSummaryShareClick(it, this)
            }
            titleText.text = root.context.getString(getTitleRes(yearRecapUiModel.characterType.orEmpty()))
            image.setImageResource(getImageRes(yearRecapUiModel.characterType.orEmpty()))
            subtitleText.text = yearRecapUiModel.topStoreName
            Glide.with(avatar)
                .load(yearRecapUiModel.topStoreImage)
                .into(avatar)
            footerText.text = yearRecapUiModel.savedMoney.toString()
            // Summary sections are hidden when their cell is absent from cellTypes. Without
            // SAVED_MONEY the secondLayout is gone, and without FAVORITE_RESTAURANT the container
            // is gone.
            if (!cellTypes.contains(YearRecapCellType.SAVED_MONEY)) {
                secondLayout.visibility = View.GONE
            }
            if (!cellTypes.contains(YearRecapCellType.FAVORITE_RESTAURANT)) {
                container.visibility = View.GONE
            }
        }
    }

    /**
     * The cast holds because this handler is attached only in setupCardTextBinding. Each share
     * handler below pairs the same way with its own setup method and differs only in the screen
     * name it reports.
     */
    private fun onCharacterShareClick(view: View, binding: ViewDataBinding) {
        with((binding as CardTextBinding)) {
            shareImage(
                this.sharableView.toBitmap(),
                "${ShareScreenName.CHARACTER_DETAILS.screenName} - ${yearRecapUiModel.characterType}",
                root.context
            )
        }
    }

    private fun onSavedMoneyShareClick(view: View, binding: ViewDataBinding) {

        with((binding as LinearPairTextBinding)) {
            shareImage(
                this.sharableView.toBitmap(),
                ShareScreenName.SAVED_MONEY.screenName,
                root.context
            )
        }
    }

    private fun onLoyaltyShareClick(view: View, binding: ViewDataBinding) {
        with((binding as LinearTextBinding)) {
            shareImage(
                this.sharableView.toBitmap(),
                ShareScreenName.LOYALITY.screenName,
                root.context
            )
        }
    }

    private fun onPickupShareClick(view: View, binding: ViewDataBinding) {
        with(binding as LinearTwoTextBinding) {
            shareImage(
                this.sharableView.toBitmap(),
                ShareScreenName.PICKUP.screenName,
                root.context
            )
        }
    }

    private fun onFavoriteRestaurantShareClick(view: View, binding: ViewDataBinding) {
        with(binding as ShapeImageBinding) {
            shareImage(
                this.sharableView.toBitmap(),
                ShareScreenName.FAVORITE_RESTAURANT.screenName,
                root.context
            )
        }
    }

    private fun onSummaryShareClick(view: View, binding: ViewDataBinding) {
        with((binding as ExpandedDetailBinding)) {
            shareImage(
                this.sharableView.toBitmap(),
                ShareScreenName.SUMMARY.screenName,
                root.context
            )
        }
    }

    /**
     * Asks the handler for the cell after the tapped one; bounds are left to the handler.
     */
    private fun onNextCellClick(position: Int, view: View) {
        yearRecapRecyclerHandler.showNextCell(position + 1)
    }

    private fun onSummaryOpenClick(view: View) {
        yearRecapRecyclerHandler.showSummary()
    }

    /**
     * All seven close handlers do the same thing: they call the handler's close().
     */
    private fun onCharacterCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    private fun onSavedMoneyCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    private fun onFavoriteCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    private fun onPickupCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    private fun onLoyaltyCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    private fun onSummaryCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    private fun onFavoriteRestaurantCloseClick(view: View) {
        yearRecapRecyclerHandler.close()
    }

    /**
     * The four lookups share the same ShopperType branches, so a new type needs a branch in each
     * or it shows generic resources there.
     */
    @StringRes
    private fun getTitleRes(type: String): Int {
        return when (type) {
            ShopperType.FOODIE.type -> {
                R.string.title_foodie
            }

            ShopperType.SOCIAL.type -> {
                R.string.title_social
            }

            ShopperType.EXPLORER.type -> {
                R.string.title_explorer
            }

            ShopperType.LOYAL.type -> {
                R.string.title_loyal
            }

            ShopperType.MONEY_SAVER.type -> {
                R.string.title_money_saver
            }

            else -> R.string.title_generic
        }
    }

    @StringRes
    private fun getDescriptionRes(type: String): Int {
        return when (type) {
            ShopperType.FOODIE.type -> {
                R.string.description_foodie
            }

            ShopperType.SOCIAL.type -> {
                R.string.description_social
            }

            ShopperType.EXPLORER.type -> {
                R.string.description_explorer
            }

            ShopperType.LOYAL.type -> {
                R.string.description_loyal
            }

            ShopperType.MONEY_SAVER.type -> {
                R.string.description_money_saver
            }

            else -> R.string.description_generic
        }
    }

    @StringRes
    private fun getSubtitleRes(type: String): Int {
        return when (type) {
            ShopperType.FOODIE.type -> {
                R.string.subtitle_foodie
            }

            ShopperType.SOCIAL.type -> {
                R.string.subtitle_social
            }

            ShopperType.EXPLORER.type -> {
                R.string.subtitle_explorer
            }

            ShopperType.LOYAL.type -> {
                R.string.subtitle_loyal
            }

            ShopperType.MONEY_SAVER.type -> {
                R.string.subtitle_money_saver
            }

            else -> R.string.subtitle_generic
        }
    }

    @DrawableRes
    private fun getImageRes(type: String): Int {
        return when (type) {
            ShopperType.FOODIE.type -> {
                R.drawable.image_foodie
            }

            ShopperType.SOCIAL.type -> {
                R.drawable.image_social
            }

            ShopperType.EXPLORER.type -> {
                R.drawable.image_explorer
            }

            ShopperType.LOYAL.type -> {
                R.drawable.image_loyal
            }

            ShopperType.MONEY_SAVER.type -> {
                R.drawable.image_money_saver
            }

            else -> R.drawable.image_generic
        }
    }

    /**
     * Writes the bitmap to app-specific external storage, exposes it through FileProvider, and
     * starts a share chooser. Failures are printed and not shown to the user.
     */
    private fun shareImage(bitmap: Bitmap, screenName: String, context: Context) {
        val cachePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // A fixed file name means each share overwrites the previous image.
        val file = File(cachePath.toString() + File.separator + "test.png")
        var stream: OutputStream? = null
        try {
            stream = FileOutputStream(file)
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()

            // This authority must match a FileProvider declared in the manifest whose paths cover
            // this directory; otherwise getUriForFile throws, and the general catch absorbs the
            // error.
            val uri = FileProvider.getUriForFile(
                context,
                "tech.renlerex.shopx.provider",
                file
            )

            Log.e("uri", uri.path.toString())

            // Sends a fixed hashtag text with the image stream, and grants the receiving app read
            // access to the content URI.
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "#2022inExampleApp")
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // On API 22 and up, the chooser reports the user's pick through a broadcast to
            // YearRecapShareBroadCastReceiver, which receives the screenName extra. Older versions
            // get a plain chooser with no callback.
            val chooserIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val intent = Intent(context, YearRecapShareBroadCastReceiver::class.java).apply {
                    this.putExtra("screenName", screenName)
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, whose
                // screenName extra is replaced on each share.
                Intent.createChooser(
                    shareIntent,
                    null,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From Android 12 a mutability flag is required, and mutable lets the
                            // chooser add the chosen target to the broadcast.
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    ).intentSender
                )
            } else {
                Intent.createChooser(shareIntent, null)
            }
            // Explicitly grants read and write on the URI to every package that resolves the
            // chooser intent, in addition to the intent's read flag.
            val resInfoList = context.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            context.startActivity(chooserIntent)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closed in finally so the file handle is released even after a failure.
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
