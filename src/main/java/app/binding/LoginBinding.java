/*
 * Binds the login screen layout: inflate builds the view tree and hands it to bind, which looks up
 * thirteen child views by id and wraps them, together with the ConstraintLayout root, in an
 * immutable holder. Callers then reach the back button, password field, login and
 * googleLoginButton controls, profile image and labels through public fields. A missing view stops
 * binding with an exception naming the absent id, so a returned object has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.CustomTextInputEditText;

public final class LoginBinding implements ViewBinding {
    /**
     * Kept private; callers get it through getRoot, whose return type is narrowed to
     * ConstraintLayout so no cast is needed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final Button loginButton;

    /**
     * Declared as CustomTextInputEditText, so the assignment in bind fails with ClassCastException
     * if the view with id et_password is of another class.
     */
    @NonNull
    public final CustomTextInputEditText passwordEditText;

    @NonNull
    public final ConstraintLayout googleLoginButton;

    @NonNull
    public final AppCompatImageView googleLogoImage;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Although its id is passwordTypeConstraintLayout, it is looked up as a LinearLayout; the
     * field type decides the cast.
     */
    @NonNull
    public final LinearLayout passwordTypeLayout;

    @NonNull
    public final TextView googleButtonText;

    @NonNull
    public final TextView descriptionLabel;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final TextView mainLabel;

    private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
            @NonNull Button loginButton, @NonNull CustomTextInputEditText passwordEditText,
            @NonNull ConstraintLayout googleLoginButton, @NonNull AppCompatImageView googleLogoImage,
            @NonNull CircleImageView profileImage, @NonNull LinearLayout loginLayout,
            @NonNull TextInputLayout passwordLayout, @NonNull LinearLayout passwordTypeLayout,
            @NonNull TextView googleButtonText, @NonNull TextView descriptionLabel,
            @NonNull TextView forgetPasswordText, @NonNull TextView mainLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.googleLoginButton = googleLoginButton;
        this.googleLogoImage = googleLogoImage;
        this.profileImage = profileImage;
        this.loginLayout = loginLayout;
        this.passwordLayout = passwordLayout;
        this.passwordTypeLayout = passwordTypeLayout;
        this.googleButtonText = googleButtonText;
        this.descriptionLabel = descriptionLabel;
        this.forgetPasswordText = forgetPasswordText;
        this.mainLabel = mainLabel;
    }

    /**
     * Returns the same root instance that bind received, so repeated calls yield one view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater and attaches afterwards by hand, so the returned
        // View is the layout root itself rather than the parent; bind needs that root to find the
        // children and cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that, if the view is missing, the exception after the block
        // reports that exact id; lookups run in field order and stop at the first failure.
        int id;
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.et_password;
            CustomTextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.google_login_button;
            ConstraintLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginButton == null) {
                break missingId;
            }

            id = R.id.iv_google_logo;
            AppCompatImageView googleLogoImage = ViewBindings.findChildViewById(rootView, id);
            if (googleLogoImage == null) {
                break missingId;
            }

            id = R.id.iv_profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.loginLayout;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.passwordTypeConstraintLayout;
            LinearLayout passwordTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordTypeLayout == null) {
                break missingId;
            }

            id = R.id.textViewGoogleButton;
            TextView googleButtonText = ViewBindings.findChildViewById(rootView, id);
            if (googleButtonText == null) {
                break missingId;
            }

            id = R.id.tv_description_label;
            TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLabel == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.tv_main_label;
            TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
            if (mainLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example when bind is handed the root of some other layout.
            return new LoginBinding((ConstraintLayout) rootView, backButton, loginButton,
                    passwordEditText, googleLoginButton, googleLogoImage, profileImage, loginLayout,
                    passwordLayout, passwordTypeLayout, googleButtonText, descriptionLabel,
                    forgetPasswordText, mainLabel);
        }
        // Puts the resource name, such as the qualified name of R.id.btn_login when that button is
        // absent, into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
