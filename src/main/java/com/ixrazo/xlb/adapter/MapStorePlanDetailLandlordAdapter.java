/*
 * Binds each landlord record of a store plan into one detail row. It fills text fields, maps code
 * strings to Chinese labels, formats rent and transfer fee, loads document photos with Glide and
 * lists attached files in nested lists. convert first reads every value from the LandlordBean into
 * locals, then writes the views section by section. Text views are written only when their value
 * is non-empty, while the three yes/no flags and the two amounts are always written. Tapping a
 * photo opens ImageShowActivity with a one-element "imgUrls" list, and tapping the add area passes
 * the row's bean to a listener kept in a static field that the setters fill.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.LandlordBean;
import com.ixrazo.xlb.map.ImageShowActivity;
import com.ixrazo.xlb.utils.NumberToChineseUtils;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The row layout is fixed by the constructor. The bean list goes to BaseQuickAdapter, which calls
 * convert for each row it binds, including recycled rows that are rebound to another bean.
 */
public class MapStorePlanDetailLandlordAdapter extends BaseQuickAdapter<LandlordBean, BaseViewHolder> {
    /**
     * Used for Glide requests, nested layout managers, color lookups and starting
     * ImageShowActivity. Because the intents built in convert add no new-task flag, this should be
     * an Activity context.
     */
    private Context mContext;

    private String addLandlordContentJson;

    /**
     * Every row inflates item_store_plan_detail_landlord_content, and the list is handed straight
     * to the base adapter as the row data.
     */
    public MapStorePlanDetailLandlordAdapter(Context context, List<LandlordBean> data, String addLandlordContentJson) {
        super(R.layout.item_store_plan_detail_landlord_content, data);
        mContext = context;
        this.addLandlordContentJson = addLandlordContentJson;
    }


