package tech.renlerex.shopx.experiments.talroLix.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import talrolix.presentation.TalroLixViewModel
import tech.renlerex.shopx.R

/**
 * The "what's next" screen opened after sign-up when the experiment applies. It hosts the
 * experiment's content in its fragment container and tags the user with the shown variant.
 */
class TalroLixActivity : AppCompatActivity() {

    private val viewModel: TalroLixViewModel by viewModel()

    companion object FACTORY {
        fun createIntent(context: Context): Intent = Intent(context, TalroLixActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whats_next)
        // Tagged once per screen opening, not again after a configuration change.
        if (savedInstanceState == null) viewModel.tagUser()
    }
}
