package app.analytics

fun maskEmail(email: String): String {
    val regex = "(?<=\\w{2}).+(?=.@)"
    val replacer = Regex(regex)
    return replacer.replace(email, "***")
}
