/*
 * Adapter callbacks for advancing cells, opening summary, or closing.
 */
package yearrecap.ui

interface YearRecapHandler {
    fun showNextCell(position: Int)

    fun showSummary()

    fun close()
}
