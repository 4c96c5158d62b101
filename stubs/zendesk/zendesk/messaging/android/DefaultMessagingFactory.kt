// Stand-in for the Zendesk SDK's default messaging factory.
package zendesk.messaging.android

class DefaultMessagingFactory
