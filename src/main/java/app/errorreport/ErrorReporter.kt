package app.errorreport

import f5.m_2
import f5.n_2
import f5.q_2
import java.io.File
import java.io.FilenameFilter
import org.json.JSONException
import v5.j0_2
import x5.f_2

object ErrorReporter {
	@JvmStatic
	fun sendPendingIfEnabled() {
		if (m_2.j()) {
			sendPendingReports()
		}
	}

	@JvmStatic
	fun getReportFiles(): Array<File> {
		val dir = f_2.c()
		if (dir != null) {
			// Only files named error_log_, then digits, then .json are picked up.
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
		if (j0_2.V()) return
		val reportFiles = getReportFiles()
		val reportModels: MutableList<ErrorReport> = ArrayList()
		for (reportFile in reportFiles) {
			val report = ErrorReport(reportFile)
			if (report.isValid()) {
				reportModels.add(report)
			}
		}
		// Sorting by ErrorReport's own ordering decides which reports make the first 1000.
		reportModels.sortWith(ReportComparator)
		val errors = dn.a_2()
		for (i in reportModels.indices) {
			// At most 1000 reports go into one request.
			if (i >= 1000) break
			errors.J(reportModels[i])
		}
		f_2.l("error_reports", errors, object : n_2.b_2 {
			override fun b(response: q_2) {
				try {
					// Files are cleared only when there is no error and the result has success
					// true; otherwise they stay for a later send.
					if (response.b() == null) {
						val result = response.d()
						if (result != null && result.e("success")) {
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
			// For example, error_log_12.json matches, while error_log_.json and error_log_1.txt do
			// not.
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
