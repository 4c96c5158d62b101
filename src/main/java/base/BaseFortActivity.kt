package base

import androidx.appcompat.app.AppCompatActivity
import com.lannotix.fortpaymentsdk.domain.model.FortRequest

/**
 * Base of the SDK's payment screens: reads the merchant request and the gateway environment the
 * screen was started with.
 */
abstract class BaseFortActivity : AppCompatActivity() {

    /** The request passed under "merchantReq"; a screen started without one gets an empty request. */
    fun getMerchantRequest(): FortRequest =
        intent.getSerializableExtra("merchantReq") as FortRequest? ?: FortRequest()

    /** The gateway environment passed under "environment", or "" when none was passed. */
    fun getEnvironment(): String = intent.getStringExtra("environment") ?: ""
}
