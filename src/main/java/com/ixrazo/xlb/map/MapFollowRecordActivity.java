/*
 * Lets the user add one follow-up record to a store plan. The plan id, plan state, follower name
 * and follow state arrive as intent extras. The user picks a date, a status, and then a result or
 * sign method depending on that status, types details, and attaches files that are uploaded at
 * once. Status, result and sign method each come from a bottom sheet that is built on first use
 * and reused; a row click writes the label into a text view and shows or hides the dependent rows.
 * Submitting reads those text views back, validates them, maps labels to codes, builds an
 * AddFollowRecordRequest from the collected state and sends it through the presenter. The
 * presenter's success or failure callback closes the loading dialog and then either broadcasts an
 * update event and finishes, or shows the error.
 */
package com.ixrazo.xlb.map;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapBusinessGradeAdapter;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapFollowRecordContract;
import com.ixrazo.xlb.requestbody.AddFollowRecordRequest;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.FilePickerUtils;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenManager;
import com.ixrazo.xlb.utils.TimePickerCustom;
import com.ixrazo.xlb.utils.UploadUtil;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view through the two addFollowRecordPOST callbacks at the bottom, and
 * as the single click listener for every static control, with onClick telling the controls apart
 * by view id.
 */
public class MapFollowRecordActivity extends MvpActivity<MapFollowRecordContract.MapFollowRecordPresenter> implements MapFollowRecordContract.IFollowRecordView,View.OnClickListener {

    /**
     * Plan id from the "id" extra, -1 when absent; it is sent as store_plan_id and also passed as
     * the "fid" parameter of every attachment upload.
     */
    private int planId;
    private Context mContext;
    private LinearLayout promptLl;
    private TextView followTimeTv;
    private TextView followStatusTv;
    private TextView followResultTv;
    private RelativeLayout followResultRl;
    private TextView followSignMethodTv;
    private RelativeLayout followSignMethodRl;
    private View followResultLine;
    private View followSignMethodLine;
    private LinearLayout attachmentContentLl;
    private TextView numberTv;
    private EditText contentEt;
    private FilePickerUtils filePickerUtils;
    /**
     * Plan state from the "state" extra; only SECOND_AUDIT changes behaviour, as it controls the
     * prompt banner in init and the 完成 option in selectStatus.
     */
    private String state;
    /**
     * Sign code, COMPANY or CUSTOMER, assigned only in submitCheck when the status is 完成; in other
     * cases it keeps its earlier value, null until first assigned, and is sent as it is.
     */
    private String signMethod;
    private String userName;
    /**
     * Lists inside the three bottom sheets, each assigned only when its sheet is first built and
     * reused afterwards.
     */
    private RecyclerView statusRv;
    private RecyclerView statusResultRv;
    private RecyclerView SignMethodRv;
    /**
     * Option lists rebuilt each time a sheet is opened, so the click handlers always index the
     * list that is currently shown.
     */
    private List<String> statusList;
    private List<String> statusResultList;
    private List<String> signMethodList;
    /**
     * Index of the last row picked in each sheet, -1 meaning none yet; it is handed back to the
     * adapter when a sheet reopens so that it can mark the previous pick.
     */
    private int statusPosition = -1;
    private int statusResultPosition = -1;
    private int statusSignMethodPosition = -1;
    private MapBusinessGradeAdapter mStatusAdapter;
    private MapBusinessGradeAdapter mStatusResultAdapter;
    private MapBusinessGradeAdapter mSignMethodAdapter;
    /**
     * Sheets created on first open and then only shown or dismissed, so each keeps its view and
     * adapter for the life of the activity.
     */
    private BaseBottomSheetDialog selectStatusSheetDialog;
    private BaseBottomSheetDialog selectStatusResultSheetDialog;
    private BaseBottomSheetDialog selectSignMethodSheetDialog;
    /**
     * Last label picked in each sheet; submitCheck does not read these and takes the visible text
     * views instead.
     */
    private String statusName;
    private String statusResultName;
    private String signMethodName;
    /**
     * Server records of the uploaded attachments as key/value maps; this list is passed as urlDic
     * to showActionChooseFileDialog, which appends one map per successful upload, and each row's
     * delete button removes its own map.
     */
    private List<HashMap<String,Object>> attachmentList = new ArrayList<>();
    /**
     * FileBean of each successful upload in the order the upload callbacks finished; submitCheck
     * sends only their URLs, so removing a bean here drops that file from the submission.
     */
    private List<FileBean> attachmentFileList = new ArrayList<>();
    /**
     * Status code sent to the server (FOLLOW, FINISH or CLOSE), derived from the status label at
     * submit time.
     */
    private String followStatus;
    /**
     * Follow result exactly as the label text in the result row, sent without mapping to a code.
     */
    private String followResult;
    /**
     * Company id read from shared preferences under "app_companyId" and sent with the request.
     */
    private int companyId;
    /**
     * Follower name from the "followName" extra; it is compared with the signed-in userName to
     * decide who may mark the plan 完成.
     */
    private String followName;
    /**
     * Follow state from the "followState" extra; FINISH locks the status row to 无 in init.
     */
    private String followState;

