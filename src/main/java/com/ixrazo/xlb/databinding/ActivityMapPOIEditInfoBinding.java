/*
 * Gives typed, non-null access to the views of the activity_map_p_o_i_edit_info layout. Its
 * RelativeLayout root holds five EditText fields, a ScrollableEditText, a RadioGroup, three
 * RadioButtons and a Button, with TextViews and containers around them. Both inflate overloads
 * create the tree and pass its root to bind, which treats the root itself as dialogContent, finds
 * 24 child views by ID in a fixed order and hands all of them to the private constructor. The
 * first view that cannot be found stops bind with a NullPointerException naming it, so bind never
 * returns a partly bound instance.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.ScrollableEditText;

public final class ActivityMapPOIEditInfoBinding implements ViewBinding {
    /**
     * The root of the layout, cast to RelativeLayout in bind; dialogContent refers to the same
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * Not found by ID: bind assigns the root itself, so this equals getRoot().
     */
    @NonNull
    public final RelativeLayout dialogContent;

    @NonNull
    public final EditText etAnnualRent;

    @NonNull
    public final EditText etMonthlyCustomerVolume;

    /**
     * Declared with the ScrollableEditText type, so the et_remark element in the layout must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final ScrollableEditText etRemark;

    @NonNull
    public final EditText etSurroundingPopulation;

    @NonNull
    public final EditText etTransferFee;

    @NonNull
    public final EditText etUnitPrice;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final LinearLayout llRB1;

    @NonNull
    public final LinearLayout llRB2;

    /**
     * The three RadioButtons and rgBusinessType are each found from the root on their own, so bind
     * does not depend on how they nest within llRB1, llRB2 or the group.
     */
    @NonNull
    public final RadioButton rbCompetitive;

    @NonNull
    public final RadioButton rbCooperative;

    @NonNull
    public final RadioButton rbSupporting;

    @NonNull
    public final RadioGroup rgBusinessType;

    /**
     * Typed LinearLayout, so the element with ID rl_bottomLayout must be a LinearLayout or a
     * subclass.
     */
    @NonNull
    public final LinearLayout rlBottomLayout;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvAnnualRent;

    @NonNull
    public final TextView tvCompetitorNameTitle;

    @NonNull
    public final TextView tvMonthlyCustomerVolume;

    @NonNull
    public final TextView tvSurroundingPopulation;

    @NonNull
    public final TextView tvTipCount;

    @NonNull
    public final TextView tvTransferFee;

    @NonNull
    public final TextView tvUnitPrice;

    /**
     * Typed as plain View, so any view class with ID v_statusBar satisfies bind.
     */
    @NonNull
    public final View vStatusBar;

    /**
     * Private and free of checks: it only stores references that bind has already found and
     * checked non-null, so bind is the only way to obtain an instance.
     */
    private ActivityMapPOIEditInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
            @NonNull RelativeLayout dialogContent, @NonNull EditText etAnnualRent,
            @NonNull EditText etMonthlyCustomerVolume, @NonNull ScrollableEditText etRemark,
            @NonNull EditText etSurroundingPopulation, @NonNull EditText etTransferFee,
            @NonNull EditText etUnitPrice, @NonNull FrameLayout flBack, @NonNull LinearLayout llRB1,
            @NonNull LinearLayout llRB2, @NonNull RadioButton rbCompetitive, @NonNull RadioButton rbCooperative,
            @NonNull RadioButton rbSupporting, @NonNull RadioGroup rgBusinessType,
            @NonNull LinearLayout rlBottomLayout, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvAnnualRent, @NonNull TextView tvCompetitorNameTitle,
            @NonNull TextView tvMonthlyCustomerVolume, @NonNull TextView tvSurroundingPopulation,
            @NonNull TextView tvTipCount, @NonNull TextView tvTransferFee, @NonNull TextView tvUnitPrice,
            @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.dialogContent = dialogContent;
        this.etAnnualRent = etAnnualRent;
        this.etMonthlyCustomerVolume = etMonthlyCustomerVolume;
        this.etRemark = etRemark;
        this.etSurroundingPopulation = etSurroundingPopulation;
        this.etTransferFee = etTransferFee;
        this.etUnitPrice = etUnitPrice;
        this.flBack = flBack;
        this.llRB1 = llRB1;
        this.llRB2 = llRB2;
        this.rbCompetitive = rbCompetitive;
        this.rbCooperative = rbCooperative;
        this.rbSupporting = rbSupporting;
        this.rgBusinessType = rgBusinessType;
        this.rlBottomLayout = rlBottomLayout;
        this.rlTitle = rlTitle;
        this.tvAnnualRent = tvAnnualRent;
        this.tvCompetitorNameTitle = tvCompetitorNameTitle;
        this.tvMonthlyCustomerVolume = tvMonthlyCustomerVolume;
        this.tvSurroundingPopulation = tvSurroundingPopulation;
        this.tvTipCount = tvTipCount;
        this.tvTransferFee = tvTransferFee;
        this.tvUnitPrice = tvUnitPrice;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the root's layout_ attributes then get no
     * LayoutParams until the caller places getRoot() somewhere, for example via setContentView.
     */
    @NonNull
    public static ActivityMapPOIEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapPOIEditInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, so inflate returns the layout's root, which
        // bind casts to RelativeLayout; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.activity_map_p_o_i_edit_info, parent, false);
        // Attaching happens here by hand, so attachToParent true requires a non-null parent or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapPOIEditInfoBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it names the view that was missing.
        int id;
        // A break out of this labelled block skips the return and lands on the throw below.
        missingId: {
            // Lookups stop at the first miss: if btn_confirm and et_annualRent are found but
            // et_monthlyCustomerVolume is not, the error names et_monthlyCustomerVolume and the 21
            // lookups after it never run.
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root is cast, not looked up, so there is no null check; a root that is not a
            // RelativeLayout throws a ClassCastException here, after btn_confirm has been found.
            RelativeLayout dialogContent = (RelativeLayout) rootView;

            id = R.id.et_annualRent;
            EditText etAnnualRent = ViewBindings.findChildViewById(rootView, id);
            if (etAnnualRent == null) {
                break missingId;
            }

            id = R.id.et_monthlyCustomerVolume;
            EditText etMonthlyCustomerVolume = ViewBindings.findChildViewById(rootView, id);
            if (etMonthlyCustomerVolume == null) {
                break missingId;
            }

            id = R.id.et_remark;
            // findChildViewById is generic with an unchecked cast, so if et_remark is some other
            // view class the failure is a ClassCastException at this assignment, not a null that
            // the check below would catch.
            ScrollableEditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.et_surroundingPopulation;
            EditText etSurroundingPopulation = ViewBindings.findChildViewById(rootView, id);
            if (etSurroundingPopulation == null) {
                break missingId;
            }

            id = R.id.et_transferFee;
            EditText etTransferFee = ViewBindings.findChildViewById(rootView, id);
            if (etTransferFee == null) {
                break missingId;
            }

            id = R.id.et_unitPrice;
            EditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (etUnitPrice == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.ll_RB1;
            LinearLayout llRB1 = ViewBindings.findChildViewById(rootView, id);
            if (llRB1 == null) {
                break missingId;
            }

            id = R.id.ll_RB2;
            LinearLayout llRB2 = ViewBindings.findChildViewById(rootView, id);
            if (llRB2 == null) {
                break missingId;
            }

            id = R.id.rb_competitive;
            RadioButton rbCompetitive = ViewBindings.findChildViewById(rootView, id);
            if (rbCompetitive == null) {
                break missingId;
            }

            id = R.id.rb_cooperative;
            RadioButton rbCooperative = ViewBindings.findChildViewById(rootView, id);
            if (rbCooperative == null) {
                break missingId;
            }

            id = R.id.rb_supporting;
            RadioButton rbSupporting = ViewBindings.findChildViewById(rootView, id);
            if (rbSupporting == null) {
                break missingId;
            }

            // Looked up after the three RadioButtons; the order only decides which ID the error
            // names when several views are missing.
            id = R.id.rg_business_type;
            RadioGroup rgBusinessType = ViewBindings.findChildViewById(rootView, id);
            if (rgBusinessType == null) {
                break missingId;
            }

            id = R.id.rl_bottomLayout;
            LinearLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_annualRent;
            TextView tvAnnualRent = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnualRent == null) {
                break missingId;
            }

            id = R.id.tv_competitorNameTitle;
            TextView tvCompetitorNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompetitorNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_monthlyCustomerVolume;
            TextView tvMonthlyCustomerVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyCustomerVolume == null) {
                break missingId;
            }

            id = R.id.tv_surroundingPopulation;
            TextView tvSurroundingPopulation = ViewBindings.findChildViewById(rootView, id);
            if (tvSurroundingPopulation == null) {
                break missingId;
            }

            id = R.id.tv_tipCount;
            TextView tvTipCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTipCount == null) {
                break missingId;
            }

            id = R.id.tv_transferFee;
            TextView tvTransferFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferFee == null) {
                break missingId;
            }

            id = R.id.tv_unitPrice;
            TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPrice == null) {
                break missingId;
            }

            id = R.id.v_statusBar;
            // Last lookup; control reaches the return only when it succeeds.
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            // All 24 lookups succeeded; rootView is passed both as the root and as dialogContent.
            return new ActivityMapPOIEditInfoBinding((RelativeLayout) rootView, btnConfirm, dialogContent,
                    etAnnualRent, etMonthlyCustomerVolume, etRemark, etSurroundingPopulation, etTransferFee,
                    etUnitPrice, flBack, llRB1, llRB2, rbCompetitive, rbCooperative, rbSupporting, rgBusinessType,
                    rlBottomLayout, rlTitle, tvAnnualRent, tvCompetitorNameTitle, tvMonthlyCustomerVolume,
                    tvSurroundingPopulation, tvTipCount, tvTransferFee, tvUnitPrice, vStatusBar);
        }
        // getResourceName maps the numeric ID to its package:type/entry name for the message, so a
        // missing view shows up as a NullPointerException rather than as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
