/*
 * Shows a frameless, non-cancelable loading dialog with two separate endings: a Timer fires the
 * callback after 2800 ms, and the end of the lottieView animation dismisses the dialog. The timer
 * and the animation listener are both started in onViewCreated, after onCreateView has set
 * binding. Dismissal or destruction cancels the timer, so the callback is skipped if the dialog
 * goes away before 2800 ms have passed.
 */
package app.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.JalrotiaIntroBinding
import java.util.Timer
import java.util.TimerTask
import tech.renlerex.shopx.R

class LoadingDialogFragment(
    private val callback: () -> Unit = {},
) : DialogFragment() {
    // Null until onViewCreated starts it; cancelled in both onDismiss and onDestroy.
    private var timer: Timer? = null

    lateinit var binding: JalrotiaIntroBinding

    /**
     * The constructor takes the callback, so create() just forwards it.
     */
    companion object Factory {
        fun create(callback: () -> Unit) =
            LoadingDialogFragment(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.DialogTrans)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = JalrotiaIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        timer?.cancel()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close it, so it closes through dismiss() calls such
        // as the one in the animation-end listener.
        isCancelable = false
        startAutoDismissTimer()
        setupAnimationListener()
    }

    /*--------------------------------------------------
    Show
    --------------------------------------------------*/
    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // commitAllowingStateLoss lets the dialog be added after the host has saved its state,
        // where a plain commit would throw.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // The dialog is simply not shown when the transaction is rejected
        }
    }

    private fun startAutoDismissTimer() {
        timer =
            Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            // This runs on the Timer's background thread, not on the main thread.
                            callback()
                        }
                    },
                    2800L,
                )
            }
    }

    private fun setupAnimationListener() {
        binding.lottieView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) = dismiss()

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            },
        )
    }
}
