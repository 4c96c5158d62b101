/*
 * Abstracts suspend loading and saving of one user mission; reads may return null.
 */
package experiments

import tech.renlerex.shopx.data.models.UserMission

interface UserMissionStore {
    suspend fun getUserMission(): UserMission?
    suspend fun saveUserMission(userMission: UserMission)
}
