/*
 * Passes the event bus and a fresh InitialEmptyState to BaseViewModel and adds nothing else.
 */
package signup

import app.util2.EventFlow
import tech.renlerex.shopx.base.view.BaseViewModel

class EmptyStateViewModel(
    appGeneralEventsBus: EventFlow
) : BaseViewModel<InitialEmptyState>(
    appGeneralEventsBus, InitialEmptyState()
)
