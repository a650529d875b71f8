package com.ixrazo.xlb.map;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.widget.BottomSheetDialogHelper;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter> implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {
    /**
     * Field key to required flag. It is read once in initReqiredView and must hold an entry for
     * every key used there.
     */
    private HashMap<String, Boolean > requiredMap = new HashMap<>();
    private String point_id;
    private EditText memoET,rentET,transfer_feeET, legalpersonNameET,
            legalpersonPhoneET,bankAccountET,bankAccountNameET,rentPeopleET,rentPhoneET,nameET,phoneET,additionalMemoET;
    private TextView rent_deadLineTV;

    /**
     * These flags stay null until their radio group is first checked. Anything that reads them has
     * to allow for null before unboxing.
     */
    Boolean isAdditional;
    Boolean isExclusive;
    Boolean isIdentical;
    Boolean isIdenticalUser;
    Boolean isRentDivide;

    /**
     * Card picture state for the landlord, front and back. Each map is emptied when its picture is
     * removed.
     */
    private HashMap<String, Object> landlordCFDic = new HashMap<>();
    private HashMap<String, Object> landlordCBDic = new HashMap<>();
    /**
     * After a pick, each of these holds only the "id" and "name" of the chosen item. They stay
     * empty until then.
     */
    private HashMap<String, String> landlordNatureDic = new HashMap<>();
    private HashMap<String, String> landlordIdentityDic = new HashMap<>();

    /**
     * Uploaded documents, one list per section. Each list goes to showActionChooseFileDialog
     * together with that section's container view.
     */
    private List<HashMap<String, Object>> lease_contract_list = new ArrayList<>();
    private List<HashMap<String, Object>> title_certificate_list = new ArrayList<>();
    private HashMap<String, Object> store_headDic = new HashMap<>();
    private HashMap<String, Object> licenseDic = new HashMap<>();

    private HashMap<String, Object> rentCFDic = new HashMap<>();
    private HashMap<String, Object> rentCBDic = new HashMap<>();

    private HashMap<String, Object> legalpersonCFDic = new HashMap<>();
    private HashMap<String, Object> legalpersonCBDic = new HashMap<>();

    private List<HashMap<String, Object>> rent_url_list = new ArrayList<>();
    /**
     * Holds only "id" and "name" of the chosen relationship, and is kept while its row is hidden.
     */
    private HashMap<String, String> relationshipProofDic = new HashMap<>();
    private List<HashMap<String, Object>> relationship_list = new ArrayList<>();

    private List<HashMap<String, Object>> transferAgreement_list = new ArrayList<>();

    /**
     * Admits an edit only if the full resulting text is up to maxIntegerDigits digits, optionally
     * followed by a point and up to maxDecimalDigits digits. Signs, exponents and grouping
     * separators are never accepted.
     */
    public class DecimalInputFilter implements InputFilter {
        private final int maxIntegerDigits; // 整数最多位数
        private final int maxDecimalDigits; // 小数最多位数
        private final String regex;

        public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
            this.maxIntegerDigits = maxIntegerDigits;
            this.maxDecimalDigits = maxDecimalDigits;
            // 正则表达式说明：
            // ^\d{0," + maxIntegerDigits + "} 允许最多 maxIntegerDigits 位整数
            // (\.\d{0," + maxDecimalDigits + "})? 允许可选的小数点及最多 maxDecimalDigits 位小数
            this.regex = "^\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxDecimalDigits + "})?$";
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String currentContent = dest.toString();
            // The filter is given only the edit, so this rebuilds the text the field would hold by
            // putting source in place of dest's range dstart..dend. A deletion arrives as an empty
            // source and is checked the same way.
            String newContent = currentContent.substring(0, dstart) + source + currentContent.substring(dend);
            // 如果新内容匹配正则表达式，则允许输入，否则阻止
            if (newContent.matches(regex)) {
                return null; // 允许输入
            }
            return ""; // 阻止输入
        }
    }

    /**
     * Binds every input of the form, blanks the required marker of each field whose requiredMap
     * entry is false, and installs the pickers, radio handlers, input filters and upload handlers.
     * It must run after the layout is set and after requiredMap is filled.
     */
    private void initReqiredView() {
        // 房东信息
        TextView landlord_indicator = findViewById(R.id.landlord_indicator);
        nameET = findViewById(R.id.landlord_name);
        // Every key read from requiredMap here must be present before this method runs. get
        // returns null for a missing key, and unboxing that null in the negation throws
        // NullPointerException. A false value only blanks the marker text; the field stays visible
        // and editable.
        if (!requiredMap.get("landlord_name")) {
            landlord_indicator.setText("");
        }
        TextView landlordphone_indicator = findViewById(R.id.landlordphone_indicator);
        phoneET = findViewById(R.id.landlord_phone);
        if (!requiredMap.get("landlord_phone")) {
            landlordphone_indicator.setText("");
        }

        TextView landlordcard_indicator = findViewById(R.id.landlordcard_indicator);
        if (!requiredMap.get("owner_id_number_front_url")) {
            landlordcard_indicator.setText("");
        }
        FrameLayout landlord_cardff = findViewById(R.id.landlord_cardff);
        ImageView landlord_cardf = findViewById(R.id.landlord_cardf);
        ImageView landlord_cardfCenter = findViewById(R.id.landlord_cardf_center);
        ImageView landlord_cardfTop = findViewById(R.id.landlord_cardf_top);

        landlord_cardff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                // point_id is read when the tap happens, not when the handler is installed, so it
                // must be set before the user taps. A null value would be put under "id"
                // unchanged.
                datas.put("id", point_id);
                // Every upload on this screen, pictures and documents alike, sends fileType
                // "LandlordLog" with the current point_id as "id".
                datas.put("fileType", "LandlordLog");
                // Each picture slot pairs one map with its frame, image and two overlay icons. The
                // remove handler below clears this same map and resets these same views.
                showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,landlordCFDic,landlord_cardff,landlord_cardf, landlord_cardfCenter, landlord_cardfTop);
            }
        });
        landlord_cardfTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the picture restores the placeholder, hides this remove icon, shows the
                // centre icon and clears landlordCFDic, so nothing from the removed upload stays
                // in the map. The upload handler is then installed again on the frame with the
                // same arguments, so the next tap uploads into the same map.
                landlord_cardf.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_front));
                v.setVisibility(View.GONE);
                landlord_cardfCenter.setVisibility(View.VISIBLE);
                landlordCFDic.clear();
                landlord_cardff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,landlordCFDic,landlord_cardff,landlord_cardf, landlord_cardfCenter, landlord_cardfTop);
                    }
                });
            }
        });

        FrameLayout landlord_cardbf = findViewById(R.id.landlord_cardbf);
        ImageView landlord_cardb = findViewById(R.id.landlord_cardb);
        ImageView landlord_cardbCenter = findViewById(R.id.landlord_cardb_center);
        ImageView landlord_cardbTop = findViewById(R.id.landlord_cardb_top);
        landlord_cardbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,landlordCBDic,landlord_cardbf,landlord_cardb, landlord_cardbCenter, landlord_cardbTop);
            }
        });
        landlord_cardbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the front card, applied to landlordCBDic and the back-card views.
                landlord_cardb.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_back));
                v.setVisibility(View.GONE);
                landlord_cardbCenter.setVisibility(View.VISIBLE);
                landlordCBDic.clear();

                landlord_cardbf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,landlordCBDic,landlord_cardbf,landlord_cardb, landlord_cardbCenter, landlord_cardbTop);
                    }
                });
            }
        });

        TextView landlordtype_indicator = findViewById(R.id.landlordtype_indicator);
        if (!requiredMap.get("landlord_type")) {
            landlordtype_indicator.setText("");
        }
        TextView landlordtype_text = findViewById(R.id.landlordtype_text);
        // 房东类型
        LinearLayout landlordtypef = findViewById(R.id.landlordtypef);
        // Inside a lambda, this is the activity, which the helper is given as its context. In the
        // anonymous listener classes used elsewhere in this method, this would be the listener
        // instead.
        landlordtypef.setOnClickListener(v -> {

            List<Map<String, String>> dataList = new ArrayList<>();
            dataList.add(createItem("NATURAL_PERSON", "自然人"));
            dataList.add(createItem("STATE_OWNED_ENTERPRISE", "国企"));
            dataList.add(createItem("PRIVATE_ENTERPRISE", "民企"));
            dataList.add(createItem("GOVERNMENT_AGENCY", "政府机构"));
            dataList.add(createItem("PUBLIC_INSTITUTION", "事业单位"));
            dataList.add(createItem("OTHER_ORGANIZATION", "其他机构"));
            BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                    this,
                    "请选择房东性质",
                    dataList,
                    landlordNatureDic,
                    (selectedKey, selectedName) -> {
                        landlordtype_text.setText(selectedName);
                        landlordtype_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                        // Clearing first leaves exactly the keys "id" and "name", both from the
                        // latest choice. The same map object is handed to the dialog call above.
                        landlordNatureDic.clear();
                        landlordNatureDic.put("id",selectedKey);
                        landlordNatureDic.put("name",selectedName);
                    }
            );
        });

        TextView landidentity_indicator = findViewById(R.id.landidentity_indicator);
        if (!requiredMap.get("landlord_identity")) {
            landidentity_indicator.setText("");
        }
        TextView landlordidentity_text = findViewById(R.id.landlordidentity_text);
        // 房东身份
        LinearLayout landlordidentityf = findViewById(R.id.landlordidentityf);
        landlordidentityf.setOnClickListener(v -> {

            List<Map<String, String>> dataList = new ArrayList<>();
            dataList.add(createItem("PROPERTY_OWNER", "产权人"));
            dataList.add(createItem("SECONDARY_TENANT", "二房东"));
            dataList.add(createItem("THIRD_PARTY_TENANT", "三房东"));
            dataList.add(createItem("OTHER", "其他"));
            BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                    this,
                    "请选择房东身份",
                    dataList,
                    landlordIdentityDic,
                    (selectedKey, selectedName) -> {
                        landlordidentity_text.setText(selectedName);
                        landlordidentity_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                        // As with the nature picker, only "id" and "name" of the latest choice
                        // remain in the map.
                        landlordIdentityDic.clear();
                        landlordIdentityDic.put("id",selectedKey);
                        landlordIdentityDic.put("name",selectedName);
                    }
            );
        });

        TextView landlordexclusive_indicator = findViewById(R.id.landlordexclusive_indicator);
        if (!requiredMap.get("is_exclusive_agreement")) {
            landlordexclusive_indicator.setText("");
        }
        RadioGroup landlordexclusive_rg = findViewById(R.id.landlordexclusive_rg);
        landlordexclusive_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
                // The answer is read from the button label, so only a label of exactly "是" counts
                // as yes, and any other checked button sets false.
                if (selectedOption.equals("是")) {
                    isExclusive = true;
                } else {
                    isExclusive = false;
                }
            }
        });


        TextView rentdivided_indicator = findViewById(R.id.landlordrent_divided);
        if (!requiredMap.get("is_rent_divided")) {
            rentdivided_indicator.setText("");
        }
        LinearLayout rent_divided = findViewById(R.id.rent_divided);
        rent_divided.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromptDialog();
            }
        });
        RadioGroup rent_divided_rg = findViewById(R.id.rent_divided_rg);
        rent_divided_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
                if (selectedOption.equals("是")) {
                    isRentDivide = true;
                } else {
                    isRentDivide = false;
                }
            }
        });

        TextView rent_indicator = findViewById(R.id.rent_indicator);
        if (!requiredMap.get("rent_money")) {
            rent_indicator.setText("");
        }
        LinearLayout rent_ll = findViewById(R.id.rent_ll);
        rent_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromptRentDialog();
            }
        });
        rentET = findViewById(R.id.rent_et);
        TextView rent_UNMoney = findViewById(R.id.rent_UNMoney);

        // With nine integer digits and two decimals, the largest value the field can hold is
        // 999999999.99. setFilters replaces the field's whole filter list, so this filter is the
        // only one on it.
        rentET.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});
        rentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("EditText", "当前内容：" + s.toString());
                // 获取当前内容
                String inputText = s.toString();
                // Empty text clears the capital label without parsing, because new BigDecimal("")
                // throws.
                if (!inputText.isEmpty()) {
                    try {
                        // A lone "." gets past the input filter but is not a valid BigDecimal, so
                        // it lands in the catch and clears the label. "1." and ".5" parse as 1 and
                        // 0.5.
                        BigDecimal amount = new BigDecimal(inputText);
                        String chineseCapital = convertToChineseCapital(amount);
                        SpannableStringBuilder coloredText = applyColorToChineseCapital(chineseCapital);
                        rent_UNMoney.setText(coloredText);
                    } catch (NumberFormatException e) {
                        rent_UNMoney.setText("");
                    }
                } else {
                    rent_UNMoney.setText("");
                }

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        TextView transfer_fee_indicator = findViewById(R.id.transfer_fee_indicator);
        if (!requiredMap.get("transfer_fee")) {
            transfer_fee_indicator.setText("");
        }
        transfer_feeET = findViewById(R.id.transfer_fee_et);
        TextView transfer_fee_UNMoney = findViewById(R.id.transfer_fee_UNMoney);
        LinearLayout botton_view = findViewById(R.id.botton_view);
        // Same nine-plus-two limit as the rent field, so the fee can be at most 999999999.99.
        transfer_feeET.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});
        transfer_feeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                if (!inputText.isEmpty()) {
                    try {
                        BigDecimal amount = new BigDecimal(inputText);
                        String chineseCapital = convertToChineseCapital(amount);
                        SpannableStringBuilder coloredText = applyColorToChineseCapital(chineseCapital);
                        transfer_fee_UNMoney.setText(coloredText);
                        // The bottom section shows only for a strictly positive fee. "0", "0.00",
                        // an empty field and a lone "." all hide it, the last one through the
                        // catch, because the BigDecimal above throws before this line runs.
                        if (Double.parseDouble(inputText) > 0) {
                            botton_view.setVisibility(View.VISIBLE);
                        } else {
                            botton_view.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        transfer_fee_UNMoney.setText("");
                        botton_view.setVisibility(View.GONE);
                    }
                } else {
                    transfer_fee_UNMoney.setText("");
                    botton_view.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextView lease_contract_indicator = findViewById(R.id.lease_contract_indicator);
        if (!requiredMap.get("lease_contract")) {
            lease_contract_indicator.setText("");
        }
        TextView lease_contract_upload = findViewById(R.id.lease_contract_upload);
        LinearLayout lease_contract_content = findViewById(R.id.lease_contract_content);
        lease_contract_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                // Each document section passes its own list together with its own container, so
                // uploads from different sections never share a list.
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,lease_contract_list,lease_contract_content);
            }
        });

        TextView title_certificate_indicator = findViewById(R.id.title_certificate_indicator);
        if (!requiredMap.get("title_certificate")) {
            title_certificate_indicator.setText("");
        }
        TextView title_certificate_upload = findViewById(R.id.title_certificate_upload);
        LinearLayout title_certificate_content = findViewById(R.id.title_certificate_content);
        title_certificate_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,title_certificate_list,title_certificate_content);
            }
        });

        TextView store_head_indicator = findViewById(R.id.store_head_indicator);
        if (!requiredMap.get("store_head")) {
            store_head_indicator.setText("");
        }
        FrameLayout store_head_frame = findViewById(R.id.store_head_frame);
        ImageView store_head_IM = findViewById(R.id.store_head_IM);
        ImageView store_head_center = findViewById(R.id.store_head_center);
        ImageView store_head_top = findViewById(R.id.store_head_top);
        store_head_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,store_headDic,store_head_frame,store_head_IM, store_head_center, store_head_top);
            }
        });
        store_head_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset pattern for the store head slot; store_headDic is emptied before the
                // frame handler is installed again.
                store_head_IM.setImageDrawable(getResources().getDrawable(R.drawable.upload_store_head));
                v.setVisibility(View.GONE);
                store_head_center.setVisibility(View.VISIBLE);
                store_headDic.clear();
                store_head_frame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,store_headDic,store_head_frame,store_head_IM, store_head_center, store_head_top);
                    }
                });
            }
        });

        // 备忘录
        TextView memo_indicator = findViewById(R.id.memo_indicator);
        memoET = findViewById(R.id.memo_text);
        if (!requiredMap.get("memo")) {
            memo_indicator.setText("");
        }
        // 租客
        TextView rentpeople_indicator = findViewById(R.id.rentpeople_indicator);
        rentPeopleET = findViewById(R.id.rentpeople_name);
        if (!requiredMap.get("rent_name")) {
            rentpeople_indicator.setText("");
        }
        TextView rentpeoplephone_indicator = findViewById(R.id.rentpeoplephone_indicator);
        rentPhoneET = findViewById(R.id.rentpeoplephone);
        if (!requiredMap.get("rent_phone")) {
            rentpeoplephone_indicator.setText("");
        }

        TextView rent_deadline_indicator = findViewById(R.id.rent_deadline_indicator);
        if (!requiredMap.get("rent_deadline_date")) {
            rent_deadline_indicator.setText("");
        }

        rent_deadLineTV = findViewById(R.id.rent_deadline_text);
        LinearLayout rent_deadline = findViewById(R.id.rent_deadline);
        rent_deadline.setOnClickListener(v -> {

            BottomSheetDialogHelper.showBottomSheetDatePicker(this, BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY, (year, month, day) -> {
                // The label is built as year-month-day with no zero padding, so a single-digit
                // month or day gives a single character. The date is kept only as the text of
                // rent_deadLineTV.
                String time_text = year + "-" + month + "-" + day;
                rent_deadLineTV.setText(time_text);
                // The colour switches from the placeholder style to normal text once a date is
                // chosen; the nature, identity and relationship pickers do the same.
                rent_deadLineTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            });

        });

        TextView bank_account_indicator = findViewById(R.id.bank_account_indicator);
        bankAccountET = findViewById(R.id.bank_account);
        // 只允许输入数字
        bankAccountET.setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> {
                    // Only the inserted source is checked, not the resulting text, so a paste is
                    // taken whole or refused whole: "123" goes in, while "12a" is dropped
                    // entirely. A deletion sends an empty source, which matches "[0-9]*", so
                    // deletions always go through. No length limit is applied.
                    if (source.toString().matches("[0-9]*")) {
                        return null;
                    }
                    return "";
                }
        });
        if (!requiredMap.get("bank_account")) {
            bank_account_indicator.setText("");
        }
        TextView bank_account_name_indicator = findViewById(R.id.bank_account_name_indicator);
        bankAccountNameET = findViewById(R.id.bank_account_name);
        if (!requiredMap.get("bank_account_name")) {
            bank_account_name_indicator.setText("");
        }

        TextView license_url_indicator = findViewById(R.id.license_url_indicator);
        if (!requiredMap.get("license_url")) {
            license_url_indicator.setText("");
        }

        FrameLayout license_url_frame = findViewById(R.id.license_url_frame);
        ImageView license_url_IM = findViewById(R.id.license_url_IM);
        ImageView license_url_center = findViewById(R.id.license_url_center);
        ImageView license_url_top = findViewById(R.id.license_url_top);
        license_url_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,licenseDic,license_url_frame,license_url_IM, license_url_center, license_url_top);
            }
        });
        license_url_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset pattern for the license slot; licenseDic is emptied.
                license_url_IM.setImageDrawable(getResources().getDrawable(R.drawable.landlord_license));
                v.setVisibility(View.GONE);
                license_url_center.setVisibility(View.VISIBLE);
                licenseDic.clear();

                license_url_frame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,licenseDic,license_url_frame,license_url_IM, license_url_center, license_url_top);
                    }
                });
            }
        });

        TextView tenant_number_indicator = findViewById(R.id.tenant_number_indicator);
        if (!requiredMap.get("tenant_number_front_url")) {
            tenant_number_indicator.setText("");
        }
        FrameLayout tenant_number_cardff = findViewById(R.id.tenant_number_cardff);
        ImageView tenant_number_cardf = findViewById(R.id.tenant_number_cardf);
        ImageView tenant_number_cardfCenter = findViewById(R.id.tenant_number_cardf_center);
        ImageView tenant_number_cardfTop = findViewById(R.id.tenant_number_cardf_top);

        tenant_number_cardff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,rentCFDic,tenant_number_cardff,tenant_number_cardf, tenant_number_cardfCenter, tenant_number_cardfTop);
            }
        });
        tenant_number_cardfTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset pattern for the tenant card front; rentCFDic is emptied.
                tenant_number_cardf.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_front));
                v.setVisibility(View.GONE);
                tenant_number_cardfCenter.setVisibility(View.VISIBLE);
                rentCFDic.clear();

                tenant_number_cardff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,rentCFDic,tenant_number_cardff,tenant_number_cardf, tenant_number_cardfCenter, tenant_number_cardfTop);
                    }
                });
            }
        });

        FrameLayout tenant_number_cardbf = findViewById(R.id.tenant_number_cardbf);
        ImageView tenant_number_cardb = findViewById(R.id.tenant_number_cardb);
        ImageView tenant_number_cardbCenter = findViewById(R.id.tenant_number_cardb_center);
        ImageView tenant_number_cardbTop = findViewById(R.id.tenant_number_cardb_top);
        tenant_number_cardbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,rentCBDic,tenant_number_cardbf,tenant_number_cardb, tenant_number_cardbCenter, tenant_number_cardbTop);
            }
        });
        tenant_number_cardbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset pattern for the tenant card back; rentCBDic is emptied.
                tenant_number_cardb.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_back));
                v.setVisibility(View.GONE);
                tenant_number_cardbCenter.setVisibility(View.VISIBLE);
                rentCBDic.clear();

                tenant_number_cardbf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,rentCBDic,tenant_number_cardbf,tenant_number_cardb, tenant_number_cardbCenter, tenant_number_cardbTop);
                    }
                });
            }
        });

        TextView identical_indicator = findViewById(R.id.identical_indicator);
        RadioGroup identical_rg = findViewById(R.id.identical_rg);
        LinearLayout legalpersonname_layout = findViewById(R.id.legalpersonname_layout);
        LinearLayout legalpersonphone_layout = findViewById(R.id.legalpersonphone_layout);
        LinearLayout id_number_layout = findViewById(R.id.id_number_layout);
        if (!requiredMap.get("identical")) {
            identical_indicator.setText("");
        }
        identical_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
                // "是" hides the legal person name, phone and ID card rows, and any other choice
                // shows them. Hiding clears nothing, so legalpersonNameET, legalpersonPhoneET and
                // both legal person card maps keep what was entered.
                if (selectedOption.equals("是")) {
                    isIdentical = true;
                    legalpersonname_layout.setVisibility(View.GONE);
                    legalpersonphone_layout.setVisibility(View.GONE);
                    id_number_layout.setVisibility(View.GONE);
                } else {
                    isIdentical = false;
                    legalpersonname_layout.setVisibility(View.VISIBLE);
                    legalpersonphone_layout.setVisibility(View.VISIBLE);
                    id_number_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        TextView legalperson_indicator = findViewById(R.id.legalperson_indicator);
        legalpersonNameET = findViewById(R.id.legalperson_name);
        if (!requiredMap.get("legal_person")) {
            legalperson_indicator.setText("");
        }

        TextView legalpersonphone_indicator = findViewById(R.id.legalpersonphone_indicator);
        legalpersonPhoneET = findViewById(R.id.legalpersonphone);
        if (!requiredMap.get("legal_person_phone")) {
            legalpersonphone_indicator.setText("");
        }
        // 只允许输入数字
        legalpersonPhoneET.setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> {
                    // Same digit-only rule as the bank account field, again with no length limit.
                    // This array replaces whatever filters the field had before.
                    if (source.toString().matches("[0-9]*")) {
                        return null;
                    }
                    return "";
                }
        });

        TextView id_number_indicator = findViewById(R.id.id_number_indicator);
        if (!requiredMap.get("id_number_front_url")) {
            id_number_indicator.setText("");
        }
        FrameLayout id_number_cardff = findViewById(R.id.id_number_cardff);
        ImageView id_number_cardf = findViewById(R.id.id_number_cardf);
        ImageView id_number_cardfCenter = findViewById(R.id.id_number_cardf_center);
        ImageView id_number_cardfTop = findViewById(R.id.id_number_cardf_top);

        id_number_cardff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,legalpersonCFDic,id_number_cardff,id_number_cardf, id_number_cardfCenter, id_number_cardfTop);
            }
        });
        id_number_cardfTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset pattern for the legal person card front; legalpersonCFDic is emptied.
                id_number_cardf.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_front));
                v.setVisibility(View.GONE);
                id_number_cardfCenter.setVisibility(View.VISIBLE);
                legalpersonCFDic.clear();

                id_number_cardff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,legalpersonCFDic,id_number_cardff,id_number_cardf, id_number_cardfCenter, id_number_cardfTop);
                    }
                });
            }
        });

        FrameLayout id_number_cardbf = findViewById(R.id.id_number_cardbf);
        ImageView id_number_cardb = findViewById(R.id.id_number_cardb);
        ImageView id_number_cardbCenter = findViewById(R.id.id_number_cardb_center);
        ImageView id_number_cardbTop = findViewById(R.id.id_number_cardb_top);

        id_number_cardbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,legalpersonCBDic,id_number_cardbf,id_number_cardb, id_number_cardbCenter, id_number_cardbTop);
            }
        });
        id_number_cardbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset pattern for the legal person card back; legalpersonCBDic is emptied.
                id_number_cardb.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_back));
                v.setVisibility(View.GONE);
                id_number_cardbCenter.setVisibility(View.VISIBLE);
                legalpersonCBDic.clear();

                id_number_cardbf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> datas = new HashMap<>();
                        datas.put("id", point_id);
                        datas.put("fileType", "LandlordLog");
                        showActionChooseImageDialog("kms/hxl.kms.storeplanhouseinfo.file.upload",datas,legalpersonCBDic,id_number_cardbf,id_number_cardb, id_number_cardbCenter, id_number_cardbTop);
                    }
                });
            }
        });

        TextView rental_contract_indicator = findViewById(R.id.rental_contract_indicator);
        if (!requiredMap.get("rental_contract")) {
            rental_contract_indicator.setText("");
        }
        TextView rental_contract_upload = findViewById(R.id.rental_contract_upload);
        LinearLayout rental_contract_content = findViewById(R.id.rental_contract_content);
        rental_contract_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,rent_url_list,rental_contract_content);
            }
        });

        TextView identical_user_indicator = findViewById(R.id.identical_user_indicator);
        LinearLayout relationship_proof_layout = findViewById(R.id.relationship_proof_layout);
        LinearLayout relationship_proof_urls_layout = findViewById(R.id.relationship_proof_urls_layout);
        RadioGroup identical_user_rg = findViewById(R.id.identical_user_rg);
        if (!requiredMap.get("identical_user")) {
            identical_user_indicator.setText("");
        }
        identical_user_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
                // "是" hides the relationship picker and its upload list. relationshipProofDic and
                // relationship_list keep their contents while hidden.
                if (selectedOption.equals("是")) {
                    isIdenticalUser = true;
                    relationship_proof_layout.setVisibility(View.GONE);
                    relationship_proof_urls_layout.setVisibility(View.GONE);
                } else {
                    isIdenticalUser = false;
                    relationship_proof_layout.setVisibility(View.VISIBLE);
                    relationship_proof_urls_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        TextView relationship_proof_indicator = findViewById(R.id.relationship_proof_indicator);
        if (!requiredMap.get("relationship_proof")) {
            relationship_proof_indicator.setText("");
        }
        TextView relationship_proof_text = findViewById(R.id.relationship_proof_text);
        LinearLayout relationship_prooff = findViewById(R.id.relationship_prooff);
        relationship_prooff.setOnClickListener(v -> {

            List<Map<String, String>> dataList = new ArrayList<>();
            dataList.add(createItem("MARRIAGE_CERTIFICATE", "夫妻结婚证"));
            dataList.add(createItem("PARTNERSHIP_PROO", "合伙关系证明"));
            dataList.add(createItem("HOUSEHOLD_REGISTER", "户口本"));
            BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                    this,
                    "请选择关系",
                    dataList,
                    null,
                    (selectedKey, selectedName) -> {
                        relationship_proof_text.setText(selectedName);
                        relationship_proof_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                        // Only "id" and "name" of the latest choice are kept. Unlike the two
                        // landlord pickers, no map is handed to the dialog here.
                        relationshipProofDic.clear();
                        relationshipProofDic.put("id",selectedKey);
                        relationshipProofDic.put("name",selectedName);
                    }
            );
        });

        TextView relationship_proof_urls_indicator = findViewById(R.id.relationship_proof_urls_indicator);
        if (!requiredMap.get("relationship_proof_urls")) {
            relationship_proof_urls_indicator.setText("");
        }
        TextView relationship_proof_urls_upload = findViewById(R.id.relationship_proof_urls_upload);
        LinearLayout relationship_proof_urls_content = findViewById(R.id.relationship_proof_urls_content);
        relationship_proof_urls_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,relationship_list,relationship_proof_urls_content);
            }
        });

        TextView additional_indicator = findViewById(R.id.additional_indicator);
        LinearLayout additional_memo_layout = findViewById(R.id.additional_memo_layout);
        RadioGroup additional_rg = findViewById(R.id.additional_rg);
        if (!requiredMap.get("additional")) {
            additional_indicator.setText("");
        }
        additional_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
                // Only "是" shows the memo row. Hiding it leaves the text in additionalMemoET as it
                // was.
                if (selectedOption.equals("是")) {
                    isAdditional = true;
                    additional_memo_layout.setVisibility(View.VISIBLE);
                } else {
                    isAdditional = false;
                    additional_memo_layout.setVisibility(View.GONE);
                }
            }
        });

        TextView additional_memo_indicator = findViewById(R.id.additional_memo_indicator);
        additionalMemoET = findViewById(R.id.additional_memo_text);
        if (!requiredMap.get("additional_memo")) {
            additional_memo_indicator.setText("");
        }

        TextView agreement_urls_indicator = findViewById(R.id.agreement_urls_indicator);
        if (!requiredMap.get("agreement_urls")) {
            agreement_urls_indicator.setText("");
        }
        TextView agreement_urls_upload = findViewById(R.id.agreement_urls_upload);
        LinearLayout agreement_urls_content = findViewById(R.id.agreement_urls_content);
        agreement_urls_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,transferAgreement_list,agreement_urls_content);
            }
        });

    }
}
