package tech.renlerex.shopx.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.koin.core.component.KoinComponent

/**
 * A view that sets itself up when attached to a window ([onAttached]). [parentViewLifecycleOwner]
 * is the lifecycle of the fragment view or activity holding it, and is only valid while attached.
 */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    val parentViewLifecycleOwner: LifecycleOwner
        get() = findViewTreeLifecycleOwner()
            ?: throw IllegalStateException("${javaClass.simpleName} is not attached under a LifecycleOwner")

    open fun onAttached() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttached()
    }
}
