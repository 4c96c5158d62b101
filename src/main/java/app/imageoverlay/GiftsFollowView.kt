/*
 * A pop-up view that is configured through chained setters, which only store values in fields.
 * When initView runs, those values are copied into the inflated InformativeDialogBinding and the
 * click handler is attached. The chosen ImageMode decides whether an animation or a pair of images
 * is shown. Clicks on the button container are passed to the DismissListener.
 */
package app.imageoverlay

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InformativeDialogBinding
import tech.renlerex.shopx.base.view.BasePopUpMainView

class GiftsFollowView @JvmOverloads constructor(context: Context) : ConstraintLayout(context), BasePopUpMainView {
    /**
     * Reads the fields at call time, so every setter must run first. A setter called after
     * initView changes nothing on screen until initView runs again.
     */
    override fun initView() {
        bindContent()
        bindClickListener()
    }

    private fun bindClickListener() {
        binding?.buttonContainer?.setOnClickListener(::onDismissClick)
    }

    private fun onDismissClick(view: View) {
        // If no listener was set, the click is ignored.
        listener?.onDismiss()
    }

    private var description: Spanned? = null
    private var imageMode: ImageMode? = null
    private var buttonText: String = ""
    private var title: String = ""
    private var listener: DismissListener? = null
    private var binding: InformativeDialogBinding? = null

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context?) {
        // With no context, the binding stays null, and every later binding?. access quietly does
        // nothing.
        if (context == null) return
        binding = InformativeDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindContent() {
        (binding?.titleText)?.text = buttonText
        (binding?.bodyText)?.text = description
        (binding?.footerText)?.text = title
        // A null mode leaves the image and animation views as inflated.
        imageMode?.let(::bindImageMode)
    }

    private fun bindImageMode(imageMode: ImageMode) {
        // Each branch shows one container and hides the other with INVISIBLE, not GONE, so the
        // hidden view still takes up layout space.
        if (imageMode is ImageMode.SingleImage) {
            binding?.run {
                animationView.visibility = View.VISIBLE
                rootLayout.visibility = View.INVISIBLE
                animationView.setAnimation("gifts_follow_animation.json")
                animationView.repeatCount = 1
                animationView.playAnimation()
            }

        } else if (imageMode is ImageMode.DoubleImage) {
            binding?.run {
                animationView.visibility = View.INVISIBLE
                rootLayout.visibility = View.VISIBLE
                // Both values are passed as drawable resource ids.
                topImage.setImageResource(imageMode.firstImage)
                bottomImage.setImageResource(imageMode.secondImage)
            }
        }
    }

    fun setDescription(description: Spanned): GiftsFollowView {
        this.description = description
        return this
    }

    fun setButtonText(buttonText: String): GiftsFollowView {
        this.buttonText = buttonText
        return this
    }

    fun setImageMode(imageMode: ImageMode): GiftsFollowView {
        this.imageMode = imageMode
        return this
    }

    fun setListener(listener: DismissListener): GiftsFollowView {
        this.listener = listener
        return this
    }

    fun setTitle(title: String): GiftsFollowView {
        this.title = title
        return this
    }
}
