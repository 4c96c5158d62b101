/*
 * Lists three animation modes, each tied to a lowercase string value.
 */
package app.animation

internal enum class AnimationMode(val value: String) {
    NONE("none"),
    ANIMATED("animated"),
    EXPANDED("expanded")
}
