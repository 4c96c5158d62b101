/*
 * Shows a frameless, transparent bottom sheet built from the UnablePromoCodeBinding layout, whose
 * only wired control, the action button, closes it. The style is set in onCreate, the binding is
 * inflated in onCreateView, and the listener is attached in onViewCreated, so the binding exists
 * before bindListeners touches it.
 */
package app.referral.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.binding.UnablePromoCodeBinding

import tech.renlerex.shopx.R

class ReferralInfoSheet : BottomSheetDialogFragment() {
    companion object{
        private val TAG = javaClass.simpleName
        fun getTag():String = TAG
    }

   lateinit var binding: UnablePromoCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or it won't apply to the
        // sheet.
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnablePromoCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener { dismiss() }
    }
}
