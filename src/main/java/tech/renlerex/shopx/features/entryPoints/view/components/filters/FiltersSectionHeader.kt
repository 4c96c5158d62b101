/*
 * Shows a section header whose map button opens the pickup map, passing whatever location the
 * owner last stored in currentLocation.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.filters

import app.analytics2.Analytics
import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.PagedStoresSectionHeaderBinding
import pickup.map.nav.PickupMapNavigator
import org.koin.core.component.inject
import tech.renlerex.shopx.base.view.BaseCustomView

internal class FiltersSectionHeader(
  context: Context,
  attrs: AttributeSet?
) : BaseCustomView(context, attrs) {
  /**
   * This is read only when the button is tapped, so the value at tap time is used, and null is
   * passed on unchanged.
   */
  var currentLocation: Location? = null
  private val binding: PagedStoresSectionHeaderBinding
  private val analyticsManager: Analytics by inject()

  init {
    binding = PagedStoresSectionHeaderBinding.inflate(
      LayoutInflater.from(context), this, true
    )
    setupClickListener()
  }

  override fun onAttached() {
  }

  private fun trackLocationClick() {
    // A new navigator is created for each tap.
    val navigator = PickupMapNavigator()
    navigator.showPickupMap(currentLocation)
  }

  private fun setupClickListener() {
    binding.btnOpenMap.setOnClickListener {
      trackLocationClick()
    }
  }

}
