/*
 * Filter dialog callbacks for a toggle at parent and child indexes, and for dismissal.
 */
package app.callbacks

interface FilterDialogListener {
    fun onToggled(isChecked: Boolean, parentIndex: Int, childIndex: Int)
    fun onDismiss()
}
