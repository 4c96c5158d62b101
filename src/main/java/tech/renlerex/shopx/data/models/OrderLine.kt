/*
 * Declares read-only fields for one order line: both names, the modifiers text, a comment, an
 * image, the quantity and a BigDecimal total.
 */
package tech.renlerex.shopx.data.models

import java.math.BigDecimal

interface OrderLine {
    val selectedModifiersString:String?
    val arName:String?
    val enName:String?
    val comment:String?
    val image:String?
    val quantity:Int
    val totalPrice: BigDecimal?

}
