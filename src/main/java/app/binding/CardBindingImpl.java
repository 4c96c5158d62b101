/*
 * Binds a promotional banner model to a card that holds one image view. Calling setBanner or
 * invalidateAll sets a dirty bit and calls requestRebind. executeBindings then reads the banner's
 * image string and passes it to loadImageWithBase together with a placeholder drawable. The dirty
 * flag field is read and written under this object's monitor, so setters and the binding pass can
 * run on different threads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardBindingImpl extends PromotionalBannerBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = null;
	}
	// views
	private final com.google.android.material.card.MaterialCardView cardView;

	/**
	 * Two binding slots are mapped. Slot 0 is the card and slot 1 is the banner image, matching
	 * the casts in the private constructor.
	 */
	public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.imageview.ShapeableImageView) bindings[1]
			);
		this.bannerImage.setTag(null);
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		setRootTag(root);
		// Starts with the invalidate bit set, so the first pass loads the image even before any
		// banner is set; in that case the image string is null.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 means rebind everything and bit 0x1 is set by setBanner. Assigning the
				// value instead of or-ing it loses nothing, because 0x2 alone already makes
				// executeBindings run its only binding.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 2 is the banner variable, the same id passed to notifyPropertyChanged in setBanner.
		// Any other id returns false, telling the caller the variable was not taken.
		if (2 == variableId) {
			setBanner((app.entrypoints.promo.PromotionalBannerUiModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBanner(@Nullable app.entrypoints.promo.PromotionalBannerUiModel Banner) {
		// The field is written before the dirty bit is set, so a pass started because of the bit
		// reads the new banner.
		this.mBanner = Banner;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.entrypoints.promo.PromotionalBannerUiModel banner = this.mBanner;
		java.lang.String bannerImageGetImage = null;

		// Mask 0x3 covers both the banner bit and the invalidate bit. After invalidateAll the
		// flags are 0x2, and 0x2 & 0x3 = 0x2, so the image is loaded. A null banner leaves the
		// image string null instead of calling getImage.
		if ((dirtyFlags & 0x3L) != 0) {
				// read banner != null
				boolean bannerJavaLangObjectNull = false;
				bannerJavaLangObjectNull = (banner) != (null);
				if (bannerJavaLangObjectNull) {
					bannerImageGetImage = banner.getImage();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			app.analytics.ViewBindingsKt.loadImageWithBase(this.bannerImage, bannerImageGetImage, "https://api-core.example/", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerImage.getContext(), tech.renlerex.shopx.R.drawable.announcement_banner_placeholder));
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
