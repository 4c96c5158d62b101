package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import app.binding.BottomSheetAlertBinding
import app.util2.CommonUtils
import tech.renlerex.shopx.R

/**
 * Built only through Builder (the framework alone calls the constructor, to recreate the sheet).
 * Texts and styling travel in the arguments bundle; the three listeners are assigned straight onto
 * the instance by build().
 */
class ActionDialogFragment : BaseBottomSheetFragment() {
    private lateinit var binding: BottomSheetAlertBinding


    private var cancelListener: ActionListener? = null
    private var dismissListener: ActionListener? = null
    private var action2Listener : ActionListener? = null

    private lateinit var title: String
    private lateinit var description: String
    private lateinit var dismissText: String
    private lateinit var sideDismissText: String
    private lateinit var action2Text: String
    private var iconResId: Int = R.drawable.ic_exclamation_mark_gray
    private var dismissDrawableResId: Int = R.drawable.rectangle_4radius_f2f2f7_round_corners
    private var action2DrawableResId : Int = R.drawable.rectangle_4radius_stroke_1dp_primary_a_round_corners
    private var dismissTextColorId: Int = R.color._1c1c1e
    private var textGravity: Int = Gravity.CENTER

    @ColorRes
    private var action2TextColorId : Int = R.color.primary_b
    private var dismissable: Boolean = true

    /**
     * Tells onDismiss whether a button closed the sheet. When it stays false (back press, outside
     * touch, swipe), cancelListener runs instead.
     */
    private var dismissClicked: Boolean = false


    private fun bindClickListeners() {
        binding.tvDismiss.setOnClickListener(::onDismissClicked)
        binding.tvAction2.setOnClickListener(::onAction2Clicked)
    }


    private fun onDismissClicked(view: View) {
        // Set before dismiss(). Otherwise onDismiss would also fire cancelListener for a button
        // tap.
        dismissClicked = true
        dismissListener?.onClick()
        dismiss()
    }

    private fun onAction2Clicked(view: View) {
        dismissClicked = true
        action2Listener?.onClick()
        dismiss()
    }

    /**
     * A resource id wins over a plain string, and -1 marks the id as absent. If neither is present
     * the result is "". Bundle.getString with a default also returns "" when the stored value is
     * null.
     */
    private fun resolveText(
        arguments: Bundle, resId: String, text: String
    ): String {
        return arguments.getInt(resId, -1).let {
            if (it != -1) {
                getString(it)
            } else {
                arguments.getString(text, "")
            }
        }.toString()
    }

    private fun populateViews() {
        binding.tvAlertTitle.text = title
        binding.tvAlertDescription.text = description
        binding.tvAlertDescription.gravity = textGravity

        binding.tvDismiss.text = dismissText
        binding.tvDismiss.setTextColor(
            CommonUtils.getColor(
                binding.tvDismiss, dismissTextColorId
            )
        )

        binding.tvDismiss.setBackgroundResource(dismissDrawableResId)


        binding.tvSideText.text = sideDismissText
        binding.tvSideText.setTextColor(
            CommonUtils.getColor(
                binding.tvSideText, dismissTextColorId
            )
        )

        binding.tvAction2.text = action2Text
        binding.tvAction2.setTextColor(
            CommonUtils.getColor(
                binding.tvAction2, action2TextColorId
            )
        )

        binding.tvAction2.setBackgroundResource(action2DrawableResId)


        // Text, colour and background are always applied. This only makes the second action
        // visible when it has a listener, and never hides it.
        if (action2Listener != null) {
            binding.tvAction2.visibility = View.VISIBLE
        }

        // The default is the gray exclamation mark, so a caller must pass 0 to hide the icon.
        if (iconResId == 0) {
            binding.ivAlertIcon.visibility = View.GONE
        } else {
            binding.ivAlertIcon.setImageResource(iconResId)
            binding.ivAlertIcon.visibility = View.VISIBLE
        }

        // False blocks cancellation by back press and outside touch. Button taps still dismiss
        // through dismiss().
        isCancelable = dismissable
    }

