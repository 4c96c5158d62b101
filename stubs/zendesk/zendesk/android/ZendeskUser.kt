// Stand-in for the Zendesk SDK's logged-in user.
package zendesk.android

data class ZendeskUser(val id: String, val externalId: String)
