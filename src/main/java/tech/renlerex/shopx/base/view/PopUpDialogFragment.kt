/*
 * Dialog that puts a caller-supplied view into a shared pop-up layout, with an optional Lottie
 * animation. Callers chain setPopUpContent and setAnimationFileName before the dialog is shown,
 * because onCreateView reads those fields through applyLayout. onStart then makes the window full
 * width with a transparent background.
 */
package tech.renlerex.shopx.base.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieDrawable
import databinding.PopUpBinding
import tech.renlerex.shopx.R

class PopUpDialogFragment : DialogFragment() {
    private var binding: PopUpBinding? = null
    private var popUpContent: View? = null
    private var animationFileName: String? = null
    private var repeatAnimation: Boolean = false
    private var windowAnimations: Int? = null

    // Moves the content view into the pop-up container and sets up the animation.
    private fun applyLayout() {

        popUpContent?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding?.popUpContainer?.let {
            // A view can have only one parent, so the content is first removed from its current
            // parent; otherwise addView would throw IllegalStateException.
            popUpContent?.parent?.let { parent ->
                (parent as? ViewGroup)?.removeView(popUpContent)
            }
            it.addView(popUpContent)
        }
        binding?.animationView?.let {
            // With no file name, or a blank one, the animation view is hidden instead of loaded.
            if (!animationFileName.isNullOrBlank()) {
                it.visibility = View.VISIBLE
                if (repeatAnimation) it.repeatCount = LottieDrawable.INFINITE
                it.setAnimation(animationFileName)
            } else it.visibility = View.GONE
        }

    }
    fun setPopUpContent(popUpContent: View): PopUpDialogFragment {
        this.popUpContent = popUpContent
        return this
    }

    fun setAnimationFileName(animationFileName: String): PopUpDialogFragment {
        this.animationFileName = animationFileName
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_conatiner_view, container, false)
        isCancelable = true
        // This runs after binding is assigned, since applyLayout reaches the container and the
        // animation view through it.
        applyLayout()
        (popUpContent as? BasePopUpMainView)?.initView()
        return binding!!.root
    }

    /**
     * Called when the view previously created by [onCreateView] has
     * been detached from the fragment; the binding is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, once the dialog window exists; window animations are set only
        // when windowAnimations is non-null.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            windowAnimations?.let { setWindowAnimations(it) }
        }
    }
}