    private fun readArguments() {
        // Arguments must be set, which build() always does. Without them the lateinit text fields
        // stay unset and populateViews throws.
        arguments?.apply {

            title = resolveText(
                this, BUNDLE_KEY_TITLE_RESOURCE_ID, BUNDLE_KEY_TITLE_STRING
            )

            description = resolveText(
                this, BUNDLE_KEY_DESCRIPTION_RESOURCE_ID, BUNDLE_KEY_DESCRIPTION_STRING
            )

            dismissText = resolveText(
                this, BUNDLE_KEY_DISMISS_RESOURCE_ID, BUNDLE_KEY_DISMISS_STRING
            )

            sideDismissText = resolveText(
                this, BUNDLE_KEY_SIDE_TEXT_DISMISS_RESOURCE_ID, BUNDLE_KEY_SIDE_TEXT_DISMISS_STRING

            )

            action2Text = resolveText(
                this,
                BUNDLE_KEY_ACTION_2_RESOURCE_ID,
                BUNDLE_KEY_ACTION_2_STRING
            )

            // The current field value is the default, so a key the Builder left out keeps the
            // initializer's value.
            iconResId = getInt(BUNDLE_KEY_ICON_RESOURCE_ID, iconResId)

            dismissTextColorId =
                getInt(BUNDLE_KEY_DISMISS_TEXT_COLOR_ID, dismissTextColorId)
            dismissDrawableResId =
                getInt(BUNDLE_KEY_DISMISS_RESOURCE_DRAWABLE_ID, dismissDrawableResId)

            textGravity = getInt(BUNDLE_KEY_TEXT_GRAVITY_ID, textGravity)

            // These fall back to the dismiss colour and drawable read just above, so they must
            // stay after those two reads. Because build() always sets arguments, the action2 field
            // initializers only apply when arguments are null.
            action2TextColorId =
                getInt(BUNDLE_KEY_ACTION_2_TEXT_COLOR_ID, dismissTextColorId)
            action2DrawableResId = getInt(
                BUNDLE_KEY_ACTION_2_RESOURCE_DRAWABLE_ID, dismissDrawableResId
            )

            dismissable = getBoolean(BUNDLE_KEY_DISMISSABLE, dismissable)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are not kept across recreation: a recreated sheet's buttons would act on
        // nothing, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Arguments are read first because populateViews uses the fields they fill. Listeners are
        // bound after the views are populated.
        binding = BottomSheetAlertBinding.inflate(layoutInflater)
        readArguments()
        populateViews()
        bindClickListeners()
        return binding.root
    }

    /**
     * Runs for every dismissal, including the one triggered from the button handlers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissClicked) {
            cancelListener?.onClick()
        }
    }


    /**
     * Builder class that creates an instance of [ActionDialogFragment]
     */
    class Builder {
        /**
         * Nullable so build() writes only the values that were set. Everything else falls back to
         * the fragment's field defaults or the -1 sentinel.
         */
        private var titleResId: Int? = null
        private var title: String? = null
        private var descriptionResId: Int? = null
        private var description: String? = null
        private var dismissResId: Int? = null
        private var sideDismissResId: Int? = null
        private var dismissTextColorId: Int? = null
        private var dismissDrawableId: Int? = null
        private var textGravityId: Int? = null

        private var dismissText: String? = null
        private var sideDismissText: String? = null
        private var iconResId: Int? = null
        private var cancelListener: ActionListener? = null
        private var action2ResId: Int? = null
        private var action2TextColorId: Int? = null
        private var action2DrawableId: Int? = null
        private var action2Text: String? = null


        private var dismissListener: ActionListener? = null
        private var action2Listener : ActionListener? = null

        private var dismissable: Boolean = true

        /**
         * Adapts the dismiss lambda to the target base type listener
         */
        private class DismissListenerAdapter(private val dismissListener: () -> Unit) :
            ActionListener {
            /**
             * Runs the wrapped function each time the dismiss button is tapped.
             */
            override fun onClick() {
                dismissListener.invoke()
            }
        }


        /**
         * Sets dismiss action listener
         */
        fun setDismissListener(dismissListener: () -> Unit): Builder {
            // Replaces any listener set earlier. Only the last call counts.
            this.dismissListener = DismissListenerAdapter(dismissListener)
            return this
        }


        /**
         * Sets action 2 listener
         */
        fun setAction2Listener(action2Listener: ActionListener): Builder {
            // A non-null listener here is what makes the second action button visible.
            this.action2Listener = action2Listener
            return this
        }


        /**
         * Sets cancel listener
         * Optional: Runs when the sheet closes without a button tap
         */
        fun setCancelListener(cancelListener: ActionListener): Builder {
            this.cancelListener = cancelListener
            return this
        }


        /**
         * Returns an instance of the [ActionDialogFragment] with populated
         * properties from the constructed builder
         */
        fun build(): ActionDialogFragment {
            val actionDialogFragment = ActionDialogFragment()

            val bundle = Bundle()
            // Ids that were not set are left out, so getInt returns -1 and resolveText falls back
            // to the string key.
            titleResId?.let { bundle.putInt(BUNDLE_KEY_TITLE_RESOURCE_ID, it) }
            descriptionResId?.let { bundle.putInt(BUNDLE_KEY_DESCRIPTION_RESOURCE_ID, it) }
            dismissResId?.let { bundle.putInt(BUNDLE_KEY_DISMISS_RESOURCE_ID, it) }
            sideDismissResId?.let { bundle.putInt(BUNDLE_KEY_SIDE_TEXT_DISMISS_RESOURCE_ID, it) }
            dismissTextColorId?.let { bundle.putInt(BUNDLE_KEY_DISMISS_TEXT_COLOR_ID, it) }
            dismissDrawableId?.let {
                bundle.putInt(
                    BUNDLE_KEY_DISMISS_RESOURCE_DRAWABLE_ID, it
                )
            }

            action2ResId?.let { bundle.putInt(BUNDLE_KEY_ACTION_2_RESOURCE_ID, it) }
            action2TextColorId?.let { bundle.putInt(BUNDLE_KEY_ACTION_2_TEXT_COLOR_ID, it) }
            action2DrawableId?.let {
                bundle.putInt(
                    BUNDLE_KEY_ACTION_2_RESOURCE_DRAWABLE_ID, it
                )
            }


            iconResId?.let { bundle.putInt(BUNDLE_KEY_ICON_RESOURCE_ID, it) }
            textGravityId?.let { bundle.putInt(BUNDLE_KEY_TEXT_GRAVITY_ID, it) }
            // Strings are always written, even when null. resolveText turns a null string into "",
            // so an unset text shows as empty.
            bundle.putString(BUNDLE_KEY_TITLE_STRING, title)
            bundle.putString(BUNDLE_KEY_DESCRIPTION_STRING, description)
            bundle.putString(BUNDLE_KEY_DISMISS_STRING, dismissText)
            bundle.putString(BUNDLE_KEY_SIDE_TEXT_DISMISS_STRING, sideDismissText)
            bundle.putString(BUNDLE_KEY_ACTION_2_STRING, action2Text)
            // Always written, so the dialog is cancelable unless dismissable is changed.
            bundle.putBoolean(BUNDLE_KEY_DISMISSABLE, dismissable)
            // Listeners are plain references. Only the instance returned here holds them.
            actionDialogFragment.cancelListener = cancelListener
            actionDialogFragment.dismissListener = dismissListener
            actionDialogFragment.action2Listener = action2Listener

            // Set last, once every key is in the bundle.
            actionDialogFragment.arguments = bundle

            return actionDialogFragment
        }


        /**
         * Sets description
         * Optional: Empty Description by default
         */
        fun setDescription(description: String): Builder {
            this.description = description
            return this
        }


        /**
         * Sets side dismiss text
         * Optional: No side dismiss text by default
         */
        fun setSideDismissText(sideDismissText: String): Builder {
            this.sideDismissText = sideDismissText
            return this
        }

        /**
         * Sets action 2 drawable id
         * Optional: Same drawable as the dismiss action by default
         */
        fun setAction2DrawableId(resId: Int): Builder {
            action2DrawableId = resId
            return this
        }

        /**
         * Sets action 2 text resource
         * Optional: No action 2 text by default
         */
        fun setAction2ResId(resId: Int): Builder {
            action2ResId = resId
            return this
        }

        /**
         * Sets action 2 text color resource
         * Optional: Same color as the dismiss text by default
         */
        fun setAction2TextColorId(resId: Int): Builder {
            action2TextColorId = resId
            return this
        }


        /**
         * Sets description text resource
         * Optional: Empty description by default
         */
        fun setDescriptionResId(resId: Int): Builder {
            descriptionResId = resId
            return this
        }

        /**
         * Sets dismiss drawable id
         * Optional: Drawable with rectangle_4radius_f2f2f7_round_corners background
         * by default
         */
        fun setDismissDrawableId(resId: Int): Builder {
            dismissDrawableId = resId
            return this
        }


        /**
         * Sets dismiss text resource
         * Optional: No dismiss text by default
         */
        fun setDismissResId(resId: Int): Builder {
            dismissResId = resId
            return this
        }

        /**
         * Sets dismiss text color resource
         * Optional: Default black
         */
        fun setDismissTextColorId(resId: Int): Builder {
            dismissTextColorId = resId
            return this
        }


        /**
         * Sets icon resource
         * Optional: Gray exclamation mark by default
         */
        fun setIconResId(resId: Int): Builder {
            iconResId = resId
            return this
        }

        /**
         * Sets title text resource
         * Optional: Empty title by default
         */
        fun setTitleResId(resId: Int): Builder {
            titleResId = resId
            return this
        }


    }

    /**
     * Interface to listen for user interactions
     */
    interface ActionListener {
        fun onClick()
    }


    companion object {

        /**
         * Key used to get title string from constructed bundle
         */
        const val BUNDLE_KEY_TITLE_STRING = "bundle_key_title_string"


        /**
         * Key used to get title string resource from constructed bundle
         */
        const val BUNDLE_KEY_TITLE_RESOURCE_ID = "bundle_key_title_resource_id"

        /**
         * Key used to get description string from constructed bundle
         */
        const val BUNDLE_KEY_DESCRIPTION_STRING = "bundle_key_description_string"

        /**
         * Key used to get description resource from constructed bundle
         */
        const val BUNDLE_KEY_DESCRIPTION_RESOURCE_ID = "bundle_key_description_resource_id"

        /**
         *  Key used to get dismiss string from constructed bundle
         */
        const val BUNDLE_KEY_DISMISS_STRING = "bundle_key_dismiss_string"

        /**
         *  Key used to get side dismiss string from constructed bundle
         */
        const val BUNDLE_KEY_SIDE_TEXT_DISMISS_STRING = "bundle_key_side_text_dismiss_string"

        /**
         * Key to read action 2 string
         */
        const val BUNDLE_KEY_ACTION_2_STRING = "bundle_key_action_2_string"

        /**
         * Key used to get dismiss resource from constructed bundle
         */
        const val BUNDLE_KEY_DISMISS_RESOURCE_ID = "bundle_key_dismiss_resource_id"

        /**
         * Key used to get side dismiss resource from constructed bundle
         */
        const val BUNDLE_KEY_SIDE_TEXT_DISMISS_RESOURCE_ID =
            "bundle_key_side_text_dismiss_resource_id"

        /**
         * Key to read action 2
         */
        const val BUNDLE_KEY_ACTION_2_RESOURCE_ID = "bundle_key_action_2_resource_id"

        /**
         * Key to read action 2 text color
         */
        const val BUNDLE_KEY_ACTION_2_TEXT_COLOR_ID = "bundle_key_action_2_text_color_id"

        /**
         * Key to read action 2 drawable resource
         */
        const val BUNDLE_KEY_ACTION_2_RESOURCE_DRAWABLE_ID =
            "bundle_key_action_2_resource_drawable_id"

        /**
         * Key used to get dismiss text color resource from constructed bundle
         */
        const val BUNDLE_KEY_DISMISS_TEXT_COLOR_ID = "bundle_key_dismiss_text_color_id"

        /**
         * Key used to get dismiss drawable resource from constructed bundle
         */
        const val BUNDLE_KEY_DISMISS_RESOURCE_DRAWABLE_ID =
            "bundle_key_dismiss_resource_drawable_id"

        /**
         * Key used to get icon resource from constructed bundle
         */
        const val BUNDLE_KEY_ICON_RESOURCE_ID = "bundle_key_icon_resource_id"

        /**
         * Key to read text gravity
         */
        const val BUNDLE_KEY_TEXT_GRAVITY_ID = "bundle_key_text_gravity_id"

        /**
         * Key to read dismissable
         */
        const val BUNDLE_KEY_DISMISSABLE = "bundle_key_dismissable"


    }
}
