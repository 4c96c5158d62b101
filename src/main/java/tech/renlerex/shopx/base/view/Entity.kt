package tech.renlerex.shopx.base.view

/**
 * An item shown in a list; entityId identifies it across list updates.
 */
interface Entity {
    fun entityId(): String?
}
