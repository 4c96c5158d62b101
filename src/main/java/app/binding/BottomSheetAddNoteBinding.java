/*
 * Gives typed access to the done button and note field of the add-note bottom sheet layout.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * ID and either returns a binding holding them or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.renlerex.shopx.R;

public final class BottomSheetAddNoteBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText noteEditText;

  private BottomSheetAddNoteBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull EditText noteEditText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.noteEditText = noteEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root itself rather than the
    // parent. The view is added to the parent afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that failed. For
    // example, if btn_done is found but et_note is not, the exception names et_note.
    missingId: {
      id = R.id.btn_done;
      Button doneButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.et_note;
      EditText noteEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetAddNoteBinding((LinearLayout) rootView, doneButton, noteEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
