/*
 * Shows a scroll form whose second field takes an email address. The field is flagged "Invalid
 * Email" when it loses focus or when the keyboard's Done action fires. onCreateView inflates the
 * binding before attaching listeners, because the listeners read the lateinit binding. An empty
 * field is never flagged, on either path.
 */
package app.email

import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import ui.binding.ScrollFormBinding

class EmailFragment : Fragment() {
    private lateinit var binding: ScrollFormBinding

    private fun setupListeners() {
        binding.secondField.setFocusChangeCallback { view, hasFocus -> onEmailFocusChange(view, hasFocus) }

        binding.secondField.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done is always consumed by returning true, valid or not; other actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.secondField.text.length > 0) {
                        if (!isValidEmail(binding.secondField.text)
                        ) binding.secondField.setError("Invalid Email")
                    }
                    return true
                }
                return false
            }
        })
    }

    private fun setupViews() {}

    private fun onEmailFocusChange(v: View, hasFocus: Boolean) {
        val text: String
        // Validation runs only when focus leaves the field, not while the user is typing.
        if (!hasFocus) {
            if (binding.secondField.text.length > 0) {
                text = binding.secondField.text
                if (!isValidEmail(text)) binding.secondField.setError("Invalid Email")
            }
        }
    }

    private fun isValidEmail(target: String?): Boolean {
        return if (target == null) false else !target.isBlank() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollFormBinding.inflate(inflater, container, false)
        setupListeners()
        setupViews()
        return binding.root
    }
}
