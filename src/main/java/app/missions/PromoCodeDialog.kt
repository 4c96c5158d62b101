/*
 * Shows a promotion's localized description in a bottom sheet that closes when its got-it button
 * is tapped. newInstance stores the OrderPromotion in the arguments under "promo_code".
 * onViewCreated then reads it, writes its text into the bound view and wires the button, in that
 * order. The binding is held only from onCreateView until onDestroyView.
 */
package app.missions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.UserMissionBottomSheetBinding
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class PromoCodeDialog : BottomSheetDialogFragment() {
    private var binding: UserMissionBottomSheetBinding? = null

    private var promoCode: OrderPromotion? = null

    companion object {
        val TAG = PromoCodeDialog::class.simpleName

        fun newInstance(pc: OrderPromotion): PromoCodeDialog = PromoCodeDialog().apply {
            arguments = bundleOf(Pair("promo_code", pc))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = UserMissionBottomSheetBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        bindPromoText()
        setupClickListeners()
    }

    private fun setupClickListeners() = with(binding) {
        // close Dialog
        this!!.gotItButton.setOnClickListener { dismiss() }
    }

    private fun readArguments() {
        try {
            arguments?.also {
                // A missing promotion is raised as a NullPointerException so the catch below
                // records it and dismisses the sheet; when arguments are null, nothing is read at
                // all.
                if (it.getParcelable<OrderPromotion>("promo_code") == null) {
                    throw NullPointerException("promotion must have a value")
                }

                promoCode = it.getParcelable("promo_code")!!
            }
        } catch (ex: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            dismiss()
        }
    }

    private fun bindPromoText() = with(binding) {
        // If no promotion was read, promoCode stays null and the description text is set to null.
        this!!.descriptionText.text = promoCode?.localizedDesc
    }
}
