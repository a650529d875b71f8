package com.ixrazo.xlb.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.utils.ViewUtils;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter> implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {

    /**
     * These are wrapper Booleans, so null means the user has not answered. initEditView assigns
     * them only when dataDic holds an actual true or false.
     */
    Boolean isExclusive,isRentDivide,isIdentical,isIdenticalUser,isAdditional;

    private TextView rent_deadLineTV;
    private EditText legalpersonNameET, legalpersonPhoneET, memoET;
    private EditText transfer_feeET, nameET, phoneET, rentET, additionalMemoET;
    private EditText rentPeopleET, rentPhoneET, bankAccountET, bankAccountNameET;

    private HashMap<String, Object> dataDic = new HashMap<>();
    private HashMap<String, Object> landlordCFDic = new HashMap<>();
    private HashMap<String, Object> landlordCBDic = new HashMap<>();
    private HashMap<String, String> landlordNatureDic = new HashMap<>();
    private HashMap<String, String> landlordIdentityDic = new HashMap<>();
    private List<HashMap<String, Object>> lease_contract_list = new ArrayList<>();
    private List<HashMap<String, Object>> title_certificate_list = new ArrayList<>();
    private HashMap<String, Object> store_headDic = new HashMap<>();
    private HashMap<String, Object> licenseDic = new HashMap<>();
    private HashMap<String, Object> rentCFDic = new HashMap<>();
    private HashMap<String, Object> rentCBDic = new HashMap<>();
    private HashMap<String, Object> legalpersonCFDic = new HashMap<>();
    private HashMap<String, Object> legalpersonCBDic = new HashMap<>();
    private List<HashMap<String, Object>> rent_url_list = new ArrayList<>();
    private HashMap<String, String> relationshipProofDic = new HashMap<>();
    private List<HashMap<String, Object>> relationship_list = new ArrayList<>();
    private List<HashMap<String, Object>> transferAgreement_list = new ArrayList<>();

    /**
     * Fills the form from dataDic for editing an existing record. The views assigned to fields
     * (nameET, rentET and the rest) must already be bound, or the first setText throws. For each
     * key, a null or empty value leaves the matching view and field as they were, so the layout
     * defaults stay in place.
     */
    private void initEditView() {

        String ownerName = (String) dataDic.get("name");
        if (!TextUtils.isEmpty(ownerName)) {
            nameET.setText(ownerName);
        }
        String phone = (String) dataDic.get("phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneET.setText(phone);
        }


        FrameLayout landlord_cardff = findViewById(R.id.landlord_cardff);
        ImageView landlord_cardf = findViewById(R.id.landlord_cardf);
        ImageView landlord_cardf_center = findViewById(R.id.landlord_cardf_center);
        ImageView landlord_cardf_top = findViewById(R.id.landlord_cardf_top);
        String landlord_cardfUrl = (String) dataDic.get("owner_id_number_front_url");
        if (!TextUtils.isEmpty(landlord_cardfUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",landlord_cardfUrl);
            // The whole map is replaced with one holding only "url". landlordCFDic therefore stays
            // an empty map unless a front image URL exists.
            landlordCFDic = dic;
            // Glide.with(Activity) ties the load to this activity's lifecycle, so the request is
            // dropped when the activity is destroyed.
            Glide.with(MapAddLandlordActivity.this)
                    .load(landlord_cardfUrl)
                    .into(landlord_cardf);
            // The center placeholder is hidden and the top overlay is shown only once an image is
            // loaded. When there is no URL, the placeholder state from the layout remains.
            landlord_cardf_center.setVisibility(View.GONE);
            landlord_cardf_top.setVisibility(View.VISIBLE);
            // The preview listener is attached only when a URL exists. The URL is captured at this
            // point, so the click always previews this loaded image.
            landlord_cardff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(landlord_cardfUrl);
                    previewImage(list);
                }
            });

        }


        FrameLayout landlord_cardbf = findViewById(R.id.landlord_cardbf);
        ImageView landlord_cardb = findViewById(R.id.landlord_cardb);
        ImageView landlord_cardb_center = findViewById(R.id.landlord_cardb_center);
        ImageView landlord_cardb_top = findViewById(R.id.landlord_cardb_top);
        String landlord_cardbUrl = (String) dataDic.get("owner_id_number_back_url");
        if (!TextUtils.isEmpty(landlord_cardbUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",landlord_cardbUrl);
            landlordCBDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(landlord_cardbUrl)
                    .into(landlord_cardb);
            landlord_cardb_center.setVisibility(View.GONE);
            landlord_cardb_top.setVisibility(View.VISIBLE);
            landlord_cardbf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(landlord_cardbUrl);
                    previewImage(list);
                }
            });

        }




        TextView landlord_typeTV = findViewById(R.id.landlordtype_text);
        String landlord_type = (String) dataDic.get("landlord_type");
        if (!TextUtils.isEmpty(landlord_type)) {
            // The text switches from placeholder colour to normal colour only when a type is
            // present. The same pattern is used for identity, deadline and relationship proof.
            landlord_typeTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));

            if (landlord_type.equals("NATURAL_PERSON")) {
                landlord_typeTV.setText("自然人");
            } else if (landlord_type.equals("STATE_OWNED_ENTERPRISE")) {
                landlord_typeTV.setText("国企");
            } else if (landlord_type.equals("PRIVATE_ENTERPRISE")) {
                landlord_typeTV.setText("民企");
            }
            else if (landlord_type.equals("GOVERNMENT_AGENCY")) {
                landlord_typeTV.setText("政府机构");
            } else if (landlord_type.equals("PUBLIC_INSTITUTION")) {
                landlord_typeTV.setText("事业单位");
            } else {
                landlord_typeTV.setText("其他机构");
            }
            // The name is read back from the TextView after the label is set, so "name" and "id"
            // in landlordNatureDic always describe the same choice.
            HashMap<String, String> typeDic = new HashMap<>();
            typeDic.put("name", landlord_typeTV.getText().toString().trim());
            typeDic.put("id", landlord_type);
            landlordNatureDic = typeDic;
        }


        TextView landlord_identityTV = findViewById(R.id.landlordidentity_text);
        String landlord_identity = (String) dataDic.get("landlord_identity");
        if (!TextUtils.isEmpty(landlord_identity)) {
            landlord_identityTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));

            if (landlord_identity.equals("PROPERTY_OWNER")) {
                landlord_identityTV.setText("产权人");
            } else if (landlord_identity.equals("SECONDARY_TENANT")) {
                landlord_identityTV.setText("二房东");
            } else if (landlord_identity.equals("THIRD_PARTY_TENANT")) {
                landlord_identityTV.setText("三房东");
            } else {
                // Every identity other than the three listed codes shows the same fallback label,
                // while the original code is kept as "id".
                landlord_identityTV.setText("其他");
            }
            HashMap<String, String> identityDic = new HashMap<>();
            identityDic.put("name", landlord_identityTV.getText().toString().trim());
            identityDic.put("id", landlord_identity);
            landlordIdentityDic = identityDic;
        }

        // The radio group reflects the stored answer only when it is a real Boolean. Otherwise the
        // group keeps its layout default.
        RadioGroup landlordexclusive_rg = findViewById(R.id.landlordexclusive_rg);
        // The cast requires the value to be a Boolean or null, so a String "true" here throws
        // ClassCastException. Boolean.TRUE.equals is used so that null falls through both branches
        // and leaves isExclusive and the radio group unchanged.
        Boolean is_exclusive_agreement = (Boolean) dataDic.get("is_exclusive_agreement");
        if (Boolean.TRUE.equals(is_exclusive_agreement)) {
            // The field is assigned before check(), so any OnCheckedChangeListener on the group,
            // which check() notifies, already sees the new value.
            isExclusive = true;
            landlordexclusive_rg.check(R.id.landlordexclusive_true);
        } else if (Boolean.FALSE.equals(is_exclusive_agreement)) {
            isExclusive = false;
            landlordexclusive_rg.check(R.id.landlordexclusive_false);
        }


        RadioGroup rent_divided_rg = findViewById(R.id.rent_divided_rg);
        Boolean is_rent_divided = (Boolean) dataDic.get("is_rent_divided");
        if (Boolean.TRUE.equals(is_rent_divided)) {
            isRentDivide = true;
            rent_divided_rg.check(R.id.rent_divided_true);
        } else if (Boolean.FALSE.equals(is_rent_divided)) {
            isRentDivide = false;
            rent_divided_rg.check(R.id.rent_divided_false);
        }


        // The capital-amount line is only ever set here from a successful BigDecimal parse, and is
        // cleared on any failure.
        TextView rent_UNMoney = findViewById(R.id.rent_UNMoney);
        if (dataDic.get("rent_money") != null) {
            // toString() accepts the value whether it arrives as a number or a string. A Double
            // 1500.5 becomes "1500.5", and BigDecimal parses that exactly.
            String rentStr = dataDic.get("rent_money").toString();
            if(!rentStr.isEmpty()){
                rentET.setText(rentStr);

                BigDecimal bigDecimal;
                try {
                    // BigDecimal rejects non-numeric text with NumberFormatException. In that case
                    // the raw text stays in rentET and only the capital-amount line is cleared.
                    // For example, "1200" fills both views, while "12a" shows "12a" with an empty
                    // capital line.
                    bigDecimal = new BigDecimal(rentStr);
                    rent_UNMoney.setText(applyColorToChineseCapital(convertToChineseCapital(bigDecimal)));
                } catch (NumberFormatException e) {
                    rent_UNMoney.setText("");
                }
            }else{
                rentET.setText("");
                rent_UNMoney.setText("");
            }



        }


        // The transfer fee follows the same rules as the rent above: the raw text is kept, the
        // capital line is filled only when it parses, and both are cleared on an empty string.
        TextView trans_UNMoney = findViewById(R.id.transfer_fee_UNMoney);
        if (dataDic.get("transfer_fee") != null) {
            String transStr = dataDic.get("transfer_fee").toString();
            if(!transStr.isEmpty()){
                transfer_feeET.setText(transStr);

                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(transStr);
                    trans_UNMoney.setText(applyColorToChineseCapital(convertToChineseCapital(bigDecimal)));
                } catch (NumberFormatException e) {
                    trans_UNMoney.setText("");
                }
            }else{
                transfer_feeET.setText("");
                trans_UNMoney.setText("");
            }



        }


        LinearLayout lease_contract_content = findViewById(R.id.lease_contract_content);
        // This is a raw cast. Every element must be a HashMap<String, Object>, or the get() inside
        // the loop throws ClassCastException. A value under this key that is not an ArrayList
        // fails here instead.
        ArrayList lease_contract_files = (ArrayList)dataDic.get("lease_contract_files");
        if(lease_contract_files != null && !lease_contract_files.isEmpty()) {
            // This assigns the list object itself rather than a copy, so removing a row below also
            // removes the entry from the list held in dataDic under "lease_contract_files".
            lease_contract_list = lease_contract_files;
            // Each pass builds one row. The listeners capture this iteration's dic, url,
            // suffix_type and linearLayout, which keeps each delete and preview bound to its own
            // file.
            for (int exielm = 0; exielm < lease_contract_list.size(); exielm++) {

                // Entries are read by the keys "name", "suffix_type" and "url". A missing
                // suffix_type makes the contains() calls below throw NullPointerException.
                HashMap<String, Object> dic = lease_contract_list.get(exielm);
                String name = (String) dic.get("name");
                String suffix_type = (String) dic.get("suffix_type");
                String url = (String) dic.get("url");


                LinearLayout linearLayout = new LinearLayout(MapAddLandlordActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linearParams = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(44)  // 44dp in pixels
                );
                linearParams.setMargins(0, 0, 0, dpToPx(8));  // 8dp bottom margin
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(dpToPx(16), 0, dpToPx(16), 0);  // 16dp horizontal padding
                linearLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                // The row is attached before its children are added. Children appear in insertion
                // order, so the order is icon, file name, delete button.
                lease_contract_content.addView(linearLayout);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Files that ViewUtils.fileFormat classes as "picture" open in the in-app
                        // previewer with a one-item list. All other files go to an external
                        // viewer.
                        if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                            // 预览图片
                            ArrayList<String> list = new ArrayList<>();
                            list.add(url);
                            previewImage(list);
                        } else {
                            // 打开外部文档
                            if (!TextUtils.isEmpty(url)) {
                                Uri fileUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the context
                                // is not an Activity. Without it, a non-Activity context would
                                // throw.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                // Create icon
                ImageView icon = new ImageView(MapAddLandlordActivity.this);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
                iconParams.gravity = android.view.Gravity.CENTER_VERTICAL;
                icon.setLayoutParams(iconParams);
                if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                    icon.setImageResource(R.drawable.upload_filetype_image);
                } else if (suffix_type.contains("pdf")) {
                    icon.setImageResource(R.drawable.upload_filetype_pdf);
                } else if (suffix_type.contains("doc") || suffix_type.contains("docx")) {
                    icon.setImageResource(R.drawable.upload_filetype_word);
                } else if (suffix_type.contains("xls") || suffix_type.contains("xlsx")) {
                    icon.setImageResource(R.drawable.upload_filetype_excel);
                } else if (suffix_type.contains("ppt") || suffix_type.contains("pptx")) {
                    icon.setImageResource(R.drawable.upload_filetype_ppt);
                } else {
                    icon.setImageResource(R.drawable.upload_filetype_wenhao);
                }
                linearLayout.addView(icon);

                // Create file name TextView
                TextView fileNameText = new TextView(MapAddLandlordActivity.this);
                fileNameText.setText(name);
                fileNameText.setTextSize(14);
                fileNameText.setSingleLine();
                // Middle ellipsis keeps both the start of the name and its extension visible on
                // the single line.
                fileNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                fileNameText.setGravity(Gravity.CENTER_VERTICAL);
                fileNameText.setTextColor(Color.parseColor("#1F2126"));  // Set text color
                // A width of 0 with weight 1 makes the name take the space left after the icon and
                // delete button, which keeps the delete button pinned to the right edge.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,  // width
                        ViewGroup.LayoutParams.WRAP_CONTENT,  // height
                        1.0f  // weight
                );
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textParams.leftMargin = dpToPx(8);  // 8dp left margin
                textParams.rightMargin = dpToPx(8);  // 8dp right margin
                fileNameText.setLayoutParams(textParams);
                linearLayout.addView(fileNameText);

                // Create delete button
                ImageView deleteButton = new ImageView(context);
                deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                // Despite the variable name, this value is the delete icon's width and height,
                // 16dp square.
                int padding = dpToPx(16);  // 16dp button size
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                        padding,
                        padding
                );
                deleteParams.gravity = Gravity.CENTER_VERTICAL;
                deleteButton.setLayoutParams(deleteParams);
                linearLayout.addView(deleteButton);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // List.remove(Object) matches by HashMap.equals, meaning equal key/value
                        // contents. If two entries hold identical data, the first equal one is
                        // removed, which leaves the list with the same contents either way.
                        lease_contract_list.remove(dic);
                        // Only this row's view is removed. The other rows and their captured dic
                        // objects are unaffected, so deleting in any order stays consistent.
                        lease_contract_content.removeView(linearLayout);
                    }
                });

            }
        }

        LinearLayout title_certificate_content = findViewById(R.id.title_certificate_content);
        ArrayList title_certificate_files = (ArrayList)dataDic.get("title_certificate_files");
        if(title_certificate_files != null && !title_certificate_files.isEmpty()) {
            // As with the lease list, this shares the list object from dataDic, so deletes here
            // also affect dataDic's "title_certificate_files".
            title_certificate_list = title_certificate_files;
            for (int exielm = 0; exielm < title_certificate_list.size(); exielm++) {

                HashMap<String, Object> dic = title_certificate_list.get(exielm);
                String name = (String) dic.get("name");
                String suffix_type = (String) dic.get("suffix_type");
                String url = (String) dic.get("url");


                LinearLayout linearLayout = new LinearLayout(MapAddLandlordActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linearParams = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(44)  // 44dp in pixels
                );
                linearParams.setMargins(0, 0, 0, dpToPx(8));  // 8dp bottom margin
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(dpToPx(16), 0, dpToPx(16), 0);  // 16dp horizontal padding
                linearLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                title_certificate_content.addView(linearLayout);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                            // 预览图片
                            ArrayList<String> list = new ArrayList<>();
                            list.add(url);
                            previewImage(list);
                        } else {
                            // 打开外部文档
                            if (!TextUtils.isEmpty(url)) {
                                Uri fileUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                // Create icon
                ImageView icon = new ImageView(MapAddLandlordActivity.this);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
                iconParams.gravity = android.view.Gravity.CENTER_VERTICAL;
                icon.setLayoutParams(iconParams);
                if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                    icon.setImageResource(R.drawable.upload_filetype_image);
                } else if (suffix_type.contains("pdf")) {
                    icon.setImageResource(R.drawable.upload_filetype_pdf);
                } else if (suffix_type.contains("doc") || suffix_type.contains("docx")) {
                    icon.setImageResource(R.drawable.upload_filetype_word);
                } else if (suffix_type.contains("xls") || suffix_type.contains("xlsx")) {
                    icon.setImageResource(R.drawable.upload_filetype_excel);
                } else if (suffix_type.contains("ppt") || suffix_type.contains("pptx")) {
                    icon.setImageResource(R.drawable.upload_filetype_ppt);
                } else {
                    icon.setImageResource(R.drawable.upload_filetype_wenhao);
                }
                linearLayout.addView(icon);

                // Create file name TextView
                TextView fileNameText = new TextView(MapAddLandlordActivity.this);
                fileNameText.setText(name);
                fileNameText.setTextSize(14);
                fileNameText.setSingleLine();
                fileNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                fileNameText.setGravity(Gravity.CENTER_VERTICAL);
                fileNameText.setTextColor(Color.parseColor("#1F2126"));  // Set text color
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,  // width
                        ViewGroup.LayoutParams.WRAP_CONTENT,  // height
                        1.0f  // weight
                );
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textParams.leftMargin = dpToPx(8);  // 8dp left margin
                textParams.rightMargin = dpToPx(8);  // 8dp right margin
                fileNameText.setLayoutParams(textParams);
                linearLayout.addView(fileNameText);

                // Create delete button
                ImageView deleteButton = new ImageView(context);
                deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                int padding = dpToPx(16);  // 16dp button size
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                        padding,
                        padding
                );
                deleteParams.gravity = Gravity.CENTER_VERTICAL;
                deleteButton.setLayoutParams(deleteParams);
                linearLayout.addView(deleteButton);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        title_certificate_list.remove(dic);
                        title_certificate_content.removeView(linearLayout);
                    }
                });

            }
        }


        // The store image uses the same loaded-state rules as the ID-card images: placeholder
        // hidden, overlay shown, and preview bound to the one URL.
        FrameLayout store_head_frame = findViewById(R.id.store_head_frame);
        ImageView store_head_IM = findViewById(R.id.store_head_IM);
        ImageView store_head_center = findViewById(R.id.store_head_center);
        ImageView store_head_top = findViewById(R.id.store_head_top);
        // Only the first entry of "urls" is used for the storefront image, and any later entries
        // are ignored. Elements must be Strings or the cast below throws.
        List urlList = (List)dataDic.get("urls");
        if ( urlList != null && urlList.size() > 0) {
            String store_headUrl = (String) urlList.get(0);
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",store_headUrl);
            // store_headDic holds only the first URL, mirroring what is displayed.
            store_headDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(store_headUrl)
                    .into(store_head_IM);
            store_head_center.setVisibility(View.GONE);
            store_head_top.setVisibility(View.VISIBLE);
            store_head_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(store_headUrl);
                    previewImage(list);
                }
            });

        }



        String memo = (String) dataDic.get("memo");
        if (!TextUtils.isEmpty(memo)) {
            memoET.setText(memo);
        }

        String rent_name = (String) dataDic.get("rent_name");
        if (!TextUtils.isEmpty(rent_name)) {
            rentPeopleET.setText(rent_name);
        }

        String rent_phone = (String) dataDic.get("rent_phone");
        if (!TextUtils.isEmpty(rent_phone)) {
            rentPhoneET.setText(rent_phone);
        }
        // The deadline is shown exactly as stored, with no parsing or reformatting.
        String rent_deadline = (String) dataDic.get("rent_deadline_date");
        if (!TextUtils.isEmpty(rent_deadline)) {
            rent_deadLineTV.setText(rent_deadline);
            rent_deadLineTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
        }

        String bank_account = (String) dataDic.get("bank_account");
        if (!TextUtils.isEmpty(bank_account)) {
            bankAccountET.setText(bank_account);
        }

        String bank_account_name = (String) dataDic.get("bank_account_name");
        if (!TextUtils.isEmpty(bank_account_name)) {
            bankAccountNameET.setText(bank_account_name);
        }


        // The license image is treated like the card images, and licenseDic is replaced with a map
        // holding only its URL.
        FrameLayout license_url_frame = findViewById(R.id.license_url_frame);
        ImageView license_url_IM = findViewById(R.id.license_url_IM);
        ImageView license_url_center = findViewById(R.id.license_url_center);
        ImageView license_url_top = findViewById(R.id.license_url_top);
        String license_url = (String) dataDic.get("license_url");
        if (!TextUtils.isEmpty(license_url)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",license_url);
            licenseDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(license_url)
                    .into(license_url_IM);
            license_url_center.setVisibility(View.GONE);
            license_url_top.setVisibility(View.VISIBLE);
            license_url_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(license_url);
                    previewImage(list);
                }
            });

        }


        FrameLayout tenant_number_cardff = findViewById(R.id.tenant_number_cardff);
        ImageView tenant_number_cardf = findViewById(R.id.tenant_number_cardf);
        ImageView tenant_number_cardf_center = findViewById(R.id.tenant_number_cardf_center);
        ImageView tenant_number_cardf_top = findViewById(R.id.tenant_number_cardf_top);
        // The tenant front image is stored in rentCFDic, not in a landlord field.
        String tenant_number_cardfUrl = (String) dataDic.get("tenant_number_front_url");
        if (!TextUtils.isEmpty(tenant_number_cardfUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",tenant_number_cardfUrl);
            rentCFDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(tenant_number_cardfUrl)
                    .into(tenant_number_cardf);
            tenant_number_cardf_center.setVisibility(View.GONE);
            tenant_number_cardf_top.setVisibility(View.VISIBLE);
            tenant_number_cardff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(tenant_number_cardfUrl);
                    previewImage(list);
                }
            });

        }

        FrameLayout tenant_number_cardbf = findViewById(R.id.tenant_number_cardbf);
        ImageView tenant_number_cardb = findViewById(R.id.tenant_number_cardb);
        ImageView tenant_number_cardb_center = findViewById(R.id.tenant_number_cardb_center);
        ImageView tenant_number_cardb_top = findViewById(R.id.tenant_number_cardb_top);
        String tenant_number_cardbUrl = (String) dataDic.get("owner_id_number_back_url");
        if (!TextUtils.isEmpty(tenant_number_cardbUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",tenant_number_cardbUrl);
            rentCBDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(tenant_number_cardbUrl)
                    .into(tenant_number_cardb);
            tenant_number_cardb_center.setVisibility(View.GONE);
            tenant_number_cardb_top.setVisibility(View.VISIBLE);
            tenant_number_cardbf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(tenant_number_cardbUrl);
                    previewImage(list);
                }
            });

        }


        RadioGroup identical_rg = findViewById(R.id.identical_rg);
        LinearLayout legalpersonname_layout = findViewById(R.id.legalpersonname_layout);
        LinearLayout legalpersonphone_layout = findViewById(R.id.legalpersonphone_layout);
        LinearLayout id_number_layout = findViewById(R.id.id_number_layout);
        Boolean identical = (Boolean) dataDic.get("identical");
        // A true answer hides the legal-person name, phone and ID-card sections. A false answer
        // shows them. With no answer, their visibility is left as the layout set it.
        if (Boolean.TRUE.equals(identical)) {
            isIdentical = true;
            identical_rg.check(R.id.identical_true);
            legalpersonname_layout.setVisibility(View.GONE);
            legalpersonphone_layout.setVisibility(View.GONE);
            id_number_layout.setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(identical)) {
            identical_rg.check(R.id.identical_false);
            isIdentical = false;
            legalpersonname_layout.setVisibility(View.VISIBLE);
            legalpersonphone_layout.setVisibility(View.VISIBLE);
            id_number_layout.setVisibility(View.VISIBLE);

        }

        // The legal-person fields are filled whether or not their layouts are visible, so hidden
        // inputs can still hold values.
        String legal_person = (String) dataDic.get("legal_person");
        if (!TextUtils.isEmpty(legal_person)) {
            legalpersonNameET.setText(legal_person);
        }
        String legal_person_phone = (String) dataDic.get("legal_person_phone");
        if (!TextUtils.isEmpty(legal_person_phone)) {
            legalpersonPhoneET.setText(legal_person_phone);
        }


        // The legal-person ID images fill legalpersonCFDic and legalpersonCBDic. Both are set only
        // when their URLs are present, independent of the identical answer.
        FrameLayout id_number_cardff = findViewById(R.id.id_number_cardff);
        ImageView id_number_cardf = findViewById(R.id.id_number_cardf);
        ImageView id_number_cardf_center = findViewById(R.id.id_number_cardf_center);
        ImageView id_number_cardf_top = findViewById(R.id.id_number_cardf_top);
        String id_number_cardfUrl = (String) dataDic.get("id_number_front_url");
        if (!TextUtils.isEmpty(id_number_cardfUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",id_number_cardfUrl);
            legalpersonCFDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(id_number_cardfUrl)
                    .into(id_number_cardf);
            id_number_cardf_center.setVisibility(View.GONE);
            id_number_cardf_top.setVisibility(View.VISIBLE);
            id_number_cardff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(id_number_cardfUrl);
                    previewImage(list);
                }
            });

        }

        FrameLayout id_number_cardbf = findViewById(R.id.id_number_cardbf);
        ImageView id_number_cardb = findViewById(R.id.id_number_cardb);
        ImageView id_number_cardb_center = findViewById(R.id.id_number_cardb_center);
        ImageView id_number_cardb_top = findViewById(R.id.id_number_cardb_top);
        String id_number_cardbUrl = (String) dataDic.get("id_number_back_url");
        if (!TextUtils.isEmpty(id_number_cardbUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",id_number_cardbUrl);
            legalpersonCBDic = dic;
            Glide.with(MapAddLandlordActivity.this)
                    .load(id_number_cardbUrl)
                    .into(id_number_cardb);
            id_number_cardb_center.setVisibility(View.GONE);
            id_number_cardb_top.setVisibility(View.VISIBLE);
            id_number_cardbf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(id_number_cardbUrl);
                    previewImage(list);
                }
            });

        }


        // The rental-contract rows are kept in rent_url_list, which is the same list object as
        // dataDic's "rental_contract_files".
        LinearLayout rental_contract_content = findViewById(R.id.rental_contract_content);
        ArrayList rental_contract_files = (ArrayList)dataDic.get("rental_contract_files");
        if(rental_contract_files != null && !rental_contract_files.isEmpty()) {
            rent_url_list = rental_contract_files;
            for (int exielm = 0; exielm < rent_url_list.size(); exielm++) {

                HashMap<String, Object> dic = rent_url_list.get(exielm);
                String name = (String) dic.get("name");
                String suffix_type = (String) dic.get("suffix_type");
                String url = (String) dic.get("url");

                LinearLayout linearLayout = new LinearLayout(MapAddLandlordActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linearParams = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(44)  // 44dp in pixels
                );
                linearParams.setMargins(0, 0, 0, dpToPx(8));  // 8dp bottom margin
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(dpToPx(16), 0, dpToPx(16), 0);  // 16dp horizontal padding
                linearLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                rental_contract_content.addView(linearLayout);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                            // 预览图片
                            ArrayList<String> list = new ArrayList<>();
                            list.add(url);
                            previewImage(list);
                        } else {
                            // 打开外部文档
                            if (!TextUtils.isEmpty(url)) {
                                Uri fileUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                // Create icon
                ImageView icon = new ImageView(MapAddLandlordActivity.this);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
                iconParams.gravity = android.view.Gravity.CENTER_VERTICAL;
                icon.setLayoutParams(iconParams);
                if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                    icon.setImageResource(R.drawable.upload_filetype_image);
                } else if (suffix_type.contains("pdf")) {
                    icon.setImageResource(R.drawable.upload_filetype_pdf);
                } else if (suffix_type.contains("doc") || suffix_type.contains("docx")) {
                    icon.setImageResource(R.drawable.upload_filetype_word);
                } else if (suffix_type.contains("xls") || suffix_type.contains("xlsx")) {
                    icon.setImageResource(R.drawable.upload_filetype_excel);
                } else if (suffix_type.contains("ppt") || suffix_type.contains("pptx")) {
                    icon.setImageResource(R.drawable.upload_filetype_ppt);
                } else {
                    icon.setImageResource(R.drawable.upload_filetype_wenhao);
                }
                linearLayout.addView(icon);

                // Create file name TextView
                TextView fileNameText = new TextView(MapAddLandlordActivity.this);
                fileNameText.setText(name);
                fileNameText.setTextSize(14);
                fileNameText.setSingleLine();
                fileNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                fileNameText.setGravity(Gravity.CENTER_VERTICAL);
                fileNameText.setTextColor(Color.parseColor("#1F2126"));  // Set text color
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,  // width
                        ViewGroup.LayoutParams.WRAP_CONTENT,  // height
                        1.0f  // weight
                );
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textParams.leftMargin = dpToPx(8);  // 8dp left margin
                textParams.rightMargin = dpToPx(8);  // 8dp right margin
                fileNameText.setLayoutParams(textParams);
                linearLayout.addView(fileNameText);

                // Create delete button
                ImageView deleteButton = new ImageView(context);
                deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                int padding = dpToPx(16);  // 16dp button size
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                        padding,
                        padding
                );
                deleteParams.gravity = Gravity.CENTER_VERTICAL;
                deleteButton.setLayoutParams(deleteParams);
                linearLayout.addView(deleteButton);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rent_url_list.remove(dic);
                        rental_contract_content.removeView(linearLayout);
                    }
                });

            }
        }





        RadioGroup identical_user_rg = findViewById(R.id.identical_user_rg);
        LinearLayout relationship_proof_layout = findViewById(R.id.relationship_proof_layout);
        LinearLayout relationship_proof_urls_layout = findViewById(R.id.relationship_proof_urls_layout);
        Boolean identical_user = (Boolean) dataDic.get("identical_user");
        // A true answer hides both the relationship-proof selector and its file list. A false
        // answer shows both.
        if (Boolean.TRUE.equals(identical_user)) {
            isIdenticalUser = true;
            identical_user_rg.check(R.id.identical_user_true);
            relationship_proof_layout.setVisibility(View.GONE);
            relationship_proof_urls_layout.setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(identical_user)) {
            identical_user_rg.check(R.id.identical_user_false);
            isIdenticalUser = false;
            relationship_proof_layout.setVisibility(View.VISIBLE);
            relationship_proof_urls_layout.setVisibility(View.VISIBLE);

        }

        TextView relationship_proofTV = findViewById(R.id.relationship_proof_text);
        String relationship_proof = (String) dataDic.get("relationship_proof");
        if (!TextUtils.isEmpty(relationship_proof)) {
            relationship_proofTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));

            if (relationship_proof.equals("HOUSEHOLD_REGISTER")) {
                relationship_proofTV.setText("户口本");
            } else if (relationship_proof.equals("MARRIAGE_CERTIFICATE")) {
                relationship_proofTV.setText("夫妻结婚证");
            } else {
                relationship_proofTV.setText("合伙关系证明");
            }
            HashMap<String, String> typeDic = new HashMap<>();
            typeDic.put("name", relationship_proofTV.getText().toString().trim());
            typeDic.put("id", relationship_proof);
            relationshipProofDic = typeDic;
        }

        LinearLayout relationship_proof_urls_content = findViewById(R.id.relationship_proof_urls_content);
        // This is read under the key "relationship_proof_files". The elements must be
        // HashMap<String, Object>, as for the other file lists.
        ArrayList relationship_proof_urls = (ArrayList)dataDic.get("relationship_proof_files");
        if(relationship_proof_urls != null && !relationship_proof_urls.isEmpty()) {
            // This is shared with dataDic, so a delete here also shortens dataDic's
            // "relationship_proof_files".
            relationship_list = relationship_proof_urls;
            for (int exielm = 0; exielm < relationship_list.size(); exielm++) {

                HashMap<String, Object> dic = relationship_list.get(exielm);
                String name = (String) dic.get("name");
                String suffix_type = (String) dic.get("suffix_type");
                String url = (String) dic.get("url");

                LinearLayout linearLayout = new LinearLayout(MapAddLandlordActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linearParams = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(44)  // 44dp in pixels
                );
                linearParams.setMargins(0, 0, 0, dpToPx(8));  // 8dp bottom margin
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(dpToPx(16), 0, dpToPx(16), 0);  // 16dp horizontal padding
                linearLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                relationship_proof_urls_content.addView(linearLayout);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                            // 预览图片
                            ArrayList<String> list = new ArrayList<>();
                            list.add(url);
                            previewImage(list);
                        } else {
                            // 打开外部文档
                            if (!TextUtils.isEmpty(url)) {
                                Uri fileUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                // Create icon
                ImageView icon = new ImageView(MapAddLandlordActivity.this);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
                iconParams.gravity = android.view.Gravity.CENTER_VERTICAL;
                icon.setLayoutParams(iconParams);
                if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                    icon.setImageResource(R.drawable.upload_filetype_image);
                } else if (suffix_type.contains("pdf")) {
                    icon.setImageResource(R.drawable.upload_filetype_pdf);
                } else if (suffix_type.contains("doc") || suffix_type.contains("docx")) {
                    icon.setImageResource(R.drawable.upload_filetype_word);
                } else if (suffix_type.contains("xls") || suffix_type.contains("xlsx")) {
                    icon.setImageResource(R.drawable.upload_filetype_excel);
                } else if (suffix_type.contains("ppt") || suffix_type.contains("pptx")) {
                    icon.setImageResource(R.drawable.upload_filetype_ppt);
                } else {
                    icon.setImageResource(R.drawable.upload_filetype_wenhao);
                }
                linearLayout.addView(icon);

                // Create file name TextView
                TextView fileNameText = new TextView(MapAddLandlordActivity.this);
                fileNameText.setText(name);
                fileNameText.setTextSize(14);
                fileNameText.setSingleLine();
                fileNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                fileNameText.setGravity(Gravity.CENTER_VERTICAL);
                fileNameText.setTextColor(Color.parseColor("#1F2126"));  // Set text color
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,  // width
                        ViewGroup.LayoutParams.WRAP_CONTENT,  // height
                        1.0f  // weight
                );
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textParams.leftMargin = dpToPx(8);  // 8dp left margin
                textParams.rightMargin = dpToPx(8);  // 8dp right margin
                fileNameText.setLayoutParams(textParams);
                linearLayout.addView(fileNameText);

                // Create delete button
                ImageView deleteButton = new ImageView(context);
                deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                int padding = dpToPx(16);  // 16dp button size
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                        padding,
                        padding
                );
                deleteParams.gravity = Gravity.CENTER_VERTICAL;
                deleteButton.setLayoutParams(deleteParams);
                linearLayout.addView(deleteButton);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        relationship_list.remove(dic);
                        relationship_proof_urls_content.removeView(linearLayout);
                    }
                });

            }
        }


        RadioGroup additional_rg = findViewById(R.id.additional_rg);
        LinearLayout additional_memo_layout = findViewById(R.id.additional_memo_layout);
        // Either answer leaves the additional-memo layout visible. With no answer, its visibility
        // is left as the layout set it.
        Boolean additional = (Boolean) dataDic.get("additional");
        if (Boolean.TRUE.equals(additional)) {
            isAdditional = true;
            additional_rg.check(R.id.additional_true);
            additional_memo_layout.setVisibility(View.VISIBLE);
        } else if (Boolean.FALSE.equals(additional)) {
            additional_rg.check(R.id.additional_false);
            isAdditional = false;
            additional_memo_layout.setVisibility(View.VISIBLE);

        }

        // The memo text is filled in regardless of the additional answer.
        String additionalMemo = (String) dataDic.get("additional_memo");
        if (!TextUtils.isEmpty(additionalMemo)) {
            additionalMemoET.setText(additionalMemo);
        }


        LinearLayout agreement_urls_content = findViewById(R.id.agreement_urls_content);
        // Agreement files are read under the key "agreement_files" and kept in
        // transferAgreement_list, which is shared with dataDic like the other lists.
        ArrayList agreement_urls = (ArrayList)dataDic.get("agreement_files");
        if(agreement_urls != null && !agreement_urls.isEmpty()) {
            transferAgreement_list = agreement_urls;
            for (int exielm = 0; exielm < transferAgreement_list.size(); exielm++) {

                HashMap<String, Object> dic = transferAgreement_list.get(exielm);
                String name = (String) dic.get("name");
                String suffix_type = (String) dic.get("suffix_type");
                String url = (String) dic.get("url");

                LinearLayout linearLayout = new LinearLayout(MapAddLandlordActivity.this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams linearParams = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(44)  // 44dp in pixels
                );
                linearParams.setMargins(0, 0, 0, dpToPx(8));  // 8dp bottom margin
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(dpToPx(16), 0, dpToPx(16), 0);  // 16dp horizontal padding
                linearLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                agreement_urls_content.addView(linearLayout);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For agreement files, preview is chosen by a substring test on png, jpg
                        // and jpeg in lower or upper case only, not by ViewUtils.fileFormat. The
                        // click action and the icon at the line below are therefore picked by
                        // different rules, and a mixed-case suffix such as "Png" opens externally.
                        if (suffix_type.contains("png") || suffix_type.contains("PNG") || suffix_type.contains("JPG") || suffix_type.contains("jpg") ||
                                suffix_type.contains("jpeg") || suffix_type.contains("JPEG")) {
                            // 预览图片
                            ArrayList<String> list = new ArrayList<>();
                            list.add(url);
                            previewImage(list);
                        } else {
                            // 打开外部文档
                            if (!TextUtils.isEmpty(url)) {
                                Uri fileUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                // Create icon
                ImageView icon = new ImageView(MapAddLandlordActivity.this);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
                iconParams.gravity = android.view.Gravity.CENTER_VERTICAL;
                icon.setLayoutParams(iconParams);
                // The icon here still uses ViewUtils.fileFormat, unlike the click test above.
                if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                    icon.setImageResource(R.drawable.upload_filetype_image);
                } else if (suffix_type.contains("pdf")) {
                    icon.setImageResource(R.drawable.upload_filetype_pdf);
                } else if (suffix_type.contains("doc") || suffix_type.contains("docx")) {
                    icon.setImageResource(R.drawable.upload_filetype_word);
                } else if (suffix_type.contains("xls") || suffix_type.contains("xlsx")) {
                    icon.setImageResource(R.drawable.upload_filetype_excel);
                } else if (suffix_type.contains("ppt") || suffix_type.contains("pptx")) {
                    icon.setImageResource(R.drawable.upload_filetype_ppt);
                } else {
                    icon.setImageResource(R.drawable.upload_filetype_wenhao);
                }
                linearLayout.addView(icon);

                // Create file name TextView
                TextView fileNameText = new TextView(MapAddLandlordActivity.this);
                fileNameText.setText(name);
                fileNameText.setTextSize(14);
                fileNameText.setSingleLine();
                fileNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                fileNameText.setGravity(Gravity.CENTER_VERTICAL);
                fileNameText.setTextColor(Color.parseColor("#1F2126"));  // Set text color
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,  // width
                        ViewGroup.LayoutParams.WRAP_CONTENT,  // height
                        1.0f  // weight
                );
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textParams.leftMargin = dpToPx(8);  // 8dp left margin
                textParams.rightMargin = dpToPx(8);  // 8dp right margin
                fileNameText.setLayoutParams(textParams);
                linearLayout.addView(fileNameText);

                // Create delete button
                ImageView deleteButton = new ImageView(context);
                deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                int padding = dpToPx(16);  // 16dp button size
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                        padding,
                        padding
                );
                deleteParams.gravity = Gravity.CENTER_VERTICAL;
                deleteButton.setLayoutParams(deleteParams);
                linearLayout.addView(deleteButton);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal is by map equality, the same as in the other lists, so duplicate
                        // entries remove the first match.
                        transferAgreement_list.remove(dic);
                        agreement_urls_content.removeView(linearLayout);
                    }
                });

            }
        }

    }

}
