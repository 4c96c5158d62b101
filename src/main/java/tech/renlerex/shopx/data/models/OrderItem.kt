/*
 * Identifies an item by id and quantity, with optional modifier ids serialized as
 * selected_modifiers; the two-argument constructor sets the ids to null.
 */
package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

class OrderItem (
    var id: String?,
    var quantity: Int?,
    @SerializedName("selected_modifiers")
    var selectedModifiersIDs:List<String?>?
){
    constructor(id:String?,quantity:Int?): this(id,quantity,null)
}
