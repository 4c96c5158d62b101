package tech.renlerex.shopx.experiments.talroLix.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ActivityFragmentContainerBinding
import app.remoteconfig2.PromoType
import org.koin.androidx.viewmodel.ext.android.viewModel
import talrolix.GiftContainerFragment
import talrolix.TalroLixPromoFragment
import talrolix.presentation.TalroLixPromoViewModel
import talrolix.presentation.TalroLixViewModel
import tech.renlerex.shopx.R

/**
 * The "what's next" screen opened after sign-up when the experiment applies. It hosts the content
 * of the user's experiment type in its fragment container (the gift to order next, or the promo
 * with a reminder or a timer) and tags the user with the shown variant.
 */
class TalroLixActivity : AppCompatActivity() {

    private val viewModel: TalroLixViewModel by viewModel()

    companion object FACTORY {
        fun createIntent(context: Context): Intent = Intent(context, TalroLixActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityFragmentContainerBinding = DataBindingUtil.setContentView(this, R.layout.activity_whats_next)
        // Tagged and filled once per screen opening, not again after a configuration change.
        if (savedInstanceState == null) {
            viewModel.tagUser()
            val content = when (viewModel.experimentType) {
                PromoType.GIFT -> GiftContainerFragment.newInstance()
                PromoType.PROMO_WITH_REMINDER -> TalroLixPromoFragment.newInstance(TalroLixPromoViewModel.PromoType.REMINDER)
                PromoType.PROMO_WITH_TIMER -> TalroLixPromoFragment.newInstance(TalroLixPromoViewModel.PromoType.TIMER)
            }
            supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, content).commit()
        }
    }
}
