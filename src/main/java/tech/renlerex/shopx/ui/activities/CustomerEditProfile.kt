/*
 * Lets a signed-in customer edit their profile and send it to the server. onCreate starts a loader
 * that reads the current customer from the local database, and bindCustomer fills the form from
 * it. The shared calendar and the birthDateSet, gender and profileImage fields collect picker,
 * radio and crop results. Save runs validateAndSubmit, which checks the fields and then either
 * calls submitProfile directly or first shows EditNameDialog. submitProfile copies the form into
 * the loaded Customer through collectCustomerInput, sends it, and on success stores the returned
 * customer and starts a sync.
 */
package tech.renlerex.shopx.ui.activities

import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import app.analytics2.ScreenTargetNames
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import app.api.ApiBuilder
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.binding.EditProfileBinding
import dialogs.EditNameDialog
import app.dto.CustomerResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.analytics.CustomerPrefs
import app.analytics.TextValidator
import app.analytics.LoadingDialog.dismissLoading
import app.analytics.LoadingDialog.showLoading
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import analytics.LogBundleBuilder as RequestLogger
import app.util.getEmailErrorField
import app.push.NotificationHandler
import retrofit2.Response as ApiResponse
import retrofit2.Call
import retrofit2.Callback
import sharing.ShareCallback
import sync.SyncManager
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Customer
import app.util2.CommonUtils
import app.util2.getToken

