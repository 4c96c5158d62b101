/*
 * Lists the states a store's follow action can be in, including loading.
 */
package app.model

enum class FollowStatus {
  NOT_FOLLOWING,
  LOADING,
  SUCCESS,
  FOLLOWING,
}
