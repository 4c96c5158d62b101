/*
 * Gives bottom sheet dialogs a shared frameless style with a transparent theme, set in onCreate
 * before the dialog is built.
 */
package dialogs

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

abstract class BaseTransparentBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }
}
