/*
 * Builds one styled Material chip for a recent search word, sized from dimension resources and the
 * screen width, with a recent-search icon. It sets size, padding, text, colors, stroke and icon,
 * then returns the chip unattached, so the caller must add it to a parent and wire any click
 * handling.
 */
package app.ui.search

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.util2.CommonUtils
import com.google.android.material.chip.Chip

object RecentSearchChipFactory {
    fun createChip(context: Context, activity: Activity, word: String): Chip {
        val chip = Chip(context)
        chip.chipMinHeight =
            chip.resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._33sdp).toFloat()
        // Max width is 30% of the screen width minus 30 px; on a 1080 px screen that is (1080 -
        // 30) * 0.3 = 315 px.
        val metrics = DisplayMetrics()
        // If the window manager is null the metrics stay zero, giving (0 - 30) * 0.3, which toInt
        // turns into -9.
        activity.windowManager?.defaultDisplay?.getMetrics(metrics)
        chip.maxWidth =
            ((metrics.widthPixels - 30) * 0.3).toInt()
        chip.chipStartPadding =
            chip.resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._7sdp).toFloat()
        chip.textEndPadding =
            chip.resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._7sdp).toFloat()
        chip.textStartPadding =
            chip.resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._7sdp).toFloat()
        chip.text = word
        // A single line ending in an ellipsis keeps a long word inside the max width.
        chip.maxLines = 1
        chip.ellipsize = TextUtils.TruncateAt.END
        // The size is in sp, so it follows the user's font scale.
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        chip.chipCornerRadius =
            chip.resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._10sdp).toFloat()
        chip.setTextColor(CommonUtils.getColor(chip, tech.renlerex.shopx.R.color.grey_0))
        chip.setChipBackgroundColorResource(tech.renlerex.shopx.R.color.grey_w)
        chip.chipStrokeColor =
            ColorStateList.valueOf(CommonUtils.getColor(chip, tech.renlerex.shopx.R.color.grey_6))
        chip.chipStrokeWidth =
            chip.resources.getDimensionPixelSize(tech.renlerex.shopx.R.dimen._1sdp).toFloat()
        chip.chipIcon = ResourcesCompat.getDrawable(
            chip.resources,
            tech.renlerex.shopx.R.drawable.ic_recent_search,
            null
        )
        return chip
    }
}
