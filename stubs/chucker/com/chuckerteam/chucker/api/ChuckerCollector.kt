// Stand-in for Chucker's ChuckerCollector (com.github.chuckerteam.chucker), which the Maven
// registry does not serve. The real one stores the recorded traffic; this one stores nothing.
package com.chuckerteam.chucker.api

import android.content.Context

class ChuckerCollector(@Suppress("UNUSED_PARAMETER") context: Context)
