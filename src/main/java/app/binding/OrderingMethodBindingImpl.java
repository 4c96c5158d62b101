/*
 * Fills the ordering-method form with fourteen views and keeps the avatar image in step with two
 * string variables, title and subtitle. mapBindings collects the views into a fourteen-slot array,
 * and the private constructor casts the slots into RadioFormBinding's fields. Each setter stores
 * its value, raises a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the object lock. When any of the low three bits is set, it picks a placeholder from
 * the subtitle and passes it, with the title and subtitle, to loadImageWithFallback for the
 * avatar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderingMethodBindingImpl extends RadioFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 2 to 13 of the bindings array. Slot 0 holds the root and slot 1
        // the avatar; the constructor reads both by index, and neither has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.renlerex.shopx.R.id.title, 2);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.ordering_text, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.ordering_method, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.pickup, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.delivery, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.background, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.text_from, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.address, 9);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.change_address, 10);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.distance, 11);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.branch_name, 12);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.continue_button, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderingMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }
    private OrderingMethodBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each cast must
        // match the view actually stored at that index or construction fails with
        // ClassCastException.
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) _bindings[9]
            , (android.view.View) _bindings[7]
            , (android.widget.TextView) _bindings[12]
            , (android.widget.TextView) _bindings[10]
            , (android.widget.Button) _bindings[13]
            , (android.widget.RadioButton) _bindings[6]
            , (android.widget.TextView) _bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) _bindings[1]
            , (android.widget.RadioGroup) _bindings[4]
            , (android.widget.TextView) _bindings[3]
            , (android.widget.RadioButton) _bindings[5]
            , (android.widget.TextView) _bindings[8]
            , (android.widget.TextView) _bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Raises the all-values bit, so the first pass binds the avatar even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids 13 and 24 must match the notifyPropertyChanged calls in the setters. A non-String
            // value for either throws ClassCastException. Any other id returns false.
            if (13 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (24 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        // false tells the caller that this layout has no variable with that id.
        return variableSet;
    }

    /**
     * Each setter stores its value before raising its bit (title 0x1, subtitle 0x2), so the next
     * executeBindings() reads the new value.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property 13 to listeners on this binding, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit counts as pending work, including the all-ones value the field starts
        // with.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces any title or subtitle bits. 0x4 on its own still passes the
            // 0x7 test in executeBindings, so the avatar is re-evaluated in full.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are 0x1 title, 0x2 subtitle and 0x4 all. Copying and zeroing the flags under the
        // lock means a setter that runs during this pass raises a fresh bit and causes another
        // pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the snapshot, so a value stored before its bit was raised is visible here.
        java.lang.String Title = this.title;
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable boundViewDrawableNull = null;
        android.graphics.drawable.Drawable boundViewDrawableNoLogoPlaceholderMboundView1 = null;
        android.graphics.drawable.Drawable boundViewDrawableGiftPlaceholderMboundView1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // the placeholder depends on whether the subtitle is "for_you"
                boolean subtitleForYou = false;

                // A null subtitle counts as not "for_you" and gets the no-logo placeholder. equals
                // is case-sensitive, so "For_You" also gets the no-logo placeholder.
                if (subtitle != null) {
                    subtitleForYou = subtitle.equals("for_you");
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(subtitleForYou) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if (subtitleForYou) {
                    // AppCompatResources loads the drawable through the avatar's context, which
                    // also resolves vector drawables on older platform versions.
                    boundViewDrawableGiftPlaceholderMboundView1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), tech.renlerex.shopx.R.drawable.ic_gift_placeholder);
                }
                else {
                    boundViewDrawableNoLogoPlaceholderMboundView1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), tech.renlerex.shopx.R.drawable.ic_no_logo_placeholder);
                }

                // Example: subtitle "for_you" selects the gift drawable, while subtitle "menu" or
                // null selects the no-logo drawable.
                boundViewDrawableNull = (subtitleForYou) ? (boundViewDrawableGiftPlaceholderMboundView1) : (boundViewDrawableNoLogoPlaceholderMboundView1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs when the title, subtitle or all bit is dirty, so changing only the title still
            // recomputes the placeholder from the current subtitle.
            app.analytics.ViewBindingsKt.loadImageWithFallback(this.avatar, Title, null, boundViewDrawableNull, subtitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
