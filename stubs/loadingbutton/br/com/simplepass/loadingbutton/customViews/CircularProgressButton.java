// Stand-in for br.com.simplepass.loadingbutton.customViews.CircularProgressButton (loading-button,
// not served): a button that turns into a progress indicator while an action runs. Here the
// loading state disables the button and shows an ellipsis instead of its text.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;
    private boolean loading;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        idleText = getText();
        setEnabled(false);
        setText("\u2026");
    }

    /** Back to the idle state, for an action that failed. */
    public void revertLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        setText(idleText);
        setEnabled(true);
    }

    /** Ends the loading state of an action that succeeded; the button stays disabled. */
    public void finishLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        setText(idleText);
    }

    /** Releases the loading state when the owning screen goes away. */
    public void dispose() {
        loading = false;
    }
}
