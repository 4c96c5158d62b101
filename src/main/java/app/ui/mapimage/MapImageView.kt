/*
 * A frame view that inflates its map layout into itself and uses Glide to load an image, given as
 * a string, into the map image view.
 */
package app.ui.mapimage

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.MapViewBinding
import com.bumptech.glide.Glide

class MapImageView(context: Context) : FrameLayout(context) {

    private var binding: MapViewBinding? = MapViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMapImage(image: String) {
        binding?.mapImage?.let {
            Glide.with(context)
                .load(image)
                .into(it)
        }
    }

}
