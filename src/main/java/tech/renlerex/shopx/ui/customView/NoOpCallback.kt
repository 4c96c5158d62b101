/*
 * Private function object that does nothing when invoked; visible only in this file.
 */
package tech.renlerex.shopx.ui.customView

private object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
