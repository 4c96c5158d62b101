/*
 * Gathers error reports stored as files in the Facebook SDK's instrument report directory and
 * uploads them in one batch. sendPendingReports lists matching files through ErrorLogFilter and
 * parses each into an ErrorReportData. It keeps the valid ones, orders them with ReportComparator,
 * and posts up to 1000 under "error_reports". Reports are cleared only after the server answers
 * with success. sendPendingIfEnabled adds a check of the SDK's auto-log setting.
 */
package app.errorreport

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData as ErrorReport
import java.io.File
import java.io.FilenameFilter
import org.json.JSONArray
import org.json.JSONException

object ErrorReporter {
	@JvmStatic
	fun sendPendingIfEnabled() {
		if (FacebookSdk.getAutoLogAppEventsEnabled()) {
			sendPendingReports()
		}
	}

	@JvmStatic
	fun getReportFiles(): Array<File> {
		val dir = InstrumentUtility.getInstrumentReportDir()
		if (dir != null) {
			// The regex must match the whole name, so error_log_42.json is listed but
			// error_log_.json, which has no digits, is not.
			return dir.listFiles(ErrorLogFilter)
		}
		return emptyArray()
	}


	@JvmStatic
	fun sendReport(reportContent: String) {
		try {
			val errorReport = ErrorReport(reportContent)
			errorReport.save()
		} catch (e: Exception) {
		}
	}

	@JvmStatic
	fun sendPendingReports() {
		if (Utility.isDataProcessingRestricted) return
		val reportFiles = getReportFiles()
		val reportModels: MutableList<ErrorReport> = ArrayList()
		for (reportFile in reportFiles) {
			val report = ErrorReport(reportFile)
			if (report.isValid) {
				reportModels.add(report)
			}
		}
		reportModels.sortWith(ReportComparator)
		val errors = JSONArray()
		for (i in reportModels.indices) {
			// Caps the upload at the first 1000 reports in comparator order.
			if (i >= 1000) break
			errors.put(reportModels[i])
		}
		InstrumentUtility.sendReports("error_reports", errors, object : GraphRequest.Callback {
			override fun onCompleted(response: GraphResponse) {
				try {
					if (response.error == null) {
						val result = response.jsonObject
						// getBoolean throws JSONException when success is missing or not boolean,
						// and the catch below then leaves every report uncleared.
						if (result != null && result.getBoolean("success")) {
							for (report in reportModels) {
								report.clear()
							}
						}
					}
				} catch (e: JSONException) {
				}
			}
		})
	}

	private object ErrorLogFilter : FilenameFilter {
		override fun accept(dir: File?, name: String): Boolean {
			val logFileName = String.format("^%s[0-9]+.json$", "error_log_")
			return Regex(logFileName).matches(name)

		}

	}

	private object ReportComparator : Comparator<ErrorReport> {
		override fun compare(o1: ErrorReport, o2: ErrorReport): Int {
			return o1.compareTo(o2)
		}

	}
}
