/*
 * Wraps the leaderboard screen layout, whose root is a SwipeRefreshLayout. It exposes winner
 * circles and cards, card buttons, guidelines, a shimmer placeholder, a scroll container and three
 * included sub-layouts wrapped by their own bindings. inflate builds fragment_store_leader_board
 * and hands the root to bind. bind looks up each child in a fixed order, wraps the included
 * layouts and throws naming the first id it cannot find. The resulting object only holds
 * references and binds no data.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.BoardWinnerCardView;
import tech.renlerex.shopx.ui.customView.BoardWinnerCircleView;

public final class StoreLeaderBoardBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh. getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is a binding object, not a view. bind creates it from the view with id
   * cl_board_info_header.
   */
  @NonNull
  public final ShopyDaysLeftBinding clBoardInfoHeader;

  @NonNull
  public final ConstraintLayout clTopThreeWinners;

  @NonNull
  public final CardView cvGiftsBtn;

  @NonNull
  public final CardView cvShowMe;

  @NonNull
  public final CardView cvWinnersCardsContainer;

  @NonNull
  public final Guideline firstGuideline;

  /**
   * Also a binding object, created from the view with id layout_header_template2.
   */
  @NonNull
  public final PrevCompetitionBinding layoutHeaderTemplate2;

  /**
   * Created from the view with id layout_no_internet.
   */
  @NonNull
  public final NoInternetLayoutBinding layoutNoInternet;

  @NonNull
  public final BoardWinnerCardView leaderWinnerCardFifth;

  @NonNull
  public final BoardWinnerCardView leaderWinnerCardForth;

  @NonNull
  public final BoardWinnerCardView leaderWinnerCardYours;

  @NonNull
  public final BoardWinnerCircleView leaderWinnerCircleFirst;

  @NonNull
  public final BoardWinnerCircleView leaderWinnerCircleSecond;

  @NonNull
  public final BoardWinnerCircleView leaderWinnerCircleThird;

  @NonNull
  public final LinearLayout llBoardInfoContainer;

  @NonNull
  public final NestedScrollView nsvLeaderboardContainer;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Not a looked-up child: bind assigns the root itself here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBoardName;

  @NonNull
  public final TextView tvLabelPrevMonth;

  private StoreLeaderBoardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShopyDaysLeftBinding clBoardInfoHeader,
      @NonNull ConstraintLayout clTopThreeWinners, @NonNull CardView cvGiftsBtn,
      @NonNull CardView cvShowMe, @NonNull CardView cvWinnersCardsContainer,
      @NonNull Guideline firstGuideline, @NonNull PrevCompetitionBinding layoutHeaderTemplate2,
      @NonNull NoInternetLayoutBinding layoutNoInternet,
      @NonNull BoardWinnerCardView leaderWinnerCardFifth,
      @NonNull BoardWinnerCardView leaderWinnerCardForth,
      @NonNull BoardWinnerCardView leaderWinnerCardYours,
      @NonNull BoardWinnerCircleView leaderWinnerCircleFirst,
      @NonNull BoardWinnerCircleView leaderWinnerCircleSecond,
      @NonNull BoardWinnerCircleView leaderWinnerCircleThird,
      @NonNull LinearLayout llBoardInfoContainer,
      @NonNull NestedScrollView nsvLeaderboardContainer, @NonNull Guideline secondGuideline,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBoardName,
      @NonNull TextView tvLabelPrevMonth) {
    this.rootView = rootView;
    this.clBoardInfoHeader = clBoardInfoHeader;
    this.clTopThreeWinners = clTopThreeWinners;
    this.cvGiftsBtn = cvGiftsBtn;
    this.cvShowMe = cvShowMe;
    this.cvWinnersCardsContainer = cvWinnersCardsContainer;
    this.firstGuideline = firstGuideline;
    this.layoutHeaderTemplate2 = layoutHeaderTemplate2;
    this.layoutNoInternet = layoutNoInternet;
    this.leaderWinnerCardFifth = leaderWinnerCardFifth;
    this.leaderWinnerCardForth = leaderWinnerCardForth;
    this.leaderWinnerCardYours = leaderWinnerCardYours;
    this.leaderWinnerCircleFirst = leaderWinnerCircleFirst;
    this.leaderWinnerCircleSecond = leaderWinnerCircleSecond;
    this.leaderWinnerCircleThird = leaderWinnerCircleThird;
    this.llBoardInfoContainer = llBoardInfoContainer;
    this.nsvLeaderboardContainer = nsvLeaderboardContainer;
    this.secondGuideline = secondGuideline;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvBoardName = tvBoardName;
    this.tvLabelPrevMonth = tvLabelPrevMonth;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_store_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLeaderBoardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out of this block with id still set to the missing id. The
    // constructor call at the end of the block runs only when every lookup succeeded.
    missingId: {
      id = R.id.cl_board_info_header;
      View clBoardInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBoardInfoHeader == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then wrapped by its own binding's bind.
      // This method checks only that the view is present.
      ShopyDaysLeftBinding binding_clBoardInfoHeader = ShopyDaysLeftBinding.bind(clBoardInfoHeader);

      id = R.id.cl_top_three_winners;
      ConstraintLayout clTopThreeWinners = ViewBindings.findChildViewById(rootView, id);
      if (clTopThreeWinners == null) {
        break missingId;
      }

      id = R.id.cv_gifts_btn;
      CardView cvGiftsBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftsBtn == null) {
        break missingId;
      }

      id = R.id.cv_show_me;
      CardView cvShowMe = ViewBindings.findChildViewById(rootView, id);
      if (cvShowMe == null) {
        break missingId;
      }

      id = R.id.cv_winners_cards_container;
      CardView cvWinnersCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvWinnersCardsContainer == null) {
        break missingId;
      }

      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.layout_header_template2;
      View layoutHeaderTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTemplate2 == null) {
        break missingId;
      }
      // Same pattern for the second included layout: a null check first, then wrapping.
      PrevCompetitionBinding binding_layoutHeaderTemplate2 = PrevCompetitionBinding.bind(layoutHeaderTemplate2);

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Third and last wrapped child. All other children are stored directly as the views found.
      NoInternetLayoutBinding binding_layoutNoInternet = NoInternetLayoutBinding.bind(layoutNoInternet);

      id = R.id.leader_winner_card_fifth;
      BoardWinnerCardView leaderWinnerCardFifth = ViewBindings.findChildViewById(rootView, id);
      if (leaderWinnerCardFifth == null) {
        break missingId;
      }

      id = R.id.leader_winner_card_forth;
      BoardWinnerCardView leaderWinnerCardForth = ViewBindings.findChildViewById(rootView, id);
      if (leaderWinnerCardForth == null) {
        break missingId;
      }

      id = R.id.leader_winner_card_yours;
      BoardWinnerCardView leaderWinnerCardYours = ViewBindings.findChildViewById(rootView, id);
      if (leaderWinnerCardYours == null) {
        break missingId;
      }

      id = R.id.leader_winner_circle_first;
      BoardWinnerCircleView leaderWinnerCircleFirst = ViewBindings.findChildViewById(rootView, id);
      if (leaderWinnerCircleFirst == null) {
        break missingId;
      }

      id = R.id.leader_winner_circle_second;
      BoardWinnerCircleView leaderWinnerCircleSecond = ViewBindings.findChildViewById(rootView, id);
      if (leaderWinnerCircleSecond == null) {
        break missingId;
      }

      id = R.id.leader_winner_circle_third;
      BoardWinnerCircleView leaderWinnerCircleThird = ViewBindings.findChildViewById(rootView, id);
      if (leaderWinnerCircleThird == null) {
        break missingId;
      }

      id = R.id.ll_board_info_container;
      LinearLayout llBoardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBoardInfoContainer == null) {
        break missingId;
      }

      id = R.id.nsv_leaderboard_container;
      NestedScrollView nsvLeaderboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvLeaderboardContainer == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so there is no lookup and id is not changed. The cast
      // throws ClassCastException for any other root type, even though the lookups before it
      // succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_board_name;
      TextView tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      id = R.id.tv_label_prev_month;
      TextView tvLabelPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrevMonth == null) {
        break missingId;
      }

      // The constructor receives the three wrapper bindings, not the raw included views.
      return new StoreLeaderBoardBinding((SwipeRefreshLayout) rootView, binding_clBoardInfoHeader,
          clTopThreeWinners, cvGiftsBtn, cvShowMe, cvWinnersCardsContainer, firstGuideline,
          binding_layoutHeaderTemplate2, binding_layoutNoInternet, leaderWinnerCardFifth,
          leaderWinnerCardForth, leaderWinnerCardYours, leaderWinnerCircleFirst,
          leaderWinnerCircleSecond, leaderWinnerCircleThird, llBoardInfoContainer,
          nsvLeaderboardContainer, secondGuideline, shimmerViewContainer, swipeRefresh, tvBoardName,
          tvLabelPrevMonth);
    }
    // Example: if leader_winner_circle_second were missing while all earlier views existed, its
    // check breaks with id set to that value, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