class CustomerEditProfile :
    AppCompatActivity(), LoaderManager.LoaderCallbacks<Customer?>, ShareCallback {
    /**
     * The customer read by the loader; collectCustomerInput edits this same object in place rather
     * than building a new one.
     */
    private var customer: Customer? = null
    /**
     * Becomes true only through setBirthDateText with a non-null date, from either the picker or a
     * stored birth date; it decides whether the birth date is sent and whether the dialog step is
     * skipped.
     */
    private var birthDateSet = false
    /**
     * Stays null until the user or bindCustomer checks a radio button, so an untouched group
     * leaves the stored gender unchanged.
     */
    private var gender: Int? = null
    /**
     * The decoded crop result; it is sent only when the user picked a new photo.
     */
    private var profileImage: Bitmap? = null
    private lateinit var binding: EditProfileBinding
    /**
     * Starts at the current time and then holds the chosen birth date; the picker's initial
     * values, isOldEnough and collectCustomerInput all read it.
     */
    private val calendar =
        Calendar.getInstance()
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { picker, year, month, day ->
            onDateSet(picker, year, month, day)
        }

    private fun trimNameAndValidate(view: View) {
        // The trim removes every char up to and including space, which covers control characters
        // as well as blanks, before the name is formatted.
        binding.etName.setText(CommonUtils.formatName(binding.etName.text.toString().trim { it <= ' ' }))
        validateAndSubmit()
    }

    private fun onNameFocusChanged(view: View, hasFocus: Boolean) {
        // This runs on both focus gain and focus loss, so the name is reformatted each time the
        // field is entered or left.
        binding.etName.setText(CommonUtils.formatName(binding.etName.text.toString().trim { it <= ' ' }))
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun showDatePicker(view: View) {
        val datePickerDialog = DatePickerDialog(
            this@CustomerEditProfile,
            android.R.style.Theme_Material_Light_Dialog_Alert,
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    private fun onGenderChecked(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than the male button maps to 1, so a cleared group (id -1) would
        // also give 1.
        gender = if (checkedId == binding.rbMaleGender.id) 0 else 1
        Log.v(TAG, "gender Checked $gender")
    }

    private fun onPhotoClick(view: View?) {
        startImageCrop()
    }

    private fun collectCustomerInput(): Customer? {
        // Password and image are cleared first so the object only carries them when this edit
        // supplies new values; otherwise the loaded values would be sent again.
        customer?.password = null
        customer?.image = null
        customer?.name = binding.etName.text.toString()
        // The email is lowercased before sending, so case differences never reach the server.
        customer?.email = binding.etEmail.text.toString().lowercase()
        val password =
            binding.etPassword.text.toString()
        if (!TextValidator.isEmpty(password)) {
            customer?.password = password
        }
        if (birthDateSet) {
            // The birth date is sent as epoch milliseconds, taken from the shared calendar.
            customer?.birthDate = calendar.time.time
        }
        if (gender != null) {
            customer?.gender = gender ?: 0
        }
        // The cropped bitmap is sent as a Base64 string in the image field.
        if (profileImage != null) customer?.image = CommonUtils.encodeToBase64(profileImage!!)
        return customer
    }

    private fun setBirthDate(
        year: Int,
        month: Int,
        day: Int
    ) {
        calendar[Calendar.YEAR] = year
        // DatePicker months are zero-based, like Calendar.MONTH, so the value is stored as it
        // arrives.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        updateBirthDateText()
    }

    private fun setBirthDateText(date: String?) {
        // A null date leaves the text and birthDateSet unchanged, which is how bindCustomer
        // handles a customer with no birth date.
        if (date == null) return
        binding.etBirthDate.setText(date)
        birthDateSet = true
    }

    private fun updateBirthDateText() {
        val sdf =
            SimpleDateFormat("dd-MM-yyyy", Locale.US)
        setBirthDateText(sdf.format(calendar.time))
    }

    private val isOldEnough: Boolean
        private get() {
            // Only years are compared. In year Y, birth year Y-12 gives Y-12 > Y-13 and is
            // rejected, while Y-13 passes even if that birthday is still months away. An empty
            // birth-date field always passes.
            if (!TextValidator.isEmpty(binding.etBirthDate.text.toString()) &&
                calendar[Calendar.YEAR] > Calendar.getInstance()[Calendar.YEAR] - 13
            ) {
                binding.etBirthDate.error = getString(R.string.error_under_age)
                Toast.makeText(
                    this,
                    getString(R.string.error_under_age),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            return true
        }
    private val isEmailValid: Boolean
        private get() {
            // The null and empty checks run before the pattern match. Email is the only check
            // whose failure does not return early from a separate method, so its error is set
            // here.
            return binding.etEmail.text != null && binding.etEmail.text.toString() != "" &&
                    Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()
        }

    private fun validateAndSubmit() {
        // The checks run in order and stop at the first failure, so only one field error is shown
        // per tap.
        if (!isNameValid()) return
        if (!isOldEnough) return
        if (!isPasswordValid()) return
        if (!isEmailValid) {
            binding.etEmail.error = getString(R.string.error_email_validation)
            return
        }
        // With a birth date set, the profile is sent at once. Otherwise EditNameDialog is handed
        // this activity, whose onFinished submits the profile.
        if (birthDateSet) {
            submitProfile()
            return
        }
        val editNameDialog: EditNameDialog =
            EditNameDialog.newInstance(this, birthDateSet)
        editNameDialog.show(supportFragmentManager, "fragment_edit_name")
    }

    private fun isNameValid(): Boolean {
        val name =
            binding.etName.text.toString()
        return if (name.isEmpty()) {
            binding.etName.error = getString(R.string.enter_your_name)
            false
        } else {
            true
        }
    }

    private fun isPasswordValid(): Boolean {
        val password =
            binding.etPassword.text.toString()
        // An empty password means no change and passes. A non-empty one must satisfy hasMinLength
        // with 5 and equal the confirmation field.
        if (!TextValidator.isEmpty(password)) {
            if (!TextValidator.hasMinLength(
                    password,
                    5
                )
            ) {
                binding.etPassword.error = getString(R.string.error_invalid_password)
                return false
            }
            val confirmPassword =
                binding.etConfirmPassword.text.toString()
            if (TextValidator.isEmpty(confirmPassword) || password != confirmPassword) {
                binding.etConfirmPassword.error = getString(R.string.error_confirm_password)
                return false
            }
        }
        return true
    }

    private fun bindCustomer(customer: Customer?) {
        customer ?: return
        binding.etName.setText(customer.name)
        binding.etEmail.setText(customer.email)
        // Only 0 and 1 check a button; any other stored value leaves the group unchecked and
        // gender null.
        customer.gender?.let {
            if (customer.gender == 0 ) binding.rgGenderSelection.check(binding.rbMaleGender.id) else if (customer.gender == 1) binding.rgGenderSelection.check(
                binding.rbFemaleGender.id
            )
        }
        customer.birthDate?.let {
            // The stored epoch milliseconds go into the shared calendar, so a later save without
            // picking a date resends the same birth date.
            calendar.timeInMillis = it
            updateBirthDateText()
        } ?: setBirthDateText(null)
        // The profile image field is loaded as a path appended to a fixed base URL; load errors
        // and the loading state both show the default drawable.
        Glide.with(this@CustomerEditProfile)
            .load("https://api-core.example//" + customer.image)
            .error(R.drawable.profile_image)
            .placeholder(R.drawable.profile_image)
            .into(binding.ivProfileImage)
    }

    private fun submitProfile() {
        // The loading dialog is dismissed in both onFailure and onResponse, so every finished call
        // closes it.
        showLoading(this@CustomerEditProfile)
        customer = collectCustomerInput()
        val service =
            ApiBuilder("10.11.3",
                239, app.util2.getToken(KoinzApplication.appContext),
                RequestLogger::logRequestDetailsAndHeaders).createApi()
        val call = service.editProfile(customer!!)
        call.enqueue(object : Callback<CustomerResponse> {
            override fun onFailure(
                call: Call<CustomerResponse>,
                t: Throwable
            ) {
                Log.v(TAG, "onFailure ForgetCallBack :: " + t.message)
                dismissLoading()
                Toast.makeText(
                    applicationContext, R.string.error_no_internet_connection,
                    Toast.LENGTH_LONG
                )
                    .show()
            }

            override fun onResponse(
                call: Call<CustomerResponse>,
                response: ApiResponse<CustomerResponse>
            ) {
                dismissLoading()
                Log.v(
                    TAG,
                    "onResponse editProfileCallBack :: " + response.code()
                )
                // On success the returned customer is saved only when the body carries one, and
                // the sync starts in either case. A 409 means the email is already taken. Other
                // failure codes only dismiss the loader.
                if (response.isSuccessful) {
                    saveCustomerLocally(response.body()?.customer)
                    notifyProfileUpdated()
                    Toast.makeText(
                        applicationContext, R.string.edit_profile_successfully,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (response.code() == 409) {
                    Toast.makeText(
                        applicationContext, R
                            .string.error_email_registered_before,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (response.code() == 400) {
                    val errorBody = response.errorBody()!!
                    // A 400 shows a message only when the error body names the email field; any
                    // other field is logged nowhere and shown nowhere.
                    val errorField = getEmailErrorField(errorBody)
                    if (errorField == "email") {
                        Log.v(
                            TAG,
                            "onSuccess editProfileCallBack :: " + response.code()
                        )
                        Toast.makeText(
                            applicationContext,
                            R.string.error_email_validation,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }

    /* use the cropper to get the selected image */
    private fun startImageCrop() {
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .start(this@CustomerEditProfile)
    }

    private fun onDateSet(
        picker: DatePicker?,
        year: Int,
        month: Int,
        date: Int
    ) {
        setBirthDate(year, month, date)
    }

    private fun logScreenView() {
        val args = Bundle()
        // Two analytics entries are written per screen open: a custom visit event with an empty
        // bundle and the standard screen_view event.
        FirebaseEventLogger.logEvent(this, AnalyticsEventNames.visitedProfile, args)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            ScreenTargetNames.customerEditProfileScreen
        )
        FirebaseAnalytics.getInstance(this)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onLoadFinished(
        loader: Loader<Customer?>,
        data: Customer?
    ) {
        // Only the loader with id 1 is handled, which is the id passed in startCustomerLoader.
        if (loader.id != 1) return
        customer = data
        bindCustomer(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v(TAG, "onActivityResult $requestCode")
        // result of the crop activity started in startImageCrop
        if (requestCode == 203) {
            val result = data?.let { CropImage.getActivityResult(it) }
            if (resultCode == RESULT_OK) {
                try {
                    // The bitmap is decoded from the cropped file's URI; use closes the stream,
                    // and a missing file leaves the previous image in place.
                    val resultUri = result?.uri
                    val imageStream =
                        contentResolver.openInputStream(resultUri!!)
                    profileImage =
                        imageStream?.use { BitmapFactory.decodeStream(it) }
                    binding.ivProfileImage.setImageBitmap(profileImage)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logScreenView()
        // The loader runs before the listeners are set, but its result arrives later on the main
        // thread, so binding happens after onCreate returns.
        startCustomerLoader()
        window.statusBarColor = CommonUtils.getColor(this@CustomerEditProfile, R.color.primaryDarkColor)

        binding.btnSave.setOnClickListener { view -> trimNameAndValidate(view) }
        binding.etName.setOnFocusChangeListener { view, hasFocus ->
            onNameFocusChanged(
                view,
                hasFocus
            )
        }
        binding.ivBackIcon.setOnClickListener { view -> onCancelClick(view) }
        binding.etBirthDate.setOnClickListener { view -> showDatePicker(view) }
        binding.rgGenderSelection.setOnCheckedChangeListener { group, checkedId ->
            onGenderChecked(
                group,
                checkedId
            )
        }
        binding.ivProfileImage.setOnClickListener { view -> onPhotoClick(view) }
    }

    @Subscribe
    fun onPushNotificationEvent(notificationEvent: NotificationHandler) {
        notificationEvent.handle(this)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps this activity subscribed only
        // while visible, and the pairing avoids a double registration when the activity is
        // restarted.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun notifyProfileUpdated() {
        // This runs after a successful edit so that other data is refreshed from the saved
        // preferences.
        SyncManager.obtain(this).startSyncFromPrefs(this)
    }

    private fun saveCustomerLocally(customer: Customer?) {
        if (customer != null) {
            CustomerPrefs.saveCustomer(this, customer)
        }
    }

    private fun startCustomerLoader() {
        // CustomerLoader does not override onStartLoading, so forceLoad is what actually starts
        // loadInBackground.
        LoaderManager.getInstance(this).initLoader(1, null, this)
            .forceLoad()
    }

    private class CustomerLoader(private val context: Context) :
        AsyncTaskLoader<Customer?>(context) {
        override fun loadInBackground(): Customer? {
            // This runs on a background thread and returns the current customer, or null if none
            // is stored; onLoadFinished then binds it.
            return AppDatabase.getInstance(context).getCartDao().getCurrent()
        }

    }

    override fun onCreateLoader(
        id: Int,
        args: Bundle?
    ): Loader<Customer?> {
        return CustomerLoader(this)
    }

    override fun onLoaderReset(loader: Loader<Customer?>) {}
    /**
     * This is the ShareCallback hook that EditNameDialog receives through this activity, and it
     * leads straight to submitProfile.
     */
    override fun onFinished() {
        submitProfile()
    }

    companion object {
        private const val TAG = "CustomerEditProfile"
    }
}
