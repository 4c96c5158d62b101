package app.promotion

import com.google.gson.annotations.SerializedName

/**
 * The nearest branch of an entry-points store: its id and whether it is open now.
 */
data class StoreBranch(
        val id: String,
        @SerializedName("working_status")
        val workingStatus: WorkingStatus)
