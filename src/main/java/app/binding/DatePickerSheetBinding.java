/*
 * Holds typed references to the three child views of the dialog_bottom_sheet_date_picker layout
 * under a RelativeLayout root: a confirm button, a SingleDateAndTimePicker and a title text.
 * inflate builds the layout and passes its root to bind. bind finds each view by id, throws
 * NullPointerException naming the first id it cannot find, and only then calls the private
 * constructor, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import tech.renlerex.shopx.R;

/**
 * Binding class for dialog_bottom_sheet_date_picker.xml
 */
public final class DatePickerSheetBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    
    public final Button confirmButton;
    public final SingleDateAndTimePicker datePicker;
    public final TextView titleText;

    private DatePickerSheetBinding(
            RelativeLayout rootView,
            Button confirmButton,
            SingleDateAndTimePicker datePicker,
            TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order confirm button, picker, title, which decides which absent id is
     * reported. The final cast throws ClassCastException if the given view is not a
     * RelativeLayout.
     */
    public static DatePickerSheetBinding bind(View view) {
        int id;
        
        id = R.id.btn_confirm;
        Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.date_picker_view;
        SingleDateAndTimePicker datePicker = (SingleDateAndTimePicker) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (datePicker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.tv_title;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new DatePickerSheetBinding(
                (RelativeLayout) view,
                confirmButton,
                datePicker,
                titleText
        );
    }

    /**
     * Inflates with attachToRoot false so bind receives the layout's own root, not the parent.
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    public static DatePickerSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
