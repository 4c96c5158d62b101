package fennorex

/**
 * FennoRexView calls onFollow when layoutB is tapped and onDismiss when layoutA is tapped.
 */
interface FennoRexListener {
    fun onFollow()

    fun onDismiss()
}
