/*
 * Binds the phone verification screen, which is rooted in a ConstraintLayout. It exposes resend
 * and verify buttons, a container of four single-code EditTexts, a close icon and four labels.
 * inflate turns the screen layout into views and passes the root to bind. bind looks each child up
 * in a fixed order and either returns the filled binding or throws a NullPointerException naming
 * the first id it could not find. The binding keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.renlerex.shopx.R;

public final class PhoneVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnResend;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final LinearLayout codeContainer;

    /**
     * The four code fields are declared, and passed to the constructor, in the order first,
     * fourth, second, third, so positional arguments must follow this field order and not the
     * order of the digits.
     */
    @NonNull
    public final EditText etFirstCode;

    @NonNull
    public final EditText etFourthCode;

    @NonNull
    public final EditText etSecondCode;

    @NonNull
    public final EditText etThirdCode;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvChangeNumber;

    @NonNull
    public final TextView tvMainLabel;

    @NonNull
    public final TextView tvResendDuration;

    @NonNull
    public final TextView tvWrongCode;

    /**
     * Private, so instances come only from bind; the thirteen positional arguments include several
     * of the same type, so swapping two EditTexts or two TextViews would still compile but would
     * bind the wrong views.
     */
    private PhoneVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnResend, @NonNull Button btnVerify,
            @NonNull LinearLayout codeContainer, @NonNull EditText etFirstCode,
            @NonNull EditText etFourthCode, @NonNull EditText etSecondCode,
            @NonNull EditText etThirdCode, @NonNull AppCompatImageView ivClose,
            @NonNull TextView tvChangeNumber, @NonNull TextView tvMainLabel,
            @NonNull TextView tvResendDuration, @NonNull TextView tvWrongCode) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnVerify = btnVerify;
        this.codeContainer = codeContainer;
        this.etFirstCode = etFirstCode;
        this.etFourthCode = etFourthCode;
        this.etSecondCode = etSecondCode;
        this.etThirdCode = etThirdCode;
        this.ivClose = ivClose;
        this.tvChangeNumber = tvChangeNumber;
        this.tvMainLabel = tvMainLabel;
        this.tvResendDuration = tvResendDuration;
        this.tvWrongCode = tvWrongCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneVerificationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named.
        int id;
        // id is set before each lookup, and the block is left on the first null so the message
        // after it names that view; the buttons are checked first, so a layout lacking both
        // btn_resend and tv_wrong_code reports btn_resend.
        missingId: {
            id = R.id.btn_resend;
            MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.code_container;
            LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
            if (codeContainer == null) {
                break missingId;
            }

            id = R.id.et_first_code;
            // The code fields are matched by id anywhere below the root, not only inside
            // codeContainer.
            EditText etFirstCode = ViewBindings.findChildViewById(rootView, id);
            if (etFirstCode == null) {
                break missingId;
            }

            id = R.id.et_fourth_code;
            EditText etFourthCode = ViewBindings.findChildViewById(rootView, id);
            if (etFourthCode == null) {
                break missingId;
            }

            id = R.id.et_second_code;
            EditText etSecondCode = ViewBindings.findChildViewById(rootView, id);
            if (etSecondCode == null) {
                break missingId;
            }

            id = R.id.et_third_code;
            EditText etThirdCode = ViewBindings.findChildViewById(rootView, id);
            if (etThirdCode == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_change_number;
            TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeNumber == null) {
                break missingId;
            }

            id = R.id.tv_main_label;
            TextView tvMainLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMainLabel == null) {
                break missingId;
            }

            id = R.id.tv_resend_duration;
            TextView tvResendDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvResendDuration == null) {
                break missingId;
            }

            id = R.id.tv_wrong_code;
            TextView tvWrongCode = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongCode == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PhoneVerificationBinding((ConstraintLayout) rootView, btnResend, btnVerify,
                    codeContainer, etFirstCode, etFourthCode, etSecondCode, etThirdCode, ivClose,
                    tvChangeNumber, tvMainLabel, tvResendDuration, tvWrongCode);
        }
        // getResourceName converts the numeric id back to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root for bind to cast rather than
        // the parent; the root is attached below only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
