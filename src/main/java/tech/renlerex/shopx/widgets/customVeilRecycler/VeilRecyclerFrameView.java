package tech.renlerex.shopx.widgets.customVeilRecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A list with a placeholder ("veiled") twin: while veiled (as it starts), {@link #getVeiledRecyclerView()}
 * shows copies of the veil layout (shimmering if asked) and the real {@link #getRecyclerView()} is
 * hidden; {@link #unVeil()} or {@link #onRefreshComplete()} swaps them back.
 */
public class VeilRecyclerFrameView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final RecyclerView veiledRecyclerView;
    private final VeilAdapter veilAdapter = new VeilAdapter();
    private boolean veiled = false;

    public VeilRecyclerFrameView(@NonNull Context context) {
        this(context, null);
    }

    public VeilRecyclerFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VeilRecyclerFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        veiledRecyclerView = new RecyclerView(context);
        veiledRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        veiledRecyclerView.setAdapter(veilAdapter);
        veil();
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(veiledRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView getVeiledRecyclerView() {
        return veiledRecyclerView;
    }

    public boolean isVeiled() {
        return veiled;
    }

    /** Sets the placeholder layout; with shimmer each placeholder shimmers while veiled. */
    public void setVeilLayout(@LayoutRes int layout, boolean shimmer) {
        veilAdapter.layout = layout;
        veilAdapter.shimmer = shimmer;
        veilAdapter.notifyDataSetChanged();
    }

    public void setVeilLayout(@LayoutRes int layout) {
        setVeilLayout(layout, true);
    }

    /**
     * Sets the placeholder layout of a section whose cards take a share of the width (they scroll
     * sideways) or the full width (they stack vertically).
     */
    public void setForPercentageWidth(@LayoutRes int layout, boolean isPercentageWidth) {
        veiledRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                isPercentageWidth ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        setVeilLayout(layout, true);
    }

    /** Sets how many placeholders are shown while the list is veiled. */
    public void addVeiledItems(int count) {
        veilAdapter.count = count;
        veilAdapter.notifyDataSetChanged();
    }

    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setItemViewCacheSize(int size) {
        recyclerView.setItemViewCacheSize(size);
    }

    public void veil() {
        veiled = true;
        recyclerView.setVisibility(INVISIBLE);
        veiledRecyclerView.setVisibility(VISIBLE);
    }

    public void unVeil() {
        veiled = false;
        veiledRecyclerView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    /** Called when fresh data has arrived: the placeholders give way to the list. */
    public void onRefreshComplete() {
        unVeil();
    }

    private static final class VeilAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int layout = 0;
        int count = 0;
        boolean shimmer = true;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            if (shimmer) {
                ShimmerFrameLayout frame = new ShimmerFrameLayout(parent.getContext());
                frame.setLayoutParams(item.getLayoutParams());
                frame.addView(item);
                frame.startShimmer();
                item = frame;
            }
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return layout == 0 ? 0 : count;
        }
    }
}
