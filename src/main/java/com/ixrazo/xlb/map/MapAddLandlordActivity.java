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

public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter>
        implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {

    private static final int DELETE_BUTTON_ID = 10001;
    private static final int SAVE_BUTTON_ID = 10002;

    private ScrollView activityRootView;

    /**
     * Boxed Boolean starts as null. Unboxing it before it is set throws NullPointerException.
     */
    Boolean isIdentical; //租赁协议中的租赁人和房东是否一致
    private boolean isEdit;
    private boolean isFromDetail;
    private int companyId;
    private int someIndex; //当前传的是第几个model
    private FilePickerUtils filePickerUtils;
    private HashMap<String, Object> dataDic = new HashMap<>();
    private String point_id;
    private HashMap<String, Boolean> requiredMap = new HashMap<>(); //是否必填的字段
    @Override
    public void initData(Bundle savedInstanceState) {
        companyId = MySPTool.getInt(this,"app_companyId");
        // The id travels as an int and is kept as a string. A missing extra gives "0".
        point_id = getIntent().getIntExtra("point_id",0)+"";
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        isFromDetail = getIntent().getBooleanExtra("isFromDetail",false);
        // -1 means no index was passed.
        someIndex = getIntent().getIntExtra("someIndex",-1);

        HashMap<String, Object> model =(HashMap<String, Object>) getIntent().getSerializableExtra("dataDic");
        if(model != null){
            dataDic = model;
            Log.d("TAG", "传入的参数为====="+dataDic);
        }

        findViewById(R.id.back_ll).setOnClickListener(this);

        activityRootView = findViewById(R.id.mainscrollview);

        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> filePickerUtils.handleActivityResult(result)
        );
        filePickerUtils = new FilePickerUtils(this, this,launcher);

        initBottomView(); //底部按钮
        //初始化数据
        showLoadingDialog();
        initChangeItem();
    }

    private EditText nameET,phoneET,memoET,bankAccountET,bankAccountNameET,additionalMemoET;

    private TextView rent_deadLineTV;

    private EditText legalpersonNameET;

    private EditText legalpersonPhoneET;

    private EditText rentET;

    private EditText transfer_feeET;

    private EditText rentPeopleET;
    private EditText rentPhoneET;
    private HashMap<String, Object> landlordCFDic = new HashMap<>();

    private HashMap<String, Object> landlordCBDic = new HashMap<>();

    private HashMap<String, String> landlordNatureDic = new HashMap<>(); //房东性质

    private HashMap<String, String> landlordIdentityDic = new HashMap<>(); //房东身份

    private HashMap<String, Object> store_headDic = new HashMap<>(); //门店头的照片

    private HashMap<String, Object> licenseDic = new HashMap<>(); //执照的照片

    private HashMap<String, Object> rentCFDic = new HashMap<>(); //租赁人身份证正面照片

    private HashMap<String, Object> rentCBDic = new HashMap<>(); //租赁人身份证背面照片

    private HashMap<String, String> relationshipProofDic = new HashMap<>(); //关系证明dic

    private HashMap<String, Object> legalpersonCFDic = new HashMap<>(); //法人身份证正面照片

    private HashMap<String, Object> legalpersonCBDic = new HashMap<>(); //法人身份证背面照片

    private List<HashMap<String,Object>> lease_contract_list = new ArrayList<>(); //租赁协议

    private List<HashMap<String,Object>> title_certificate_list = new ArrayList<>();

    private List<HashMap<String,Object>> rent_url_list = new ArrayList<>();

    private List<HashMap<String,Object>> relationship_list = new ArrayList<>(); //关系证明列表

    private List<HashMap<String,Object>> transferAgreement_list = new ArrayList<>(); //转让协议列表

    /**
     * Like isIdentical, these stay null until assigned. Check for null before unboxing.
     */
    Boolean isExclusive; //是否独家授权
    Boolean isRentDivide;
    Boolean isAdditional; //是否有附加费用
    Boolean isIdenticalUser; //是否与租赁人相同
}
