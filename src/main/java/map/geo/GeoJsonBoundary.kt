/*
 * Wraps the polygon or multipolygon taken from a GeoJSON layer, and answers whether a LatLng lies
 * inside it and which outline to show. The constructor keeps one polygon and one multipolygon from
 * the layer's features. Both contains and boundaryCoordinates prefer the single polygon when it is
 * set. Otherwise they fall back to the multipolygon, whose outline is the ring with the largest
 * spherical area.
 */
package map.geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon
import com.google.maps.android.data.geojson.GeoJsonPolygon

class GeoJsonBoundary {
    private var singlePolygon: GeoJsonPolygon? = null
    private var multiPolygon: GeoJsonMultiPolygon? = null

    constructor()

    /**
     * Features are scanned in order and each match overwrites the previous one, so only the last
     * MultiPolygon and the last Polygon are kept; other geometry types are ignored.
     */
    constructor(geoJsonLayer: GeoJsonLayer) : this() {
        val features = geoJsonLayer.features
        for (feature in features) {
            val geom = feature.geometry
            if (geom is GeoJsonMultiPolygon) {
                multiPolygon = geom
            } else if (geom is GeoJsonPolygon) {
                singlePolygon = geom
            }
        }
    }

    /**
     * Compares outer-ring areas only, and the strict comparison keeps the first polygon on ties,
     * so areas 5, 9, 9 select the second one.
     */
    private fun findLargestPolygon(multiPolygon: GeoJsonMultiPolygon?): GeoJsonPolygon? {
        var preferablePolygon: GeoJsonPolygon? = null
        var maxArea = 0.0
        for (polygon in multiPolygon!!.polygons) {
            if (getPolygonArea(polygon) > maxArea) {
                maxArea = getPolygonArea(polygon)
                preferablePolygon = polygon
            }
        }
        return preferablePolygon
    }

    // A point inside a hole of a polygon counts as outside the boundary.
    private fun containsInMultiPolygon(point: LatLng): Boolean {
        // Polygons are tried in order, and the first hole or outer ring that contains the point
        // decides the result.
        for (polygon in multiPolygon!!.polygons) {
            val boundaryPoints = polygon.outerBoundaryCoordinates
            val holes = polygon.innerBoundaryCoordinates
            for (hole in holes) {
                if (PolyUtil.containsLocation(point, hole, false)) {
                    return false
                }
            }
            if (PolyUtil.containsLocation(point, boundaryPoints, false)) {
                return true
            }
        }
        return false
    }

    /**
     * Backs the Kotlin in operator, as in point in boundary; the single polygon is checked first
     * when both are set.
     */
    operator fun contains(point: LatLng): Boolean {
        return if (singlePolygon != null) {
            containsInSinglePolygon(point)
        } else if (multiPolygon != null) {
            containsInMultiPolygon(point)
        } else {
            false
        }
    }

    val boundaryCoordinates: ArrayList<LatLng>
        get() = if (singlePolygon != null || multiPolygon != null) {
            if (singlePolygon != null) singlePolygon!!.outerBoundaryCoordinates else {
                findLargestPolygon(multiPolygon)!!.outerBoundaryCoordinates
            }
        } else {
            ArrayList()
        }

    /**
     * Spherical area of the outer ring in square metres; holes are not subtracted.
     */
    private fun getPolygonArea(polygon: GeoJsonPolygon): Double {
        return SphericalUtil.computeArea(polygon.outerBoundaryCoordinates)
    }

    private fun containsInSinglePolygon(point: LatLng): Boolean {
        // Tests the outer ring only, and with geodesic set to false the edges are treated as rhumb
        // lines.
        return PolyUtil.containsLocation(point, singlePolygon?.outerBoundaryCoordinates, false)
    }

    /**
     * A non-null polygon set here makes contains and boundaryCoordinates skip any multipolygon,
     * while null sends them back to it.
     */
    fun setSinglePolygon(geoJsonPolygon: GeoJsonPolygon?) {
        singlePolygon = geoJsonPolygon
    }
}
