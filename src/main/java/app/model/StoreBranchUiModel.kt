package app.model

import app.promotion.WorkingStatus

/**
 * Both fields are private, yet they still count in equals and hashCode.
 */
data class StoreBranchUiModel internal constructor(
  private val id: String,
  private val workingStatus: WorkingStatus
)
