package followstoredialog

/**
 * FollowStoreDialogView calls onFollow when layoutB is tapped and onDismiss when layoutA is tapped.
 */
interface FollowStoreDialogListener {
    fun onFollow()

    fun onDismiss()
}
