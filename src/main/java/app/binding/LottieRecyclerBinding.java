/*
 * Declares typed view references for a layout that combines a Lottie animation, an icon, header
 * and footer layouts, an action button, two text views and three RecyclerView lists. It holds no
 * binding logic of its own. Its protected constructor takes every view already located and
 * forwards the first three arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieRecyclerBinding extends ViewDataBinding {

    /**
     * recyclerView, firstList and secondList are separate lists, each tied to its own constructor
     * argument; swapping two arguments of the same type still compiles but binds the wrong list.
     */
    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    public final AppCompatImageView iconView;

    /**
     * headerLayout and footerLayout share a type, as do titleView and subtitleView, so only
     * argument position decides which is which.
     */
    public final LinearLayout headerLayout;

    public final LottieAnimationView lottieView;

    public final LinearLayout footerLayout;

    public final Button actionButton;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final TextView titleView;

    public final TextView subtitleView;

    // Constructor for LottieRecyclerBinding class
    protected LottieRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LinearLayout linearLayout2, Button button, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);

// Initialize RecyclerView
        this.recyclerView = recyclerView;

// Initialize ConstraintLayout container
        this.container = constraintLayout;

// Initialize Icon ImageView
        this.iconView = appCompatImageView;

// Initialize header LinearLayout
        this.headerLayout = linearLayout;

// Initialize Lottie Animation View
        this.lottieView = lottieAnimationView;

// Initialize footer LinearLayout
        this.footerLayout = linearLayout2;

// Initialize action Button
        this.actionButton = button;

// Initialize first RecyclerView list
        this.firstList = recyclerView2;

// Initialize second RecyclerView list
        this.secondList = recyclerView3;

// Initialize titleView TextView
        this.titleView = textView;

// Initialize subtitleView TextView
        this.subtitleView = textView2;
    }
}
