package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Static setters the generated binding classes call for text views.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    /** Sets the text only when it differs, so the cursor and listeners are not disturbed. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Puts the drawable at the start of the text, keeping the other compound drawables. */
    public static void setDrawable(TextView view, Drawable drawable) {
        Drawable[] current = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3]);
    }

    public static void setTextDrawable(TextView view, Drawable drawable) {
        setDrawable(view, drawable);
    }
}