    @Override
    protected MapFollowRecordContract.MapFollowRecordPresenter createPresenter() {
        return new MapFollowRecordContract.MapFollowRecordPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mContext is assigned before init because the upload rows and other builders use it, and
        // userName is read first because init compares it with followName.
        mContext = this;
        companyId = MySPTool.getInt(MapFollowRecordActivity.this,"app_companyId");
        userName = MySPTool.getString(mContext,"userName");
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_follow_record;
    }

    /**
     * Binds the views and reads the extras, then sets the banner visibility, default time and
     * status lock. It also installs the character counter and registers the file-picker launcher.
     * It runs once per activity instance, before any click can reach onClick.
     */
    private void init() {
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.follow_time_tv).setOnClickListener(this);
        promptLl = findViewById(R.id.prompt_ll);
        followTimeTv = findViewById(R.id.follow_time_tv);
        followStatusTv = findViewById(R.id.follow_status_tv);
        followResultTv = findViewById(R.id.follow_result_tv);
        followResultRl = findViewById(R.id.follow_result_rl);
        followSignMethodTv = findViewById(R.id.follow_sign_method_tv);
        followSignMethodRl = findViewById(R.id.follow_sign_method_rl);
        followResultLine = findViewById(R.id.follow_result_line);
        followSignMethodLine = findViewById(R.id.follow_sign_method_line);
        attachmentContentLl = findViewById(R.id.attachment_content_ll);
        numberTv = findViewById(R.id.number_tv);
        contentEt = findViewById(R.id.content_et);
        followStatusTv.setOnClickListener(this);
        followResultTv.setOnClickListener(this);
        followSignMethodTv.setOnClickListener(this);
        findViewById(R.id.attachment_upload_tv).setOnClickListener(this);
        findViewById(R.id.ok_tv).setOnClickListener(this);
        // Extras are read before any of the state-dependent UI below, which relies on them.
        planId = getIntent().getIntExtra("id", -1);
        followName = getIntent().getStringExtra("followName");
        state = getIntent().getStringExtra("state");
        followState = getIntent().getStringExtra("followState");
        // The banner shows only when the state is SECOND_AUDIT and a non-empty followName differs
        // from the current user. For example, SECOND_AUDIT with another person as follower shows
        // it, while a null state, any other state, an empty followName or the user's own name all
        // hide it.
        if(!TextUtils.isEmpty(state)){
            if("SECOND_AUDIT".equals(state)){
                if(!TextUtils.isEmpty(followName) && !followName.equals(userName)){
                    //提示语显示
                    promptLl.setVisibility(View.VISIBLE);
                }else {
                    promptLl.setVisibility(View.GONE);
                }
            }else {
                promptLl.setVisibility(View.GONE);
            }
        }else {
            promptLl.setVisibility(View.GONE);
        }
        // Defaults the follow time to the current time from ViewUtils; if that comes back empty
        // the view keeps its layout text, and submitCheck asks for a time when that text is empty.
        String timeNow = ViewUtils.getTimeNow();
        if(!TextUtils.isEmpty(timeNow)){
            followTimeTv.setText(timeNow);
        }
        // A finished follow locks the status row: the text becomes 无 in a muted colour and the row
        // cannot be clicked, so selectStatus never opens. At submit 无 matches no status branch, so
        // followStatus keeps its earlier value.
        if(!TextUtils.isEmpty(followState)){
            if("FINISH".equals(followState)){
                followStatusTv.setText("无");
                followStatusTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                followStatusTv.setClickable(false);
                followStatusTv.setFocusable(false);
            }
        }
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length over 200; for example 37 characters show "37/200". The
                // watcher only displays the count and does not limit what is typed.
                int length = s.length(); // 获取当前输入框内文字数
                numberTv.setText(length+"/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // 注册启动Activity的结果回调
        ActivityResultLauncher<Intent> pickFileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> filePickerUtils.handleActivityResult(result));
        // registerForActivityResult only accepts registrations made before the activity is
        // started, so the launcher is registered during setup. Its callback reads the
        // filePickerUtils field only when a result arrives, after this assignment has run, and so
        // each picker result is passed to FilePickerUtils.handleActivityResult.
        filePickerUtils = new FilePickerUtils(this,this,pickFileLauncher);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. The follow-time row opens the date picker in
        // showDeleteDialog, and the save button runs validation.
        if(v.getId() == R.id.back_ll){
            finish();
        }else if(v.getId() == R.id.follow_time_tv){
            //跟进时间点击事件
            showDeleteDialog();
        }else if(v.getId() == R.id.follow_status_tv){
            //跟进状态点击事件
            selectStatus();
        }else if(v.getId() == R.id.follow_result_tv){
            //跟进结果点击事件
            selectStatusResult();
        }else if(v.getId() == R.id.follow_sign_method_tv){
            //签约方式点击事件
            selectSignMethod();
        }else if(v.getId() == R.id.attachment_upload_tv){
            //附件上传点击事件
            HashMap<String, Object> attachmentDic = new HashMap<>();
            // Upload parameters are built again on each click: the plan id as fid and a fixed
            // file-type label, sent as form data with every file picked from this chooser.
            attachmentDic.put("fid", planId);
            attachmentDic.put("fileType", "跟进记录");
            // Passing attachmentList and attachmentContentLl means uploads from every source land
            // in the same list and container that the delete buttons and submitCheck use.
            showActionChooseFileDialog("/kms/hxl.kms.storeplan.follow.upload", attachmentDic, attachmentList, attachmentContentLl);
        }else if(v.getId() == R.id.ok_tv){
            //保存按钮点击事件
            submitCheck();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a centred toast: time
     * first, then the fields required by the status, then the details. Only when all pass does it
     * show the loading dialog and send the request. Values are read from the text views, not from
     * the remembered sheet positions.
     */
    private void submitCheck() {
        String followTime = followTimeTv.getText().toString();
        String content = contentEt.getText().toString().trim();
        // followResult is read from the result row on every submit, even when that row is hidden,
        // so a result picked earlier is still sent after switching to 完成 or 关闭.
        followResult = followResultTv.getText().toString().trim();
        String signMethod1 = followSignMethodTv.getText().toString().trim();
        if(TextUtils.isEmpty(followTime)){
            showCenterToast("请选择跟进时间");
            return;
        }
        // Maps the status label to its code. An empty label skips this block; any other label,
        // such as 无, matches no branch. In both cases followStatus keeps its previous value.
        String followStatus1 = followStatusTv.getText().toString().trim();
        if(!TextUtils.isEmpty(followStatus1)){
            if("完成".equals(followStatus1)){
                followStatus = "FINISH";
                // Completion is checked against the follower again here, so the rule also holds at
                // submit time and not only in the option list built by selectStatus.
                if(!TextUtils.isEmpty(followName) && !followName.equals(userName)){
                    showCenterToast("跟进状态完成仅支持跟进人本人操作");
                    return;
                }
                // A sign method is required only for 完成 and is mapped from its label: 公司签约 gives
                // COMPANY and 客户签约 gives CUSTOMER.
                if(TextUtils.isEmpty(signMethod1)){
                    showCenterToast("请选择签约方式");
                    return;
                }else {
                    if("公司签约".equals(signMethod1)){
                        signMethod = "COMPANY";
                    }else if("客户签约".equals(signMethod1)){
                        signMethod = "CUSTOMER";
                    }
                }
            }else if("跟进中".equals(followStatus1)){
                followStatus = "FOLLOW";
                // 跟进中 requires a result; 关闭 requires neither a result nor a sign method.
                if(TextUtils.isEmpty(followResult)){
                    showCenterToast("请选择跟进结果");
                    return;
                }
            }else if("关闭".equals(followStatus1)){
                followStatus = "CLOSE";
            }
        }

        // The details are trimmed first, so text made only of spaces counts as empty and stops the
        // submit.
        if(TextUtils.isEmpty(content)){
            showCenterToast("请填写跟进详情");
            return;
        }
        // Only the presenter callbacks below close this loading dialog, once the request succeeds
        // or fails.
        showLoadingDialog();
        AddFollowRecordRequest request = new AddFollowRecordRequest();
        request.setCompany_id(companyId);
        request.setStore_plan_id(planId);
        request.setFollow_time(followTime);
        request.setMemo(content);
        request.setSign(signMethod);
        request.setState(followStatus);
        request.setResult(followResult);
        List<String> urls = new ArrayList<>();
        // Collects the URLs of the remaining uploads in the order they finished; deleted rows are
        // already gone from attachmentFileList, and with no uploads an empty list is sent.
        for(int i=0; i<attachmentFileList.size(); i++){
            urls.add(attachmentFileList.get(i).getUrl());
        }
        request.setUrls(urls);
        mPresenter.addFollowRecordPOST(request);
    }

    /**
     * Rebuilds the options on each open: 跟进中 first, 完成 only in SECOND_AUDIT when the current user
     * is the non-empty follower, then 关闭. Another user therefore sees [跟进中, 关闭] and the follower
     * sees [跟进中, 完成, 关闭]. Position 0 is always 跟进中, which onItemStatusClick relies on.
     */
    private void selectStatus() {
        //跟进状态：状态分别为无，跟进中，完成，关闭
        statusList = new ArrayList<>();
        statusList.add("跟进中");
        if("SECOND_AUDIT".equals(state)){
            if(!TextUtils.isEmpty(followName) && followName.equals(userName)){
                statusList.add("完成");
            }
        }
        statusList.add("关闭");
        selectStatusDialog();
    }

    /**
     * Eight fixed result labels; the chosen label is shown in the result row and sent as written.
     */
    private void selectStatusResult() {
        //跟进结果
        statusResultList = new ArrayList<>();
        statusResultList.add("30天内签约");
        statusResultList.add("60天内签约");
        statusResultList.add("90天内签约");
        statusResultList.add("120天内签约");
        statusResultList.add("180天内签约");
        statusResultList.add("待考察");
        statusResultList.add("无望");
        statusResultList.add("可售");
        selectStatusResultDialog();
    }

    /**
     * Two sign labels; submitCheck maps them by exact text, so these strings must match the ones
     * compared there.
     */
    private void selectSignMethod() {
        //签约方式：公司签约、客户签约
        signMethodList = new ArrayList<>();
        signMethodList.add("公司签约");
        signMethodList.add("客户签约");
        selectSignMethodDialog();
    }

    /**
     * 跟进状态弹窗
     */
    private void selectStatusDialog(){
        // The sheet, its view and statusRv are created only on the first call; the adapter block
        // below uses statusRv, so it must run after this branch.
        if(selectStatusSheetDialog == null){
            selectStatusSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_map_business_grade, null);
            selectStatusSheetDialog.setContentView(mView);
            mView.findViewById(R.id.cancel_grade_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectStatusSheetDialog.dismiss();
                }
            });
            statusRv = mView.findViewById(R.id.grade_rv);
            TextView title_tv = mView.findViewById(R.id.title_tv);
            title_tv.setText("选择跟进结果");
        }
        // The first call builds the adapter on the new list with a vertical layout manager and a
        // 1-unit divider. Later calls pass the rebuilt list and the remembered statusPosition to
        // updateList, so the sheet shows the options that are valid for the current user.
        if(mStatusAdapter == null){
            mStatusAdapter = new MapBusinessGradeAdapter(this,statusList,this::onItemStatusClick);
            statusRv.setLayoutManager(new LinearLayoutManager(this));
            statusRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            statusRv.setAdapter(mStatusAdapter);
        }else {
            mStatusAdapter.updateList(statusList,statusPosition);
        }
        selectStatusSheetDialog.show();
    }

    /**
     * Works from the position in the current statusList. Position 0 (跟进中) shows the result row and
     * hides the sign method row, 完成 does the opposite, and any other label (关闭) hides both rows
     * with their divider lines. The label then goes into the status text view that submitCheck
     * reads, and the sheet closes.
     */
    private void onItemStatusClick(int position) {
        // Marks the picked row in the adapter and remembers its index for the next time the sheet
        // opens.
        mStatusAdapter.setSelectedGradeItem(position);
        statusPosition = position;
        if(0 == position){
            followResultLine.setVisibility(View.VISIBLE);
            followResultRl.setVisibility(View.VISIBLE);

            followSignMethodRl.setVisibility(View.GONE);
            followSignMethodLine.setVisibility(View.GONE);
        }else if("完成".equals(statusList.get(position))){
            followResultLine.setVisibility(View.GONE);
            followResultRl.setVisibility(View.GONE);

            followSignMethodLine.setVisibility(View.VISIBLE);
            followSignMethodRl.setVisibility(View.VISIBLE);
        }else {
            followResultRl.setVisibility(View.GONE);
            followSignMethodRl.setVisibility(View.GONE);
            followResultLine.setVisibility(View.GONE);
            followSignMethodLine.setVisibility(View.GONE);
        }
        statusName = statusList.get(position);
        followStatusTv.setText(statusName);
        selectStatusSheetDialog.dismiss();
    }

    /**
     * 跟进结果弹窗
     */
    private void selectStatusResultDialog(){
        // Same build-once pattern as the status sheet: statusResultRv is assigned here on the
        // first call, before the adapter block uses it.
        if(selectStatusResultSheetDialog == null){
            selectStatusResultSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_map_business_grade, null);
            selectStatusResultSheetDialog.setContentView(mView);
            mView.findViewById(R.id.cancel_grade_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectStatusResultSheetDialog.dismiss();
                }
            });
            statusResultRv = mView.findViewById(R.id.grade_rv);
            TextView title_tv = mView.findViewById(R.id.title_tv);
            title_tv.setText("选择跟进结果");
        }
        // Later opens pass the rebuilt result list and the remembered statusResultPosition to the
        // adapter.
        if(mStatusResultAdapter == null){
            mStatusResultAdapter = new MapBusinessGradeAdapter(this,statusResultList,this::onItemStatusResultClick);
            statusResultRv.setLayoutManager(new LinearLayoutManager(this));
            statusResultRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            statusResultRv.setAdapter(mStatusResultAdapter);
        }else {
            mStatusResultAdapter.updateList(statusResultList,statusResultPosition);
        }
        selectStatusResultSheetDialog.show();
    }

    /**
     * Writes the chosen result label into the result row, which submitCheck sends as followResult.
     */
    private void onItemStatusResultClick(int position) {
        mStatusResultAdapter.setSelectedGradeItem(position);
        statusResultPosition = position;
        statusResultName = statusResultList.get(position);
        followResultTv.setText(statusResultName);
        selectStatusResultSheetDialog.dismiss();
    }

    /**
     * 签约方式弹窗
     */
    private void selectSignMethodDialog(){
        // Same build-once pattern; SignMethodRv is set only on the first call.
        if(selectSignMethodSheetDialog == null){
            selectSignMethodSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_map_business_grade, null);
            selectSignMethodSheetDialog.setContentView(mView);
            mView.findViewById(R.id.cancel_grade_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSignMethodSheetDialog.dismiss();
                }
            });
            SignMethodRv = mView.findViewById(R.id.grade_rv);
            TextView title_tv = mView.findViewById(R.id.title_tv);
            title_tv.setText("选择签约方式");
        }
        // Later opens pass the rebuilt list and statusSignMethodPosition to the adapter.
        if(mSignMethodAdapter == null){
            mSignMethodAdapter = new MapBusinessGradeAdapter(this,signMethodList,this::onItemSignMethodClick);
            SignMethodRv.setLayoutManager(new LinearLayoutManager(this));
            SignMethodRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            SignMethodRv.setAdapter(mSignMethodAdapter);
        }else {
            mSignMethodAdapter.updateList(signMethodList,statusSignMethodPosition);
        }
        selectSignMethodSheetDialog.show();
    }

    /**
     * Writes the chosen label into the sign method row, which submitCheck maps to COMPANY or
     * CUSTOMER.
     */
    private void onItemSignMethodClick(int position) {
        mSignMethodAdapter.setSelectedGradeItem(position);
        statusSignMethodPosition = position;
        signMethodName = signMethodList.get(position);
        followSignMethodTv.setText(signMethodName);
        selectSignMethodSheetDialog.dismiss();
    }

    /**
     * 选择跟进日期弹窗
     */
    private void showDeleteDialog() {
        // Joins the picked year, month and day with the current hour, then keeps only the
        // zero-padded date; for example month 7 and day 9 become 07 and 09. If parsing fails the
        // time text becomes empty, and submitCheck then asks for a time.
        TimePickerCustom timePickerCustom = new TimePickerCustom(context, "选择日期", (year, month, day) -> {
            String time = year+"-"+month+"-"+day+" "+ ViewUtils.getTimeHourNow();
            String selectTimeFormatString = timeSelectFormat(time);
            followTimeTv.setText(selectTimeFormatString);
        });
        timePickerCustom.show();
    }


    /**
     * Shows a bottom sheet with camera, gallery, file and cancel actions. Each source closes the
     * sheet and asks FilePickerUtils for files, then uploads every picked file on its own to
     * uploadUrl with attachmentDic. Each success is recorded in urlDic and attachmentFileList and
     * adds a removable row to mAttachmentContentLl. Uploads are independent, so rows appear in the
     * order the callbacks arrive, and a failed upload only shows a toast.
     */
    private void showActionChooseFileDialog(String uploadUrl, HashMap<String, Object> attachmentDic, List<HashMap<String,Object>> urlDic, LinearLayout mAttachmentContentLl) {
        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View dialogContent = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.bottom_choose_file, findViewById(R.id.actionFileContainer));
        // 拍照
        TextView action_TakePhoto = dialogContent.findViewById(R.id.action_TakePhoto);
        action_TakePhoto.setText("拍照");
        action_TakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                // 打开拍照功能
                filePickerUtils.pickFile("拍照", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> resultList) {
                        Log.d("TAG", "文件路径为" + resultList);
                        // A null or empty result shows a toast and uploads nothing; otherwise each
                        // entry gets its own upload call, so one failure does not stop the others.
                        if (resultList != null && !resultList.isEmpty()) {
                            for (Map<String, String> item : resultList) {
                                // 获取路径
                                String filePath = item.get("filePath");
                                String fileName = item.get("fileName");
                                String fileType = item.get("fileType");
                                UploadUtil.uploadFile(uploadUrl, new File(filePath), attachmentDic, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");

                                        // imageDic copies the FileBean fields into a map for
                                        // urlDic, while attachmentFileList keeps the bean itself;
                                        // the delete button removes this same pair, which keeps
                                        // the two lists in step.
                                        HashMap<String, Object> imageDic = new HashMap<>();
                                        imageDic.put("detail_num", result.getDetail_num());
                                        imageDic.put("id", result.getId());
                                        imageDic.put("name", result.getName());
                                        imageDic.put("ref_id", result.getRef_id());
                                        imageDic.put("ref_img", result.getRef_img());
                                        imageDic.put("ref_sub_type", result.getRef_sub_type());
                                        imageDic.put("suffix_type", result.getSuffix_type());
                                        imageDic.put("transform_url", result.getTransform_url());
                                        imageDic.put("url", result.getUrl());
                                        urlDic.add(imageDic);

                                        attachmentFileList.add(result);

                                        // Each row is 44dp tall with an 8dp bottom margin, 16dp
                                        // side padding and a bordered background; it is added to
                                        // the container first and filled with its icon, name and
                                        // delete button below.
                                        LinearLayout imageFileBgLayout = new LinearLayout(mContext);
                                        imageFileBgLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ScreenManager.dpToPx(mContext, 44)
                                        );
                                        layoutParams.setMargins(0, 0, 0, ScreenManager.dpToPx(mContext, 8)); // 在父布局的底部设置间距
                                        imageFileBgLayout.setLayoutParams(layoutParams);
                                        imageFileBgLayout.setPadding(ScreenManager.dpToPx(mContext, 16), 0, ScreenManager.dpToPx(mContext, 16), 0);
                                        imageFileBgLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                                        mAttachmentContentLl.addView(imageFileBgLayout);

                                        // Tapping a camera row opens this single URL in
                                        // ImageShowActivity through previewImage.
                                        imageFileBgLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ArrayList<String> previewImages = new ArrayList<>();
                                                previewImages.add(result.getUrl());
                                                previewImage(previewImages);
                                            }
                                        });

                                        // ImageView
                                        ImageView fileLeftIv = new ImageView(mContext);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                                                ScreenManager.dpToPx(mContext, 24),
                                                ScreenManager.dpToPx(mContext, 24)
                                        );
                                        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                                        fileLeftIv.setLayoutParams(layoutParams2);

                                        // 根据文件类型设置不同的图片
                                        if (fileType.contains("image/")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (fileType.contains("application/pdf")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (fileType.contains("application/msword")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (fileType.contains("application/vnd.ms-excel")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (fileType.contains("application/vnd.ms-powerpoint") || fileType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        imageFileBgLayout.addView(fileLeftIv);

                                        // TextView
                                        TextView fileNameTv = new TextView(mContext);
                                        fileNameTv.setText(fileName);
                                        fileNameTv.setTextSize(14);
                                        fileNameTv.setSingleLine();
                                        // 设置中间省略号
                                        fileNameTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTv.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTv.setTextColor(Color.parseColor("#1F2126"));
                                        // Width 0 with weight 1 gives the name all the space left
                                        // between the 24dp type icon and the 16dp delete icon,
                                        // with 8dp margins and a middle ellipsis for long names.
                                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
                                        layoutParams5.leftMargin = ScreenManager.dpToPx(mContext, 8);
                                        layoutParams5.rightMargin = ScreenManager.dpToPx(mContext, 8);
                                        fileNameTv.setLayoutParams(layoutParams5);
                                        imageFileBgLayout.addView(fileNameTv);

                                        // 添加 删除按钮
                                        ImageView deleteIv = new ImageView(context);
                                        deleteIv.setImageResource(R.drawable.upload_filetype_delete);
                                        int size = ScreenManager.dpToPx(mContext, 16);
                                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
                                        iconParams.gravity = Gravity.CENTER_VERTICAL; // 设置垂直居中
                                        deleteIv.setLayoutParams(iconParams);
                                        imageFileBgLayout.addView(deleteIv);

                                        // Removes this upload from both lists and its row from the
                                        // container, so it is left out of the next submit; other
                                        // rows are unaffected.
                                        deleteIv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // 移除 HashMap 和 FileBean
                                                urlDic.remove(imageDic);
                                                attachmentFileList.remove(result);

                                                // 移除布局
                                                mAttachmentContentLl.removeView(imageFileBgLayout);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // A failed upload records nothing and adds no row; the
                                        // user can pick the file again.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });
        // 从相册选择
        TextView action_SelectFromGallery = dialogContent.findViewById(R.id.action_SelectFromGallery);
        // The gallery source repeats the camera steps one for one, including the image preview
        // when a row is tapped.
        action_SelectFromGallery.setText("从相册中选择");
        action_SelectFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                // 打开相册功能
                filePickerUtils.pickFile("从相册中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> resultList) {
                        Log.d("TAG", "文件路径为" + resultList);
                        if (resultList != null && !resultList.isEmpty()) {
                            for (Map<String, String> item : resultList) {
                                // 获取路径
                                String filePath = item.get("filePath");
                                String fileName = item.get("fileName");
                                String fileType = item.get("fileType");
                                // Same upload call as the camera source, with the same endpoint
                                // and parameters.
                                UploadUtil.uploadFile(uploadUrl, new File(filePath), attachmentDic, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        HashMap<String, Object> imageDic = new HashMap<>();
                                        imageDic.put("detail_num", result.getDetail_num());
                                        imageDic.put("id", result.getId());
                                        imageDic.put("name", result.getName());
                                        imageDic.put("ref_id", result.getRef_id());
                                        imageDic.put("ref_img", result.getRef_img());
                                        imageDic.put("ref_sub_type", result.getRef_sub_type());
                                        imageDic.put("suffix_type", result.getSuffix_type());
                                        imageDic.put("transform_url", result.getTransform_url());
                                        imageDic.put("url", result.getUrl());
                                        // Recorded in both lists exactly as in the camera source,
                                        // so deletion and submit work the same way.
                                        urlDic.add(imageDic);

                                        attachmentFileList.add(result);

                                        LinearLayout imageFileBgLayout = new LinearLayout(mContext);
                                        imageFileBgLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ScreenManager.dpToPx(mContext, 44)
                                        );
                                        layoutParams.setMargins(0, 0, 0, ScreenManager.dpToPx(mContext, 8)); // 在父布局的底部设置间距
                                        imageFileBgLayout.setLayoutParams(layoutParams);
                                        imageFileBgLayout.setPadding(ScreenManager.dpToPx(mContext, 16), 0, ScreenManager.dpToPx(mContext, 16), 0);
                                        imageFileBgLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                                        mAttachmentContentLl.addView(imageFileBgLayout);

                                        imageFileBgLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ArrayList<String> previewImages = new ArrayList<>();
                                                previewImages.add(result.getUrl());
                                                previewImage(previewImages);
                                            }
                                        });

                                        // ImageView
                                        ImageView fileLeftIv = new ImageView(mContext);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                                                ScreenManager.dpToPx(mContext, 24),
                                                ScreenManager.dpToPx(mContext, 24)
                                        );
                                        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                                        fileLeftIv.setLayoutParams(layoutParams2);

                                        // 根据文件类型设置不同的图片
                                        if (fileType.contains("image/")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (fileType.contains("application/pdf")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (fileType.contains("application/msword")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (fileType.contains("application/vnd.ms-excel")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (fileType.contains("application/vnd.ms-powerpoint") || fileType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        imageFileBgLayout.addView(fileLeftIv);

                                        // TextView
                                        TextView fileNameTv = new TextView(mContext);
                                        fileNameTv.setText(fileName);
                                        fileNameTv.setTextSize(14);
                                        fileNameTv.setSingleLine();
                                        // 设置中间省略号
                                        fileNameTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTv.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTv.setTextColor(Color.parseColor("#1F2126"));
                                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
                                        layoutParams5.leftMargin = ScreenManager.dpToPx(mContext, 8);
                                        layoutParams5.rightMargin = ScreenManager.dpToPx(mContext, 8);
                                        fileNameTv.setLayoutParams(layoutParams5);
                                        imageFileBgLayout.addView(fileNameTv);

                                        // 添加 删除按钮
                                        ImageView deleteIv = new ImageView(context);
                                        deleteIv.setImageResource(R.drawable.upload_filetype_delete);
                                        int size = ScreenManager.dpToPx(mContext, 16);
                                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
                                        iconParams.gravity = Gravity.CENTER_VERTICAL; // 设置垂直居中
                                        deleteIv.setLayoutParams(iconParams);
                                        imageFileBgLayout.addView(deleteIv);

                                        deleteIv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // 移除 HashMap 和 FileBean
                                                urlDic.remove(imageDic);
                                                attachmentFileList.remove(result);

                                                // 移除布局
                                                mAttachmentContentLl.removeView(imageFileBgLayout);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String error) {
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });

        // 从文件中选择
        TextView actionSelectFromFile = dialogContent.findViewById(R.id.actionSelectFromFile);
        // The file source uploads and builds rows the same way, but a tap on one of its rows opens
        // the URL in another app instead of the image viewer.
        actionSelectFromFile.setText("从文件中选择");
        actionSelectFromFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                // 打开文件选择器
                filePickerUtils.pickFile("从文件中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> resultList) {
                        Log.d("TAG", "文件路径为" + resultList);
                        if (resultList != null && !resultList.isEmpty()) {
                            for (Map<String, String> item : resultList) {
                                // 获取路径
                                String filePath = item.get("filePath");
                                String fileName = item.get("fileName");
                                String fileType = item.get("fileType");
                                UploadUtil.uploadFile(uploadUrl, new File(filePath), attachmentDic, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        HashMap<String, Object> imageDic = new HashMap<>();
                                        imageDic.put("detail_num", result.getDetail_num());
                                        imageDic.put("id", result.getId());
                                        imageDic.put("name", result.getName());
                                        imageDic.put("ref_id", result.getRef_id());
                                        imageDic.put("ref_img", result.getRef_img());
                                        imageDic.put("ref_sub_type", result.getRef_sub_type());
                                        imageDic.put("suffix_type", result.getSuffix_type());
                                        imageDic.put("transform_url", result.getTransform_url());
                                        imageDic.put("url", result.getUrl());
                                        urlDic.add(imageDic);

                                        attachmentFileList.add(result);

                                        LinearLayout imageFileBgLayout = new LinearLayout(mContext);
                                        imageFileBgLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ScreenManager.dpToPx(mContext, 44)
                                        );
                                        layoutParams.setMargins(0, 0, 0, ScreenManager.dpToPx(mContext, 8)); // 在父布局的底部设置间距
                                        imageFileBgLayout.setLayoutParams(layoutParams);
                                        imageFileBgLayout.setPadding(ScreenManager.dpToPx(mContext, 16), 0, ScreenManager.dpToPx(mContext, 16), 0);
                                        imageFileBgLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                                        mAttachmentContentLl.addView(imageFileBgLayout);

                                        imageFileBgLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Opens the URL with ACTION_VIEW in a new task. An
                                                // empty URL shows an invalid-link toast; when no app
                                                // can handle the link, the ActivityNotFoundException
                                                // is caught and a toast is shown instead.
                                                if (!TextUtils.isEmpty(result.getUrl())) {
                                                    Uri link = Uri.parse(result.getUrl());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, link);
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
                                        });

                                        // ImageView
                                        ImageView fileLeftIv = new ImageView(mContext);
                                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                                                ScreenManager.dpToPx(mContext, 24),
                                                ScreenManager.dpToPx(mContext, 24)
                                        );
                                        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                                        fileLeftIv.setLayoutParams(layoutParams2);

                                        // 根据文件类型设置不同的图片
                                        if (fileType.contains("image/")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (fileType.contains("application/pdf")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (fileType.contains("application/msword")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (fileType.contains("application/vnd.ms-excel")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (fileType.contains("application/vnd.ms-powerpoint") || fileType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            fileLeftIv.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        imageFileBgLayout.addView(fileLeftIv);

                                        // TextView
                                        TextView fileNameTv = new TextView(mContext);
                                        fileNameTv.setText(fileName);
                                        fileNameTv.setTextSize(14);
                                        fileNameTv.setSingleLine();
                                        // 设置中间省略号
                                        fileNameTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTv.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTv.setTextColor(Color.parseColor("#1F2126"));
                                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
                                        layoutParams5.leftMargin = ScreenManager.dpToPx(mContext, 8);
                                        layoutParams5.rightMargin = ScreenManager.dpToPx(mContext, 8);
                                        fileNameTv.setLayoutParams(layoutParams5);
                                        imageFileBgLayout.addView(fileNameTv);

                                        // 添加 删除按钮
                                        ImageView deleteIv = new ImageView(context);
                                        deleteIv.setImageResource(R.drawable.upload_filetype_delete);
                                        int size = ScreenManager.dpToPx(mContext, 16);
                                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
                                        iconParams.gravity = Gravity.CENTER_VERTICAL; // 设置垂直居中
                                        deleteIv.setLayoutParams(iconParams);
                                        imageFileBgLayout.addView(deleteIv);

                                        deleteIv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // 移除 HashMap 和 FileBean
                                                urlDic.remove(imageDic);
                                                attachmentFileList.remove(result);

                                                // 移除布局
                                                mAttachmentContentLl.removeView(imageFileBgLayout);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String error) {
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });

        // 取消
        TextView actionCancel = dialogContent.findViewById(R.id.actionCancel);
        // Cancel only closes the sheet; nothing is picked or uploaded.
        actionCancel.setText("取消");
        actionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
            }
        });
        // The content is set after every action listener is bound, and then the sheet is shown.
        actionSheetDialog.setContentView(dialogContent);
        actionSheetDialog.show();
    }

    /**
     * Opens ImageShowActivity at position 0 with the given URLs; a null or empty list does
     * nothing.
     */
    private void previewImage(ArrayList<String> previewImages) {
        if (previewImages != null && !previewImages.isEmpty()) {
            Intent intent = new Intent(MapFollowRecordActivity.this, ImageShowActivity.class);
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("imgUrls", previewImages);
            startActivity(intent);
        }
    }

    // 跳转选择时间的转换
    private String timeSelectFormat(String selectTime) {
        // Parses the leading date with the unpadded pattern and formats it again padded; the hour
        // suffix is dropped because the output pattern has no time fields. Locale.US keeps the
        // digits in the same form whatever the device locale.
        SimpleDateFormat format_ymd = new SimpleDateFormat("yyyy-M-d", Locale.US);
        SimpleDateFormat format21 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String sdate = "";
        try {
            sdate = format21.format(format_ymd.parse(selectTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On success, closes the loading dialog opened by submitCheck, confirms to the user, notifies
     * listeners and closes this screen.
     */
    @Override
    public void addFollowRecordPOST(StorePlanDeleteReponse storePlanDeleteReponse) {
        hideLoadingDialog();
        showMsg("添加跟进成功");
        // 发送跟进更新事件
        EventBus.getDefault().post(new MessageEvent("UPDATE_POINT_FOLLOW"));
        finish();
    }

    @Override
    public void addFollowRecordPOSTFailed(Throwable e) {
        // Closes the loading dialog first, so the user can correct the form and submit again.
        hideLoadingDialog();
        if (e != null) {
            // A non-null error is read as a ResponseThrowable and its msg is shown only when
            // non-empty; a null error gets the generic failure message.
            ExceptionHandle.ResponseThrowable throwable = (ExceptionHandle.ResponseThrowable) e;
            String message = throwable.msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("添加跟进失败");
        }
    }
}
