/*
 * Fills a store card from a StoreUiModel: banner and logo images, name, followers count, time,
 * delivery fee text, promo title and icon, and follow-state indicators. setViewModel stores the
 * model, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1. Later,
 * executeBindings copies and clears the flags under the object lock. It then derives each display
 * value from the model and writes them to the views, but only when bit 0 or 1 was set. The views
 * are fields of the parent class, taken from the array that mapBindings builds over the layout.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.UiText;
import app.analytics.ViewBindingsKt;
import app.model.FollowStatus;
import app.model.PromoUiModel;
import app.model.StoreUiModel;
import app.util2.CommonUtils;

public class CashbackStatusBinding extends OrderSummaryBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives five id-bearing views the fixed slots 15 to 19 in the 20-slot array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_followers_label, 15);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_clock, 16);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_dot, 17);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_bicycle, 18);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.v_line_divider, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    /**
     * Comes from slot 4. It is shown only while the follow status is SUCCESS.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView statusIcon;

    // bit 0: view model changed, bit 1: full rebind; higher bits record the branches taken in executeBindings()
    private long dirtyFlags = -1L;

    /**
     * Maps the view tree into 20 slots and hands the array to the private constructor.
     */
    public CashbackStatusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private CashbackStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0, (CardView) bindings[2], (Group) bindings[14], (ShapeableImageView) bindings[18],
                (ShapeableImageView) bindings[16], (ShapeableImageView) bindings[12], (CircleImageView) bindings[7],
                (AppCompatImageView) bindings[5], (ShapeableImageView) bindings[1], (ProgressBar) bindings[3],
                (MaterialTextView) bindings[11], (TextView) bindings[13], (MaterialTextView) bindings[17],
                (TextView) bindings[6], (MaterialTextView) bindings[9], (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[8], (MaterialTextView) bindings[10], (View) bindings[19]);
        // Once the array is built, each bound view's tag is reset to null, so the binding leaves
        // those tags empty.
        this.cardView.setTag(null);
        this.group.setTag(null);
        this.ivTertiary.setTag(null);
        this.ivStore.setTag(null);
        this.ivIcon.setTag(null);
        this.ivBanner.setTag(null);
        // Slot 0 holds the layout root, which the parent constructor does not take, so it is kept
        // here.
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.statusIcon = (ShapeableImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDate.setTag(null);
        this.tvCount.setTag(null);
        this.tvAction.setTag(null);
        // invalidateAll must run last: it replaces the initial -1, which has all bits set, with the
        // full-rebind bit only.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due, including the all-bits start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 1 alone makes executeBindings recompute everything, so
            // no other pending bit is needed.
            dirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it during this call.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and zeroed under the lock, a setViewModel that arrives
            // during the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one object even if
        // setViewModel replaces it meanwhile.
        StoreUiModel viewModel = this.viewModel;
        boolean cardViewVisible;
        String viewModelNameResolveContext;
        String promoType;
        int tvSubtitleTextColor;
        String viewModelTimeResolveContext;
        String viewModelFollowersCountString;
        String imageUrl;
        String logoUrl;
        boolean viewModelFollowStatusSuccess;
        String viewModelPromoTitleResolveContext;
        UiText viewModelDeliveryFees;
        boolean hasDeliveryFees;
        boolean viewModelFollowStatusLoading;
        Drawable imageBackgroundColorRef;
        boolean isCashbackPercentage;
        boolean viewModelFollowStatusNotFollowing;
        int ivTertiaryTintColor;

        // Bits 0x1 and 0x2 are the only triggers. Without either, every derived value keeps a
        // null, false or 0 default, and the final block writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            String imageBackgroundColor;
            UiText viewModelName;
            Integer viewModelFollowersCount;
            UiText viewModelTime;
            FollowStatus viewModelFollowStatus;
            PromoUiModel viewModelPromo;
            // A null model leaves every source null. That gives empty texts, a count of "0", and
            // all follow indicators false except cardViewVisible, because a null status is not
            // FOLLOWING.
            if (viewModel != null) {
                // read viewModel.imageBackgroundColor
                imageBackgroundColor = viewModel.getImageBackgroundColor();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.deliveryFees
                viewModelDeliveryFees = viewModel.getDeliveryFees();
                // read viewModel.imageUrl
                imageUrl = viewModel.getImageUrl();
                // read viewModel.followersCount
                viewModelFollowersCount = viewModel.getFollowersCount();
                // read viewModel.time
                viewModelTime = viewModel.getTime();
                // read viewModel.followStatus
                viewModelFollowStatus = viewModel.getFollowStatus();
                // read viewModel.logoUrl
                logoUrl = viewModel.getLogoUrl();
                // read viewModel.promo
                viewModelPromo = viewModel.getPromo();
            } else {
                imageBackgroundColor = null;
                viewModelName = null;
                viewModelDeliveryFees = null;
                imageUrl = null;
                viewModelFollowersCount = null;
                viewModelTime = null;
                viewModelFollowStatus = null;
                logoUrl = null;
                viewModelPromo = null;
            }

            // read CommonUtils.createColorDrawable(viewModel.imageBackgroundColor)
            imageBackgroundColorRef = CommonUtils.createColorDrawable(imageBackgroundColor);
            hasDeliveryFees = viewModelDeliveryFees != null;
            // safeUnbox turns a null followers count into 0, so a missing count is shown as "0".
            int followersCountValue = ViewDataBinding.safeUnbox(viewModelFollowersCount);
            viewModelFollowStatusSuccess = viewModelFollowStatus == FollowStatus.SUCCESS;
            viewModelFollowStatusLoading = viewModelFollowStatus == FollowStatus.LOADING;
            // The card shows for every status except FOLLOWING, including a null status.
            cardViewVisible = viewModelFollowStatus != FollowStatus.FOLLOWING;
            viewModelFollowStatusNotFollowing = viewModelFollowStatus == FollowStatus.NOT_FOLLOWING;
            // Records the fee branch as 0x8 when fees are present and 0x4 when absent. Further
            // down, the 0x8 bit decides whether the fee text is resolved.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasDeliveryFees) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // UiText values resolve against the root view's context; a missing text stays null.
            viewModelNameResolveContext = viewModelName != null
                    ? viewModelName.resolve(getRoot().getContext()) : null;
            viewModelTimeResolveContext = viewModelTime != null
                    ? viewModelTime.resolve(getRoot().getContext()) : null;

            UiText viewModelPromoTitle;
            if (viewModelPromo != null) {
                // read viewModel.promo.title
                viewModelPromoTitle = viewModelPromo.getTitle();
                // read viewModel.promo.type
                promoType = viewModelPromo.getType();
            } else {
                promoType = null;
                viewModelPromoTitle = null;
            }
            viewModelFollowersCountString = Integer.toString(followersCountValue);
            viewModelPromoTitleResolveContext = viewModelPromoTitle != null
                    ? viewModelPromoTitle.resolve(getRoot().getContext()) : null;
            if (promoType != null) {
                // Only the exact type "cashback_percentage" counts. For example,
                // "points_multiplier" or a null type gives false.
                isCashbackPercentage = promoType.equals("cashback_percentage");
            } else {
                isCashbackPercentage = false;
            }
            // Bit 0x10 marks the non-cashback branch and gates the promo-icon choice below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCashbackPercentage) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }

            // A cashback promo tints the icon and the subtitle with secondary_a. Every other type,
            // or no promo, uses success_a for both.
            if (isCashbackPercentage) {
                ivTertiaryTintColor = ViewDataBinding.getColorFromResource(ivTertiary, tech.renlerex.shopx.R.color.secondary_a);
            } else {
                ivTertiaryTintColor = ViewDataBinding.getColorFromResource(ivTertiary, tech.renlerex.shopx.R.color.success_a);
            }
            tvSubtitleTextColor = isCashbackPercentage
                    ? ViewDataBinding.getColorFromResource(tvSubtitle, tech.renlerex.shopx.R.color.secondary_a)
                    : ViewDataBinding.getColorFromResource(tvSubtitle, tech.renlerex.shopx.R.color.success_a);
        } else {
            // These defaults only satisfy Java's definite assignment. The final block has the same
            // 0x3 test, so they are never written to views.
            cardViewVisible = false;
            viewModelNameResolveContext = null;
            promoType = null;
            tvSubtitleTextColor = 0;
            viewModelTimeResolveContext = null;
            viewModelFollowersCountString = null;
            imageUrl = null;
            logoUrl = null;
            viewModelFollowStatusSuccess = false;
            viewModelPromoTitleResolveContext = null;
            viewModelDeliveryFees = null;
            hasDeliveryFees = false;
            viewModelFollowStatusLoading = false;
            imageBackgroundColorRef = null;
            isCashbackPercentage = false;
            viewModelFollowStatusNotFollowing = false;
            ivTertiaryTintColor = 0;
        }

        // read viewModel.deliveryFees.resolve(context)
        String deliveryFeesResolveContext;
        // The fee text is resolved only when this pass set the fees-present bit.
        if ((dirtyFlags & 0x8L) != 0 && viewModelDeliveryFees != null) {
            deliveryFeesResolveContext = viewModelDeliveryFees.resolve(getRoot().getContext());
        } else {
            deliveryFeesResolveContext = null;
        }

        Drawable tintDrawable;
        // Runs only for non-cashback promos. A type of "points_multiplier" picks
        // ic_koinz_points_green; anything else, including no promo, picks ic_green_promo_new.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean isPointsMultiplier;
            if (promoType != null) {
                isPointsMultiplier = promoType.equals("points_multiplier");
            } else {
                isPointsMultiplier = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= isPointsMultiplier ? 0x800L : 0x400L;
            }
            Context context;
            int drawableId;
            if (isPointsMultiplier) {
                context = ivTertiary.getContext();
                drawableId = tech.renlerex.shopx.R.drawable.ic_koinz_points_green;
            } else {
                context = ivTertiary.getContext();
                drawableId = tech.renlerex.shopx.R.drawable.ic_green_promo_new;
            }
            tintDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        } else {
            tintDrawable = null;
        }

        String tvTitleText;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no fees the title gets an empty string, not null.
            tvTitleText = hasDeliveryFees ? deliveryFeesResolveContext : "";
            // A cashback promo skipped the 0x10 branch, so tintDrawable is still null here and
            // gets ic_wallet instead.
            if (isCashbackPercentage) {
                tintDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTertiary.getContext(), tech.renlerex.shopx.R.drawable.ic_wallet);
            }
        } else {
            tintDrawable = null;
            tvTitleText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setViewVisible(this.cardView, cardViewVisible);
            ViewBindingsKt.setViewVisible(this.group, hasDeliveryFees);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTertiary, tintDrawable);
            CircleImageView storeImage = this.ivStore;
            // The logo and the banner both go through loadImage. The logo call supplies
            // empty_store_logo as the third argument; the banner call supplies the
            // background-color drawable as the fourth.
            ViewBindingsKt.loadImage(storeImage, logoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(storeImage.getContext(), tech.renlerex.shopx.R.drawable.empty_store_logo), null, null, false);
            // ivIcon and tvDescription follow NOT_FOLLOWING through setVisibleOrInvisible, while
            // statusIcon tracks SUCCESS and progressBar tracks LOADING through setViewVisible.
            ViewBindingsKt.setVisibleOrInvisible(this.ivIcon, viewModelFollowStatusNotFollowing);
            ViewBindingsKt.loadImage(this.ivBanner, imageUrl, null, imageBackgroundColorRef, null, false);
            ViewBindingsKt.setViewVisible(this.statusIcon, viewModelFollowStatusSuccess);
            ViewBindingsKt.setViewVisible(this.progressBar, viewModelFollowStatusLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelPromoTitleResolveContext);
            this.tvSubtitle.setTextColor(tvSubtitleTextColor);
            ViewBindingsKt.setVisibleOrInvisible(this.tvDescription, viewModelFollowStatusNotFollowing);
            // tvDate shows the followers count, tvCount shows the store name and tvAction shows
            // the resolved time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelFollowersCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelNameResolveContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, viewModelTimeResolveContext);
            // setImageTintList exists only from API 21, so below that level the computed tint is
            // not applied.
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.ivTertiary.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivTertiaryTintColor));
            }
        }
    }

    public void setViewModel(@Nullable StoreUiModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 25, the same id setVariable accepts, and then schedules
        // the rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of the view model variable
        if (25 == variableId) {
            // A value that is not a StoreUiModel throws ClassCastException at this cast.
            setViewModel((StoreUiModel) variable);
        }
        else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
