/*
 * Shows a section's map image and, on tap, opens the pickup map at the location given when the
 * holder was built; rebinding changes only the image.
 */
package app.entrypoints2

import android.location.Location
import androidx.recyclerview.widget.RecyclerView
import app.entrypoints5.SectionUiModel
import app.ui.mapimage.MapImageView
import pickup.map.nav.PickupMapNavigator

class MapViewHolder(
	private val view: MapImageView,
	private val location: Location?
) : RecyclerView.ViewHolder(view) {

	init {
		view.setOnClickListener {
			PickupMapNavigator().showPickupMap(location)
		}
	}

	fun bindMap(mapUiModel: SectionUiModel.ImageSectionUiModel) {
		view.setMapImage(
			mapUiModel.image
		)
	}
}
