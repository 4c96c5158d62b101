/*
 * Typed holder for a points information panel rooted in a ConstraintLayout, with seventeen child
 * references: a round store icon, an inner ConstraintLayout, a Guideline, two images, two Space
 * views, eight TextViews for labels, points, paid date and value and store name, and two plain
 * Views. Only bind is offered, so this class never inflates; it wraps a view tree that already
 * exists. bind resolves each child by id in a fixed order and builds the instance through the
 * private constructor once all are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * All fields are final and set once by the constructor, so a binding never changes which views it
 * refers to.
 */
public final class PointsInformationBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The panel root, which is distinct from clInformationLayout; bind finds that layout as a
     * child by id.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CircleImageView civInformationStoreIcon;

    @NonNull
    public final ConstraintLayout clInformationLayout;

    /**
     * Guideline is a ConstraintLayout layout helper, but bind still demands it by id like any
     * other child, so removing it from the layout breaks binding.
     */
    @NonNull
    public final Guideline glNewPointsInformationSeparation;

    @NonNull
    public final ShapeableImageView imgExtraPointsPlus;

    @NonNull
    public final AppCompatImageView ivNewPointsShopy;

    /**
     * Space comes from androidx.legacy; its cast, like every other cast in bind, throws
     * ClassCastException if the layout puts a different class under this id.
     */
    @NonNull
    public final Space spaceShopyMargin;

    @NonNull
    public final Space spaceShopyMarginInner;

    @NonNull
    public final TextView tvHurrayLabel;

    @NonNull
    public final TextView tvNewExtraPointsReceived;

    @NonNull
    public final TextView tvNewPointsReceived;

    @NonNull
    public final TextView tvPaidDate;

    @NonNull
    public final TextView tvPaidValue;

    @NonNull
    public final TextView tvPointsLabel;

    @NonNull
    public final TextView tvReceivedLabel;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Both the separator and the transparent-area fields are typed as plain View, so bind applies
     * no cast to them.
     */
    @NonNull
    public final View vInformationLineSeparator;

    @NonNull
    public final View vTransparentAreaShopy;

    /**
     * Private; callers get instances only from bind, so every argument is a found, non-null view.
     */
    private PointsInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civInformationStoreIcon,
            @NonNull ConstraintLayout clInformationLayout,
            @NonNull Guideline glNewPointsInformationSeparation,
            @NonNull ShapeableImageView imgExtraPointsPlus,
            @NonNull AppCompatImageView ivNewPointsShopy, @NonNull Space spaceShopyMargin,
            @NonNull Space spaceShopyMarginInner, @NonNull TextView tvHurrayLabel,
            @NonNull TextView tvNewExtraPointsReceived, @NonNull TextView tvNewPointsReceived,
            @NonNull TextView tvPaidDate, @NonNull TextView tvPaidValue,
            @NonNull TextView tvPointsLabel, @NonNull TextView tvReceivedLabel,
            @NonNull TextView tvStoreName, @NonNull View vInformationLineSeparator,
            @NonNull View vTransparentAreaShopy) {
        this.root = rootView;
        this.civInformationStoreIcon = civInformationStoreIcon;
        this.clInformationLayout = clInformationLayout;
        this.glNewPointsInformationSeparation = glNewPointsInformationSeparation;
        this.imgExtraPointsPlus = imgExtraPointsPlus;
        this.ivNewPointsShopy = ivNewPointsShopy;
        this.spaceShopyMargin = spaceShopyMargin;
        this.spaceShopyMarginInner = spaceShopyMarginInner;
        this.tvHurrayLabel = tvHurrayLabel;
        this.tvNewExtraPointsReceived = tvNewExtraPointsReceived;
        this.tvNewPointsReceived = tvNewPointsReceived;
        this.tvPaidDate = tvPaidDate;
        this.tvPaidValue = tvPaidValue;
        this.tvPointsLabel = tvPointsLabel;
        this.tvReceivedLabel = tvReceivedLabel;
        this.tvStoreName = tvStoreName;
        this.vInformationLineSeparator = vInformationLineSeparator;
        this.vTransparentAreaShopy = vTransparentAreaShopy;
    }

    /**
     * Returns the ConstraintLayout passed to bind, narrowing the View return type of ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must already be inflated from this panel's layout and must itself be a
     * ConstraintLayout; bind reads the tree and does not add or remove views.
     */
    @NonNull
    public static PointsInformationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Seventeen lookups run in order, and each one first writes id, so a break exits with id
        // naming the failed view and skips all later lookups.
        missingId: {
            id = R.id.civ_information_store_icon;
            CircleImageView civInformationStoreIcon = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (civInformationStoreIcon == null) {
                break missingId;
            }

            // Found as a child by id, so this inner layout is a different object from the root
            // passed in.
            id = R.id.cl_information_layout;
            ConstraintLayout clInformationLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clInformationLayout == null) {
                break missingId;
            }

            id = R.id.gl_new_points_information_separation;
            Guideline glNewPointsInformationSeparation = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (glNewPointsInformationSeparation == null) {
                break missingId;
            }

            id = R.id.img_extra_points_plus;
            ShapeableImageView imgExtraPointsPlus = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgExtraPointsPlus == null) {
                break missingId;
            }

            id = R.id.iv_new_points_shopy;
            AppCompatImageView ivNewPointsShopy = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivNewPointsShopy == null) {
                break missingId;
            }

            // The two Space lookups are required too; a Space absent from the layout fails binding
            // just as a visible view would.
            id = R.id.space_shopy_margin;
            Space spaceShopyMargin = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spaceShopyMargin == null) {
                break missingId;
            }

            id = R.id.space_shopy_margin_inner;
            Space spaceShopyMarginInner = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spaceShopyMarginInner == null) {
                break missingId;
            }

            id = R.id.tv_hurray_label;
            TextView tvHurrayLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHurrayLabel == null) {
                break missingId;
            }

            id = R.id.tv_new_extra_points_received;
            TextView tvNewExtraPointsReceived = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNewExtraPointsReceived == null) {
                break missingId;
            }

            id = R.id.tv_new_points_received;
            TextView tvNewPointsReceived = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNewPointsReceived == null) {
                break missingId;
            }

            id = R.id.tv_paid_date;
            TextView tvPaidDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaidDate == null) {
                break missingId;
            }

            id = R.id.tv_paid_value;
            TextView tvPaidValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPaidValue == null) {
                break missingId;
            }

            id = R.id.tv_points_label;
            TextView tvPointsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPointsLabel == null) {
                break missingId;
            }

            id = R.id.tv_received_label;
            TextView tvReceivedLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedLabel == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.v_information_line_separator;
            // This lookup and the next have no cast, so any view class with these ids is accepted.
            View vInformationLineSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vInformationLineSeparator == null) {
                break missingId;
            }

            id = R.id.v_transparent_area_shopy;
            View vTransparentAreaShopy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vTransparentAreaShopy == null) {
                break missingId;
            }

            // The seventeen arguments follow the same order as the constructor's parameters, and
            // the root cast requires a ConstraintLayout.
            return new PointsInformationBinding((ConstraintLayout) rootView, civInformationStoreIcon,
                    clInformationLayout, glNewPointsInformationSeparation, imgExtraPointsPlus,
                    ivNewPointsShopy, spaceShopyMargin, spaceShopyMarginInner, tvHurrayLabel,
                    tvNewExtraPointsReceived, tvNewPointsReceived, tvPaidDate, tvPaidValue,
                    tvPointsLabel, tvReceivedLabel, tvStoreName, vInformationLineSeparator,
                    vTransparentAreaShopy);
        }
        // Example: with tv_paid_value absent, eleven lookups succeed and the twelfth breaks out
        // leaving id at R.id.tv_paid_value. The last five views are never searched, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
