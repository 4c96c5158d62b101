/*
 * Records a search word, a copy that keeps its case, and a time in epoch milliseconds that
 * defaults to when the object is created.
 */
package tech.renlerex.shopx.data.models

data class RecentSearch(
    val updatedAt: Long = System.currentTimeMillis(),
    val word: String,
    val wordPreserveCase: String
) {
    override fun toString(): String {
        return "RecentSearch(updatedAt=$updatedAt, word=$word, wordPreserveCase=$wordPreserveCase)"
    }
}
