// Stand-in for the WebEngage SDK's event reporting strategies.
package com.webengage.sdk.android.actions.database

enum class ReportingStrategy { BUFFER, FORCE_SYNC }
