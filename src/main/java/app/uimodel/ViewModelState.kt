package app.uimodel

/**
 * Variable of the gift celebration and card detail layouts: the image the celebration shows (a
 * null image hides the avatar).
 */
open class ViewModelState(
    val image: String? = null
)
