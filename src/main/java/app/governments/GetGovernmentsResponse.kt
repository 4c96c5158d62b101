package app.governments

import java.util.ArrayList

import xd.c_2

/**
 * With no arguments, governments starts as an empty list.
 */
data class GetGovernmentsResponse(
    @c_2("governments")
    var governments: ArrayList<Government> = ArrayList()
)
