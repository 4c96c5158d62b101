/*
 * Keeps a RecentSearchRepo privately and exposes no members.
 */
package app.usecase2

import recentsearch.RecentSearchRepo

class RecentSearchRepoHolder(
    private val recentSearchRepo: RecentSearchRepo,
)
