/*
 * Abstract holder of the views of a form layout. These include an included alert layout's binding,
 * a button, two edit texts, three images, two plain views and four text views. A subclass passes
 * each view to the constructor, which stores it in a final field that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormBinding extends ViewDataBinding{
    @NonNull public final AlertBinding includedAlert;
    @NonNull public final Button button;
    @NonNull public final EditText editText1;
    @NonNull public final EditText editText2;
    @NonNull public final ImageView image;
    @NonNull public final AppCompatImageView imageButton;
    @NonNull public final ShapeableImageView customShapeableImage;
    @NonNull public final View divider;
    @NonNull public final View separator;
    @NonNull public final MaterialTextView header;
    @NonNull public final MaterialTextView label;
    @NonNull public final MaterialTextView message;
    @NonNull public final MaterialTextView title;
    /**
     * Parameters come in a different order from the fields: includedAlert, imageButton, header,
     * customShapeableImage, divider, editText1, label, editText2, separator, button, image,
     * message, title. Several share a type (the two EditTexts, the two Views, the four
     * MaterialTextViews), so a swapped argument compiles and only shows up as the wrong view.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AlertBinding includedAlert, AppCompatImageView imageButton, MaterialTextView header,
                          ShapeableImageView customShapeableImage, View divider, EditText editText1,
                          MaterialTextView label, EditText editText2, View separator, Button button, ImageView image,
                          MaterialTextView message, MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedAlert = includedAlert;
        this.button = button;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.image = image;
        this.imageButton = imageButton;
        this.customShapeableImage = customShapeableImage;
        this.divider = divider;
        this.separator = separator;
        this.header = header;
        this.label = label;
        this.message = message;
        this.title = title;
    }

}