    /**
     * Binding runs in three stages: look up the views, copy every bean value into locals, then
     * write each section in layout order. The anonymous listeners capture the locals of this call,
     * so a listener set here always refers to the URL or bean from this bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, LandlordBean item) {
        LinearLayout addLl = (LinearLayout) helper.getView(R.id.add_ll);

        TextView businessAreaTv = (TextView) helper.getView(R.id.landlord_name_tv);
        TextView contactNameTv = (TextView) helper.getView(R.id.landlord_phone_tv);
        RadiusImageView landlordIdNumberFrontIv = (RadiusImageView) helper.getView(R.id.landlord_id_number_front);
        RadiusImageView landlordIdNumberBackIv = (RadiusImageView) helper.getView(R.id.landlord_id_number_back);
        TextView landlordTypeTv = (TextView) helper.getView(R.id.landlord_type_tv);
        TextView landlordIdentityTv = (TextView) helper.getView(R.id.landlord_identity_tv);
        TextView rentMoneyTv = (TextView) helper.getView(R.id.rent_money_tv);
        TextView rentMoneyBigTv = (TextView) helper.getView(R.id.rent_money_big_tv);
        TextView transferFeeTv = (TextView) helper.getView(R.id.transfer_fee_tv);
        TextView transferFeeBigTv = (TextView) helper.getView(R.id.transfer_fee_big_tv);


        // Each nested list gets a one-column GridLayoutManager on every bind, so file entries
        // stack vertically. Calling setLayoutManager again replaces the manager a recycled view
        // already had.
        RecyclerView leaseContractRv = (RecyclerView) helper.getView(R.id.lease_contract_rv);
        leaseContractRv.setLayoutManager(new GridLayoutManager(mContext, 1));
        RecyclerView titleCertificateRv = (RecyclerView) helper.getView(R.id.title_certificate_rv);
        titleCertificateRv.setLayoutManager(new GridLayoutManager(mContext, 1));
        RecyclerView rentalContractRv = (RecyclerView) helper.getView(R.id.rental_contract_rv);
        rentalContractRv.setLayoutManager(new GridLayoutManager(mContext, 1));
        RecyclerView relationshipProofRv = (RecyclerView) helper.getView(R.id.relationship_proof_rv);
        relationshipProofRv.setLayoutManager(new GridLayoutManager(mContext, 1));
        RecyclerView agreementRv = (RecyclerView) helper.getView(R.id.agreement_rv);
        agreementRv.setLayoutManager(new GridLayoutManager(mContext, 1));

        RadiusImageView storeHeadIv = (RadiusImageView) helper.getView(R.id.store_head_iv);
        TextView additionalMemoTv = (TextView) helper.getView(R.id.additional_memo_tv);
        TextView rentNameTv = (TextView) helper.getView(R.id.rent_name_tv);
        TextView rentPhoneTv = (TextView) helper.getView(R.id.rent_phone_tv);
        TextView rentDeadlineDateTv = (TextView) helper.getView(R.id.rent_deadline_date_tv);
        TextView bankAccountTv = (TextView) helper.getView(R.id.bank_account_tv);
        TextView bankAccountNameTv = (TextView) helper.getView(R.id.bank_account_name_tv);
        RadiusImageView licenseUrlIv = (RadiusImageView) helper.getView(R.id.license_url_iv);
        RadiusImageView tenantNumberFrontIv = (RadiusImageView) helper.getView(R.id.tenant_number_front_iv);
        RadiusImageView tenantNumberBackIv = (RadiusImageView) helper.getView(R.id.tenant_number_back_iv);
        RadiusImageView legalPersonNumberFrontIv = (RadiusImageView) helper.getView(R.id.legal_person_number_front_iv);
        RadiusImageView legalPersonNumberBackIv = (RadiusImageView) helper.getView(R.id.legal_person_number_back_iv);

        TextView identicalTv = (TextView) helper.getView(R.id.identical_tv);
        TextView legalPersonTv = (TextView) helper.getView(R.id.legal_person_tv);
        TextView legalPersonPhoneTv = (TextView) helper.getView(R.id.legal_person_phone_tv);
        TextView identicalUserTv = (TextView) helper.getView(R.id.identical_user_tv);
        TextView relationshipProofTv = (TextView) helper.getView(R.id.relationship_proof_tv);
        TextView additionalTv = (TextView) helper.getView(R.id.additional_tv);
        TextView memoTv = (TextView) helper.getView(R.id.memo_tv);


        String name = item.getName();
        String phone = item.getPhone();
        String owner_id_number_front_url = item.getOwner_id_number_front_url();
        String owner_id_number_back_url = item.getOwner_id_number_back_url();
        String landlord_type = item.getLandlord_type();
        String landlord_identity = item.getLandlord_identity();
        double rent_money = item.getRent_money();
        double transfer_fee = item.getTransfer_fee();
        List<FileBean> lease_contract_files = item.getLease_contract_files();
        List<FileBean> title_certificate_files = item.getTitle_certificate_files();
        List<FileBean> rental_contract_files = item.getRental_contract_files();
        List<FileBean> relationship_proof_files = item.getRelationship_proof_files();
        List<FileBean> agreement_files = item.getAgreement_files();
        List<String> urls = item.getUrls();

        String additional_memo = item.getAdditional_memo();
        String rent_name = item.getRent_name();
        String rent_phone = item.getRent_phone();
        String rent_deadline_date = item.getRent_deadline_date();
        String bank_account = item.getBank_account();
        String bank_account_name = item.getBank_account_name();
        String license_url = item.getLicense_url();
        String tenant_number_front_url = item.getTenant_number_front_url();
        String tenant_number_back_url = item.getTenant_number_back_url();
        String id_number_front_url = item.getId_number_front_url();
        String id_number_back_url = item.getId_number_back_url();
        boolean identical = item.isIdentical();
        String legal_person = item.getLegal_person();
        String legal_person_phone = item.getLegal_person_phone();
        boolean identical_user = item.isIdentical_user();
        String relationship_proof = item.getRelationship_proof();
        boolean additional = item.isAdditional();
        String memo = item.getMemo();

        // The add area reports the whole bean rather than a position. With no listener registered,
        // the tap does nothing.
        addLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });


        // A null or empty value leaves the view's text as it is. The same rule holds for every
        // TextUtils.isEmpty guard on a text field below.
        if (!TextUtils.isEmpty(name)) {
            businessAreaTv.setText(name);
        }

        if (!TextUtils.isEmpty(phone)) {
            contactNameTv.setText(phone);
        }

        // Glide shows the default ID drawable while loading and shows it again if the load fails.
        // Corner rounding is applied only when a URL was present.
        if (!TextUtils.isEmpty(owner_id_number_front_url)) {
            Glide.with(mContext).load(owner_id_number_front_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(landlordIdNumberFrontIv);
            landlordIdNumberFrontIv.setCornerRadius(8);
        }

        // Attached whether or not the URL is empty. A fresh ArrayList is built on each tap because
        // putStringArrayListExtra takes an ArrayList, and it always holds exactly the one URL
        // captured in this bind.
        landlordIdNumberFrontIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(owner_id_number_front_url);
                Intent intent = new Intent(mContext, ImageShowActivity.class);
                intent.putStringArrayListExtra("imgUrls", arrayList);
                mContext.startActivity(intent);
            }
        });

        if (!TextUtils.isEmpty(owner_id_number_back_url)) {
            Glide.with(mContext).load(owner_id_number_back_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(landlordIdNumberBackIv);
            landlordIdNumberBackIv.setCornerRadius(8);
        }

        landlordIdNumberBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(owner_id_number_back_url);
                Intent intent = new Intent(mContext, ImageShowActivity.class);
                intent.putStringArrayListExtra("imgUrls", arrayList);
                mContext.startActivity(intent);
            }
        });

        // Matching is exact and case-sensitive. For example, "NATURAL_PERSON" maps to 自然人, but
        // "natural_person" or any other unrecognised non-empty code falls through to the final
        // branch, 其他机构.
        if (!TextUtils.isEmpty(landlord_type)) {
            if (landlord_type.equals("NATURAL_PERSON")) {
                landlordTypeTv.setText("自然人");
            } else if (landlord_type.equals("STATE_OWNED_ENTERPRISE")) {
                landlordTypeTv.setText("国企");
            } else if (landlord_type.equals("PRIVATE_ENTERPRISE")) {
                landlordTypeTv.setText("民企");
            } else if (landlord_type.equals("GOVERNMENT_AGENCY")) {
                landlordTypeTv.setText("政府机构");
            } else if (landlord_type.equals("PUBLIC_INSTITUTION")) {
                landlordTypeTv.setText("事业单位");
            } else {
                landlordTypeTv.setText("其他机构");
            }
        }

        // Three codes have their own labels, and any other non-empty code gets the generic 其他
        // label.
        if (!TextUtils.isEmpty(landlord_identity)) {
            if (landlord_identity.equals("PROPERTY_OWNER")) {
                landlordIdentityTv.setText("产权人");
            } else if (landlord_identity.equals("SECONDARY_TENANT")) {
                landlordIdentityTv.setText("二房东");
            } else if (landlord_identity.equals("THIRD_PARTY_TENANT")) {
                landlordIdentityTv.setText("三房东");
            } else {
                landlordIdentityTv.setText("其他");
            }
        }

        // Formats to two decimals, then strips a dot followed only by zeros at the end. For
        // example, 1500.0 becomes "1500.00" and then "1500元". 1500.5 stays "1500.50元", because the
        // regex needs nothing but zeros after the dot.
        rentMoneyTv.setText(String.format("%.2f", rent_money).replaceAll("\\.0+$", "") + "元");
        // The same amount goes through NumberToChineseUtils.isDouble, and that result is passed to
        // matcherSearchTitle together with the color_map_yellow_fee color resolved from resources.
        // Whatever it returns becomes the text.
        rentMoneyBigTv.setText(NumberToChineseUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.color_map_yellow_fee), NumberToChineseUtils.isDouble(rent_money)));

        // Uses the same formatting as rent, so a fee of 0.0 becomes "0.00", then "0", and shows as
        // "0元".
        transferFeeTv.setText(String.format("%.2f", transfer_fee).replaceAll("\\.0+$", "") + "元");
        transferFeeBigTv.setText(NumberToChineseUtils.matcherSearchTitle(mContext.getResources().getColor(R.color.color_map_yellow_fee), NumberToChineseUtils.isDouble(transfer_fee)));

        // All five file sections follow one pattern. A null or empty list hides the nested list
        // with GONE so it takes no space. Otherwise the list is made visible and given a new
        // FileAdapter over those files.
        if (lease_contract_files != null && !lease_contract_files.isEmpty()) {
            leaseContractRv.setVisibility(View.VISIBLE);
            // Item decorations accumulate on a RecyclerView. Checking the count keeps a reused row
            // from gaining another white divider each time it is rebound.
            if (leaseContractRv.getItemDecorationCount() == 0) {
                leaseContractRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
            }

            // A new FileAdapter is built on every bind, replacing whatever adapter the recycled
            // view held for the previous bean.
            leaseContractRv.setAdapter(new FileAdapter(mContext, lease_contract_files));

        } else {
            // VISIBLE is set explicitly in the other branch because a recycled row may arrive with
            // this list already hidden.
            leaseContractRv.setVisibility(View.GONE);
        }

        if (title_certificate_files != null && !title_certificate_files.isEmpty()) {
            titleCertificateRv.setVisibility(View.VISIBLE);
            if (titleCertificateRv.getItemDecorationCount() == 0) {
                titleCertificateRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
            }

            // Title certificate files get their own adapter instance. The nested lists share no
            // adapter or data.
            titleCertificateRv.setAdapter(new FileAdapter(mContext, title_certificate_files));

        } else {
            titleCertificateRv.setVisibility(View.GONE);
        }

        if (rental_contract_files != null && !rental_contract_files.isEmpty()) {
            rentalContractRv.setVisibility(View.VISIBLE);
            if (rentalContractRv.getItemDecorationCount() == 0) {
                rentalContractRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
            }

            rentalContractRv.setAdapter(new FileAdapter(mContext, rental_contract_files));

        } else {
            rentalContractRv.setVisibility(View.GONE);
        }

        if (relationship_proof_files != null && !relationship_proof_files.isEmpty()) {
            relationshipProofRv.setVisibility(View.VISIBLE);
            if (relationshipProofRv.getItemDecorationCount() == 0) {
                relationshipProofRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
            }

            relationshipProofRv.setAdapter(new FileAdapter(mContext, relationship_proof_files));

        } else {
            relationshipProofRv.setVisibility(View.GONE);
        }

        if (agreement_files != null && !agreement_files.isEmpty()) {
            agreementRv.setVisibility(View.VISIBLE);
            if (agreementRv.getItemDecorationCount() == 0) {
                agreementRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
            }
            // The agreement list finishes the five file sections. Each section's visibility
            // depends only on its own list.
            agreementRv.setAdapter(new FileAdapter(mContext, agreement_files));

        } else {
            agreementRv.setVisibility(View.GONE);
        }


        // Only the first entry of urls becomes the store photo, and later entries are not shown in
        // this row. With a null or empty list, neither the image nor its click listener is
        // touched.
        if (urls != null && !urls.isEmpty()) {

            String storeHeadUrl = urls.get(0);
            // The first entry may itself be empty. In that case nothing is loaded, but the click
            // listener below is still attached.
            if (!TextUtils.isEmpty(storeHeadUrl)) {
                Glide.with(mContext).load(storeHeadUrl)
                        .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                        .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                        .into(storeHeadIv);
                storeHeadIv.setCornerRadius(8);
            }

            storeHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(storeHeadUrl);
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imgUrls", arrayList);
                    mContext.startActivity(intent);
                }
            });
        }


        if (!TextUtils.isEmpty(additional_memo)) {
            additionalMemoTv.setText(additional_memo);
        }

        if (!TextUtils.isEmpty(rent_name)) {
            rentNameTv.setText(rent_name);
        }

        if (!TextUtils.isEmpty(rent_phone)) {
            rentPhoneTv.setText(rent_phone);
        }

        // The deadline string is shown exactly as received, with no parsing or date formatting.
        if (!TextUtils.isEmpty(rent_deadline_date)) {
            rentDeadlineDateTv.setText(rent_deadline_date);
        }

        if (!TextUtils.isEmpty(bank_account)) {
            bankAccountTv.setText(bank_account);
        }

        if (!TextUtils.isEmpty(bank_account_name)) {
            bankAccountNameTv.setText(bank_account_name);
        }

        // Unlike the landlord ID images, both the load and the viewer listener for the license
        // photo are set only when its URL is non-empty.
        if (!TextUtils.isEmpty(license_url)) {
            Glide.with(mContext).load(license_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(licenseUrlIv);
            licenseUrlIv.setCornerRadius(8);

            licenseUrlIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(license_url);
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imgUrls", arrayList);
                    mContext.startActivity(intent);
                }
            });
        }

        // The tenant ID photos follow the license rule, so an empty URL leaves the image and any
        // existing listener untouched.
        if (!TextUtils.isEmpty(tenant_number_front_url)) {
            Glide.with(mContext).load(tenant_number_front_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(tenantNumberFrontIv);
            tenantNumberFrontIv.setCornerRadius(8);

            tenantNumberFrontIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(tenant_number_front_url);
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imgUrls", arrayList);
                    mContext.startActivity(intent);
                }
            });
        }

        if (!TextUtils.isEmpty(tenant_number_back_url)) {
            Glide.with(mContext).load(tenant_number_back_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(tenantNumberBackIv);
            tenantNumberBackIv.setCornerRadius(8);

            tenantNumberBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(tenant_number_back_url);
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imgUrls", arrayList);
                    mContext.startActivity(intent);
                }
            });
        }

        // Each boolean flag always writes a label, 是 for true and 否 for false, so these views
        // never keep text from another bind.
        if (identical) {
            identicalTv.setText("是");
        } else {
            identicalTv.setText("否");
        }


        if (!TextUtils.isEmpty(legal_person)) {
            legalPersonTv.setText(legal_person);
        }

        if (!TextUtils.isEmpty(legal_person_phone)) {
            legalPersonPhoneTv.setText(legal_person_phone);
        }

        // The legal-person photos read id_number_front_url and id_number_back_url. These are
        // separate bean fields from the owner_id_number_* URLs used for the landlord ID images.
        if (!TextUtils.isEmpty(id_number_front_url)) {
            Glide.with(mContext).load(id_number_front_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(legalPersonNumberFrontIv);
            legalPersonNumberFrontIv.setCornerRadius(8);

            legalPersonNumberFrontIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(id_number_front_url);
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imgUrls", arrayList);
                    mContext.startActivity(intent);
                }
            });
        }

        if (!TextUtils.isEmpty(id_number_back_url)) {
            Glide.with(mContext).load(id_number_back_url)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(legalPersonNumberBackIv);
            legalPersonNumberBackIv.setCornerRadius(8);

            legalPersonNumberBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(id_number_back_url);
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imgUrls", arrayList);
                    mContext.startActivity(intent);
                }
            });
        }

        if (identical_user) {
            identicalUserTv.setText("是");
        } else {
            identicalUserTv.setText("否");
        }

        // Three codes map to labels. Any other non-empty code matches no branch and leaves the
        // text untouched, unlike the type and identity mappings, which fall back to a generic
        // label. The constant-first equals call cannot throw even for a null argument.
        if (!TextUtils.isEmpty(relationship_proof)) {
            if (("HOUSEHOLD_REGISTER").equals(relationship_proof)) {
                relationshipProofTv.setText("亲属关系");
            } else if (("MARRIAGE_CERTIFICATE").equals(relationship_proof)) {
                relationshipProofTv.setText("夫妻关系");
            } else if (("PARTNERSHIP_PROOF").equals(relationship_proof)) {
                relationshipProofTv.setText("合伙关系");
            }
        }

        // additional is read with isAdditional(), so it can never be null here and one of the two
        // labels is always set.
        if (additional) {
            additionalTv.setText("是");
        } else {
            additionalTv.setText("否");
        }

        // The memo is shown verbatim when present. No length limit is applied in this method.
        if (!TextUtils.isEmpty(memo)) {
            memoTv.setText(memo);
        }

    }

    /**
     * Static, so a single child-click listener is shared by every instance of this adapter, and
     * the most recent setter call decides which one is held.
     */
    private static OnItemChildClickListener onItemChildClickListener;

    /**
     * Which of the two same-named setters runs depends on the argument's compile-time type. This
     * one stores into the static child-click field, so the listener stays referenced after the
     * adapter itself is gone until another call replaces it.
     */
    public void setOnItemClickListener(OnItemChildClickListener listener) {
        MapStorePlanDetailLandlordAdapter.onItemChildClickListener = listener;
    }

    /**
     * Read by the add-area click handler in convert. As a static field it is shared by all
     * instances, so registering on one adapter affects rows of every other instance.
     */
    private static OnItemClickListener onItemClickListener;

    /**
     * Replaces the shared OnItemClickListener for all instances. Passing null turns the add-area
     * tap into a no-op, because convert checks for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        MapStorePlanDetailLandlordAdapter.onItemClickListener = listener;
    }


    /**
     * The callback receives the tapped view, the row's bean and a position given as a String
     * rather than an int.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, LandlordBean data, String position);
    }

    /**
     * Receives the LandlordBean of the row whose add area was tapped, so the receiver does not
     * need to look it up by position.
     */
    public interface OnItemClickListener {
        void onItemClick(LandlordBean data);
    }
}
