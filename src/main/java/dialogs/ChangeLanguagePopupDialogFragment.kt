/*
 * Shows a bottom sheet that switches the app language between Arabic and English. The current
 * language code is read from LocaleManager once, when the fragment object is built. onCreateView
 * inflates the binding, sets the two labels to match that code, and then wires the buttons. The
 * change button starts a coroutine on the fragment's lifecycleScope that passes the opposite code
 * to LocaleManager.changeLocale, and then dismisses the sheet straight away.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ChangeLanguagePopupBinding
import app.locale.LocaleManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import tech.renlerex.shopx.R

class ChangeLanguagePopupDialogFragment : BottomSheetDialogFragment() {
    private var binding: ChangeLanguagePopupBinding? = null
    /**
     * Captured once at construction and never refreshed, so it reflects the locale at the moment
     * the fragment object was created.
     */
    private var languageCode: String = LocaleManager.getLanguage()

    private fun attachListeners() {
        binding?.cancelButton?.setOnClickListener { dismiss() }

        binding?.changeLanguageButton?.setOnClickListener {
            lifecycleScope.launch {
                // The local value shadows the field: "ar" becomes "en", and any other code,
                // including "en", becomes "ar".
                val languageCode = if (languageCode == "ar") "en" else "ar"
                LocaleManager.changeLocale(requireContext(), languageCode)
            }

            dismiss()
        }
    }

    private fun updateTexts() {
        // The checks use contains, so a code such as "en-US" takes the English branch. A code
        // matching neither branch leaves both labels with their layout text.
        if (languageCode.contains("en")) {
            binding!!.arabicLabel.text = getString(R.string.arabic_string_use_app_in_arabic)
            binding!!.englishLabel.text = getString(R.string.english_string_use_app_in_arabic)
        }
        else if (languageCode.contains("ar")) {
            binding!!.arabicLabel.text = getString(R.string.arabic_string_use_app_in_english)
            binding!!.englishLabel.text = getString(R.string.english_string_use_app_in_english)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ChangeLanguagePopupBinding.inflate(inflater, container, false)

        // This runs after the binding is assigned, because updateTexts dereferences the binding
        // with !!.
        updateTexts()
        attachListeners()
        return binding!!.root
    }

    /**
     * Cancelling, for example by tapping outside or pressing back, is routed through dismiss as
     * well.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    companion object {
        fun newInstance(): ChangeLanguagePopupDialogFragment {
            val args = Bundle()
            val dialog = ChangeLanguagePopupDialogFragment()
            dialog.arguments = args
            return dialog
        }
    }
}
