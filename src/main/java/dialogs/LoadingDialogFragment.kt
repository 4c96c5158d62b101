/*
 * Shows a frameless, transparently styled dialog with the loading layout, which the user cannot
 * dismiss.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tech.renlerex.shopx.R

class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTrans)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_loading, container, false)
        // Blocks back presses and outside taps, so the dialog closes only when code dismisses it.
        isCancelable = false
        return v
    }
}
