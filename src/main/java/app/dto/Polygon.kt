/*
 * Holds one optional string field named polygon and nothing else.
 */
package app.dto

class Polygon {
    var polygon: String? = null
}
