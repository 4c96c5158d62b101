package dialogs

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

/**
 * Plain bottom sheet base of the dialogs package (the non-transparent sibling of
 * BaseTransparentBottomSheetFragment): every sheet built on it gets the app's bottom sheet theme.
 * A subclass that wants another theme calls setStyle again after super.onCreate.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before the dialog is created, so the theme applies to it.
        setStyle(STYLE_NO_FRAME, R.style.BaseBottomSheetDialogTheme)
    }
}
