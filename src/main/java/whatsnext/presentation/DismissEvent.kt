/*
 * Declares a member-free singleton that can be passed wherever a UiEvent is expected.
 */
package whatsnext.presentation

import tech.renlerex.shopx.base.view.UiEvent

/**
 * As an object, every reference shares one instance, so equality checks reduce to identity.
 */
object DismissEvent : UiEvent
