package fort.threeds

import fort.usecase.Complete3dsUseCase

/**
 * Service that finishes a payment after its 3-D Secure step.
 */
class Complete3dsService(val complete3dsUseCase: Complete3dsUseCase)
