/*
 * Collects one landlord's details for a map point, checks them against required flags sent by the
 * server, and hands the result either to the server or back to the screen that opened it. initData
 * reads the intent extras, builds the bottom buttons and requests the change items. Their response
 * fills requiredMap, after which initReqiredView binds the fields and listeners and, in edit mode,
 * initEditView prefills them from dataDic. Images and files are uploaded as soon as they are
 * picked, and the metadata that comes back is kept in per-field maps and lists that submitCheck
 * reads later. On save, submitCheck validates in page order, builds a parameter map, and then
 * either calls the presenter (when opened from the detail flow) or posts an AddLandlordEvent and
 * finishes; delete follows the same split. Amount fields show a Chinese capital-numeral reading of
 * the value as it is typed.
 */
package com.ixrazo.xlb.map;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.utils.FilePickerUtils;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.ixrazo.xlb.widget.BottomSheetDialogHelper;
import java.math.BigDecimal;
import java.util.Map;
import android.content.ActivityNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.ixrazo.xlb.utils.ViewUtils;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.quaderel.mvplibrary.network.BaseResponse;
import org.greenrobot.eventbus.EventBus;
import com.ixrazo.xlb.bean.eventbus.AddLandlordEvent;
import android.view.LayoutInflater;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.utils.UploadUtil;
import java.io.File;
import android.view.View.OnClickListener;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import com.ixrazo.xlb.widget.DialogMapPromptView;
import com.ixrazo.xlb.widget.DialogTemplateView;

/**
 * Activity that adds, edits and deletes a landlord for a map point.
 * <p>
 * Screen for adding a landlord on the map. Image slots are filled through a bottom-sheet chooser
 * and uploaded one at a time.
 */
