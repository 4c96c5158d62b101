/*
 * Builds the visual pieces of a store map, and the three functions share no state.
 * createMarkerBitmap inflates the marker layout, picks its icon and badges from
 * StoreMarkerOptions, and renders the view off-screen into a bitmap. showCurvedRoute computes a
 * circular arc between two points, moves the camera to frame it and adds it as a polyline.
 * loadMapStyle reads the map style from a raw resource.
 */
package app.analytics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import tech.renlerex.shopx.R

object StoreMapHelper {

    fun createMarkerBitmap(
        context: Context,
        displayMetrics: DisplayMetrics,
        options: StoreMarkerOptions
    ): Bitmap {
        // The layout is inflated with a null parent, which is why layout params are set by hand
        // below before measuring.
        val view = View.inflate(context, R.layout.custom_branch_marker, null)
        // The !! turns a missing view id in the layout into an immediate NullPointerException.
        val tvStoreName = view.findViewById<TextView>(R.id.tv_store_name)!!
        val ivMarker = view.findViewById<ImageView>(R.id.iv_marker)!!
        val ivPromo = view.findViewById<ImageView>(R.id.iv_promo)!!
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)!!

        // A null name sets null text, so the label shows empty.
        tvStoreName.text = options.name?.resolve(context)
        val isCoffee = options.isCoffeeStore

        // The clicked state takes priority over the open state, so a clicked closed store still
        // gets the clicked icon. Only a store that is neither clicked nor open gets the inactive
        // icon.
        when {
            options.isMarkerClicked ->
                ivMarker.setImageResource(if (isCoffee) R.drawable.ic_coffe_marker_clicked else R.drawable.ic_resturant_marker_clicked)

            options.isBranchOpened ->
                ivMarker.setImageResource(if (isCoffee) R.drawable.ic_coffe_marker_active else R.drawable.ic_resturant_marker_active)

            else ->
                ivMarker.setImageResource(if (isCoffee) R.drawable.ic_coffe_marker_inactive else R.drawable.ic_resturant_marker_inactive)
        }

        if (options.hasPromo) ivPromo.visible() else ivPromo.gone()
        if (options.hasGift) ivGift.visible() else ivGift.gone()

        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The raw pixel counts are passed as MeasureSpecs whose mode bits are zero, which means
        // UNSPECIFIED. The view therefore measures to its natural wrap-content size rather than
        // the screen size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.buildDrawingCache()

        // The bitmap takes the measured size, not the screen size, so it holds just the marker
        // content.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * ratio shapes the bulge of the arc and must be non-zero, because it divides the radius and
     * offset below. A ratio of 1 puts the centre on the chord midpoint, which draws a half circle.
     */
    fun showCurvedRoute(
        context: Context,
        map: GoogleMap,
        p1: LatLng,
        p2: LatLng,
        ratio: Double
    ) {
        var p_1 = p1
        var p_2 = p2

        // Ordering the points west to east makes the side on which the centre lies independent of
        // argument order. The centre is at heading a+90, which is right of the direction of
        // travel.
        if (p_1.longitude > p_2.longitude) {
            val temp = LatLng(p_1.latitude, p_1.longitude)
            p_1 = LatLng(p_2.latitude, p_2.longitude)
            p_2 = LatLng(temp.latitude, temp.longitude)
        }

        // A ratio of 0.5 makes mid the midpoint of the chord from p_1 to p_2.
        val distRatio = 0.5
        val d = SphericalUtil.computeDistanceBetween(p_1, p_2)
        val a = SphericalUtil.computeHeading(p_1, p_2)
        val mid = SphericalUtil.computeOffset(p_1, d * distRatio, a)
        // m is the arc radius. For example, with d=1000 m and ratio=0.5, m is 1.25*500/1, which is
        // 625, and centreOffset is 0.75*500/1, which is 375. Since 375²+500² equals 625², the
        // circle passes through both ends of the chord.
        val m = (1 + ratio * ratio) * d * distRatio / (2 * ratio)
        // The arc centre sits perpendicular to the chord, offset from its midpoint
        val centreOffset = (1 - ratio * ratio) * d * distRatio / (2 * ratio)
        val centre = SphericalUtil.computeOffset(mid, centreOffset, a + 90)

        val polyLine = PolylineOptions()
        val startAngle = SphericalUtil.computeHeading(centre, p_1)
        val endAngle = SphericalUtil.computeHeading(centre, p_2)
        // The heading sweep is cut into 100 equal steps, and the inclusive loop 0..100 yields 101
        // points that include both endpoints.
        val increment = (endAngle - startAngle) / 100
        // Every arc point goes into the bounds, so the camera frames the whole curve and not just
        // the two endpoints.
        val mapBoundsBuilder = LatLngBounds.Builder()
        for (i in 0..100) {
            val latLng = SphericalUtil.computeOffset(centre, m, startAngle + i * increment)
            mapBoundsBuilder.include(latLng)
            polyLine.add(latLng)
        }
        val width = context.resources.getDimension(R.dimen._4px)
        val padding = 50

        // The padding is in pixels. newLatLngBounds with no size requires the map to have finished
        // layout, or moveCamera throws IllegalStateException.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(mapBoundsBuilder.build(), padding)
        map.moveCamera(cameraUpdate)
        // Zooming out one extra level after the fit leaves more margin around the arc.
        map.moveCamera(CameraUpdateFactory.zoomOut())
        // geodesic(false) draws straight screen segments between the computed points, so the curve
        // comes entirely from the points above.
        map.addPolyline(
            polyLine.width(width)
                .color(ContextCompat.getColor(context, R.color._1c1c1e_high))
                .geodesic(false)
        )
    }

    fun loadMapStyle(context: Context): MapStyleOptions {
        return MapStyleOptions.loadRawResourceStyle(context, R.raw.pickup_maps_style)
    }

    /**
     * Only name and isMarkerClicked are mutable. A bitmap from createMarkerBitmap is a snapshot,
     * so a change shows only after the bitmap is rebuilt.
     */
    data class StoreMarkerOptions(
        var name: UiText?,
        val isCoffeeStore: Boolean,
        val isBranchOpened: Boolean,
        val hasPromo: Boolean,
        val hasGift: Boolean,
        var isMarkerClicked: Boolean
    )
}
