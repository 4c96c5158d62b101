package cardvalidation

import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import common.DefinitionRegistrar
import text.StringUtils

class RequiredFieldValidator(private var value: String?, private val fortError: FortError) : Validator {
    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        // Both null and empty count as missing and yield the error the caller supplied.
        if (value == null || StringUtils.isEmpty(value!!)) {
            return DefinitionRegistrar(true, fortError)
        }

        return DefinitionRegistrar(false, null)
    }
}
