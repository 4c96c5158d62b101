package fort.recurring

import fort.usecase.ValidateDataUseCase

/**
 * Service for recurring payments; it checks requests with the gateway's validation.
 */
class RecurringService(val validateDataUseCase: ValidateDataUseCase)
