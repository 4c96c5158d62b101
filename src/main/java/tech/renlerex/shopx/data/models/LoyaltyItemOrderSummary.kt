/*
 * Declares read-only points, quantity, name and image for one loyalty item.
 */
package tech.renlerex.shopx.data.models

interface LoyaltyItemOrderSummary {
    val points:Int
    val quantity:Int
    val name:String?
    val image:String?
}
