/*
 * Shows a screen about reward points and lets the user share a text about them. onCreate inflates
 * the layout, passes the intent extras to the view model, wires the clicks, then collects two
 * view-model flows while the activity is at least STARTED. Each non-null model from uiModel is
 * stored and all texts are rebound. Each shareEvents value opens a plain-text share chooser.
 */
package tech.renlerex.shopx.experiments.jalrotiaReminder.view

import app.analytics3.EventValue
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.JalrotiaReminderSocialShareBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import app.analytics.truncateWithDots
import app.jalrotiareminder.model.JalrotiaReminderSocialShareViewModel
import app.jalrotiareminder.model.JalrotiaReminderUiModel
import java.util.Locale

class JalrotiaReminderSocialShareActivity : AppCompatActivity() {

    companion object {
        private val TAG = JalrotiaReminderSocialShareActivity::class.simpleName

        /**
         * A helper to create intent for launching [JalrotiaReminderSocialShareActivity]
         *
         * @param context used to build intent instance
         * @param jalrotiaReminderUiModel complete model of the Jalrotia Reminder dialog
         * @param sourceOfOpen from where the dialog was requesting to open
         */
        fun createIntent2(
            context: Context,
            jalrotiaReminderUiModel: JalrotiaReminderUiModel,
            sourceOfOpen: String = EventValue.HOME.label
        ) = Intent(context, JalrotiaReminderSocialShareActivity::class.java).apply {
            // These keys must match the ones readIntentExtras reads. The model is read back with
            // getParcelableExtra, so it must travel as a Parcelable.
            putExtra("EXTRA_JALROTIA_REMINDER_UI_MODEL", jalrotiaReminderUiModel)
            putExtra("EXTRA_SOURCE_OF_OPEN", sourceOfOpen)
        }
    }

    private lateinit var binding: JalrotiaReminderSocialShareBinding
    /**
     * Set only by the uiModel observer, so bindTexts must not run before the first non-null
     * emission or this throws UninitializedPropertyAccessException.
     */
    private lateinit var uiModel: JalrotiaReminderUiModel

    private val viewModel: JalrotiaReminderSocialShareViewModel by viewModel()

    private fun shareText(text: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // The chooser has no title. A null text still sends the intent, just with a null
        // EXTRA_TEXT.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * The shown calls pass no argument, so the full phone number is used. It is shortened by
     * truncateWithDots before it fills each format string.
     */
    private fun bindTexts(maskedPhone: String? = null) {
        binding.footerText.text = String.format(
            Locale.getDefault(),
            getString(R.string.jalrotia_reminder_header),
            uiModel.points, (maskedPhone ?: uiModel.fullPhoneNumber).truncateWithDots()
        )

        binding.titleText.text = String.format(
            Locale.getDefault(),
            getString(R.string.jalrotia_reminder_description),
            (maskedPhone ?: uiModel.fullPhoneNumber).truncateWithDots()
        )

        // The gift-points string holds HTML markup, so it is formatted first and then parsed with
        // legacy HTML mode.
        binding.descriptionText.text = HtmlCompat.fromHtml(
            String.format(
                Locale.getDefault(),
                getString(R.string.jalrotia_reminder_gift_points),
                uiModel.points, uiModel.storeName
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.shareButton.text = String.format(
            Locale.getDefault(),
            getString(R.string.jalrotia_reminder_tell_friend),
            (maskedPhone ?: uiModel.fullPhoneNumber).truncateWithDots()
        )
    }

    private fun setupClickListeners() {
        binding.image.setOnClickListener {
            viewModel.onDismiss()
            // The dismiss is reported to the view model before the screen closes.
            onBackPressed()
        }

        binding.shareButton.setOnClickListener {
            viewModel.onSocialShareButtonClick()
        }
    }

    private fun readIntentExtras() {
        // A missing extra makes !! throw NullPointerException, which is rethrown as
        // IllegalArgumentException with guidance for callers.
        try {
            viewModel.show(
                intent.getParcelableExtra("EXTRA_JALROTIA_REMINDER_UI_MODEL")!!,
                intent.getStringExtra("EXTRA_SOURCE_OF_OPEN")!!
            )
        } catch (e: NullPointerException) {
            throw IllegalArgumentException("Use ${JalrotiaReminderSocialShareActivity::class.simpleName}#createIntent() and provide it with the required arguments to get proper intent to open this activity")
        }
    }

    private fun setupViewModelObservers() {
        // Collection stops when the activity drops below STARTED and restarts when it returns.
        // Null models are skipped, so the texts stay as they were.
        viewModel.uiModel
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                if (it != null) {
                    uiModel = it
                    bindTexts()
                }
            }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // collectLatest would cancel an unfinished handler on a new event. shareText does not
            // suspend, so each event starts its own chooser.
            viewModel.shareEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { shareText(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = JalrotiaReminderSocialShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model gets the extras before the observers attach.
        readIntentExtras()
        setupClickListeners()
        setupViewModelObservers()
    }
}
