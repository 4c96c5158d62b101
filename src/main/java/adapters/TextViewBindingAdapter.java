package adapters;

import android.widget.TextView;

/**
 * Text setter used by the generated binding classes.
 */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }
}
