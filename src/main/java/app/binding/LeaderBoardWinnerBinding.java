/*
 * Typed holder for a leaderboard winner card whose root is a ConstraintLayout holding a round
 * avatar, a star icon, and four text views for name, order, points value and points word. inflate
 * builds R.layout.leader_board_winner_card, optionally adds it to the container, then calls bind.
 * bind resolves the children by id in a fixed order and constructs the instance only if all of
 * them are found. The card field and the root are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class LeaderBoardWinnerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CircleImageView civWinnerImage;

    /**
     * Same object as root: bind assigns rootView to it instead of searching for a child, so
     * changes made through either reference affect the one view.
     */
    @NonNull
    public final ConstraintLayout clWinnerCard;

    @NonNull
    public final AppCompatImageView ivStarIcon;

    @NonNull
    public final TextView tvWinnerName;

    @NonNull
    public final TextView tvWinnerOrder;

    @NonNull
    public final TextView tvWinnerPointsValue;

    @NonNull
    public final TextView tvWinnerPointsWord;

    private LeaderBoardWinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civWinnerImage, @NonNull ConstraintLayout clWinnerCard,
            @NonNull AppCompatImageView ivStarIcon, @NonNull TextView tvWinnerName,
            @NonNull TextView tvWinnerOrder, @NonNull TextView tvWinnerPointsValue,
            @NonNull TextView tvWinnerPointsWord) {
        this.root = rootView;
        this.civWinnerImage = civWinnerImage;
        this.clWinnerCard = clWinnerCard;
        this.ivStarIcon = ivStarIcon;
        this.tvWinnerName = tvWinnerName;
        this.tvWinnerOrder = tvWinnerOrder;
        this.tvWinnerPointsValue = tvWinnerPointsValue;
        this.tvWinnerPointsWord = tvWinnerPointsWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * container is required here, since it supplies the inflation layout params and, when
     * withContainer is true, is the target of addView.
     */
    @NonNull
    public static LeaderBoardWinnerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup container, boolean withContainer) {
        // Passes false so inflate returns the card itself rather than the container; attaching is
        // done by the addView just below.
        View root = inflater.inflate(R.layout.leader_board_winner_card, container, false);
        if (withContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderBoardWinnerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id left at that view's id; only a full
        // pass reaches the constructor.
        missingId: {
            id = R.id.civ_winner_image;
            CircleImageView civWinnerImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (civWinnerImage == null) {
                break missingId;
            }

            // There is no lookup and no null check here, because rootView is non-null by contract;
            // the cast fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout clWinnerCard = (ConstraintLayout) rootView;

            id = R.id.iv_star_icon;
            AppCompatImageView ivStarIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivStarIcon == null) {
                break missingId;
            }

            id = R.id.tv_winner_name;
            TextView tvWinnerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWinnerName == null) {
                break missingId;
            }

            id = R.id.tv_winner_order;
            TextView tvWinnerOrder = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWinnerOrder == null) {
                break missingId;
            }

            id = R.id.tv_winner_points_value;
            TextView tvWinnerPointsValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWinnerPointsValue == null) {
                break missingId;
            }

            id = R.id.tv_winner_points_word;
            TextView tvWinnerPointsWord = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWinnerPointsWord == null) {
                break missingId;
            }

            return new LeaderBoardWinnerBinding((ConstraintLayout) rootView, civWinnerImage,
                    clWinnerCard, ivStarIcon, tvWinnerName, tvWinnerOrder, tvWinnerPointsValue,
                    tvWinnerPointsWord);
        }
        // Example: with tv_winner_order absent, id stays R.id.tv_winner_order and the exception
        // text ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
