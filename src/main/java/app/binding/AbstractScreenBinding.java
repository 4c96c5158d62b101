/*
 * Holds references to the views of one data-bound screen as public final fields, so subclasses can
 * reach them, and keeps a view model slot for subclasses to bind. The protected constructor
 * forwards the binding component, root view and observable field count to ViewDataBinding, then
 * stores each passed view once. ViewDataBinding's abstract binding methods are left for concrete
 * subclasses to implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import invite.contacts.JalrotiaContactsViewModel;

/**
 * Abstract, so it is only built through a subclass that supplies the view instances and implements
 * the rebinding logic.
 */
public abstract class AbstractScreenBinding extends ViewDataBinding {

    public final CircleImageView profileImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    public final TextInputEditText emailEditText;

    public final TextInputEditText passwordEditText;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final AppCompatImageView icon4;

    public final MaterialTextView text1;

    public final MaterialTextView text2;

    public final MaterialTextView text3;

    public final MaterialTextView text4;

    public final MaterialTextView text5;

    public final MaterialTextView text6;

    public final MaterialTextView text7;

    public final MaterialTextView text8;

    public final MaterialTextView text9;

    public final  RecyclerView list1;

    public final  RecyclerView list2;

    public final  View divider;

    public final  ShimmerFrameLayout shimmerLayout;

    public final  TextInputLayout inputLayout;

    public final  View extraView;

    /**
     * Not assigned anywhere in this class; it stays null until a subclass sets it, so code here
     * that reads it must allow for null.
     */
    protected JalrotiaContactsViewModel viewModel;

    /**
     * Arguments map to fields purely by position, so a subclass that swaps two views of the same
     * type, such as text3 and text4, still compiles but wires the wrong widget; no argument is
     * checked for null.
     */
    protected AbstractScreenBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView profileImage, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextInputEditText emailEditText, TextInputEditText passwordEditText, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView text4, MaterialTextView text5, MaterialTextView text6, MaterialTextView text7, MaterialTextView text8, MaterialTextView text9, RecyclerView list1, RecyclerView list2, View divider, ShimmerFrameLayout shimmerLayout, TextInputLayout inputLayout, View extraView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register listeners for; Java requires this call before the field assignments.
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.list1 = list1;
        this.list2 = list2;
        this.divider = divider;
        this.shimmerLayout = shimmerLayout;
        this.inputLayout = inputLayout;
        this.extraView = extraView;
    }
}
