package tech.renlerex.shopx.experiments.whatsNext.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ActivityFragmentContainerBinding
import app.remoteconfig2.PromoType
import org.koin.androidx.viewmodel.ext.android.viewModel
import whatsnext.GiftContainerFragment
import whatsnext.WhatsNextPromoFragment
import whatsnext.presentation.WhatsNextPromoViewModel
import whatsnext.presentation.WhatsNextViewModel
import tech.renlerex.shopx.R

/**
 * The "what's next" screen opened after sign-up when the experiment applies. It hosts the content
 * of the user's experiment type in its fragment container (the gift to order next, or the promo
 * with a reminder or a timer) and tags the user with the shown variant.
 */
class WhatsNextActivity : AppCompatActivity() {

    private val viewModel: WhatsNextViewModel by viewModel()

    companion object FACTORY {
        fun createIntent(context: Context): Intent = Intent(context, WhatsNextActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityFragmentContainerBinding = DataBindingUtil.setContentView(this, R.layout.activity_whats_next)
        // Tagged and filled once per screen opening, not again after a configuration change.
        if (savedInstanceState == null) {
            viewModel.tagUser()
            val content = when (viewModel.experimentType) {
                PromoType.GIFT -> GiftContainerFragment.newInstance()
                PromoType.PROMO_WITH_REMINDER -> WhatsNextPromoFragment.newInstance(WhatsNextPromoViewModel.PromoType.REMINDER)
                PromoType.PROMO_WITH_TIMER -> WhatsNextPromoFragment.newInstance(WhatsNextPromoViewModel.PromoType.TIMER)
            }
            supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, content).commit()
        }
    }
}
