/*
 * Reports the caller-supplied error when the value is null or empty, and returns (false, null)
 * otherwise. Whitespace-only text counts as present.
 */
package cardvalidation

import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class RequiredFieldValidator(private var value: String?, private val fortError: FortError) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        if (value == null || value!!.isEmpty()) {
            return DefinitionRegistrar(true, fortError)
        }

        return DefinitionRegistrar(false, null)
    }
}
