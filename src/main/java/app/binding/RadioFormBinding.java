/*
 * Abstract data-binding class for a form with a two-option RadioGroup, labels, an avatar and a
 * submit button. Title and subtitle are binding variables whose setters a generated subclass
 * implements. source is a plain property that is stored and read here without touching any view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RadioFormBinding extends ViewDataBinding {
    public final TextView titleView;

    public final View divider;

    public final TextView subtitleView;

    public final TextView helperView;

    public final Button submitButton;

    public final RadioButton firstOption;

    public final TextView firstLabel;

    public final CircleImageView avatar;

    public final RadioGroup optionGroup;

    public final TextView secondLabel;

    public final RadioButton secondOption;

    public final TextView footerLabel;

    public final TextView noteView;

    /**
     * Null until a subclass assigns it. No getter exists, so only subclasses can read it.
     */
    protected String title;

    protected String subtitle;

    /**
     * Thirteen views follow the three base arguments in a fixed order. Seven of them are
     * TextViews, so a misordered argument still compiles.
     */
    protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, View divider, TextView subtitleView, TextView helperView,
            Button submitButton, RadioButton firstOption, TextView firstLabel,
            CircleImageView avatar, RadioGroup optionGroup, TextView secondLabel,
            RadioButton secondOption, TextView footerLabel, TextView noteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.helperView = helperView;
        this.submitButton = submitButton;
        this.firstOption = firstOption;
        this.firstLabel = firstLabel;
        this.avatar = avatar;
        this.optionGroup = optionGroup;
        this.secondLabel = secondLabel;
        this.secondOption = secondOption;
        this.footerLabel = footerLabel;
        this.noteView = noteView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    /** The screen the form was opened from. Null is accepted. */
    @Nullable
    protected String source;

    @Nullable
    public String getSource() {
        return source;
    }

    /**
     * Only assigns the field. Unlike setTitle, nothing here reaches the subclass or touches a
     * view.
     */
    public void setSource(@Nullable String source) {
        this.source = source;
    }
}
