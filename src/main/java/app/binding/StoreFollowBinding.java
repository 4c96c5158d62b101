/*
 * Data binding for a store-follow card that loads four avatar images from four string properties.
 * Each setter stores its string, sets one dirty bit, notifies its property id and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and reloads only the
 * avatars whose bit, or the invalidateAll bit 0x10, is set. setVariable routes ids 26, 11, 10 and
 * 12 to those setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ViewBindingsKt;

public class StoreFollowBinding extends ProfileCardBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 12 come from this id table. Slots 0 to 4 do not; the constructor reads them
        // as the root layout and the four CircleImageView arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tech.renlerex.shopx.R.id.child_fragment_container, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.image_view, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.followed, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.auto_follow_text, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.checkbox, 9);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.checkbox_text, 10);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.great, 11);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.unfollow, 12);
    }
    // views
    private final ConstraintLayout mRoot;

    public StoreFollowBinding(DataBindingComponent bindingComponent,
                              View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StoreFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.Button) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.Button) bindings[12]
                );
        // The avatar fields are inherited, so their tags can only be cleared after the super call
        // has run.
        this.avatarOne.setTag(null);
        this.avatarTwo.setTag(null);
        this.avatarThree.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.avatarFour.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, the invalidateAll bit, which every mask in executeBindings
        // includes, so the first pass loads all four avatars.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        // mPhone feeds avatarThree even though the local is named secondaryText.
        java.lang.String secondaryText = mPhone;
        java.lang.String subtitle = mSubtitle;
        java.lang.String badge = mBadge;

        // Mask 0x14 is the subtitle bit 0x4 plus the invalidate bit 0x10. After only setSubtitle
        // the flags are 0x4: 0x4 & 0x14 is 0x4, so avatarOne reloads, while the masks 0x18, 0x12
        // and 0x11 give 0 and the other avatars stay as they are.
        if ((dirtyFlags & 0x14) != 0) {
            ViewBindingsKt.loadImageWithBase(this.avatarOne, subtitle, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarOne.getContext(), tech.renlerex.shopx.R.drawable.ic_gift_purple));
        }
        if ((dirtyFlags & 0x18) != 0) {
            ViewBindingsKt.loadImageWithBase(this.avatarTwo, badge, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarTwo.getContext(), tech.renlerex.shopx.R.drawable.ic_gift_purple));
        }
        if ((dirtyFlags & 0x12) != 0) {
            ViewBindingsKt.loadImageWithBase(this.avatarThree, secondaryText, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarThree.getContext(), tech.renlerex.shopx.R.drawable.ic_gift_purple));
        }
        if ((dirtyFlags & 0x11) != 0) {
            // Only avatarFour passes store_logo_placeholder as the last argument; the other three
            // pass ic_gift_purple.
            ViewBindingsKt.loadImageWithBase(this.avatarFour, name, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarFour.getContext(), tech.renlerex.shopx.R.drawable.store_logo_placeholder));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): secondaryText
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): badge
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
    @Override
    public  void setSubtitle( String subtitle) {
        // The value is stored before bit 0x4 is set, so the rebind that follows reads the new
        // subtitle. Property id 10 is also the id setVariable maps to this setter.
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public  void setPhone( String secondaryText) {
        // Uses bit 0x2 and property id 11; the value ends up on avatarThree.
        this.mPhone = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public  void setBadge( String badge) {
        // Uses bit 0x8 and property id 12; the value ends up on avatarTwo.
        this.mBadge = badge;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public  void setName( String name) {
        // Uses bit 0x1 and property id 26; the value ends up on avatarFour.
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The value is cast to String, so a non-String for one of these four ids throws
        // ClassCastException. Any other id changes nothing and returns false.
        if (26 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setBadge((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
