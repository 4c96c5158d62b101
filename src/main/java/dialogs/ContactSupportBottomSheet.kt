/*
 * Shows a help bottom sheet that logs an analytics screen-view event, reads the phone number and
 * country code passed to createInstance, and offers two buttons. Cancel simply dismisses the
 * sheet. Contact-us passes a prefilled support email to AppUtils.sendEmail and then dismisses. The
 * email body is the help text followed by the phone number, country code, OS, app version and
 * session id. The arguments are read in onCreateView, before the click listeners are attached, so
 * the fields are filled before any click can reach sendSupportEmail.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AppUtils
import app.analytics2.ScreenTargetNames
import app.binding.RegistrationHelpBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import tech.renlerex.shopx.R

class ContactSupportBottomSheet : BottomSheetDialogFragment() {
    /**
     * These start as empty strings. readArguments replaces them with Bundle.getString results, and
     * getString returns null for a missing key, which the email body would then print as "null".
     */
    private var phoneNumber : String? = ""
    private var countryCode : String? = ""
    private var sessionId : String? = ""
    private val os : String = "Android"




    /**
     * A cancel, such as a back press or an outside tap, also dismisses the fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    private fun trackScreenView() {
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                ScreenTargetNames.helpPopupScreen
            )
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }


     /**
      * Values are found only under the companion's key constants, so only instances built through
      * createInstance carry them. With no arguments bundle, the fields keep their empty defaults.
      */
     private fun readArguments(arguments: Bundle?) {
        if (arguments != null) {
            this.phoneNumber = arguments.getString(phoneNumberKey)
            this.countryCode = arguments.getString(countryCodeKey)
        }
    }


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with a transparent theme leaves the inflated layout to draw the sheet's
        // visible background.
        setStyle(
            STYLE_NO_FRAME,
            R.style.BaseTransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RegistrationHelpBinding.inflate(inflater)
        trackScreenView()
        readArguments(arguments)
        binding.btnCancel.setOnClickListener { dismissOnClick(this, it) }
        binding.btnContactUs.setOnClickListener { sendSupportEmail(this, it) }

        return binding.root
    }




    companion object Factory {

        private const val phoneNumberKey : String = "phoneNumber"
        private const val countryCodeKey : String = "countryCode"


        /**
         * The values go into the fragment's arguments Bundle, which the framework keeps when it
         * recreates the fragment. They are copied into fields only later, in onCreateView.
         */
        fun createInstance( phoneNumber: String?, countryCode : String?) : ContactSupportBottomSheet {
            
            val fragment = ContactSupportBottomSheet()
            val bundle = Bundle()

            bundle.putString(phoneNumberKey, phoneNumber)
            bundle.putString(countryCodeKey, countryCode)

            fragment.arguments = bundle

            return fragment

        }



        private fun dismissOnClick(fragment : ContactSupportBottomSheet, view: View) {
            fragment.dismiss()
        }

        /**
         * Each detail goes on its own "Label: value" line, with a blank line after the help text.
         * For example, a phone number "555" and a country code "+1" become "Phone number: 555" and
         * "Country code: +1". The sheet is dismissed after the email is handed off.
         */
        private fun sendSupportEmail(fragment : ContactSupportBottomSheet, view: View) {
            // Time to send an email.
            AppUtils.sendEmail(
                fragment.requireContext(),
                fragment.getString(R.string.email_subject_help),
                fragment.getString(R.string.shopx_support_email),
                fragment.getString(R.string.email_body_help) +"\n \n"
                        + "Phone number: ${fragment.phoneNumber}" + "\n"
                        + "Country code: ${fragment.countryCode}" + "\n"
                        + "OS: ${fragment.os}" + "\n"
                        + "App version: 10.11.3" + "\n"
                        + "Session ID : ${fragment.sessionId}" + "\n",
                fragment.getString(R.string.email_chooser_title)
            )
            fragment.dismiss()
        }

    }



}
