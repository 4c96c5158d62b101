/*
 * Hosts a screen whose only action is one button. The intent from create carries a source string,
 * which onSetup copies into the StoreOpenViewModel before wiring the button. onReady reports the
 * store opening with that source. A button tap reports the screen opening and hands navigation to
 * ActivityHelper.openNext, and the view model's state is never rendered.
 */
package tech.renlerex.shopx.features.appForceUpdate.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ButtonImageTextBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import storeopen.StoreOpenEmptyState
import storeopen.StoreOpenViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseActivity
import util2.ActivityHelper

internal class AppForceUpdateActivity : BaseActivity<ButtonImageTextBinding, StoreOpenEmptyState, StoreOpenViewModel>() {
  companion object IntentFactory {
    /**
     * The extra key must stay identical to the one bindSourceOfOpen reads, or setup fails.
     */
    fun create(context: Context, sourceOfOpen: String): Intent {
      val intent = Intent(context, AppForceUpdateActivity::class.java)
      intent.putExtra("source_of_open", sourceOfOpen)
      return intent
    }
  }

  override val retainedState: Any?
    get() = null

  private fun bindSourceOfOpen() {
    val extras: Bundle? = intent.extras
    // A missing extras bundle or a missing key throws IllegalStateException here, so launching
    // this activity without create crashes during onSetup.
    val sourceOfOpen: String =
      checkNotNull(extras?.getString("source_of_open")) {
        "No value found for source_of_open intent extra! " +
          "Have you used the factory method to create the intent for starting this Activity?"
      }
    viewModel.sourceOfOpen = sourceOfOpen
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_app_force_update
  }

  override fun onSetup() {
    super.onSetup()
    bindSourceOfOpen()
    bindClickListeners()
  }

  override fun onReady() {
    super.onReady()
    viewModel.trackStoreOpenedWithSource()
  }

  override fun renderState(uiState: StoreOpenEmptyState) {}

  override fun createViewModel(): StoreOpenViewModel = getViewModel()

  private fun bindClickListeners() {
    binding.actionButton.setOnClickListener {
      viewModel.trackScreenOpened()
      ActivityHelper.openNext(this)
    }
  }
}
