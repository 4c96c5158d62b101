/*
 * Holds the optional title, body, button, image resources and button click callback for one
 * banner.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.main

class BannerContent(
    val title: String? = null,
    val body: String? = null,
    val btnText: String? = null,
    val btnIconRes: Int? = null,
    val imgRes: Int? = null,
    val onBtnClick: ((String)->Unit)?= null
    )
