/*
 * Gives typed, final references to the views of the customer edit-profile layout: a Save button,
 * five text fields, a back icon, a round profile image and a two-button gender radio group.
 * inflate builds the view tree from R.layout.activity_customer_edit_profile, attaches it to a
 * parent only when asked, and passes it to bind. bind looks up every child by id and calls the
 * private constructor only after all of them are found, so a built instance always holds all
 * eleven child views plus the root. The first absent child stops binding with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class EditProfileBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated top-level view, kept private and exposed only through getRoot(), which narrows
     * the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etBirthDate;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final AppCompatImageView ivBackIcon;

    @NonNull
    public final CircleImageView ivProfileImage;

    @NonNull
    public final RadioButton rbFemaleGender;

    @NonNull
    public final RadioButton rbMaleGender;

    @NonNull
    public final RadioGroup rgGenderSelection;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it just stores
     * each argument.
     */
    private EditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etBirthDate, @NonNull EditText etConfirmPassword,
            @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPassword,
            @NonNull AppCompatImageView ivBackIcon, @NonNull CircleImageView ivProfileImage,
            @NonNull RadioButton rbFemaleGender, @NonNull RadioButton rbMaleGender,
            @NonNull RadioGroup rgGenderSelection) {
        this.root = rootView;
        this.btnSave = btnSave;
        this.etBirthDate = etBirthDate;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.ivBackIcon = ivBackIcon;
        this.ivProfileImage = ivProfileImage;
        this.rbFemaleGender = rbFemaleGender;
        this.rbMaleGender = rbMaleGender;
        this.rgGenderSelection = rgGenderSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must place getRoot() itself.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView runs on it and a null
     * parent there throws NullPointerException.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always passed as false and done by hand afterward, because
        // LayoutInflater.inflate with attachToRoot true returns the parent rather than the new
        // layout root, and bind needs the layout root; parent is still passed so the root's layout
        // params are built for it.
        View root = inflater.inflate(R.layout.activity_customer_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout. rootView must be a LinearLayout or
     * the final cast throws ClassCastException, and each child must have the expected class or its
     * own cast fails the same way.
     */
    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in a fixed order inside this labelled block. A failed one breaks out with id
        // still holding the id just tried, and the code after the block turns that id into the
        // error.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_birth_date;
            EditText etBirthDate = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etBirthDate == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_back_icon;
            AppCompatImageView ivBackIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBackIcon == null) {
                break missingId;
            }

            id = R.id.iv_profile_image;
            CircleImageView ivProfileImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivProfileImage == null) {
                break missingId;
            }

            id = R.id.rb_female_gender;
            RadioButton rbFemaleGender = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbFemaleGender == null) {
                break missingId;
            }

            id = R.id.rb_male_gender;
            RadioButton rbMaleGender = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbMaleGender == null) {
                break missingId;
            }

            id = R.id.rg_gender_selection;
            RadioGroup rgGenderSelection = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rgGenderSelection == null) {
                break missingId;
            }

            return new EditProfileBinding((LinearLayout) rootView, btnSave, etBirthDate,
                    etConfirmPassword, etEmail, etName, etPassword, ivBackIcon, ivProfileImage,
                    rbFemaleGender, rbMaleGender, rgGenderSelection);
        }
        // Example: if et_email is absent, the first four lookups succeed, id is left at
        // R.id.et_email, and getResourceName yields the full package:id/et_email form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
