/*
 * Builds a form input from an inflated layout: an EditText with an optional title, leading and
 * trailing icon or text, and an assistive label, all set once from XML attributes in the
 * constructor. A five-value state is held in one field. Each public state setter updates it,
 * toggles the EditText's enabled flag and the assistive label, then refreshes the drawable state
 * so onCreateDrawableState merges the matching custom attribute. After setup, a focus listener and
 * a text watcher change the state by themselves: gaining focus gives ACTIVE, leaving gives RESTING
 * or ERROR, and typing clears ERROR.
 */
package tech.renlerex.shopx.design_system.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ui.binding.FormBinding
import tech.renlerex.shopx.R

class KoinzTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true into this layout; as a property initializer it runs before
     * the init block, so every binding view exists when applyAttributes runs.
     */
    private val binding: FormBinding = FormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds a single external focus callback set through setFocusChangeCallback; a later call
     * replaces the earlier one, and only handleFocusChange invokes it.
     */
    private var focusChangeListener: (View.OnFocusChangeListener)? = null

    enum class FieldState {
        RESTING, ACTIVE, SUCCESS, ERROR, DISABLED
    }

    private var size: Int = 0
    private var leadingIcon: Drawable? = null
    private var leadingText: String? = null
    private var trailingIcon: Drawable? = null
    private var trailingText: String? = null
    private var title: String? = null
    private var assistiveText: String? = null
    private var errorOnEmpty = false
    var leadingAction: (() -> Unit)? = null
        set(value) {
            field = value
            binding.labelTwo.setOnClickListener(::onLeadingActionClick)
            binding.imageOne.setOnClickListener(::onLeadingIconClick)
        }
    var trailingAction: (() -> Unit)? = null
        set(value) {
            field = value
            binding.labelFour.setOnClickListener(::onTrailingTextClick)
            binding.imageTwo.setOnClickListener(::onTrailingIconClick)
        }
    val leadingImageView: ShapeableImageView = binding.imageOne
    val trailingImageView: ShapeableImageView = binding.imageTwo

    /**
     * One-element attribute arrays; onCreateDrawableState merges exactly one of them, matching the
     * single extra slot it reserves.
     */
    private val restingStateDrawables: IntArray = intArrayOf(R.attr.stateResting)
    private val activeStateDrawables: IntArray = intArrayOf(R.attr.stateActive)
    private val successStateDrawables: IntArray = intArrayOf(R.attr.stateSuccess)
    private val errorStateDrawables: IntArray = intArrayOf(R.attr.stateError)
    private val disabledStateDrawables: IntArray = intArrayOf(R.attr.stateDisabled)

    /**
     * Declared before init, so this initializer cannot overwrite the DISABLED state that
     * applyAttributes may set.
     */
    private var state: FieldState = FieldState.RESTING
    private var storedText: String = ""

    init {
        // apply XML attributes
        this.applyAttributes(context, attrs)
    }

    /**
     * Reads the EditText live; the setter also calls setText, which fires the text watcher once it
     * is installed and so turns ERROR into ACTIVE.
     */
    var text: String
        get() = binding.input.text.toString()
        set(value) {
            storedText = value
            binding.input.setText(value)
        }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes nothing below runs, including setupFocusListener and addTextWatcher,
        // so the state then changes only through the public setters.
        if (attrs == null) return

        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.KoinzTextField, 0, 0
        )
        // An exception is recorded to Crashlytics and swallowed; every step after the failing one,
        // listener setup included, is skipped, while finally still recycles the TypedArray.
        try {
            // Checked first; nothing later in this block changes state, so a field disabled in XML
            // stays DISABLED, though setAssistiveText below may show the label again.
            if (typedArray.getBoolean(R.styleable.KoinzTextField_disabled, false)) {
                setDisabled(null)
            }
            size = typedArray.getInteger(R.styleable.KoinzTextField_size, 0)
            // Set before addTextWatcher, so the initial text causes no state change.
            text = typedArray.getString(R.styleable.KoinzTextField_text) ?: ""
            title = typedArray.getString(R.styleable.KoinzTextField_title)
            assistiveText = typedArray.getString(R.styleable.KoinzTextField_assistiveText)
            leadingIcon = typedArray.getDrawable(R.styleable.KoinzTextField_leadingIcon)
            leadingText = typedArray.getString(R.styleable.KoinzTextField_leadingText)
            trailingIcon = typedArray.getDrawable(R.styleable.KoinzTextField_trailingIcon)
            trailingText = typedArray.getString(R.styleable.KoinzTextField_trailingText)
            val inputType = typedArray.getInteger(R.styleable.KoinzTextField_inputType, 0)
            val hint = typedArray.getString(R.styleable.KoinzTextField_hint)
            errorOnEmpty = typedArray.getBoolean(R.styleable.KoinzTextField_errorOnEmpty, false)

            setSize(size)
            setTitle(title)
            setAssistiveText(assistiveText)
            setLeadingIcon(leadingIcon)
            setLeadingText(leadingText)
            setTrialingIcon(trailingIcon)
            setTrialingText(trailingText)
            setInputType(inputType)
            setHint(hint)
            setupFocusListener()
            addTextWatcher()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setupFocusListener() {
        binding.input.setOnFocusChangeListener { view, isFocused ->
            handleFocusChange(view, isFocused)
        }
    }

    /**
     * Gaining focus keeps ERROR until the text changes. Losing focus gives ERROR only for empty
     * text with errorOnEmpty set. Every other loss of focus gives RESTING, including from SUCCESS,
     * and clears the assistive text. The external listener runs after the state update. A
     * disabled field, which loses its focus as setDisabled disables it, keeps DISABLED.
     */
    private fun handleFocusChange(view: View, isFocused: Boolean) {
        when {
            state == FieldState.DISABLED -> {}
            // Gaining focus from RESTING or SUCCESS gives ACTIVE through setActive(null), which
            // also hides any assistive text, including one from XML.
            isFocused && state != FieldState.ERROR -> setActive(null)
            // Worked path with errorOnEmpty: focusing an empty field gives ACTIVE, leaving it
            // empty gives ERROR with emptyFieldError, typing one character gives ACTIVE through
            // the watcher, and leaving again gives RESTING.
            !isFocused && text.isEmpty() && errorOnEmpty -> setError(context.getString(R.string.emptyFieldError))
            !isFocused && text.isEmpty() && !errorOnEmpty -> setResting(null)
            !isFocused && !text.isEmpty() -> setResting(null)
        }

        // Runs in every state, DISABLED included.
        focusChangeListener?.onFocusChange(view, isFocused)
    }

    // Adds a text watcher for form interactions like determining whether to revert back a ERROR state.
    private fun addTextWatcher() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit, even one made through the text setter, clears ERROR; other states are
                // left as they are.
                if (state == FieldState.ERROR) setActive(null)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onLeadingActionClick(view: View) = leadingAction?.invoke()

    private fun onLeadingIconClick(view: View) = leadingAction?.invoke()

    private fun setAssistiveText(assistiveText: String?) {
        binding.labelOne.text = assistiveText
        // Only null hides the label; an empty string keeps it VISIBLE.
        binding.labelOne.visibility = if (assistiveText != null) View.VISIBLE else View.GONE
    }

    private fun setLeadingIcon(leadingIcon: Drawable?) {
        // A null drawable leaves the spacer and image as the layout has them; this never hides
        // them.
        if (leadingIcon != null) {
            binding.spaceOne.visibility = View.VISIBLE
            binding.imageOne.visibility = View.VISIBLE
            binding.imageOne.setImageDrawable(leadingIcon)
        }
    }

    private fun setLeadingText(leadingText: String?) =
        leadingText?.let {
            binding.spaceOne.visibility = View.VISIBLE
            binding.labelTwo.visibility = View.VISIBLE
            binding.labelTwo.text = it
        }

    private fun setSize(size: Int) {
        // getDimension returns pixels as a float, which toInt truncates; size 1 selects
        // textFieldLarge, and 0, the default, or any other value selects textFieldSmall.
        binding.content.layoutParams.height = (
                if (size == 1) context.resources.getDimension(R.dimen.textFieldLarge)
                else context.resources.getDimension(R.dimen.textFieldSmall)
                ).toInt()
    }

    private fun setTitle(title: String?) = title?.let {
        binding.labelThree.visibility = View.VISIBLE
        binding.labelThree.text = it
    }

    private fun setTrialingIcon(trailingIcon: Drawable?) {
        // Unlike setLeadingIcon, this also runs for a null drawable, so the trailing spacer and
        // image are shown whenever applyAttributes reaches it.
        binding.spaceTwo.visibility = View.VISIBLE
        binding.imageTwo.visibility = View.VISIBLE
        binding.imageTwo.setImageDrawable(trailingIcon)
    }

    private fun setTrialingText(trailingText: String?) =
        trailingText?.let {
            binding.spaceTwo.visibility = View.VISIBLE
            binding.labelFour.visibility = View.VISIBLE
            binding.labelFour.text = trailingText
        }

    private fun onTrailingTextClick(view: View) = trailingAction?.invoke()

    private fun onTrailingIconClick(view: View) = trailingAction?.invoke()

    private fun disableEditText() {
        binding.input.isEnabled = false
    }

    private fun setInputType(inputType: Int) {
        binding.input.inputType = inputType
    }

    private fun setHint(hint: String?) {
        binding.input.hint = hint
    }

    fun setFocusChangeCallback(focusChangeListener: View.OnFocusChangeListener) {
        this.focusChangeListener = focusChangeListener
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.input.setOnEditorActionListener(onEditorActionListener)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add a custom state to the default set of states
        val drawableStates = super.onCreateDrawableState(extraSpace + 1)
        when (state) {
            FieldState.RESTING -> View.mergeDrawableStates(drawableStates, restingStateDrawables)
            FieldState.ACTIVE -> View.mergeDrawableStates(drawableStates, activeStateDrawables)
            FieldState.SUCCESS -> View.mergeDrawableStates(drawableStates, successStateDrawables)
            FieldState.ERROR -> View.mergeDrawableStates(drawableStates, errorStateDrawables)
            FieldState.DISABLED -> View.mergeDrawableStates(drawableStates, disabledStateDrawables)
        }
        return drawableStates
    }

    fun setResting(assistiveText: String?) {
        // Each state setter keeps the same order: set the state, enable the input, set the label,
        // then call refreshDrawableState, which rebuilds the drawable state through
        // onCreateDrawableState.
        state = FieldState.RESTING
        binding.input.isEnabled = true
        setAssistiveText(assistiveText)
        refreshDrawableState()
    }

    fun setActive(assistiveText: String?) {
        state = FieldState.ACTIVE
        binding.input.isEnabled = true
        setAssistiveText(assistiveText)
        refreshDrawableState()
    }

    fun setError(assistiveText: String?) {
        state = FieldState.ERROR
        binding.input.isEnabled = true
        setAssistiveText(assistiveText)
        refreshDrawableState()
    }

    fun setSuccess(assistiveText: String?) {
        state = FieldState.SUCCESS
        binding.input.isEnabled = true
        setAssistiveText(assistiveText)
        refreshDrawableState()
    }

    /**
     * Also disables the EditText. The other state setters re-enable it.
     */
    fun setDisabled(assistiveText: String?) {
        // The state is set before disableEditText, so handleFocusChange ignores the focus loss
        // that disabling causes.
        state = FieldState.DISABLED
        setAssistiveText(assistiveText)
        disableEditText()
        refreshDrawableState()
    }

    companion object
}
