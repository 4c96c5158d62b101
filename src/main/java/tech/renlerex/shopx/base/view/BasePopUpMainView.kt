/*
 * Contract for pop-up content views that PopUpDialogFragment initialises after attaching them.
 */
package tech.renlerex.shopx.base.view

interface BasePopUpMainView{
    fun initView()
}