public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter>
        implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {

    /**
     * View id given to the delete panel that initBottomView builds in code. onClick compares
     * v.getId() against it to open the delete confirmation, so it must stay distinct from
     * SAVE_BUTTON_ID and from back_ll.
     */
    private static final int DELETE_BUTTON_ID = 10001;
    /**
     * View id given to the save button built in initBottomView. onClick sends a click with this id
     * to submitCheck, which validates the form and then submits it or posts it back.
     */
    private static final int SAVE_BUTTON_ID = 10002;

    /**
     * Scroll container that submitCheck moves to bring the first failing field into view, either
     * straight to the top or through scrollToTargerView. scrollToTargerView also uses its screen
     * position and scrollY for its offset arithmetic.
     */
    private ScrollView activityRootView;

    /**
     * Boxed Boolean starts as null. Unboxing it before it is set throws NullPointerException.
     * These are wrapper Booleans, so null means the user has not answered. initEditView assigns
     * them only when dataDic holds an actual true or false.
     */
    /** 执照法人是否与收款账户户名一致 */
    Boolean isIdentical; //租赁协议中的租赁人和房东是否一致
    /** 是否是编辑 */
    private boolean isEdit;
    /** 是否是从详情页进入 */
    private boolean isFromDetail;
    /**
     * Company id read from MySPTool under app_companyId in initData, not from the intent. It goes
     * into the change-item request and is added by initAddLandlord and updateAddLandlord before
     * their payloads are sent.
     */
    private int companyId;
    /** 当前修改的房东index */
    private int someIndex; //当前传的是第几个model
    /**
     * Picker helper built in initData around the activity-result launcher. Both chooser dialogs
     * call pickFile on it with a callback, and the launcher's lambda hands each returned result
     * back through handleActivityResult.
     */
    private FilePickerUtils filePickerUtils;
    /**
     * Landlord record being edited. It starts as an empty map and is replaced by the dataDic extra
     * when one is passed. initEditView reads its keys to prefill the form, and updateAddLandlord
     * and deleteAddLandlord take its id entry for the server call.
     */
    private HashMap<String, Object> dataDic = new HashMap<>();
    /** 点位id */
    private String point_id;
    /**
     * Field key to required flag. It is read once in initReqiredView and must hold an entry for
     * every key used there.
     * Maps a field key to whether that field must be filled before submitting. Every key that
     * submitCheck can look up needs an entry here.
     */
    private HashMap<String, Boolean> requiredMap = new HashMap<>(); //是否必填的字段
    /**
     * Runs setup in a fixed order. Intent extras come first, because initBottomView reads isEdit
     * and initChangeItem reads point_id. Next come the result launcher and picker, then the bottom
     * buttons, and last the change-item request whose response builds the rest of the form.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from shared preferences through MySPTool rather than from the intent, so every
        // landlord sent from this screen carries the stored company.
        companyId = MySPTool.getInt(this,"app_companyId");
        // The int extra is turned into text by concatenation, so a missing extra yields "0" and
        // point_id is never null afterwards.
        point_id = getIntent().getIntExtra("point_id",0)+"";
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        isFromDetail = getIntent().getBooleanExtra("isFromDetail",false);
        // -1 stands for no index passed. submitCheck and the delete path raise it to 0 before
        // putting it into an AddLandlordEvent.
        someIndex = getIntent().getIntExtra("someIndex",-1);

        // The extra is cast to HashMap without a check, so the caller must pass a HashMap under
        // dataDic. When the extra is absent, dataDic keeps the empty map it was created with.
        HashMap<String, Object> model =(HashMap<String, Object>) getIntent().getSerializableExtra("dataDic");
        if(model != null){
            dataDic = model;
            Log.d("TAG", "传入的参数为====="+dataDic);
        }

        // The back row goes through the activity's onClick, which finishes without saving or
        // posting anything.
        findViewById(R.id.back_ll).setOnClickListener(this);

        activityRootView = findViewById(R.id.mainscrollview);

        // The launcher is registered here, before the picker exists. The lambda reads the
        // filePickerUtils field only when a result arrives, and by then the next line has assigned
        // it. AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> filePickerUtils.handleActivityResult(result)
        );
        // The picker gets the activity twice, as context and as owner, plus the launcher, so the
        // pickFile calls made later in both chooser dialogs return through the lambda above.
        filePickerUtils = new FilePickerUtils(this, this,launcher);

        // The buttons are built before the network call, so the title and the delete panel's
        // visibility reflect isEdit straight away, even if the change-item request fails.
        initBottomView(); //底部按钮
        //初始化数据
        showLoadingDialog();
        // Fields are bound only when this request answers. addPointChangeItemPOST and
        // addPointChangeItemPOSTFailed both close the loading dialog opened just above.
        initChangeItem();
    }

    /** 房东姓名 */
    /** 房东联系方式 */
    /** 备注 */
    /** 收款银行账户 */
    /** 收款银行账户户名 */
    /** 若选是，需填写其他费用的备注 */
    private EditText nameET,phoneET,memoET,bankAccountET,bankAccountNameET,additionalMemoET;

    /** 出租截止日期 */
    private TextView rent_deadLineTV;

    /** 若不一致，请转让人填写执照法人的信息 */
    private EditText legalpersonNameET;

    /**
     * Legal person's phone. initReqiredView limits it to digits, and submitCheck reads it only
     * when isIdentical is false and the transfer fee is positive.
     */
    private EditText legalpersonPhoneET;

    /** 租金 */
    private EditText rentET;

    /** 转让费 */
    private EditText transfer_feeET;

    /** 当前租户姓名 */
    private EditText rentPeopleET;
    /** 当前租户联系方式 */
    private EditText rentPhoneET;
    /**
     * Card picture state for the landlord, front and back. Each map is emptied when its picture is
     * removed.
     */
    // 房东身份证正面照
    private HashMap<String, Object> landlordCFDic = new HashMap<>();

    // 房东身份证国徽面照
    private HashMap<String, Object> landlordCBDic = new HashMap<>();

    /** 房东性质 */
    private HashMap<String, String> landlordNatureDic = new HashMap<>(); //房东性质

    /** 房东身份 */
    private HashMap<String, String> landlordIdentityDic = new HashMap<>(); //房东身份

    /** 门头照 */
    private HashMap<String, Object> store_headDic = new HashMap<>(); //门店头的照片

    // 营业执照
    private HashMap<String, Object> licenseDic = new HashMap<>(); //执照的照片

    // 当前租户身份证照正面照
    private HashMap<String, Object> rentCFDic = new HashMap<>(); //租赁人身份证正面照片

    // 当前租户身份证国徽面照
    private HashMap<String, Object> rentCBDic = new HashMap<>(); //租赁人身份证背面照片

    /** 关系证明 */
    private HashMap<String, String> relationshipProofDic = new HashMap<>(); //关系证明dic

    // 法人身份证人像面照
    private HashMap<String, Object> legalpersonCFDic = new HashMap<>(); //法人身份证正面照片

    // 法人身份证国徽面照
    private HashMap<String, Object> legalpersonCBDic = new HashMap<>(); //法人身份证背面照片

    /** 租房合同 */
    private List<HashMap<String,Object>> lease_contract_list = new ArrayList<>(); //租赁协议

    /** 产权证 */
    private List<HashMap<String,Object>> title_certificate_list = new ArrayList<>();

    // 当前租户与房东的租房合同
    private List<HashMap<String,Object>> rent_url_list = new ArrayList<>();

    // 关系证明附件
    private List<HashMap<String,Object>> relationship_list = new ArrayList<>(); //关系证明列表

    // 转让协议
    private List<HashMap<String,Object>> transferAgreement_list = new ArrayList<>(); //转让协议列表

    /** 是否有排他协议 */
    Boolean isExclusive; //是否独家授权
    /** 是否分租 */
    Boolean isRentDivide;
    /** 转让费用中是否包含转让费用以外的其他费用 */
    Boolean isAdditional; //是否有附加费用
    /** 房屋合同签约人是否与收款账户户名为同一人 */
    Boolean isIdenticalUser; //是否与租赁人相同

    /**
     * Binds every form control and blanks the marker text of each field whose requiredMap flag is
     * false. It also installs the click, radio and text listeners. It must run before initEditView
     * and submitCheck, which use the EditText and TextView fields assigned here. The image-slot
     * and file-list handlers pass a field map or list by reference to the chooser dialogs, which
     * fill it in place when an upload succeeds.
     */
    private void initReqiredView() {
        // 房东信息
        TextView landlord_indicator = findViewById(R.id.landlord_indicator);
        nameET = findViewById(R.id.landlord_name);
        // A false flag blanks the marker text. A true flag leaves the layout's own marker in
        // place, so the marker shows exactly the fields that submitCheck will insist on.
        if (!requiredMap.get("landlord_name")) {
            landlord_indicator.setText("");
        }
        TextView landlordphone_indicator = findViewById(R.id.landlordphone_indicator);
        phoneET = findViewById(R.id.landlord_phone);
        if (!requiredMap.get("landlord_phone")) {
            landlordphone_indicator.setText("");
        }

        // One marker covers both sides of the landlord card. It is keyed by the front-image flag,
        // which submitCheck also uses for both sides.
        TextView landlordcard_indicator = findViewById(R.id.landlordcard_indicator);
        if (!requiredMap.get("owner_id_number_front_url")) {
            landlordcard_indicator.setText("");
        }
        // Each image slot is made of four views: the clickable frame, the image itself, a centered
        // placeholder icon, and a top icon whose click clears the slot. Upload swaps the
        // placeholder for the top icon, and clearing swaps them back.
        FrameLayout landlord_cardff = findViewById(R.id.landlord_cardff);
        ImageView landlord_cardf = findViewById(R.id.landlord_cardf);
        ImageView landlord_cardfCenter = findViewById(R.id.landlord_cardf_center);
        ImageView landlord_cardfTop = findViewById(R.id.landlord_cardf_top);

        // Upload path for the front of the landlord card. The chooser gets landlordCFDic by
        // reference and fills it in place only after a successful upload.
        landlord_cardff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                // Every upload from this form sends the point id and the fileType tag LandlordLog
                // as form fields next to the file.
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                // landlordCFDic is read from the field when the click happens, not when the
                // listener is made. So if initEditView has swapped in its own map, this passes
                // that one.
                showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,landlordCFDic,landlord_cardff,landlord_cardf, landlord_cardfCenter, landlord_cardfTop);
            }
        });
        // Clearing the slot puts back the placeholder drawable, swaps the icons back and empties
        // the map, so submitCheck sees the slot as unfilled and leaves its key out of the payload.
        landlord_cardfTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landlord_cardf.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_front));
                v.setVisibility(View.GONE);
                landlord_cardfCenter.setVisibility(View.VISIBLE);
                // The map is cleared in place rather than replaced, so a chooser that was already
                // handed this object keeps writing into the same map that submitCheck reads.
                landlordCFDic.clear();
                // The frame listener is reset to the chooser because a successful upload or the
                // edit prefill had switched it to image preview. Without this, tapping the emptied
                // slot would preview a removed image.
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

        // Back of the landlord card. It follows the same slot pattern as the front but is stored
        // in landlordCBDic and restores the back placeholder drawable when cleared.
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
                // Same upload endpoint and form fields as the front side. Only the target map and
                // views differ.
                showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,landlordCBDic,landlord_cardbf,landlord_cardb, landlord_cardbCenter, landlord_cardbTop);
            }
        });
        landlord_cardbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the back-side placeholder drawable, not the front one, so each slot
                // returns to its own empty look.
                landlord_cardb.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_back));
                v.setVisibility(View.GONE);
                landlord_cardbCenter.setVisibility(View.VISIBLE);
                // Emptying landlordCBDic makes the back-side check in submitCheck fail again when
                // that side is required.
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

        // Landlord nature: the six codes below are the only values this picker can store.
        // initEditView maps the same codes back to labels when it prefills.
        TextView landlordtype_indicator = findViewById(R.id.landlordtype_indicator);
        if (!requiredMap.get("landlord_type")) {
            landlordtype_indicator.setText("");
        }
        TextView landlordtype_text = findViewById(R.id.landlordtype_text);
        // 房东类型
        LinearLayout landlordtypef = findViewById(R.id.landlordtypef);
        // The list is rebuilt on every tap. That is cheap, and it keeps the picker's content fixed
        // in this one place.
        landlordtypef.setOnClickListener(v -> {

            // Each item is an id/name pair from createItem. The id is what submitCheck sends as
            // landlord_type, and the name is only shown.
            List<Map<String, String>> dataList = new ArrayList<>();
            dataList.add(createItem("NATURAL_PERSON", "自然人"));
            dataList.add(createItem("STATE_OWNED_ENTERPRISE", "国企"));
            dataList.add(createItem("PRIVATE_ENTERPRISE", "民企"));
            dataList.add(createItem("GOVERNMENT_AGENCY", "政府机构"));
            dataList.add(createItem("PUBLIC_INSTITUTION", "事业单位"));
            dataList.add(createItem("OTHER_ORGANIZATION", "其他机构"));
            // landlordNatureDic is handed to the helper along with the list. The callback below
            // then replaces its contents with the chosen pair.
            BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                    this,
                    "请选择房东性质",
                    dataList,
                    landlordNatureDic,
                    (selectedKey, selectedName) -> {
                        // The label switches to the filled-row color once a value is picked, and
                        // initEditView applies the same color to prefilled values.
                        landlordtype_text.setText(selectedName);
                        landlordtype_text.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                        // clear then put keeps the same map object that was just given to the
                        // dialog, and it leaves exactly the id and name keys that submitCheck
                        // reads.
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
        // Landlord identity picker with four codes. The chosen pair is stored in
        // landlordIdentityDic as id and name, and its id is sent as landlord_identity.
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
                        // Same clear-and-put step as the nature picker, so landlordIdentityDic
                        // never keeps keys from an earlier pick.
                        landlordIdentityDic.clear();
                        landlordIdentityDic.put("id",selectedKey);
                        landlordIdentityDic.put("name",selectedName);
                    }
            );
        });

        // Exclusive-agreement answer. isExclusive stays null until a button is checked, and
        // submitCheck treats null as unanswered.
        TextView landlordexclusive_indicator = findViewById(R.id.landlordexclusive_indicator);
        if (!requiredMap.get("is_exclusive_agreement")) {
            landlordexclusive_indicator.setText("");
        }
        RadioGroup landlordexclusive_rg = findViewById(R.id.landlordexclusive_rg);
        // The answer is read from the button label: "是" means true and any other label means
        // false. The listener also fires when initEditView calls check, which sets the same value
        // again.
        landlordexclusive_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the button that was just checked, so findViewById returns
                // that RadioButton and its text decides the answer.
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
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
        // Tapping this row only shows an explanatory prompt. It does not change isRentDivide,
        // which only the radio group below sets.
        LinearLayout rent_divided = findViewById(R.id.rent_divided);
        rent_divided.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromptDialog();
            }
        });
        RadioGroup rent_divided_rg = findViewById(R.id.rent_divided_rg);
        // Same label-driven rule as the exclusive group, writing isRentDivide. initEditView's
        // check call triggers this listener too.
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
        // Tapping the rent row shows the rent explanation prompt and leaves the entered amount
        // alone.
        LinearLayout rent_ll = findViewById(R.id.rent_ll);
        rent_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromptRentDialog();
            }
        });
        rentET = findViewById(R.id.rent_et);
        TextView rent_UNMoney = findViewById(R.id.rent_UNMoney);

        // Limits the rent to nine integer digits and two decimals, checked against the text the
        // edit would produce. For example, 123456789.99 is accepted, while a tenth integer digit
        // or a third decimal is refused.
        rentET.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});
        // Recomputes the capital-numeral reading under the field on every change. Only
        // onTextChanged does any work.
        rentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs each change, including programmatic setText calls from initEditView.
                Log.d("EditText", "当前内容：" + s.toString());
                // 获取当前内容
                String inputText = s.toString();
                // Empty text clears the reading instead of showing zero.
                if (!inputText.isEmpty()) {
                    try {
                        // A lone "." passes the input filter but is not a valid BigDecimal, so it
                        // ends up in the catch and clears the reading.
                        BigDecimal amount = new BigDecimal(inputText);
                        // For example, 10005.5 becomes 壹万零伍元伍角 and 1200 becomes 壹仟贰佰元整. See
                        // convertToChineseCapital for the trace.
                        String chineseCapital = convertToChineseCapital(amount);
                        // Colors are applied character by character by applyColorToChineseCapital
                        // before the text is shown.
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
        // botton_view's visibility follows the same fee > 0 test that submitCheck uses to decide
        // whether the fields after memo are checked and sent.
        LinearLayout botton_view = findViewById(R.id.botton_view);
        // Same nine-integer, two-decimal limit as rent, so the capital reading stays within three
        // four-digit groups.
        transfer_feeET.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});
        transfer_feeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                // As with rent, an empty fee clears the reading. It also hides botton_view, so an
                // empty fee and a zero fee look the same.
                if (!inputText.isEmpty()) {
                    try {
                        BigDecimal amount = new BigDecimal(inputText);
                        String chineseCapital = convertToChineseCapital(amount);
                        SpannableStringBuilder coloredText = applyColorToChineseCapital(chineseCapital);
                        transfer_fee_UNMoney.setText(coloredText);
                        // Only a positive fee shows the section. 0 and 0.00 hide it, 5 shows it.
                        // The reading is still shown for zero, as 零元整.
                        if (Double.parseDouble(inputText) > 0) {
                            botton_view.setVisibility(View.VISIBLE);
                        } else {
                            botton_view.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        // A value that cannot be parsed, such as ".", hides the section just as an
                        // empty field does.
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

        // Lease contracts are a multi-file field. Each upload adds one map to lease_contract_list
        // and one row to lease_contract_content.
        TextView lease_contract_indicator = findViewById(R.id.lease_contract_indicator);
        if (!requiredMap.get("lease_contract")) {
            lease_contract_indicator.setText("");
        }
        TextView lease_contract_upload = findViewById(R.id.lease_contract_upload);
        LinearLayout lease_contract_content = findViewById(R.id.lease_contract_content);
        // The upload link opens the file chooser rather than the image chooser, so camera, gallery
        // and document picks are all offered.
        lease_contract_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("id", point_id);
                datas.put("fileType", "LandlordLog");
                // The list and the container are passed by reference. The dialog's upload callback
                // appends to both, and each row's delete button removes from both.
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,lease_contract_list,lease_contract_content);
            }
        });

        // Title certificates use the same multi-file pattern, stored in title_certificate_list and
        // drawn into title_certificate_content.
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
                // Rows uploaded here share title_certificate_list with the rows initEditView drew
                // from dataDic, so both kinds are sent together.
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,title_certificate_list,title_certificate_content);
            }
        });

        // Shopfront photo slot. It uses the same four-view pattern as the card slots and is stored
        // in store_headDic. submitCheck sends it as a one-element urls list.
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
                // The same upload endpoint and form fields as the card slots. Only the map and
                // views differ.
                showActionChooseImageDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,store_headDic,store_head_frame,store_head_IM, store_head_center, store_head_top);
            }
        });
        store_head_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                store_head_IM.setImageDrawable(getResources().getDrawable(R.drawable.upload_store_head));
                v.setVisibility(View.GONE);
                store_head_center.setVisibility(View.VISIBLE);
                // Emptying store_headDic drops urls from the next payload entirely, because
                // submitCheck adds that key only when the map has content.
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
        // Memo, tenant name and tenant phone only have their markers toggled here. They have no
        // listeners, and submitCheck reads their text directly.
        memoET = findViewById(R.id.memo_text);
        if (!requiredMap.get("memo")) {
            memo_indicator.setText("");
        }
        // 租客
        TextView rentpeople_indicator = findViewById(R.id.rentpeople_indicator);
        // The tenant name and phone are checked and sent only when the transfer fee is positive.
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

        // The deadline is a TextView filled only by the date picker, so submitCheck treats empty
        // text as no date chosen.
        rent_deadLineTV = findViewById(R.id.rent_deadline_text);
        LinearLayout rent_deadline = findViewById(R.id.rent_deadline);
        rent_deadline.setOnClickListener(v -> {

            // The date text joins year, month and day with hyphens and no zero padding, so a
            // single-digit month or day stays one character. The text is sent as it reads.
            BottomSheetDialogHelper.showBottomSheetDatePicker(this, BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY, (year, month, day) -> {
                String time_text = year + "-" + month + "-" + day;
                rent_deadLineTV.setText(time_text);
                rent_deadLineTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            });

        });

        TextView bank_account_indicator = findViewById(R.id.bank_account_indicator);
        // Receiving bank account number. Digits only, enforced by the filter set just below.
        bankAccountET = findViewById(R.id.bank_account);
        // 只允许输入数字
        bankAccountET.setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> {
                    // Each inserted chunk must be all digits or it is dropped whole. Typing 5 is
                    // kept, while pasting 12a4 inserts nothing. An empty source, as in a deletion,
                    // matches the pattern and is allowed.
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

        // Business license image. Its flag drives only this marker, and the check in submitCheck
        // runs only behind the positive-fee test.
        TextView license_url_indicator = findViewById(R.id.license_url_indicator);
        if (!requiredMap.get("license_url")) {
            license_url_indicator.setText("");
        }

        // License image slot stored in licenseDic. It uses the same clear-and-rebind pattern as
        // the other slots.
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
                license_url_IM.setImageDrawable(getResources().getDrawable(R.drawable.landlord_license));
                v.setVisibility(View.GONE);
                license_url_center.setVisibility(View.VISIBLE);
                // Emptying licenseDic leaves license_url out of the payload the next time it is
                // saved.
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

        // One marker for both sides of the tenant card, keyed by the front-image flag. submitCheck
        // uses that same flag for both sides.
        TextView tenant_number_indicator = findViewById(R.id.tenant_number_indicator);
        if (!requiredMap.get("tenant_number_front_url")) {
            tenant_number_indicator.setText("");
        }
        // Front of the tenant card, stored in rentCFDic. The key is tenant_number_front_url in
        // both the payload and the prefill.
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
                tenant_number_cardf.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_front));
                v.setVisibility(View.GONE);
                tenant_number_cardfCenter.setVisibility(View.VISIBLE);
                // Cleared in place so that a chooser still holding rentCFDic keeps writing into
                // the map that submitCheck reads.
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

        // Back of the tenant card, stored in rentCBDic and sent as tenant_number_back_url.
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
                tenant_number_cardb.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_back));
                v.setVisibility(View.GONE);
                tenant_number_cardbCenter.setVisibility(View.VISIBLE);
                // After clearing, the next tap on the frame opens the chooser again instead of the
                // preview installed by a past upload.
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

        // Whether the license holder matches the account name. Yes hides the legal person name,
        // phone and card rows, and No shows them. submitCheck checks and sends those rows only
        // when the answer is No.
        TextView identical_indicator = findViewById(R.id.identical_indicator);
        RadioGroup identical_rg = findViewById(R.id.identical_rg);
        LinearLayout legalpersonname_layout = findViewById(R.id.legalpersonname_layout);
        LinearLayout legalpersonphone_layout = findViewById(R.id.legalpersonphone_layout);
        LinearLayout id_number_layout = findViewById(R.id.id_number_layout);
        if (!requiredMap.get("identical")) {
            identical_indicator.setText("");
        }
        // Visibility is driven from this listener, so initEditView's check call also puts the rows
        // into the matching state.
        identical_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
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
        // Legal person's name. It is read only on the isIdentical == false path in submitCheck.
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
                    if (source.toString().matches("[0-9]*")) {
                        return null;
                    }
                    return "";
                }
        });

        // One marker for both sides of the legal person's card, keyed by id_number_front_url.
        TextView id_number_indicator = findViewById(R.id.id_number_indicator);
        if (!requiredMap.get("id_number_front_url")) {
            id_number_indicator.setText("");
        }
        // Front of the legal person's card, stored in legalpersonCFDic and sent as
        // id_number_front_url.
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

        // Back of the legal person's card, stored in legalpersonCBDic and sent as
        // id_number_back_url.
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
                id_number_cardb.setImageDrawable(getResources().getDrawable(R.drawable.landlord_card_back));
                v.setVisibility(View.GONE);
                id_number_cardbCenter.setVisibility(View.VISIBLE);
                // Empties the back-side map so the check for this side, which uses the front-image
                // flag, fails again when that flag is set.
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

        // Contract between the tenant and the landlord. Files go into rent_url_list and
        // rental_contract_content and are sent only behind the fee test.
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

        // Whether the contract signer matches the account name. Yes hides the relationship-proof
        // rows and No shows them, which matches the FALSE branch in submitCheck.
        TextView identical_user_indicator = findViewById(R.id.identical_user_indicator);
        LinearLayout relationship_proof_layout = findViewById(R.id.relationship_proof_layout);
        LinearLayout relationship_proof_urls_layout = findViewById(R.id.relationship_proof_urls_layout);
        RadioGroup identical_user_rg = findViewById(R.id.identical_user_rg);
        if (!requiredMap.get("identical_user")) {
            identical_user_indicator.setText("");
        }
        // Same label-driven rule as the other yes/no groups, writing isIdenticalUser and toggling
        // the two relationship layouts together.
        identical_user_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String selectedOption = radioButton.getText().toString();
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
        // Relationship-proof picker. Unlike the nature and identity pickers, it passes null as the
        // helper's selection map.
        TextView relationship_proof_text = findViewById(R.id.relationship_proof_text);
        LinearLayout relationship_prooff = findViewById(R.id.relationship_prooff);
        relationship_prooff.setOnClickListener(v -> {

            List<Map<String, String>> dataList = new ArrayList<>();
            // The three codes here are the ids that relationshipProofDic can hold after a pick.
            // initEditView checks only two of them by name when prefilling.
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
                        // Keeps exactly id and name in relationshipProofDic. submitCheck sends
                        // only the id.
                        relationshipProofDic.clear();
                        relationshipProofDic.put("id",selectedKey);
                        relationshipProofDic.put("name",selectedName);
                    }
            );
        });

        // Relationship-proof attachments, stored in relationship_list. They are checked and sent
        // only when isIdenticalUser is false.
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

        // Whether the transfer fee includes other charges. Yes shows the memo row and No hides it.
        // submitCheck checks and sends the memo only when isAdditional is true.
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
        // Memo for the extra charges. It stays in the view when hidden, but submitCheck leaves it
        // out unless isAdditional is true.
        additionalMemoET = findViewById(R.id.additional_memo_text);
        if (!requiredMap.get("additional_memo")) {
            additional_memo_indicator.setText("");
        }

        // Transfer agreement files, stored in transferAgreement_list and drawn into
        // agreement_urls_content.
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
                // The agreement files share the common endpoint and form fields. Rows added here
                // open by the chooser's rules, not by the extension test initEditView uses for
                // prefilled agreement rows.
                showActionChooseFileDialog("/kms/hxl.kms.storeplanhouseinfo.file.upload",datas,transferAgreement_list,agreement_urls_content);
            }
        });

    }

    /**
     * Prefills the form from dataDic in edit mode. It relies on initReqiredView having assigned
     * the view fields first. Each block acts only when its key holds a non-empty value and leaves
     * the blank state otherwise. Image keys become new one-entry maps holding only url. File keys
     * adopt the incoming lists and draw one row per entry. Boolean keys check the matching radio
     * button, which also fires the listeners from initReqiredView.
     */
    private void initEditView() {

        // Values are cast straight to String, so these keys must hold text or be absent.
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
        // A prefilled slot gets a new map holding only url. That is enough, because submitCheck
        // reads only url from slot maps.
        if (!TextUtils.isEmpty(landlord_cardfUrl)) {
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",landlord_cardfUrl);
            // The field is replaced rather than filled. The chooser closures from initReqiredView
            // read the field when clicked, so they see this new map.
            landlordCFDic = dic;
            // The image loads from the stored URL into the slot's image view, and the placeholder
            // and top icon are swapped as after an upload.
            Glide.with(MapAddLandlordActivity.this)
                    .load(landlord_cardfUrl)
                    .into(landlord_cardf);
            landlord_cardf_center.setVisibility(View.GONE);
            landlord_cardf_top.setVisibility(View.VISIBLE);
            // The frame now previews the stored image. The top icon's listener from
            // initReqiredView restores the chooser if the slot is cleared.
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
        // Back side of the landlord card, handled like the front: a new url-only map, image loaded
        // from the URL, and the frame switched to preview.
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
        // Landlord nature code stored in dataDic. The label shown is derived from it below.
        String landlord_type = (String) dataDic.get("landlord_type");
        if (!TextUtils.isEmpty(landlord_type)) {
            landlord_typeTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));

            // An unknown code falls through to 其他机构, but the original code is still stored as the
            // id, so it is sent back unchanged.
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
            HashMap<String, String> typeDic = new HashMap<>();
            // The name is read back from the label just set, keeping landlordNatureDic and the
            // label in step.
            typeDic.put("name", landlord_typeTV.getText().toString().trim());
            typeDic.put("id", landlord_type);
            landlordNatureDic = typeDic;
        }


        TextView landlord_identityTV = findViewById(R.id.landlordidentity_text);
        // Landlord identity code. It is mapped like the nature, and an unlisted code shows 其他
        // while keeping its own id.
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
                landlord_identityTV.setText("其他");
            }
            HashMap<String, String> identityDic = new HashMap<>();
            identityDic.put("name", landlord_identityTV.getText().toString().trim());
            identityDic.put("id", landlord_identity);
            // Replaces the field map. The picker's callback later clears and refills whichever map
            // is current.
            landlordIdentityDic = identityDic;
        }

        RadioGroup landlordexclusive_rg = findViewById(R.id.landlordexclusive_rg);
        Boolean is_exclusive_agreement = (Boolean) dataDic.get("is_exclusive_agreement");
        // Boolean.TRUE.equals and Boolean.FALSE.equals handle a missing key: null matches neither
        // branch, so the group stays unchecked and isExclusive stays null.
        if (Boolean.TRUE.equals(is_exclusive_agreement)) {
            isExclusive = true;
            // check also fires the group listener from initReqiredView, which sets isExclusive to
            // the same value from the button label.
            landlordexclusive_rg.check(R.id.landlordexclusive_true);
        } else if (Boolean.FALSE.equals(is_exclusive_agreement)) {
            isExclusive = false;
            landlordexclusive_rg.check(R.id.landlordexclusive_false);
        }


        RadioGroup rent_divided_rg = findViewById(R.id.rent_divided_rg);
        // Split-rent answer, restored the same way. A non-Boolean value would fail the cast here.
        Boolean is_rent_divided = (Boolean) dataDic.get("is_rent_divided");
        if (Boolean.TRUE.equals(is_rent_divided)) {
            isRentDivide = true;
            rent_divided_rg.check(R.id.rent_divided_true);
        } else if (Boolean.FALSE.equals(is_rent_divided)) {
            isRentDivide = false;
            rent_divided_rg.check(R.id.rent_divided_false);
        }


        TextView rent_UNMoney = findViewById(R.id.rent_UNMoney);
        // rent_money may be a number or text, and toString accepts either before the field is
        // filled.
        if (dataDic.get("rent_money") != null) {
            String rentStr = dataDic.get("rent_money").toString();
            if(!rentStr.isEmpty()){
                // setText runs the input filter and then the rent watcher, which already fills the
                // capital reading. The lines below set the reading again from rentStr.
                rentET.setText(rentStr);

                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(rentStr);
                    rent_UNMoney.setText(applyColorToChineseCapital(convertToChineseCapital(bigDecimal)));
                } catch (NumberFormatException e) {
                    // A value BigDecimal cannot parse leaves the reading empty while the field
                    // keeps whatever text the filter let through.
                    rent_UNMoney.setText("");
                }
            }else{
                rentET.setText("");
                rent_UNMoney.setText("");
            }



        }


        TextView trans_UNMoney = findViewById(R.id.transfer_fee_UNMoney);
        // Transfer fee prefill. Like rent, it accepts a number or text through toString.
        if (dataDic.get("transfer_fee") != null) {
            String transStr = dataDic.get("transfer_fee").toString();
            if(!transStr.isEmpty()){
                // Through the fee watcher, this setText also shows or hides botton_view, so a
                // positive stored fee opens that part of the form.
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
        // Raw cast: the entries are then used as HashMap<String,Object> with String name,
        // suffix_type and url.
        ArrayList lease_contract_files = (ArrayList)dataDic.get("lease_contract_files");
        if(lease_contract_files != null && !lease_contract_files.isEmpty()) {
            // The list inside dataDic is adopted without copying, so later uploads and deletes
            // also change the list held by dataDic.
            lease_contract_list = lease_contract_files;
            // One row per file in stored order. Each pass captures its own dic, url and
            // suffix_type for that row's listeners.
            for (int i = 0; i < lease_contract_list.size(); i++) {

                HashMap<String, Object> dic = lease_contract_list.get(i);
                String name = (String) dic.get("name");
                String suffix_type = (String) dic.get("suffix_type");
                String url = (String) dic.get("url");


                // Rows are built in code with the same 44dp height, 8dp bottom margin and 16dp
                // side padding as rows added after an upload.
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
                lease_contract_content.addView(linearLayout);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ViewUtils.fileFormat decides whether the file is previewed in the app or
                        // handed to another app.
                        if ("picture".equals(ViewUtils.fileFormat(suffix_type))) {
                            // 预览图片
                            ArrayList<String> list = new ArrayList<>();
                            list.add(url);
                            previewImage(list);
                        } else {
                            // 打开外部文档
                            if (!TextUtils.isEmpty(url)) {
                                Uri fileUri = Uri.parse(url);
                                // ACTION_VIEW lets the system pick an app for the link, and
                                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                                Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    // Without a matching app, startActivity throws
                                    // ActivityNotFoundException. It is caught here so the screen
                                    // stays open.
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
                // The icon tests run in order on substrings of suffix_type, so it must be non-null
                // here. "docx" already matches the "doc" test and "xlsx" the "xls" test.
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
                    // Any type not matched above gets the question-mark icon.
                    icon.setImageResource(R.drawable.upload_filetype_wenhao);
                }
                linearLayout.addView(icon);

                // Create file name TextView
                TextView fileNameText = new TextView(MapAddLandlordActivity.this);
                fileNameText.setText(name);
                fileNameText.setTextSize(14);
                fileNameText.setSingleLine();
                // Long names are shortened in the middle, which keeps the start and the extension
                // visible.
                fileNameText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                fileNameText.setGravity(Gravity.CENTER_VERTICAL);
                fileNameText.setTextColor(Color.parseColor("#1F2126"));  // Set text color
                // Zero width with weight 1 lets the name fill the space between the icon and the
                // delete button.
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
                // The value is used as the button's width and height, not as padding. 16dp at
                // density 3 gives a 48px square.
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
                        // remove uses HashMap equality, so with two identical entries one of them
                        // goes and the list shrinks by exactly one.
                        lease_contract_list.remove(dic);
                        // Removing only this row keeps the list and the container in step, one row
                        // per remaining entry.
                        lease_contract_content.removeView(linearLayout);
                    }
                });

            }
        }

        LinearLayout title_certificate_content = findViewById(R.id.title_certificate_content);
        // Title certificate files are rebuilt exactly like the lease contracts, using their own
        // list and container.
        ArrayList title_certificate_files = (ArrayList)dataDic.get("title_certificate_files");
        if(title_certificate_files != null && !title_certificate_files.isEmpty()) {
            // Adopted without copying, like the lease list. Deletes here change the list stored
            // under title_certificate_files in dataDic.
            title_certificate_list = title_certificate_files;
            for (int i = 0; i < title_certificate_list.size(); i++) {

                // Each captured dic is the object that this row's delete button later removes from
                // title_certificate_list.
                HashMap<String, Object> dic = title_certificate_list.get(i);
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
                // The same substring order as the lease rows decides the icon, so suffix_type must
                // be non-null here too.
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
                        // Same equality-based removal as the lease list, keeping the certificate
                        // list and its rows in step.
                        title_certificate_list.remove(dic);
                        title_certificate_content.removeView(linearLayout);
                    }
                });

            }
        }


        FrameLayout store_head_frame = findViewById(R.id.store_head_frame);
        ImageView store_head_IM = findViewById(R.id.store_head_IM);
        ImageView store_head_center = findViewById(R.id.store_head_center);
        ImageView store_head_top = findViewById(R.id.store_head_top);
        // Only the first URL in urls fills the shopfront slot. Further URLs are neither shown nor
        // sent back, because submitCheck builds urls from store_headDic alone.
        List urlList = (List)dataDic.get("urls");
        if ( urlList != null && urlList.size() > 0) {
            String store_headUrl = (String) urlList.get(0);
            HashMap<String, Object> dic = new HashMap<>();
            dic.put("url",store_headUrl);
            // store_headDic becomes a url-only map. That is enough for submitCheck, which wraps
            // that url in a new list.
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



        // Plain text fields: each is filled only when its stored value is non-empty, leaving the
        // hint in place otherwise.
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
        // The stored deadline is shown as is, not reparsed, and it is sent back in the same form
        // unless the picker replaces it.
        String rent_deadline = (String) dataDic.get("rent_deadline_date");
        if (!TextUtils.isEmpty(rent_deadline)) {
            rent_deadLineTV.setText(rent_deadline);
            rent_deadLineTV.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
        }

        // The stored bank account goes through the digits-only filter on setText like typed text.
        String bank_account = (String) dataDic.get("bank_account");
        if (!TextUtils.isEmpty(bank_account)) {
            bankAccountET.setText(bank_account);
        }

        String bank_account_name = (String) dataDic.get("bank_account_name");
        if (!TextUtils.isEmpty(bank_account_name)) {
            bankAccountNameET.setText(bank_account_name);
        }


        FrameLayout license_url_frame = findViewById(R.id.license_url_frame);
        ImageView license_url_IM = findViewById(R.id.license_url_IM);
        ImageView license_url_center = findViewById(R.id.license_url_center);
        ImageView license_url_top = findViewById(R.id.license_url_top);
        // License image prefill. licenseDic becomes a url-only map and the frame previews the
        // image.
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
        // Tenant card front prefill, stored in rentCFDic with the same url-only shape as an upload
        // result's url entry.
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
        // Tenant card back prefill into rentCBDic. The slot's top icon can clear it as usual.
        String tenant_number_cardbUrl = (String) dataDic.get("tenant_number_back_url");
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
        // Restores the license-holder answer. Checking a button also runs the listener that
        // toggles the legal person rows, and the lines here set the same visibility directly.
        Boolean identical = (Boolean) dataDic.get("identical");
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

        // The legal person's name and phone are filled even when the answer above is yes. They are
        // sent only when it is no.
        String legal_person = (String) dataDic.get("legal_person");
        if (!TextUtils.isEmpty(legal_person)) {
            legalpersonNameET.setText(legal_person);
        }
        String legal_person_phone = (String) dataDic.get("legal_person_phone");
        if (!TextUtils.isEmpty(legal_person_phone)) {
            legalpersonPhoneET.setText(legal_person_phone);
        }


        FrameLayout id_number_cardff = findViewById(R.id.id_number_cardff);
        ImageView id_number_cardf = findViewById(R.id.id_number_cardf);
        ImageView id_number_cardf_center = findViewById(R.id.id_number_cardf_center);
        ImageView id_number_cardf_top = findViewById(R.id.id_number_cardf_top);
        // Legal person card front prefill into legalpersonCFDic. It is read only on the
        // isIdentical == false path.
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
        // Legal person card back prefill into legalpersonCBDic, which is sent as
        // id_number_back_url.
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


        LinearLayout rental_contract_content = findViewById(R.id.rental_contract_content);
        // Tenant contract files from rental_contract_files, adopted without copying into
        // rent_url_list.
        ArrayList rental_contract_files = (ArrayList)dataDic.get("rental_contract_files");
        if(rental_contract_files != null && !rental_contract_files.isEmpty()) {
            rent_url_list = rental_contract_files;
            for (int i = 0; i < rent_url_list.size(); i++) {

                // The captured dic ties this row to its entry in rent_url_list for the delete
                // button.
                HashMap<String, Object> dic = rent_url_list.get(i);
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
                // Icon choice for the tenant contract rows follows the same substring order as the
                // other file lists.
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
                        // Deleting here changes rent_url_list, which is the list stored under
                        // rental_contract_files in dataDic.
                        rent_url_list.remove(dic);
                        rental_contract_content.removeView(linearLayout);
                    }
                });

            }
        }





        RadioGroup identical_user_rg = findViewById(R.id.identical_user_rg);
        LinearLayout relationship_proof_layout = findViewById(R.id.relationship_proof_layout);
        LinearLayout relationship_proof_urls_layout = findViewById(R.id.relationship_proof_urls_layout);
        // Restores the signer answer. Yes hides and No shows the relationship rows, and
        // isIdenticalUser gets the stored value.
        Boolean identical_user = (Boolean) dataDic.get("identical_user");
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
        // Only two codes are compared. Any other non-empty value shows 合伙关系证明 and keeps its own
        // code as the id.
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
            // relationshipProofDic gets the code as id and the shown label as name, the same shape
            // the picker callback writes.
            relationshipProofDic = typeDic;
        }

        LinearLayout relationship_proof_urls_content = findViewById(R.id.relationship_proof_urls_content);
        // Relationship-proof attachments come from relationship_proof_files and are adopted
        // without copying into relationship_list.
        ArrayList relationship_proof_urls = (ArrayList)dataDic.get("relationship_proof_files");
        if(relationship_proof_urls != null && !relationship_proof_urls.isEmpty()) {
            relationship_list = relationship_proof_urls;
            for (int i = 0; i < relationship_list.size(); i++) {

                HashMap<String, Object> dic = relationship_list.get(i);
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
                        // Same equality-based removal as the other lists, keeping
                        // relationship_list and its rows in step.
                        relationship_list.remove(dic);
                        relationship_proof_urls_content.removeView(linearLayout);
                    }
                });

            }
        }


        RadioGroup additional_rg = findViewById(R.id.additional_rg);
        LinearLayout additional_memo_layout = findViewById(R.id.additional_memo_layout);
        // Restores the extra-charges answer into isAdditional, checking the matching button in the
        // group.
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

        // The extra-charges memo is filled whenever stored. submitCheck sends it only when
        // isAdditional is true.
        String additionalMemo = (String) dataDic.get("additional_memo");
        if (!TextUtils.isEmpty(additionalMemo)) {
            additionalMemoET.setText(additionalMemo);
        }


        LinearLayout agreement_urls_content = findViewById(R.id.agreement_urls_content);
        // Transfer agreement files from agreement_files, adopted without copying into
        // transferAgreement_list.
        ArrayList agreement_urls = (ArrayList)dataDic.get("agreement_files");
        if(agreement_urls != null && !agreement_urls.isEmpty()) {
            transferAgreement_list = agreement_urls;
            for (int i = 0; i < transferAgreement_list.size(); i++) {

                HashMap<String, Object> dic = transferAgreement_list.get(i);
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
                        // These rows decide preview by case-sensitive substrings instead of
                        // ViewUtils.fileFormat. Lower- or upper-case png, jpg and jpeg open the
                        // in-app preview, while mixed case such as Png goes to the external
                        // viewer.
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
                // The icon still uses ViewUtils.fileFormat, so a row's icon and its click action
                // can follow different rules.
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
                        // Equality-based removal from transferAgreement_list, so agreement_files
                        // shrinks by one per delete.
                        transferAgreement_list.remove(dic);
                        agreement_urls_content.removeView(linearLayout);
                    }
                });

            }
        }

    }

    /**
     * Builds the id/name pair used by the single-select pickers. The id is the code sent to the
     * server and the name is the shown label.
     */
    private Map<String,String> createItem(String id,String name) {
        Map<String,String> dict = new HashMap<>();
        dict.put("id", id);
        dict.put("name", name);
        return dict;
    }


    /**
     * Opens ImageShowActivity at position 0 with the given URLs under imgUrls. A null or empty
     * list opens nothing.
     */
    private void previewImage(ArrayList<String>list){
        if (list == null || list.isEmpty()) return;
        Intent i = new Intent(this, ImageShowActivity.class);
        i.putExtra("position", 0);
        i.putStringArrayListExtra("imgUrls", list);
        startActivity(i);
    }

    /**
     * 获取点位的变动项
     */
    private void initChangeItem(){
        // Requests the STORE change items with store_apply 0 for the stored company. The response
        // decides which fields are required.
        HashMap<String,Object> paramsMap_bg = new HashMap<>();
        paramsMap_bg.put("companyId", companyId);
        paramsMap_bg.put("type","STORE");
        paramsMap_bg.put("store_apply",0);
        String org_id = getIntent().getStringExtra("org_id");
        // org_id is optional. It is added only when the intent carries it as a string extra.
        if (org_id != null){
            paramsMap_bg.put("org_id", org_id);
        }
        // point_id is never null after initData, so store_plan_id is always sent, as "0" when no
        // point id was passed.
        if (point_id != null) {
            paramsMap_bg.put("store_plan_id", point_id);
        }
        Log.d("TAG", "变动项传参"+paramsMap_bg);
        // The presenter answers through addPointChangeItemPOST or addPointChangeItemPOSTFailed,
        // and both close the loading dialog.
        mPresenter.addPointChangeItemPOST(paramsMap_bg);

    }

    /**
     * Turns the change-item response into requiredMap and then builds the form. Gson round-trips
     * data into a list of maps, the group named 房东信息 is picked, and each of its details maps
     * api_name to init_required. Only after that can initReqiredView and initEditView run.
     */
    @Override
    public void addPointChangeItemPOST(ItemChangeReponse baseResponse) {
        hideLoadingDialog();
        // A null response, a nonzero code or null data each stop here silently, leaving the form
        // unbound.
        if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
            return;
        }
        Gson gson = new Gson();

        // Serializing and reparsing turns whatever type data has into plain maps and lists that
        // can be read by key.
        List<Map<String,Object>> array = gson.fromJson(gson.toJson(baseResponse.data), new TypeToken<List<Map<String,Object>>>(){}.getType());
        List<Map<String,Object>> details = new ArrayList<>();
        for (int i = 0;i<array.size();i++) {
            Map<String,Object> map = array.get(i);
            String name  = String.valueOf(map.get("name"));
            // Only the first group with exactly this name is used. If none matches, details stays
            // the empty list made above.
            if (name.equals("房东信息")) {
                details = (List<Map<String,Object>>)map.get("details");
                break;
            }
        }
        Log.d("TAG", "点位详情====="+ details);
        // Without details nothing below runs: requiredMap stays empty and the view fields are
        // never assigned.
        if (!(details.size() > 0)) return;

        for (Map<String, Object> obj : details) {
            // Entries without init_required are skipped, so their api_name gets no key in
            // requiredMap.
            if (obj.get("init_required") == null) continue;
            String api_name = (String) obj.get("api_name");
            // Unboxing cast: init_required must have parsed as a JSON boolean for this line to
            // succeed.
            boolean init_required = (boolean) obj.get("init_required");
            // A repeated api_name keeps the value from its last entry.
            requiredMap.put(api_name,init_required);
        }
        //初始化必填标记字段
        initReqiredView();
        // In add mode the form stays blank. In edit mode initEditView runs only now, after the
        // fields it fills have been bound.
        if (!(isEdit) || dataDic == null) return;
        //进行编辑状态下数据的填充
        initEditView();
    }

    @Override
    public void addPointChangeItemPOSTFailed(Throwable throwable) {
        // Shows only a toast. The form is never bound, so the required markers keep their layout
        // text.
        hideLoadingDialog();
        showCenterToast("获取变动项失败");
    }

    /**
     * 添加房东
     */
    private void initAddLandlord(HashMap<String,Object> commitDict){
        // Adds companyId to the map built by submitCheck and sends it. The result comes back
        // through addLandlord or addLandlordFailed.
        commitDict.put("companyId", companyId);
        mPresenter.addLandlordPOST(commitDict);
    }
    @Override
    public void addLandlord(BaseResponse baseResponse) {
        hideLoadingDialog();
        // Success needs a non-null data as well as code 0. Anything else returns with no message
        // and the screen stays open.
        if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
            return;
        }

        showMsg("添加房东成功");
        // One second after the message, it posts a MessageEvent carrying the string
        // StorePlanDetailActivity and closes the screen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent("StorePlanDetailActivity"));
                finish();
            }
        },1000);
    }

    @Override
    public void addLandlordFailed(Throwable throwable) {
        // Failure shows a message and keeps the form, so the user can save again.
        showMsg("添加房东失败");
    }

    /**
     * 编辑房东
     */
    private void updateAddLandlord(HashMap<String,Object> commitDict){

        // The record id comes from dataDic, so this path needs the dataDic extra to include id.
        commitDict.put("id", dataDic.get("id"));
        commitDict.put("companyId", companyId);
        mPresenter.updateLandlordPOST(commitDict);

    }
    @Override
    public void updateLandlord(BaseResponse baseResponse) {
        hideLoadingDialog();
        // Same success rule as adding: code 0 and non-null data, otherwise a silent return.
        if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
            return;
        }
        showMsg("编辑房东成功");
        // Same delayed event and close as after adding, so the receiver handles add and edit
        // alike.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent("StorePlanDetailActivity"));
                finish();
            }
        },1000);
    }

    @Override
    public void updateLandlordFailed(Throwable throwable) {
        showMsg("编辑房东失败");
    }

    /**
     * 删除房东
     */
    private void deleteAddLandlord(){

        HashMap<String,Object> commitDict = new HashMap<>();

        // The delete payload holds only the record id from dataDic, without companyId.
        commitDict.put("id", dataDic.get("id"));
        Log.d("TAG", "更新传参===="+commitDict);
        mPresenter.deleteLandlordPOST(commitDict);
    }
    @Override
    public void deleteLandlord(BaseResponse baseResponse) {
        hideLoadingDialog();
        // Unlike add and update, success here needs only code 0, and data may be null. Both
        // failure cases show the same message.
        if (baseResponse == null) {
            showMsg("删除房东失败");
            return;
        }
        if (baseResponse.code != 0) {
            showMsg("删除房东失败");
            return;
        }
        showMsg("删除房东成功");
        // Posts the same MessageEvent one second after the success message and then closes.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent("StorePlanDetailActivity"));
                finish();
            }
        },1000);
    }

    @Override
    public void deleteLandlordFailed(Throwable throwable) {
        showMsg("删除房东失败");
    }
    @Override
    public void onClick(View v) {
        // Back closes. The two ids set in initBottomView open the delete confirmation or run the
        // save checks.
        if (v.getId() == com.ixrazo.xlb.R.id.back_ll) {
            finish();
        }else if (v.getId() == DELETE_BUTTON_ID){
            showDeleteDialog();
        } else if (v.getId() == SAVE_BUTTON_ID) {
            submitCheck();
        }
    }

    /**
     * 滚动到目标控件，顶部留出94dp的间距
     */
    private void scrollToTargerView(View targetView){
        int[] location1 = new int[2];
        // getLocationOnScreen fills x at index 0 and y at index 1, and only y is used.
        targetView.getLocationOnScreen(location1);
        int target_Y = location1[1];
        int[] location2 = new int[2];
        activityRootView.getLocationOnScreen(location2);
        int activity_Y = location2[1];
        int activity_Scroll_Y = activityRootView.getScrollY();
        int margin = dpToPx(94);
        // Example: target at screen y 1500, scroll view top at 200, scrollY 300, and a 94dp margin
        // of 282px at density 3. That gives 1500 - 200 + 300 - 282 = 1318, so the target ends
        // 282px below the view's top.
        int scrollHeight = target_Y - activity_Y + activity_Scroll_Y - margin;
        activityRootView.smoothScrollTo(0,scrollHeight);
    }

    /**
     * Validates the form in page order and stops at the first failure with a toast and a scroll,
     * then builds the payload and routes it. Fields after memo are checked and sent only when the
     * transfer fee parses above zero.
     */
    private void submitCheck() {
        // Each check reads the required flag only when the field is empty, because && stops on a
        // false left side. The first failing field toasts, scrolls and returns.
        if (TextUtils.isEmpty(nameET.getText()) && requiredMap.get("landlord_name")) {
            showCenterToast("房东姓名为必填项");
            // The first check jumps with scrollTo. The following top-of-form checks animate with
            // smoothScrollTo.
            activityRootView.scrollTo(0,0);
            return;
        }

        if (TextUtils.isEmpty(phoneET.getText()) && requiredMap.get("landlord_phone")) {
            showCenterToast("房东联系方式为必填项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        // The front and back of the landlord card are both checked against the front-image flag,
        // matching the single marker set in initReqiredView.
        if (landlordCFDic.isEmpty() && requiredMap.get("owner_id_number_front_url")) {
            showCenterToast("房东身份证人像面为必传项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (landlordCBDic.isEmpty() && requiredMap.get("owner_id_number_front_url")) {
            showCenterToast("房东身份证国徽面为必传项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (landlordNatureDic.isEmpty() && requiredMap.get("landlord_type")) {
            showCenterToast("房东性质为必选项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (landlordIdentityDic.isEmpty() && requiredMap.get("landlord_identity")) {
            showCenterToast("房东身份为必选项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        // null means unanswered, so a false answer passes just as a true one does.
        if (isExclusive == null && requiredMap.get("is_exclusive_agreement")) {
            showCenterToast("是否有排他协议为必选项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (isRentDivide == null && requiredMap.get("is_rent_divided")) {
            showCenterToast("是否分租为必选项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (TextUtils.isEmpty(rentET.getText()) && requiredMap.get("rent_money")) {
            showCenterToast("租金为必填项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (TextUtils.isEmpty(transfer_feeET.getText()) && requiredMap.get("transfer_fee")) {
            showCenterToast("转让费为必填项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        // List fields count as filled when at least one uploaded entry remains after deletes.
        if (lease_contract_list.isEmpty() && requiredMap.get("lease_contract")) {
            showCenterToast("租房合同为必传项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        // From here the scroll targets the failing field instead of the top of the form.
        if (title_certificate_list.isEmpty() && requiredMap.get("title_certificate")) {
            showCenterToast("产权证为必传项");
            scrollToTargerView(findViewById(R.id.title_certificate_indicator));
            return;
        }

        if (store_headDic.isEmpty() && requiredMap.get("store_head")) {
            showCenterToast("门头照为必传项");
            scrollToTargerView(findViewById(R.id.store_head_frame));
            return;
        }

        if (TextUtils.isEmpty(memoET.getText()) && requiredMap.get("memo")) {
            showCenterToast("备注为必填项");
            scrollToTargerView(findViewById(R.id.memo_text));
            return;
        }

        // The fee is parsed again here. An unparsable value counts as 0, which skips every check
        // and payload entry guarded by the fee test.
        String feeStr = transfer_feeET.getText().toString().trim();
        double zhuanReangfei = 0;
        if (!feeStr.isEmpty()){
            try {
                zhuanReangfei = Double.parseDouble(feeStr);
            } catch (NumberFormatException e) {
                zhuanReangfei = 0;
            }
        }
        // 有转让费时才校验当前租户相关信息
        if (!feeStr.isEmpty() && zhuanReangfei > 0) {
            if (TextUtils.isEmpty(rentPeopleET.getText()) && requiredMap.get("rent_name")) {
                showCenterToast("当前租户姓名为必填项");
                scrollToTargerView(rentPeopleET);
                return;
            }

            if (TextUtils.isEmpty(rentPhoneET.getText()) && requiredMap.get("rent_phone")) {
                showCenterToast("当前租户联系方式为必填项");
                scrollToTargerView(rentPhoneET);
                return;
            }

            if (TextUtils.isEmpty(rent_deadLineTV.getText()) && requiredMap.get("rent_deadline_date")) {
                showCenterToast("出租截止日期为必选项");
                scrollToTargerView(rent_deadLineTV);
                return;
            }

            if (TextUtils.isEmpty(bankAccountET.getText()) && requiredMap.get("bank_account")) {
                showCenterToast("当前租户收款银行账户为必填项");
                scrollToTargerView(bankAccountET);
                return;
            }

            if (TextUtils.isEmpty(bankAccountNameET.getText()) && requiredMap.get("bank_account_name")) {
                showCenterToast("当前租户收款银行账户为必填项");
                scrollToTargerView(bankAccountNameET);
                return;
            }

            if (licenseDic.isEmpty() && requiredMap.get("license_url")) {
                showCenterToast("当前租户涉及营业执照为必传项");
                scrollToTargerView(findViewById(R.id.license_url_frame));
                return;
            }

            if (rentCFDic.isEmpty() && requiredMap.get("tenant_number_front_url")) {
                showCenterToast("当前租户身份证人像面为必传项");
                // Both tenant card checks scroll to the back image, which sits next to the front
                // in the same slot row.
                scrollToTargerView(findViewById(R.id.tenant_number_cardb));
                return;
            }

            if (rentCBDic.isEmpty() && requiredMap.get("tenant_number_front_url")) {
                showCenterToast("当前租户身份证国徽面为必传项");
                scrollToTargerView(findViewById(R.id.tenant_number_cardb));
                return;
            }

            if (isIdentical == null && requiredMap.get("identical")) {
                showCenterToast("执照法人是否与租户收款银行账户户名同一人为必选项");
                scrollToTargerView(findViewById(R.id.identical_indicator));
                return;
            }

            // Legal person checks apply only when isIdentical is false. true and null both skip
            // them.
            if (Boolean.FALSE.equals(isIdentical)) {
                if (TextUtils.isEmpty(legalpersonNameET.getText()) && requiredMap.get("legal_person")) {
                    showCenterToast("法人姓名为必填项");
                    scrollToTargerView(legalpersonNameET);
                    return;
                }

                if (TextUtils.isEmpty(legalpersonPhoneET.getText()) && requiredMap.get("legal_person_phone")) {
                    showCenterToast("法人联系方式为必填项");
                    scrollToTargerView(legalpersonPhoneET);
                    return;
                }

                if (legalpersonCFDic.isEmpty() && requiredMap.get("id_number_front_url")) {
                    showCenterToast("法人身份证人像面为必传项");
                    scrollToTargerView(findViewById(R.id.id_number_cardf));
                    return;
                }

                if (legalpersonCBDic.isEmpty() && requiredMap.get("id_number_front_url")) {
                    showCenterToast("法人身份证国徽面为必传项");
                    scrollToTargerView(findViewById(R.id.id_number_cardf));
                    return;
                }
            }

            if (rent_url_list.isEmpty() && requiredMap.get("rental_contract")) {
                showCenterToast("当前租户与房东的租房合同为必传项");
                scrollToTargerView(findViewById(R.id.rental_contract_upload));
                return;
            }

            if (isIdenticalUser == null && requiredMap.get("identical_user")) {
                showCenterToast("租房合同签约是否与收款账户户名同一人为必选项");
                scrollToTargerView(findViewById(R.id.identical_user_indicator));
                return;
            }

            // Relationship proofs are checked only when the signer differs from the account name,
            // that is, when isIdenticalUser is false.
            if (Boolean.FALSE.equals(isIdenticalUser)) {
                if (relationshipProofDic.isEmpty() && requiredMap.get("relationship_proof")) {
                    showCenterToast("收款户名与合同签署人关系证明为必选项");
                    scrollToTargerView(findViewById(R.id.relationship_proof_indicator));
                    return;
                }

                if (relationship_list.isEmpty() && requiredMap.get("relationship_proof_urls")) {
                    showCenterToast("关系证明附件为必传项");
                    scrollToTargerView(findViewById(R.id.relationship_proof_urls_indicator));
                    return;
                }
            }

            if (isAdditional == null && requiredMap.get("additional")) {
                showCenterToast("转让费是否包含其他费用为必选项");
                scrollToTargerView(findViewById(R.id.additional_indicator));
                return;
            }

            // The memo is checked only when extra charges were answered yes and the flag for
            // additional_memo is set.
            if (Boolean.TRUE.equals(isAdditional) && TextUtils.isEmpty(additionalMemoET.getText()) && requiredMap.get("additional_memo")) {
                showCenterToast("其他费用备注为必填项");
                scrollToTargerView(findViewById(R.id.additional_memo_indicator));
                return;
            }

            if (transferAgreement_list.isEmpty() && requiredMap.get("agreement_urls")) {
                showCenterToast("转让协议为必传项");
                scrollToTargerView(findViewById(R.id.agreement_urls_indicator));
                return;
            }
        }

        // Only filled values go in. An empty field or an unanswered question is left out rather
        // than sent blank.
        HashMap<String,Object> addPara = new HashMap<>();
        if (point_id != null) {
            addPara.put("store_plan_id", point_id);
        }
        if (!TextUtils.isEmpty(nameET.getText())) {
            addPara.put("name", nameET.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(phoneET.getText())) {
            addPara.put("phone", phoneET.getText().toString().trim());
        }
        if (!landlordCFDic.isEmpty()) {
            // Slot maps contribute only their url, whether they came from an upload or from the
            // edit prefill.
            addPara.put("owner_id_number_front_url", landlordCFDic.get("url"));
        }
        if (!landlordCBDic.isEmpty()) {
            addPara.put("owner_id_number_back_url", landlordCBDic.get("url"));
        }
        if (!landlordNatureDic.isEmpty()) {
            // Pickers send the code id, not the shown name.
            addPara.put("landlord_type", landlordNatureDic.get("id"));
        }
        if (!landlordIdentityDic.isEmpty()) {
            addPara.put("landlord_identity", landlordIdentityDic.get("id"));
        }
        if (isExclusive != null) {
            addPara.put("is_exclusive_agreement", isExclusive);
        }
        if (isRentDivide != null) {
            addPara.put("is_rent_divided", isRentDivide);
        }
        if (!TextUtils.isEmpty(rentET.getText())) {
            addPara.put("rent_money", rentET.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(transfer_feeET.getText())) {
            addPara.put("transfer_fee", transfer_feeET.getText().toString().trim());
        }
        if (!lease_contract_list.isEmpty()) {
            // Files are sent twice: the full upload maps under lease_contract_files and their URLs
            // alone under lease_contract, in list order.
            addPara.put("lease_contract_files", lease_contract_list);
            ArrayList<String> contratc_urls = new ArrayList<>();
            for (Map<String, Object> urlDic: lease_contract_list) {
                contratc_urls.add((String)urlDic.get("url"));
            }
            addPara.put("lease_contract", contratc_urls);
        }
        if (!title_certificate_list.isEmpty()) {
            addPara.put("title_certificate_files", title_certificate_list);
            ArrayList<String> title_certificate_urls = new ArrayList<>();
            for (Map<String, Object> urlDic: title_certificate_list) {
                title_certificate_urls.add((String)urlDic.get("url"));
            }
            addPara.put("title_certificate", title_certificate_urls);
        }
        if (!store_headDic.isEmpty()) {
            ArrayList<String> store_pics = new ArrayList<>();
            store_pics.add((String)store_headDic.get("url"));
            // The shopfront slot is sent as a list with one URL under urls, the key initEditView
            // reads its first element from.
            addPara.put("urls", store_pics);
        }
        if (!TextUtils.isEmpty(memoET.getText())) {
            addPara.put("memo", memoET.getText().toString().trim());
        }
        // The same fee gate as in validation, so fields that were not checked are also not sent.
        if (!feeStr.isEmpty() && zhuanReangfei > 0) {
            if (!TextUtils.isEmpty(rentPeopleET.getText())) {
                addPara.put("rent_name", rentPeopleET.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(rentPhoneET.getText())) {
                addPara.put("rent_phone", rentPhoneET.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(rent_deadLineTV.getText())) {
                addPara.put("rent_deadline_date", rent_deadLineTV.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(bankAccountET.getText())) {
                addPara.put("bank_account", bankAccountET.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(bankAccountNameET.getText())) {
                addPara.put("bank_account_name", bankAccountNameET.getText().toString().trim());
            }
            if (!licenseDic.isEmpty()) {
                addPara.put("license_url", licenseDic.get("url"));
            }
            if (!rentCFDic.isEmpty()) {
                addPara.put("tenant_number_front_url", rentCFDic.get("url"));
            }
            if (!rentCBDic.isEmpty()) {
                addPara.put("tenant_number_back_url", rentCBDic.get("url"));
            }
            if (isIdentical != null) {
                addPara.put("identical", isIdentical);
            }
            // Legal person details are sent only on the no answer, even if they were typed while
            // the rows were visible.
            if (Boolean.FALSE.equals(isIdentical)) {
                if (!TextUtils.isEmpty(legalpersonNameET.getText())) {
                    addPara.put("legal_person", legalpersonNameET.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(legalpersonPhoneET.getText())) {
                    addPara.put("legal_person_phone", legalpersonPhoneET.getText().toString().trim());
                }
                if (!legalpersonCFDic.isEmpty()) {
                    addPara.put("id_number_front_url", legalpersonCFDic.get("url"));
                }
                if (!legalpersonCBDic.isEmpty()) {
                    addPara.put("id_number_back_url", legalpersonCBDic.get("url"));
                }
            }
            if (!rent_url_list.isEmpty()) {
                addPara.put("rental_contract_files", rent_url_list);
                ArrayList<String> rental_contratc_urls = new ArrayList<>();
                for (Map<String, Object> urlDic: rent_url_list) {
                    rental_contratc_urls.add((String)urlDic.get("url"));
                }
                addPara.put("rental_contract", rental_contratc_urls);
            }
            if (isIdenticalUser != null) {
                addPara.put("identical_user", isIdenticalUser);
            }
            // The relationship proof id and its files are sent only when isIdenticalUser is false.
            if (Boolean.FALSE.equals(isIdenticalUser)) {
                if (!relationshipProofDic.isEmpty()) {
                    addPara.put("relationship_proof", relationshipProofDic.get("id"));
                }
                if (!relationship_list.isEmpty()) {
                    addPara.put("relationship_proof_files", relationship_list);
                    ArrayList<String> relationship_proof_urls = new ArrayList<>();
                    for (Map<String, Object> urlDic: relationship_list) {
                        relationship_proof_urls.add((String)urlDic.get("url"));
                    }
                    addPara.put("relationship_proof_urls", relationship_proof_urls);
                }
            }
            if (isAdditional != null) {
                addPara.put("additional", isAdditional);
            }
            // The extra-charges memo is sent only when the answer is yes and the memo is
            // non-empty.
            if (Boolean.TRUE.equals(isAdditional) && !TextUtils.isEmpty(additionalMemoET.getText())) {
                addPara.put("additional_memo", additionalMemoET.getText().toString().trim());
            }
            if (!transferAgreement_list.isEmpty()) {
                addPara.put("agreement_files", transferAgreement_list);
                ArrayList<String> agreement_urls = new ArrayList<>();
                for (Map<String, Object> urlDic: transferAgreement_list) {
                    agreement_urls.add((String)urlDic.get("url"));
                }
                addPara.put("agreement_urls", agreement_urls);
            }
        }
        // Logs the final payload just before it is routed.
        Log.d("TAG","当前提交参数====="+addPara);

        // From the detail flow the payload goes to the server. Otherwise it returns to the caller
        // inside an AddLandlordEvent and the screen closes at once, with no network call.
        if (isFromDetail) {
            if (isEdit) {
                updateAddLandlord(addPara);
            }else {
                initAddLandlord(addPara);
            }
        }else {
            EventBus eventBus = EventBus.getDefault();
            if (isEdit) {
                // -1, meaning no index was passed, becomes 0, so an edit without an index is
                // posted for index 0.
                if (someIndex < 0) {
                    someIndex = 0;
                }
                // someIndex travels inside the payload map so the receiver of EDIT_LANDLORD can
                // tell which entry was edited.
                addPara.put("someIndex", someIndex);
                eventBus.post(new AddLandlordEvent("EDIT_LANDLORD", addPara));
            }else {
                eventBus.post(new AddLandlordEvent("ADD_LANDLORD", addPara));
            }

            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_map_add_landlord;
    }

    @Override
    protected MapAddLandlordContract.MapAddLandlordPresenter createPresenter() {
        return new MapAddLandlordContract.MapAddLandlordPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Multiplies by the display density and truncates. 44dp at density 2.75 is 121px, while 94dp
     * gives 258.5, which becomes 258.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows a bottom sheet to take or choose a photo, uploads it and fills the result map
     * and image views on success.
     */
    private void showActionChooseImageDialog(String url, HashMap<String, Object> parmsMap,
                                             HashMap<String, Object> paramDicTemp, FrameLayout parentLayoutFL,
                                             ImageView resultIVBack, ImageView resultIVPer, ImageView resultIVTop) {
        // A new sheet is made on each tap. Each of its three rows dismisses it before acting.
        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View inflate = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.bottom_option_layout,
                        findViewById(R.id.actionSheetContainer));
        TextView payheadpic = inflate.findViewById(R.id.actionTakePhoto);
        payheadpic.setText("拍照");
        payheadpic.setOnClickListener(v -> {
            actionSheetDialog.dismiss();
            // The image chooser passes false as the second pickFile argument, where the file
            // chooser passes true. Only the first picked entry is used.
            filePickerUtils.pickFile("拍照",false, new FilePickerUtils.FilePickerCallback() {
                @Override
                public void onFilePicked(List<Map<String, String>> result) {
                    // result.get(0) needs at least one entry. An empty inner map shows the
                    // path-failure toast instead.
                    Map<String, String> filePath = result.get(0);
                    if(filePath != null && !filePath.isEmpty()){
                        String pathStr = filePath.get("filePath");
                        String fileName = filePath.get("fileName");
                        String suffixName = filePath.get("fileType");
                        // Uploads to url with parmsMap as extra form fields. The slot's views and
                        // map change only in onSuccess.
                        UploadUtil.uploadFile(url, new File(pathStr), parmsMap, new UploadUtil.UploadCallback() {
                            @Override
                            public void onSuccess(FileBean result) {
                                Log.d("TAG", "上传成功");
                                // The slot shows the uploaded file from its server URL, not from
                                // the local path.
                                Glide.with(MapAddLandlordActivity.this)
                                        .load(result.getUrl())
                                        .into(resultIVBack);
                                resultIVTop.setVisibility(View.VISIBLE);
                                resultIVPer.setVisibility(View.GONE);
                                // The map is cleared and refilled in place, so the field passed in
                                // as paramDicTemp now holds this upload's metadata, including url.
                                paramDicTemp.clear();
                                paramDicTemp.put("detail_num", result.getDetail_num());
                                paramDicTemp.put("id", result.getId());
                                paramDicTemp.put("name", result.getName());
                                paramDicTemp.put("ref_id", result.getRef_id());
                                paramDicTemp.put("ref_img", result.getRef_img());
                                paramDicTemp.put("ref_sub_type", result.getRef_sub_type());
                                paramDicTemp.put("suffix_type", result.getSuffix_type());
                                paramDicTemp.put("transform_url", result.getTransform_url());
                                paramDicTemp.put("url", result.getUrl());
                                // After an upload the frame previews the image. Only the top
                                // icon's handler from initReqiredView puts the chooser back.
                                parentLayoutFL.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(result.getUrl());
                                        previewImage(list);
                                    }
                                });
                            }

                            @Override
                            public void onError(String error) {
                                // On failure the slot keeps its previous image and map, so an
                                // earlier upload stays in place.
                                showCenterToast("上传失败，请重新上传");
                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                        });
                    }else{
                        showCenterToast("获取文件路径失败");
                    }
                }

                // Picker errors are ignored, and the slot stays as it was.
                @Override
                public void onError(String error) {

                }
            });
        });
        TextView selectpic = inflate.findViewById(R.id.actionSelectFromGallery);
        selectpic.setText("从相册中选择");
        selectpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                // The gallery row repeats the camera flow with a different pickFile label, filling
                // the same slot map and views.
                filePickerUtils.pickFile("从相册中选择", false, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> result) {
                        Map<String, String> filePath = result.get(0);
                        if(filePath != null && !filePath.isEmpty()){
                            String pathStr = filePath.get("filePath");
                            String fileName = filePath.get("fileName");
                            String suffixName = filePath.get("fileType");
                            UploadUtil.uploadFile(url, new File(pathStr), parmsMap, new UploadUtil.UploadCallback() {
                                @Override
                                public void onSuccess(FileBean result) {
                                    Log.d("TAG", "上传成功");
                                    Glide.with(MapAddLandlordActivity.this)
                                            .load(result.getUrl())
                                            .into(resultIVBack);
                                    resultIVTop.setVisibility(View.VISIBLE);
                                    resultIVPer.setVisibility(View.GONE);
                                    // The same in-place refill as the camera path, leaving only
                                    // the nine metadata keys in the slot map.
                                    paramDicTemp.clear();
                                    paramDicTemp.put("detail_num", result.getDetail_num());
                                    paramDicTemp.put("id", result.getId());
                                    paramDicTemp.put("name", result.getName());
                                    paramDicTemp.put("ref_id", result.getRef_id());
                                    paramDicTemp.put("ref_img", result.getRef_img());
                                    paramDicTemp.put("ref_sub_type", result.getRef_sub_type());
                                    paramDicTemp.put("suffix_type", result.getSuffix_type());
                                    paramDicTemp.put("transform_url", result.getTransform_url());
                                    paramDicTemp.put("url", result.getUrl());
                                    parentLayoutFL.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ArrayList<String> list = new ArrayList<>();
                                            list.add(result.getUrl());
                                            previewImage(list);
                                        }
                                    });
                                }

                                @Override
                                public void onError(String error) {
                                    // An upload failure from the gallery shows the same toast, and
                                    // the slot keeps its earlier state.
                                    showCenterToast("上传失败，请重新上传");
                                }

                                @Override
                                public void onProgress(int progress) {

                                }
                            });
                        }else{
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
        TextView cancel = inflate.findViewById(R.id.actionCancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the sheet. No picker is started and the slot is untouched.
                actionSheetDialog.dismiss();
            }
        });
        actionSheetDialog.setContentView(inflate);
        actionSheetDialog.show();

    }

    /**
     * Bottom sheet with camera, gallery and file rows for the multi-file fields. Each picked file
     * is uploaded on its own. Every success appends a metadata map to resultList and a row to
     * uploadLayout, so the order follows upload completion, and a failed upload adds neither.
     */
    private void showActionChooseFileDialog(String uploadUrl, HashMap<String, Object> otherParams, List<HashMap<String, Object>> resultList, LinearLayout uploadLayout) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.bottom_choose_file, findViewById(R.id.actionFileContainer));
        // 拍照
        TextView mTakePhoto = view.findViewById(R.id.action_TakePhoto);
        mTakePhoto.setText("拍照");
        mTakePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.e("filePickerUtils", "拍照");
                // Passes true as the second argument, unlike the image chooser, and every returned
                // entry is uploaded.
                filePickerUtils.pickFile("拍照", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfoList) {
                        Log.d("TAG", "文件路径为" + fileInfoList);
                        if (fileInfoList != null && !fileInfoList.isEmpty()) {
                            // One upload per entry, each started in turn without waiting for the
                            // one before it.
                            for (Map<String, String> fileInfo : fileInfoList) {
                                String filePath = fileInfo.get("filePath");
                                String fileName = fileInfo.get("fileName");
                                String extension = fileInfo.get("fileType");
                                String url = uploadUrl;
                                UploadUtil.uploadFile(url, new File(filePath), otherParams, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        // A fresh map per upload. The delete button below removes
                                        // exactly this object from resultList.
                                        HashMap<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("detail_num", result.getDetail_num());
                                        resultMap.put("id", result.getId());
                                        resultMap.put("name", result.getName());
                                        resultMap.put("ref_id", result.getRef_id());
                                        resultMap.put("ref_img", result.getRef_img());
                                        resultMap.put("ref_sub_type", result.getRef_sub_type());
                                        resultMap.put("suffix_type", result.getSuffix_type());
                                        resultMap.put("transform_url", result.getTransform_url());
                                        resultMap.put("url", result.getUrl());
                                        // Appending here is what submitCheck later sees as a
                                        // filled list field.
                                        resultList.add(resultMap);
                                        // 创建一个新的LinearLayout用于放置预览图和删除按钮
                                        LinearLayout uploadItemContainer = new LinearLayout(MapAddLandlordActivity.this);
                                        uploadItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams uploadItemParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                dpToPx(44) // 44dp
                                        );
                                        uploadItemParams.setMargins(0, 0, 0, dpToPx(8));
                                        uploadItemContainer.setLayoutParams(uploadItemParams);
                                        uploadItemContainer.setPadding(dpToPx(16), 0, dpToPx(16), 0);
                                        uploadItemContainer.setBackground(getResources().getDrawable(R.drawable.upload_file_border));

                                        // The row is added to the container passed in, so uploads
                                        // land under the field whose link opened the sheet.
                                        uploadLayout.addView(uploadItemContainer);

                                        // Camera and gallery rows always preview in the app. Rows
                                        // from the file picker open externally instead.
                                        uploadItemContainer.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 处理预览图点击事件
                                                ArrayList arr = new ArrayList();
                                                arr.add(result.getUrl());
                                                previewImage(arr);
                                            }
                                        });
                                        // 设置"文件"图标
                                        ImageView rentLogoImageView = new ImageView(MapAddLandlordActivity.this);
                                        LinearLayout.LayoutParams rentLogoParams = new LinearLayout.LayoutParams(
                                                dpToPx(24), // 24dp
                                                dpToPx(24) // 24dp
                                        );
                                        rentLogoParams.gravity = Gravity.CENTER_VERTICAL;
                                        rentLogoImageView.setLayoutParams(rentLogoParams);
                                        // The icon comes from the picker's fileType, matched as a
                                        // MIME substring. The OOXML Word and Excel types match
                                        // none of these branches and get the fallback icon, while
                                        // the OOXML presentation type has its own branch.
                                        if (extension.contains("image/")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (extension.contains("application/pdf")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (extension.contains("application/msword")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (extension.contains("application/vnd.ms-excel")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (extension.contains("application/vnd.ms-powerpoint")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else if (extension.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        uploadItemContainer.addView(rentLogoImageView);

                                        // 设置文件名
                                        TextView fileNameTextView = new TextView(MapAddLandlordActivity.this);
                                        // The row shows the local file name from the picker, not
                                        // the name returned by the server.
                                        fileNameTextView.setText(fileName);
                                        fileNameTextView.setTextSize(14);
                                        fileNameTextView.setSingleLine();
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126"));
                                        LinearLayout.LayoutParams fileNameParams = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                        );
                                        fileNameParams.gravity = Gravity.CENTER_VERTICAL;
                                        fileNameParams.leftMargin = dpToPx(8); // 8dp
                                        fileNameParams.rightMargin = dpToPx(8); // 8dp
                                        fileNameTextView.setLayoutParams(fileNameParams);
                                        uploadItemContainer.addView(fileNameTextView);

                                        // 创建删除按钮
                                        ImageView deleteButton = new ImageView(MapAddLandlordActivity.this.context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                                        int marginPx = dpToPx(16); // 将16dp转换为px
                                        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                                                marginPx,
                                                marginPx
                                        );
                                        deleteParams.gravity = Gravity.CENTER_VERTICAL;
                                        deleteButton.setLayoutParams(deleteParams);
                                        uploadItemContainer.addView(deleteButton);
                                        deleteButton.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 删除操作
                                                resultList.remove(resultMap);
                                                uploadLayout.removeView(uploadItemContainer);
                                            }
                                        });


                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // A failed upload adds no row and no map, and the other
                                        // files in the same pick carry on.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });


                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            }
        });
        // 从相册中选择
        TextView mSelectFromGallery = view.findViewById(R.id.action_SelectFromGallery);
        mSelectFromGallery.setText("从相册中选择");
        mSelectFromGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Gallery picks use the same per-file upload and row building as the camera row.
                filePickerUtils.pickFile("从相册中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfoList) {
                        Log.d("TAG", "文件路径为" + fileInfoList);
                        if (fileInfoList != null && !fileInfoList.isEmpty()) {
                            for (Map<String, String> fileInfo : fileInfoList) {
                                String filePath = fileInfo.get("filePath");
                                String fileName = fileInfo.get("fileName");
                                String extension = fileInfo.get("fileType");
                                String url = uploadUrl;
                                UploadUtil.uploadFile(url, new File(filePath), otherParams, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        HashMap<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("detail_num", result.getDetail_num());
                                        resultMap.put("id", result.getId());
                                        resultMap.put("name", result.getName());
                                        resultMap.put("ref_id", result.getRef_id());
                                        resultMap.put("ref_img", result.getRef_img());
                                        resultMap.put("ref_sub_type", result.getRef_sub_type());
                                        resultMap.put("suffix_type", result.getSuffix_type());
                                        resultMap.put("transform_url", result.getTransform_url());
                                        resultMap.put("url", result.getUrl());
                                        // Added to the same list the caller passed, so gallery and
                                        // camera uploads mix in completion order.
                                        resultList.add(resultMap);
                                        // 创建一个新的LinearLayout用于放置预览图和删除按钮
                                        LinearLayout uploadItemContainer = new LinearLayout(MapAddLandlordActivity.this);
                                        uploadItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams uploadItemParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                dpToPx(44) // 44dp
                                        );
                                        uploadItemParams.setMargins(0, 0, 0, dpToPx(8));
                                        uploadItemContainer.setLayoutParams(uploadItemParams);
                                        uploadItemContainer.setPadding(dpToPx(16), 0, dpToPx(16), 0);
                                        uploadItemContainer.setBackground(getResources().getDrawable(R.drawable.upload_file_border));

                                        uploadLayout.addView(uploadItemContainer);

                                        uploadItemContainer.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 处理预览图点击事件
                                                ArrayList arr = new ArrayList();
                                                arr.add(result.getUrl());
                                                previewImage(arr);
                                            }
                                        });
                                        // 设置"文件"图标
                                        ImageView rentLogoImageView = new ImageView(MapAddLandlordActivity.this);
                                        LinearLayout.LayoutParams rentLogoParams = new LinearLayout.LayoutParams(
                                                dpToPx(24), // 24dp
                                                dpToPx(24) // 24dp
                                        );
                                        rentLogoParams.gravity = Gravity.CENTER_VERTICAL;
                                        rentLogoImageView.setLayoutParams(rentLogoParams);
                                        if (extension.contains("image/")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (extension.contains("application/pdf")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (extension.contains("application/msword")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (extension.contains("application/vnd.ms-excel")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (extension.contains("application/vnd.ms-powerpoint")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else if (extension.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        uploadItemContainer.addView(rentLogoImageView);
                                        // 设置文件名
                                        TextView fileNameTextView = new TextView(MapAddLandlordActivity.this);
                                        fileNameTextView.setText(fileName);
                                        fileNameTextView.setTextSize(14);
                                        fileNameTextView.setSingleLine();
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126"));
                                        LinearLayout.LayoutParams fileNameParams = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                        );
                                        fileNameParams.gravity = Gravity.CENTER_VERTICAL;
                                        fileNameParams.leftMargin = dpToPx(8); // 8dp
                                        fileNameParams.rightMargin = dpToPx(8); // 8dp
                                        fileNameTextView.setLayoutParams(fileNameParams);
                                        uploadItemContainer.addView(fileNameTextView);

                                        // 创建删除按钮
                                        ImageView deleteButton = new ImageView(MapAddLandlordActivity.this.context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                                        int marginPx = dpToPx(16); // 将16dp转换为px
                                        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                                                marginPx,
                                                marginPx
                                        );
                                        deleteParams.gravity = Gravity.CENTER_VERTICAL;
                                        deleteButton.setLayoutParams(deleteParams);
                                        uploadItemContainer.addView(deleteButton);
                                        deleteButton.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 删除操作
                                                resultList.remove(resultMap);
                                                uploadLayout.removeView(uploadItemContainer);
                                            }
                                        });


                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError(String message) {
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });

                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            }
        });
        // 从文件中选择
        TextView mSelectFile = view.findViewById(R.id.actionSelectFromFile);
        mSelectFile.setText("从文件中选择");
        mSelectFile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Document picks are uploaded the same way, but their rows open the link in
                // another app.
                filePickerUtils.pickFile("从文件中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfoList) {
                        Log.d("TAG", "文件路径为" + fileInfoList);
                        if (fileInfoList != null && !fileInfoList.isEmpty()) {
                            for (Map<String, String> fileInfo : fileInfoList) {
                                String filePath = fileInfo.get("filePath");
                                String fileName = fileInfo.get("fileName");
                                String extension = fileInfo.get("fileType");
                                String url = uploadUrl;
                                UploadUtil.uploadFile(url, new File(filePath), otherParams, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        HashMap<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("detail_num", result.getDetail_num());
                                        resultMap.put("id", result.getId());
                                        resultMap.put("name", result.getName());
                                        resultMap.put("ref_id", result.getRef_id());
                                        resultMap.put("ref_img", result.getRef_img());
                                        resultMap.put("ref_sub_type", result.getRef_sub_type());
                                        resultMap.put("suffix_type", result.getSuffix_type());
                                        resultMap.put("transform_url", result.getTransform_url());
                                        resultMap.put("url", result.getUrl());
                                        resultList.add(resultMap);
                                        // 创建一个新的LinearLayout用于放置预览图和删除按钮
                                        LinearLayout uploadItemContainer = new LinearLayout(MapAddLandlordActivity.this);
                                        uploadItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams uploadItemParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                dpToPx(44) // 44dp
                                        );
                                        uploadItemParams.setMargins(0, 0, 0, dpToPx(8));
                                        uploadItemContainer.setLayoutParams(uploadItemParams);
                                        uploadItemContainer.setPadding(dpToPx(16), 0, dpToPx(16), 0);
                                        uploadItemContainer.setBackground(getResources().getDrawable(R.drawable.upload_file_border));

                                        uploadLayout.addView(uploadItemContainer);
                                        // Rows added from the file picker open the uploaded URL in
                                        // another app instead of the in-app preview.
                                        uploadItemContainer.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 用外部应用打开文件链接
                                                if (!TextUtils.isEmpty(result.getUrl())) {
                                                    Uri uri = Uri.parse(result.getUrl());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    try {
                                                        // Catching ActivityNotFoundException keeps the
                                                        // screen open when no app can view the link.
                                                        context.startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        Toast.makeText(
                                                                context,
                                                                "没有可用的浏览器应用",
                                                                Toast.LENGTH_SHORT
                                                        ).show();
                                                    }
                                                } else {
                                                    Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        // 设置"文件"图标
                                        ImageView rentLogoImageView = new ImageView(MapAddLandlordActivity.this);
                                        LinearLayout.LayoutParams rentLogoParams = new LinearLayout.LayoutParams(
                                                dpToPx(24), // 24dp
                                                dpToPx(24) // 24dp
                                        );
                                        rentLogoParams.gravity = Gravity.CENTER_VERTICAL;
                                        rentLogoImageView.setLayoutParams(rentLogoParams);
                                        if (extension.contains("image/")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (extension.contains("application/pdf")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (extension.contains("application/msword")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (extension.contains("application/vnd.ms-excel")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (extension.contains("application/vnd.ms-powerpoint")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else if (extension.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        uploadItemContainer.addView(rentLogoImageView);

                                        // 设置文件名
                                        TextView fileNameTextView = new TextView(MapAddLandlordActivity.this);
                                        fileNameTextView.setText(fileName);
                                        fileNameTextView.setTextSize(14);
                                        fileNameTextView.setSingleLine();
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126"));
                                        LinearLayout.LayoutParams fileNameParams = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                        );
                                        fileNameParams.gravity = Gravity.CENTER_VERTICAL;
                                        fileNameParams.leftMargin = dpToPx(8); // 8dp
                                        fileNameParams.rightMargin = dpToPx(8); // 8dp
                                        fileNameTextView.setLayoutParams(fileNameParams);
                                        uploadItemContainer.addView(fileNameTextView);

                                        // 创建删除按钮
                                        ImageView deleteButton = new ImageView(MapAddLandlordActivity.this.context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                                        int marginPx = dpToPx(16); // 将16dp转换为px
                                        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                                                marginPx,
                                                marginPx
                                        );
                                        deleteParams.gravity = Gravity.CENTER_VERTICAL;
                                        deleteButton.setLayoutParams(deleteParams);
                                        uploadItemContainer.addView(deleteButton);
                                        deleteButton.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 删除操作
                                                resultList.remove(resultMap);
                                                uploadLayout.removeView(uploadItemContainer);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // An upload failure from the file picker shows the same
                                        // toast as the other sources.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });

            }
        });
        // 取消按钮
        TextView cancle = view.findViewById(R.id.actionCancel);
        cancle.setText("取消");
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Indexed by digit value 0 to 9, as computed by subtracting '0' from each character.
     */
    private static final String[] CHINESE_NUMBERS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Unit for a digit's position inside a four-digit group: ones, tens, hundreds, thousands.
     */
    private static final String[] SMALL_UNITS = {"", "拾", "佰", "仟"};
    /**
     * Unit for each four-digit group counted from the right: none, 万, 亿, 兆.
     */
    private static final String[] BIG_UNITS = {"", "万", "亿", "兆"};

    /**
     * Builds the bottom row in code: a delete panel with the DELETE_BUTTON_ID id and a save button
     * with the SAVE_BUTTON_ID id. In add mode the delete panel is hidden. initData calls it before
     * any data loads.
     */
    private void initBottomView() {
        LinearLayout buttonContainer = findViewById(R.id.button_container);

        LinearLayout deleteLayout = new LinearLayout(this);
        // The id lets onClick recognize this panel, since it has no id from a layout file.
        deleteLayout.setId(DELETE_BUTTON_ID);
        deleteLayout.setOrientation(LinearLayout.VERTICAL);
        deleteLayout.setGravity(Gravity.CENTER);

        deleteLayout.setBackgroundColor(getResources().getColor(R.color.white));
        deleteLayout.setPadding(0, 0, 0, 0);

        ImageView deleteIcon = new ImageView(this);
        deleteIcon.setImageResource(R.drawable.btn_map_bottom_delete);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
        iconParams.gravity = Gravity.CENTER;
        deleteIcon.setLayoutParams(iconParams);
        deleteLayout.addView(deleteIcon);

        TextView deleteText = new TextView(this);
        deleteText.setText("删除");
        deleteText.setTextColor(getResources().getColor(R.color.black));
        deleteText.setTextSize(14);
        deleteText.setGravity(Gravity.CENTER);
        deleteLayout.addView(deleteText);

        // The delete panel is a fixed 94dp wide with an 8dp gap, and the save button takes the
        // rest through weight 1.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(94), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = dpToPx(8);
        deleteLayout.setLayoutParams(layoutParams);

        buttonContainer.addView(deleteLayout);

        Button submitButton = new Button(this);
        submitButton.setId(SAVE_BUTTON_ID);
        submitButton.setText("保存");
        submitButton.setTextSize(16);
        submitButton.setTypeface(null, android.graphics.Typeface.BOLD);
        submitButton.setBackground(getResources().getDrawable(R.drawable.map_point_submit));
        submitButton.setTextColor(getResources().getColor(R.color.white));
        submitButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        buttonContainer.addView(submitButton);

        TextView titleView = findViewById(R.id.title_tv);

        // Add mode hides delete and gives save the whole row by replacing its weighted layout
        // params.
        if (!isEdit) {
            titleView.setText("新增房东");
            deleteLayout.setVisibility(View.GONE);
            submitButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            titleView.setText("编辑房东");
        }

        // Both listeners go through the activity's onClick, which tells the two apart by the ids
        // set above.
        findViewById(deleteLayout.getId()).setOnClickListener(this);
        findViewById(submitButton.getId()).setOnClickListener(this);
    }


    /**
     * Converts an amount to capital Chinese numerals in yuan. The integer part is read in
     * four-digit groups from the right, each group gets its digits and its group unit, and zeros
     * are collapsed. Then up to two decimals become 角 and 分. Example: 10005.5 gives groups 0005
     * (零伍) and 1 (壹万), which join as 壹万零伍, and the result is 壹万零伍元伍角.
     */
    private String convertToChineseCapital(BigDecimal number) {
        StringBuilder chineseNumber = new StringBuilder();
        if (number.signum() < 0) {
            chineseNumber.append("负");
            number = number.abs();
        }
        // toPlainString avoids exponent notation, so the split sees plain digits and at most one
        // dot.
        String numberStr = number.toPlainString();
        String[] parts = numberStr.split("\\.");
        String integerPart = parts[0];
        String decimalPart = parts.length > 1 ? parts[1] : "";

        // Process the integer part in groups of four digits, from the lowest group upwards
        int unitIndex = 0;
        // Takes the lowest four digits on each pass. For example, 123456789 splits into 6789, 2345
        // and 1, so unitIndex reaches 2 (亿).
        while (!integerPart.isEmpty()) {
            // A shorter last group, such as the 1 in 10005, is processed with fewer positions.
            int length = Math.min(4, integerPart.length());
            String part = integerPart.substring(integerPart.length() - length);
            integerPart = integerPart.substring(0, integerPart.length() - length);
            StringBuilder partChinese = new StringBuilder();
            boolean needZero = false;
            for (int i = 0; i < part.length(); i++) {
                // Digits are read from the right. i is the digit's position in the group and picks
                // its unit from SMALL_UNITS.
                int digit = part.charAt(part.length() - 1 - i) - '0';
                if (digit != 0) {
                    partChinese.insert(0, CHINESE_NUMBERS[digit] + SMALL_UNITS[i]);
                    needZero = true;
                } else {
                    // A zero above a nonzero lower digit inserts one 零, and further zeros in the
                    // same run add nothing. In 1005 this gives 壹仟零伍.
                    if (needZero && !partChinese.toString().startsWith("零")) {
                        partChinese.insert(0, "零");
                    }
                }
            }
            // A group of all zeros gets no group unit. 100000000 gives 壹亿 with nothing for the two
            // empty groups.
            if (needZero) {
                partChinese.append(BIG_UNITS[unitIndex]);
            }
            // Higher groups are inserted in front, so the final string reads from the highest
            // group down.
            chineseNumber.insert(0, partChinese);
            unitIndex++;
        }
        // Collapses runs of 零 that form where groups meet, so 壹万 followed by 零伍 stays a
        // single-zero 壹万零伍.
        String integerChinese = chineseNumber.toString().replaceAll("零+", "零");
        // A trailing 零 is dropped unless it is the whole string.
        if (integerChinese.endsWith("零") && integerChinese.length() > 1) {
            integerChinese = integerChinese.substring(0, integerChinese.length() - 1);
        }

        // Zero input produces an empty string by this point, so 0 becomes 零元整.
        if (integerChinese.isEmpty()) {
            integerChinese = "零";
        }

        StringBuilder decimalChinese = new StringBuilder();
        if (!decimalPart.isEmpty()) {
            // Only the first two decimals are read, as 角 then 分. 12.05 gives 壹拾贰元零角伍分, and any
            // third decimal is ignored.
            for (int i = 0; i < Math.min(decimalPart.length(), 2); i++) {
                int digit = decimalPart.charAt(i) - '0';
                decimalChinese.append(CHINESE_NUMBERS[digit]);
                if (i == 0) {
                    decimalChinese.append("角");
                } else if (i == 1) {
                    decimalChinese.append("分");
                }
            }
        }

        // With no decimals the 整 suffix is used: 1200 reads 壹仟贰佰元整.
        if (decimalChinese.length() > 0) {
            return integerChinese + "元" + decimalChinese.toString();
        } else {
            return integerChinese + "元整";
        }
    }


    /**
     * Colors every character separately: 万 and 仟 get the first color and all other characters the
     * second.
     */
    private SpannableStringBuilder applyColorToChineseCapital(String chineseCapital) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(chineseCapital);
        for (int i = 0; i < chineseCapital.length(); i++) {
            char c = chineseCapital.charAt(i);
            // Only 万 and 仟 are singled out. 亿, 佰 and 拾 take the common color.
            if (c == '万' || c == '仟') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F00")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#731E2126")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Explains the split-rent question in an info dialog. Its confirm listener does nothing beyond
     * what the dialog itself does.
     */
    private void showPromptDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, "若存在分租，请填写分组后的租金");
    }

    /**
     * Explains what the rent amount should contain, using the same info dialog with a do-nothing
     * confirm.
     */
    private void showPromptRentDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, "指实际承租金额(需去除分租租金)");
    }


    /**
     * Builds a DialogMapPromptView with a single 知道了 button wired to onclick and shows the info
     * text.
     */
    protected void showInfoDialog(View.OnClickListener onclick, String info) {
        DialogMapPromptView.Builder builder = new DialogMapPromptView.Builder(this);
        builder.setButtonConfirm("知道了", onclick);
        builder.setInfo(info);
        builder.create().show();
    }

    /**
     * Asks for confirmation, then deletes one second later. From the detail flow the server delete
     * runs. Otherwise a DELETE_LANDLORD event with someIndex is posted and the screen closes.
     */
    private void showDeleteDialog() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the detail flow the success toast shows at once, because that path only
                // posts an event.
                if (!isFromDetail) {
                    showCenterToast("删除成功");
                }
                // Both branches run one second after confirmation, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFromDetail) {
                            deleteAddLandlord();
                        } else {
                            HashMap<String, Object> data = new HashMap<>();
                            // As in submitCheck, a missing index (-1) is sent as 0.
                            if (someIndex < 0) {
                                someIndex = 0;
                            }
                            data.put("someIndex", someIndex);
                            EventBus.getDefault().post(new AddLandlordEvent("DELETE_LANDLORD", data));
                            finish();
                        }
                    }
                }, 1000);
            }
        }, "确定删除该房东?");
    }

    /**
     * Builds a DialogTemplateView with a 确定 button wired to onclick, using info as the title.
     */
    protected void showInfoDeleteDialog(View.OnClickListener onclick, String info) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onclick);
        builder.setTitle(info);
        builder.create().show();
    }
    /**
     * Accepts an edit only if the old text followed by the inserted text is all digits. It appends
     * source to the end of dest whatever the cursor position and replaced range.
     */
    public class NumberInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String builder = dest.toString() +
                    source.toString();
            if (builder.matches("^\\d*$")) {
                return null;
            }
            return "";
        }
    }
    /**
     * The same check but allowing one optional dot: 12.5 is accepted, while 1.2.3 is refused.
     */
    public class NumberDecimalInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String builder = dest.toString() +
                    source.toString();

            if (builder.matches("^\\d*\\.?\\d*$")) {
                return null;
            }
            return "";
        }
    }
    /**
     * Accepts an edit only if the resulting text has at most maxIntegerDigits before an optional
     * dot and at most maxDecimalDigits after it. Both amount fields use it with (9, 2).
     */
    public class DecimalInputFilter implements InputFilter {

        private final int maxIntegerDigits;
        private final int maxDecimalDigits;
        private final String regex;

        public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
            this.maxIntegerDigits = maxIntegerDigits;
            this.maxDecimalDigits = maxDecimalDigits;
            // Both parts allow zero digits, so "", "." and "5." all match. With (9, 2) the pattern
            // is ^\d{0,9}(\.\d{0,2})?$.
            regex = "^\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxDecimalDigits + "})?$";
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Text as it would read after the edit is applied
            CharSequence input = dest.toString().substring(0, dstart) + source + dest.toString().substring(dend);


            // Example with (9, 2): dest 123.4 plus 5 at the end gives 123.45, which is accepted;
            // one more digit gives 123.456, which is refused.
            if (input.toString().matches(regex)) {

                // null keeps the edit as typed.
                return null;
            } else {

                // An empty result replaces the inserted text with nothing, which leaves dest
                // unchanged.
                return "";
            }
        }
    }
}
