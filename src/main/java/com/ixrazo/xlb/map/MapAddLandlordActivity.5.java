package com.ixrazo.xlb.map;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.eventbus.AddLandlordEvent;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter> implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {

    /** 是否是编辑 */
    private boolean isEdit;
    /** 是否是从详情页进入 */
    private boolean isFromDetail;
    /** 点位id */
    private String point_id;
    /** 当前修改的房东index */
    private int someIndex;

    /** 房东姓名 */
    private EditText nameET;
    /** 房东联系方式 */
    private EditText phoneET;
    /** 是否有排他协议 */
    Boolean isExclusive;
    /** 是否分租 */
    Boolean isRentDivide;
    /** 租金 */
    private EditText rentET;
    /** 转让费 */
    private EditText transfer_feeET;
    /** 备注 */
    private EditText memoET;
    // 房东身份证正面照
    private HashMap<String, Object> landlordCFDic = new HashMap<>();
    // 房东身份证国徽面照
    private HashMap<String, Object> landlordCBDic = new HashMap<>();
    /** 房东性质 */
    private HashMap<String, String> landlordNatureDic = new HashMap<>();
    /**
     * Maps a field key to whether that field must be filled before submitting. Every key that
     * submitCheck can look up needs an entry here.
     */
    private HashMap<String, Boolean> requiredMap = new HashMap<>();
    /** 房东身份 */
    private HashMap<String, String> landlordIdentityDic = new HashMap<>();
    /** 租房合同 */
    private List<HashMap<String, Object>> lease_contract_list = new ArrayList<>();
    /** 产权证 */
    private List<HashMap<String, Object>> title_certificate_list = new ArrayList<>();
    /** 门头照 */
    private HashMap<String, Object> store_headDic = new HashMap<>();
    /** 当前租户姓名 */
    private EditText rentPeopleET;
    /** 当前租户联系方式 */
    private EditText rentPhoneET;
    /** 出租截止日期 */
    private TextView rent_deadLineTV;
    /** 收款银行账户 */
    private EditText bankAccountET;
    /** 收款银行账户户名 */
    private EditText bankAccountNameET;
    // 营业执照
    private HashMap<String, Object> licenseDic = new HashMap<>();
    // 当前租户身份证照正面照
    private HashMap<String, Object> rentCFDic = new HashMap<>();
    // 当前租户身份证国徽面照
    private HashMap<String, Object> rentCBDic = new HashMap<>();
    /** 执照法人是否与收款账户户名一致 */
    Boolean isIdentical;
    /** 若不一致，请转让人填写执照法人的信息 */
    private EditText legalpersonNameET;
    private EditText legalpersonPhoneET;
    // 法人身份证人像面照
    private HashMap<String, Object> legalpersonCFDic = new HashMap<>();
    // 法人身份证国徽面照
    private HashMap<String, Object> legalpersonCBDic = new HashMap<>();
    /** 房屋合同签约人是否与收款账户户名为同一人 */
    Boolean isIdenticalUser;
    // 当前租户与房东的租房合同
    private List<HashMap<String, Object>> rent_url_list = new ArrayList<>();
    /** 关系证明 */
    private HashMap<String, String> relationshipProofDic = new HashMap<>();
    // 关系证明附件
    private List<HashMap<String, Object>> relationship_list = new ArrayList<>();
    /** 转让费用中是否包含转让费用以外的其他费用 */
    Boolean isAdditional;
    /** 若选是，需填写其他费用的备注 */
    private EditText additionalMemoET;
    // 转让协议
    private List<HashMap<String, Object>> transferAgreement_list = new ArrayList<>();

    /**
     * Scroll container used to bring the first failing field into view.
     */
    private ScrollView activityRootView;

    /**
     * Validates the form in on-screen order and stops at the first failing check, showing a toast
     * and scrolling to that field. Only when every check passes does it build the request and
     * either submit it or hand it back. Each requiredMap lookup runs only when its field is empty,
     * but the key must then be present: a missing key unboxes null and throws
     * NullPointerException.
     */
    private void submitCheck() {
        if (TextUtils.isEmpty(nameET.getText()) && requiredMap.get("landlord_name")) {
            showCenterToast("房东姓名为必填项");
            // The first check jumps to the top straight away, while the checks that follow scroll
            // there smoothly.
            activityRootView.scrollTo(0,0);
            return;
        }

        if (TextUtils.isEmpty(phoneET.getText()) && requiredMap.get("landlord_phone")) {
            showCenterToast("房东联系方式为必填项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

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

        if (lease_contract_list.isEmpty() && requiredMap.get("lease_contract")) {
            showCenterToast("租房合同为必传项");
            activityRootView.smoothScrollTo(0,0);
            return;
        }

        if (title_certificate_list.isEmpty() && requiredMap.get("title_certificate")) {
            showCenterToast("产权证为必传项");
            // From here on, the failing field is scrolled into view instead of the page returning
            // to the top.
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

        // A fee that is blank or unparsable counts as 0. For example, "abc", "0" and "0.00" all
        // give 0, and "-5" gives -5, so none of these turns on the tenant section below.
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

            // Boolean.FALSE.equals is null-safe. The legal-person fields are checked only after an
            // explicit "no", and an unanswered question skips them.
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

            // The relationship proof is required only after an explicit "no" to the signer
            // question. If that question is unanswered or answered "yes", the proof is skipped.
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

            // The other-fee memo is checked only when the answer is an explicit "yes".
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

        // Only filled-in fields are added. An empty field leaves its key absent rather than
        // sending an empty value.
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
            // For single-photo fields, only the entry under "url" is sent.
            addPara.put("owner_id_number_front_url", landlordCFDic.get("url"));
        }
        if (!landlordCBDic.isEmpty()) {
            addPara.put("owner_id_number_back_url", landlordCBDic.get("url"));
        }
        if (!landlordNatureDic.isEmpty()) {
            // For picked options, only the entry under "id" is sent.
            addPara.put("landlord_type", landlordNatureDic.get("id"));
        }
        if (!landlordIdentityDic.isEmpty()) {
            addPara.put("landlord_identity", landlordIdentityDic.get("id"));
        }
        // The Boolean answers are sent only once chosen, so an unanswered question leaves its key
        // absent rather than sending false.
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
        // Both the full file entries (under "_files") and a plain list of their "url" values are
        // sent. Each "url" value must be a String, or the cast throws ClassCastException.
        if (!lease_contract_list.isEmpty()) {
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
        // The single storefront photo is sent as a one-element list under "urls".
        if (!store_headDic.isEmpty()) {
            ArrayList<String> store_pics = new ArrayList<>();
            store_pics.add((String)store_headDic.get("url"));
            addPara.put("urls", store_pics);
        }
        if (!TextUtils.isEmpty(memoET.getText())) {
            addPara.put("memo", memoET.getText().toString().trim());
        }
        // This repeats the condition used during validation, so tenant, legal-person, relationship
        // and agreement data are sent only when the fee is above 0. Anything typed there while the
        // fee is 0 is silently dropped from the request.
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
            // The "identical" answer itself is sent whenever it is set, while the legal-person
            // details below depend on it being false.
            if (isIdentical != null) {
                addPara.put("identical", isIdentical);
            }
            // Legal-person values are sent only after an explicit "no", which matches the
            // validation above.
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
            // Relationship-proof values are sent only after an explicit "no", which matches the
            // validation above.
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
            // The other-fee memo is sent only when the answer is "yes", even if the memo field
            // still holds text.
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
        Log.d("TAG","当前提交参数====="+addPara);

        // From the detail page the presenter call is made here and the screen stays open.
        // Otherwise the result goes back through EventBus and the screen closes.
        if (isFromDetail) {
            if (isEdit) {
                updateAddLandlord(addPara);
            }else {
                initAddLandlord(addPara);
            }
        }else {
            EventBus eventBus = EventBus.getDefault();
            if (isEdit) {
                // A negative edit index is clamped to 0 before it is sent, so -1 becomes 0 and the
                // receiver gets an index that is not negative.
                if (someIndex < 0) {
                    someIndex = 0;
                }
                // The index travels inside the payload under "someIndex", so the receiver can tell
                // which landlord entry to replace.
                addPara.put("someIndex", someIndex);
                eventBus.post(new AddLandlordEvent("EDIT_LANDLORD", addPara));
            }else {
                eventBus.post(new AddLandlordEvent("ADD_LANDLORD", addPara));
            }

            // Only the EventBus path closes the screen; the detail-page path leaves it open.
            finish();
        }

    }
}
