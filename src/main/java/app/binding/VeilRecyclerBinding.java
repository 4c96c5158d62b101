/*
 * Wraps a layout whose root is itself the VeilRecyclerFrameView, so root and recyclerView always
 * refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public final class VeilRecyclerBinding implements ViewBinding
{

    @NonNull
    private final VeilRecyclerFrameView root;

    @NonNull
    public final VeilRecyclerFrameView recyclerView;

    private VeilRecyclerBinding(
            @NonNull VeilRecyclerFrameView root,
            @NonNull VeilRecyclerFrameView recyclerView)
    {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public VeilRecyclerFrameView getRoot()
    {
        return root;
    }

    @NonNull
    public static VeilRecyclerBinding bind(@NonNull View view)
    {
        // Fails at once with a NullPointerException labelled rootView instead of later in the
        // cast.
        if (view == null)
            throw new NullPointerException("rootView");

        // The cast throws ClassCastException if the root is any other view type.
        VeilRecyclerFrameView recyclerView =
                (VeilRecyclerFrameView) view;

        return new VeilRecyclerBinding(
                (VeilRecyclerFrameView) view,
                recyclerView);
    }
}
