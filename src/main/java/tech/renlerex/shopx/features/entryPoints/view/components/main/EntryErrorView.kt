/*
 * Renders a BannerContent as a title, a message, an action button and an icon image, and setData
 * can be called again to swap the content.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.main

import app.analytics.setTextOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.EntryErrorViewBinding

internal class EntryErrorView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: EntryErrorViewBinding = EntryErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(model: BannerContent) {
        binding.titleText.setTextOrGone(model.title)
        binding.messageText.setTextOrGone(model.body)
        binding.actionButton.setTextOrGone(model.btnText)
        // A missing icon resource is passed as 0, which asks for no icon.
        binding.actionButton.setIconResource(model.btnIconRes ?: 0)
        binding.iconImage.setImageDrawable(model.imgRes?.let { ContextCompat.getDrawable(context, it) })
        // With no callback the click listener is left untouched, so a listener set by an earlier
        // setData call stays active.
        model.onBtnClick?.let { btnClick ->
            binding.actionButton.setOnClickListener {
                btnClick("error")
            }
        }
    }
}
