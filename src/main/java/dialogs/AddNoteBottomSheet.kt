/*
 * Collects a free-text note in a bottom sheet and passes it to the parent fragment. The parent is
 * cast to CommentListener in onAttach, so the sheet has to be shown from a fragment that
 * implements that interface. The view opens with the note field focused and the keyboard shown.
 * The Done button passes on the entered text, hides the keyboard and dismisses the sheet.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.BottomSheetAddNoteBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R
import app.analytics.KeyboardUtils

class AddNoteBottomSheet : BottomSheetDialogFragment() {
    private var binding: BottomSheetAddNoteBinding? = null
    private var listener: CommentListener? = null

    private fun onSubmitClick(v: View) {
        // The text is passed as typed, including an empty string, with no trimming.
        listener!!.onTextSubmitted(binding!!.noteEditText.text.toString())
        val activity: FragmentActivity? = activity
        KeyboardUtils.hideKeyboard(activity, binding!!.noteEditText)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent gives a null listener, which makes the !! in onSubmitClick throw when Done
        // is tapped. A parent that does not implement CommentListener fails here with a
        // ClassCastException.
        listener = parentFragment as CommentListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseBottomSheetDialogTheme2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetAddNoteBinding.inflate(inflater, container, false)
        setupClickListeners()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested first so that the keyboard opened next is bound to the note field.
        binding!!.noteEditText.requestFocus()
        val activity: FragmentActivity? = activity
        KeyboardUtils.showKeyboard(activity, binding!!.noteEditText)
    }

    private fun setupClickListeners() {
        binding!!.doneButton.setOnClickListener { v -> onSubmitClick(v) }
    }

    interface CommentListener {
        fun onTextSubmitted(text: String?)
    }
}
