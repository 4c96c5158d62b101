package app.model

import app.promotion.WorkingStatus

/**
 * Both fields are private, yet they still count in equals and hashCode.
 */
data class StoreBranchUiModel internal constructor(
  private val id: String,
  private val workingStatus: WorkingStatus
) {
  /** The branch takes orders only while its working status is OPENED. */
  val isOpen: Boolean
    get() = workingStatus == WorkingStatus.OPENED
}
