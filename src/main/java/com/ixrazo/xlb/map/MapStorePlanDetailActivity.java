/*
 * Shows one store-site record and lets the user act on it. The record is read through the
 * presenter by fid or by id, and the reply fills the header, banner and state badge, a tab pager
 * of fragments, and a bottom bar of action buttons chosen from the record's state and the user's
 * stored rights. Each request goes through mPresenter, and its reply comes back in a matching
 * callback here that updates fields or views or reads the record again. The record's values are
 * kept in fields that the public getters return, and a sticky MessageEvent is posted once they are
 * filled. Bottom-sheet dialogs for sharing, client search, changing the follower and reject
 * opinions are built on first use and then reused.
 */
package com.ixrazo.xlb.map;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.ClientAdapter;
import com.ixrazo.xlb.adapter.MapFollowByAdapter;
import com.ixrazo.xlb.bean.ClientBean;
import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FindFollowByBean;
import com.ixrazo.xlb.bean.Info;
import com.ixrazo.xlb.bean.KmsUserInfo;
import com.ixrazo.xlb.bean.LandlordBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailReponseBean;
import com.ixrazo.xlb.bean.StorePlanWarning;
import com.ixrazo.xlb.bean.SystemParamBean;
import com.ixrazo.xlb.bean.eventbus.BusinessDetailMessageEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapStorePlanDetailContract;
import com.ixrazo.xlb.fragment.StorePlanDetailApproveFrament;
import com.ixrazo.xlb.fragment.StorePlanDetailDataFragment;
import com.ixrazo.xlb.fragment.StorePlanDetailHomeFrament;
import com.ixrazo.xlb.fragment.StorePlanDetailLandlordFrament;
import com.ixrazo.xlb.fragment.StorePlanDetailShareFrament;
import com.ixrazo.xlb.fragment.StorePlanDetailStorePlanFrament;
import com.ixrazo.xlb.fragment.StorePlanRatingFragment;
import com.ixrazo.xlb.requestbody.ChangeFollowByRequest;
import com.ixrazo.xlb.requestbody.FindFollowByRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailAttentionRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailRequest;
import com.ixrazo.xlb.requestbody.NullRequest;
import com.ixrazo.xlb.requestbody.StorePlanDeteleRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.StorePlanPassRequest;
import com.ixrazo.xlb.requestbody.StorePlanReopenRequest;
import com.ixrazo.xlb.requestbody.StorePlanRevokeRequest;
import com.ixrazo.xlb.responsebody.FindClientPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.KmsUserInfoResponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailReponse;
import com.ixrazo.xlb.responsebody.ShareRecordResponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.SystemParamResponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.responsebody.WrapStorePlanScoreBean;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenManager;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.utils.ktext.StoreSiteExtKt;
import com.ixrazo.xlb.widget.BannerStorePlanView;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view. Each xxxPOST callback below is the reply to the request of the
 * same name, and each xxxPOSTFailed handles that request's failure. It is also the click listener
 * for the fixed header views and for the close buttons of the dialogs.
 */
public class MapStorePlanDetailActivity extends MvpActivity<MapStorePlanDetailContract.MapListPresenter> implements MapStorePlanDetailContract.IListView, View.OnClickListener {
    /**
     * Workflow state code of the record, such as INIT, SECOND_AUDIT or TERMINATED, set on each
     * full detail read. setupButtons, handleEdit and the warning prompt each choose their case
     * from it.
     */
    private String state;
    private BannerStorePlanView bannerView;
    /**
     * Banner height in pixels, measured by the layout listener in setMounting. It stays 0 until
     * the banner has been laid out with a non-zero height.
     */
    private int imvBannerHeight;
    /**
     * Collapse distance at which the toolbar becomes fully white: the banner height minus 73dp and
     * 1dp. While it is still 0, any negative offset paints the toolbar solid white at once.
     */
    private int slideMaxHeight;
    private AppBarLayout appBarLayout;
    private Context mContext;
    private Toolbar headTb;
    private ImageView storePlanDefaultIv;
    private LinearLayout headLl;
    private TextView stateTv;
    private TextView mainLabelNameTv;
    private TextView subLabelNameTv;
    private TextView followNameTv;
    private TextView followStatusTv;
    private TextView nameTv;
    private LinearLayout btn_container_ll;
    private LinearLayout more_ll;
    private TextView gradeTv;
    private TextView addressTv;
    private ImageView likeIv;
    /**
     * Whether the user follows this record. The flag query and the follow and unfollow results set
     * it, and the like click reads it to decide whether to send follow or unfollow.
     */
    private boolean attentionFlag = false;
    private RelativeLayout prompt_rl;
    private TextView shareDialogConfirmTv;
    private LinearLayout shareConfirm_ll;
    private FrameLayout share_ll;
    private TextView look_user_tv;
    private TextView look_user_require_tv;
    private ImageView bottomOneIv, bottomTwoIv, bottomThreeIv, bottomFourIv, bottomFiveIv;
    private LinearLayout bottomOneLl, bottomTwoLl, bottomThreeLl, bottomFourLl, bottomFiveLl;
    private TextView lookTv;
    private List<LandlordBean> landlordList;
    private List<FileBean> filesList;
    private MyFragmentStateAdapter myFragmentStateAdapter;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * The page list is handed to the adapter by reference, so the adapter's fragments field is
     * this same list. Pages that reSetTabLayout inserts are therefore also seen by the jump
     * methods such as getLandlordFrament, which search this list.
     */
    private List<Fragment> adapterFragments;
    private BaseBottomSheetDialog shareDialog;
    private BaseBottomSheetDialog findFollowByDialog;
    private BaseBottomSheetDialog changeFollowByDialog;
    private BaseBottomSheetDialog opinionDialog;
    /**
     * The follower picked in the follower list is kept in these three fields because the change
     * dialog is built only once. Its confirm listener reads the fields at click time, so a later
     * pick replaces the earlier one.
     */
    private int changeUserId;
    private String changePhone;
    private long changeFollowErpUserId;
    private BaseBottomSheetDialog shareUserDialog;
    private TextView numberTv;
    private EditText contentEt;
    private EditText searchEt;
    private RecyclerView clientRv;
    private String businessName;
    private int businessId;
    private String userName;
    /**
     * Numeric id of the record, -1 until it is known. The attention, pass, delete, reopen, reject,
     * revoke, follow-change and audit requests send it as an id or as the business key.
     */
    private int storePlanId;
    private String storeSiteId;
    private String store_plan_id;
    private String store_apply_fid;
    private String storePlanName;
    private String mainLabelName;
    private String subLabelName;
    private String address;
    private String fullAddress;
    private String organizationName;
    private String associationBunk;
    private String storeAreaType;
    /**
     * JSON of the whole detail data from the last full read. It is passed to the edit screen as
     * storePlanData for editing and for starting an approval.
     */
    private String contentJson;
    private long followById;
    private String followName;
    private String followState;
    private String storeGrade;
    private String storeAttribute;
    /**
     * JSON of the detail data turned into a map, with the landlord list added under template and
     * the record id copied to dataId. Only its getter reads it.
     */
    private String addLandlordContentJson;
    private List<ContentBean> contentList = new ArrayList<>();
    private List<FindFollowByBean> followByList = new ArrayList<>();
    /**
     * Starts as an empty bean, so code that reads it before the first detail read does not get
     * null. That code includes the area code in the client search, the copy merge and the
     * allow_look check in the share dialog.
     */
    private MapStorePlanDetailReponseBean mapStorePlanDetailReponseBean = new MapStorePlanDetailReponseBean();
    private MapFollowByAdapter mMapFollowByAdapter;
    private double latitude, longitude;
    private long orgId;
    /**
     * Rights read once from stored preferences in init, so a change to them only takes effect in a
     * newly created activity. isFromApproveCenter makes each detail read run the audit check
     * before the buttons are built.
     */
    private boolean editPointFlag, rejectPointFlag, deletePointFlag, secondAuditPointFlag, transformPointFlag, auditPointFlag, secondEditPointFlag, sharePointFlag, isFromApproveCenter;
    /**
     * Result of the approval-centre audit check. Its reject_enable and pass_enable add REJECT2 and
     * PASS2 at the front of the bottom bar, and need_reject_opinion decides which reject dialog
     * opens. It stays null when the screen is not opened from the approval centre.
     */
    ApprovataskAuditCheckResponse.ApprovataskAuditCheck approvataskAuditCheckBean;
    private int companyId;
    private boolean flippedStoreFlag;
    private StorePlanWarning storePlanWarning;
    /**
     * Share validity sent with the share request. The radio group sets it to 360, 720, 1440 or
     * 2880, and a successful share sets it back to 1440.
     */
    private int valid_period = 1440;
    /**
     * Paging state of the client search: currentPage is the last page asked for, and totalPages
     * comes from the last response. totalPages starts at 1 so that page 0 can be requested before
     * any reply has arrived.
     */
    private int currentPage = 0;
    private int totalPages = 1;
    private boolean isLoading = false;
    private ClientAdapter adapter;
    /**
     * Clients confirmed in the client picker. They are sent as client_ids with the share request
     * and set on the adapter again after each list refresh, so earlier ticks stay shown while
     * paging.
     */
    private List<ClientBean> selectedClients = new ArrayList<>();
    private String userId, kmsUserId;
    private String curUserName;
    /**
     * Filled by the KMS user and system-param replies and null until then. The share dialog reads
     * both when it is first built to decide whether a client must be chosen.
     */
    private KmsUserInfo kmsUserInfo;
    private SystemParamBean systemParamBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_store_plan_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.mContext = this;
        init();
        EventBus.getDefault().register(this);
    }

    /**
     * Apply fid from the last full detail read, or null before that read.
     */
    public String getStore_apply_fid() {
        return store_apply_fid;
    }

    /**
     * This is the store plan id from the detail response as text, null until the first load. It is
     * not the storePlanId int (from the intent, or from the record when the intent lacks it), which
     * the attention, delete, pass and follow requests use.
     */
    public String getStorePlanId() {
        return store_plan_id;
    }

    /**
     * Null for an id-only start until the first detail read fills it. After that it stays fixed
     * for the life of the screen.
     */
    public String getStoreSiteId() {
        return storeSiteId;
    }

    public String getStorePlanName() {
        return storePlanName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getAssociationBunk() {
        return associationBunk;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getMainLabelName() {
        return mainLabelName;
    }

    public String getSubLabelName() {
        return subLabelName;
    }

    public String getStoreAreaType() {
        return storeAreaType;
    }

    /**
     * Null before the first full read. When the list is not empty, the banner shows these files in
     * place of the default image.
     */
    public List<FileBean> getFilesList() {
        return filesList;
    }

    /**
     * Starts as an empty list, then each full read replaces it with the response content, which
     * may be null.
     */
    public List<ContentBean> getContentList() {
        return contentList;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getStoreGrade() {
        return storeGrade;
    }

    public StorePlanWarning getStorePlanWarning() {
        return storePlanWarning;
    }

    /**
     * Latitude and longitude stay 0.0 until the first full read and are boxed to Double here.
     */
    public Double getLatitude() {
        return latitude;
    }

    public KmsUserInfo getKmsUserInfo() {
        return kmsUserInfo;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getStoreAttribute() {
        return storeAttribute;
    }

    /**
     * Null until a system-param reply with data arrives. No such request is sent while orgId is 0.
     */
    public SystemParamBean getSystemParamBean() {
        return systemParamBean;
    }

    public String getAddLandlordContentJson() {
        return addLandlordContentJson;
    }

    public boolean flippedStoreFlag() {
        return flippedStoreFlag;
    }

    public List<LandlordBean> getLandlordList() {
        return landlordList;
    }

    /**
     * Moves the pager to the landlord page. The loop keeps the last matching index, and if no page
     * matches, k stays 0 and the home page is shown. Once the rating and data pages are inserted,
     * the landlord page moves from index 1 to 3, which is why the index is searched for rather
     * than fixed.
     */
    public void getLandlordFrament() {
        int k = 0;
        for (int i = 0; i < adapterFragments.size(); i++) {
            if (adapterFragments.get(i) instanceof StorePlanDetailLandlordFrament) {
                k = i;
            }
        }
        viewPager.setCurrentItem(k);
    }

    /**
     * Same search as getLandlordFrament, for the plan-dynamics page; it falls back to page 0 when
     * that page is absent.
     */
    public void getDynamicsFrament() {
        int k = 0;
        for (int i = 0; i < adapterFragments.size(); i++) {
            if (adapterFragments.get(i) instanceof StorePlanDetailStorePlanFrament) {
                k = i;
            }
        }
        viewPager.setCurrentItem(k);
    }

    /**
     * Same search for the share-record page, with page 0 as the fallback.
     */
    public void getShareFrament() {
        int k = 0;
        for (int i = 0; i < adapterFragments.size(); i++) {
            if (adapterFragments.get(i) instanceof StorePlanDetailShareFrament) {
                k = i;
            }
        }
        viewPager.setCurrentItem(k);
    }

    /**
     * The rating page exists only after a score reply with a non-zero total. Before that no page
     * matches, and this goes to page 0.
     */
    public void getRatingFrament() {
        int k = 0;
        for (int i = 0; i < adapterFragments.size(); i++) {
            if (adapterFragments.get(i) instanceof StorePlanRatingFragment) {
                k = i;
            }
        }
        viewPager.setCurrentItem(k);
    }

    /**
     * The data page exists only after a map-data reply that has traffic entries. Otherwise this
     * goes to page 0.
     */
    public void getStorePlanDetailData() {
        int k = 0;
        for (int i = 0; i < adapterFragments.size(); i++) {
            if (adapterFragments.get(i) instanceof StorePlanDetailDataFragment) {
                k = i;
            }
        }
        viewPager.setCurrentItem(k);
    }

    public String getState() {
        return state;
    }

    /**
     * Setting the state here does not rebuild the bottom buttons or the badge; setupButtons and
     * the badge read state only when the next detail read runs.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Reads ids and rights, binds the views, builds the five fixed pages and starts the requests
     * that do not need the detail record. The detail read itself starts in onResume.
     */
    private void init() {
        // Company id, user values and every right come from stored preferences, read once here at
        // creation.
        companyId = MySPTool.getInt(mContext, "app_companyId");
        userName = MySPTool.getString(mContext, "userName");
        editPointFlag = MySPTool.getBoolean(mContext, "editPoint");
        rejectPointFlag = MySPTool.getBoolean(mContext, "rejectPoint");
        deletePointFlag = MySPTool.getBoolean(mContext, "deletePoint");
        secondAuditPointFlag = MySPTool.getBoolean(mContext, "secondAuditPoint");
        transformPointFlag = MySPTool.getBoolean(mContext, "transformPoint");
        auditPointFlag = MySPTool.getBoolean(mContext, "auditPoint");
        secondEditPointFlag = MySPTool.getBoolean(mContext, "secondEditPoint");
        sharePointFlag = MySPTool.getBoolean(mContext, "sharePoint");
        isFromApproveCenter = MySPTool.getBoolean(mContext, "isFromApproveCenter");
        Log.i("BTN", "secondEditPointFlag" + secondEditPointFlag);
        userId = MySPTool.getString(mContext, "user_id");
        kmsUserId = MySPTool.getString(mContext, "kmsUserId");
        curUserName = MySPTool.getString(mContext, "userName");
        // -1 / null when the intent carries only the other id; storePlanReadPOST then takes it from
        // the record. storeSiteId is the fid used for the detail, score and map-data reads.
        storePlanId = getIntent().getIntExtra("storePlanId", -1);
        storeSiteId = getIntent().getStringExtra("storeSiteId");
        share_container = findViewById(R.id.share_container);
        headLl = findViewById(R.id.head_ll);
        appBarLayout = findViewById(R.id.app_bar_layout);
        headTb = findViewById(R.id.head_tb);
        storePlanDefaultIv = findViewById(R.id.store_plan_default_iv);
        bannerView = findViewById(R.id.banner_view);
        viewPager = findViewById(R.id.vp_content);
        tabLayout = findViewById(R.id.tb_nav);
        nameTv = findViewById(R.id.name_tv);
        btn_container_ll = findViewById(R.id.btn_container_ll);
        more_ll = findViewById(R.id.more_ll);
        stateTv = findViewById(R.id.state_tv);
        gradeTv = findViewById(R.id.grade_tv);
        lookTv = findViewById(R.id.look_tv);
        mainLabelNameTv = findViewById(R.id.main_label_name_tv);
        subLabelNameTv = findViewById(R.id.sub_label_name_tv);
        followNameTv = findViewById(R.id.follow_name_tv);
        followStatusTv = findViewById(R.id.follow_status_tv);
        addressTv = findViewById(R.id.address_tv);
        likeIv = findViewById(R.id.like_iv);
        prompt_rl = findViewById(R.id.prompt_rl);
        share_ll = findViewById(R.id.share_ll);
        // At start only these views use the activity as their click listener. The dialog close
        // buttons are added when each dialog is first built.
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.map_btn).setOnClickListener(this);
        findViewById(R.id.like_ll).setOnClickListener(this);
        findViewById(R.id.copy_iv).setOnClickListener(this);
        prompt_rl.setOnClickListener(this);
        share_ll.setOnClickListener(this);
        needSafetyArea();
        setSupportActionBar(headTb);
        // Base page order is home, landlord, plan dynamics, share, approve. reSetTabLayout may
        // later insert the rating and data pages at index 1 and 2.
        adapterFragments = new ArrayList<>();
        adapterFragments.add(new StorePlanDetailHomeFrament());
        adapterFragments.add(new StorePlanDetailLandlordFrament());
        adapterFragments.add(new StorePlanDetailStorePlanFrament());
        adapterFragments.add(new StorePlanDetailShareFrament());
        adapterFragments.add(new StorePlanDetailApproveFrament());
        myFragmentStateAdapter = new MyFragmentStateAdapter(this, adapterFragments);
        // A start with only storePlanId (JS OpenPointDetail, goBack, lists by id) sets the pages up
        // once the record has given the fid they read (storePlanReadPOST).
        if (storeSiteId != null) {
            initPages();
        }
        // The attention query needs the numeric id. Without it, the query waits until
        // storePlanReadPOST fills storePlanId from the record.
        if (storePlanId != -1) {
            getStorePlanDetailAttentionFlag();
        }
        // The KMS user info is requested at start so it can be present before the share dialog is
        // first built and checks it.
        NullRequest nullRequest = new NullRequest();
        nullRequest.setCompany_id(companyId);
        mPresenter.getKmsUserInfoPOST(nullRequest);

        // Sends a page-exposure tracking record each time init runs. The fixed values name the
        // module, page, terminal, route and platform.
        Map<String, Object> burypointrecordSaveParams = new HashMap<>();
        burypointrecordSaveParams.put("module", "STORE_PLAN");
        burypointrecordSaveParams.put("location", "详情页");
        burypointrecordSaveParams.put("terminal", "APP_CQ");
        burypointrecordSaveParams.put("event_type", "PAGE_EXPOSURE");
        burypointrecordSaveParams.put("front_route", "点位详情");
        burypointrecordSaveParams.put("machine_type", "ANDROID");
        burypointrecordSaveParams.put("machine_version", "3.0.26");
        mPresenter.burypointrecordSavePOST(burypointrecordSaveParams);
    }

    /**
     * Attaches the adapter and the tab mediator, then starts the score and map-data reads. Both
     * reads send storeSiteId as fid, so this runs from init when the intent has the fid, or from
     * the first detail read otherwise.
     */
    private void initPages() {
        viewPager.setAdapter(myFragmentStateAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // recreated when the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        // Labels the five fixed positions. Once reSetTabLayout runs, setupTabLayoutMediator
        // replaces this with labels chosen by fragment type, because inserted pages shift the
        // positions.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setCustomView(getTabView("首页", R.drawable.map_store_plan_detail_selector_home));
                    break;
                case 1:
                    tab.setCustomView(getTabView("房东信息", R.drawable.map_store_plan_detail_selector_landlord));
                    break;
                case 2:
                    tab.setCustomView(getTabView("铺位动态", R.drawable.map_store_plan_detail_selector_store_plan));
                    break;
                case 3:
                    tab.setCustomView(getTabView("分享记录", R.drawable.map_store_plan_detail_selector_home));
                    break;
                case 4:
                    tab.setCustomView(getTabView("审批记录", R.drawable.map_store_plan_detail_selector_approve));
                    break;
            }
        });
        tabLayoutMediator.attach();
        // Recolours the label of each selected and unselected tab. Each tab's custom view from
        // getTabView holds that label in tab_tv.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextColor(getResources().getColor(R.color.color_map_template_cb_text_selected));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_tv)).setTextColor(getResources().getColor(R.color.color_map_search_delete_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The listener is added after the mediator has already selected tab 0. Moving to page 1
        // and back to 0 makes the listener run for tab 0, so the first label gets the selected
        // colour.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);

        // The score reply may add the rating page and the map-data reply may add the data page.
        // The two replies can arrive in either order.
        Map<String, Object> storePlanScoreResultReadParams = new HashMap<>();
        storePlanScoreResultReadParams.put("fid", storeSiteId);
        mPresenter.storePlanScoreResultReadPOST(storePlanScoreResultReadParams);

        Map<String, Object> getBusinessGaodeDataFindParams = new HashMap<>();
        getBusinessGaodeDataFindParams.put("fid", storeSiteId);
        getBusinessGaodeDataFindParams.put("type", "STORE_PLAN");
        mPresenter.getStoresiteGaodeDataFindPOST(getBusinessGaodeDataFindParams);
    }

    /**
     * Reads the record again on every resume, so changes made in screens opened from here, such as
     * edit or follow, show when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "MapStorePlanDetailActivity: --------onResume----------");
        getStorePlanDetail();
        setMounting();
    }

    /**
     * Fades the toolbar from transparent to white as the app bar collapses over the banner, using
     * the banner height measured once it is laid out.
     */
    private void setMounting() {
        bannerView.addOnLayoutChangeListener((View.OnLayoutChangeListener) (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bannerView.getHeight() > 0) {
                imvBannerHeight = bannerView.getHeight();
                Log.d("TAG", "imvBannerHeight: -----" + imvBannerHeight);
                // Example: if dpToPx gives 219 for 73 and 3 for 1, a 600 px banner gives 600 - 219
                // - 3 = 378 px of fade distance.
                slideMaxHeight = imvBannerHeight - ScreenManager.dpToPx(mContext, 73) - ScreenManager.dpToPx(mContext, 1);
                Log.d("TAG", "slideMaxHeight: -----" + slideMaxHeight);
            }
        });
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // A negative offset means the bar has collapsed by that many pixels. At 0 the bar is
            // fully expanded and the toolbar goes back to transparent.
            if (verticalOffset < 0) {
                Log.d("TAG", "verticalOffset: --< 0---: " + verticalOffset);
                setToolbar2(true, R.color.transparent);
                double slideHeight = Math.abs(verticalOffset);
                if (slideHeight < slideMaxHeight) {
                    Log.d("TAG", "slideHeight: -----" + slideHeight);
                    // slideHeight is a double, so this division keeps its fraction. With
                    // slideMaxHeight 378 and an offset of -189, alpha is 189 / 378 * 255 = 127, a
                    // half-opaque white.
                    int alpha = (int) (slideHeight / slideMaxHeight * 255);
                    int color = Color.argb(alpha, 255, 255, 255);
                    headTb.setBackgroundColor(color);
                } else {
                    headTb.setBackgroundColor(getResources().getColor(R.color.white));
                }
            } else {
                setToolbar2(false, R.color.transparent);
                headTb.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    /**
     * 查询铺位关注状态
     */
    private void getStorePlanDetailAttentionFlag() {
        // Sends the numeric id as text with module STORE_PLAN; the reply arrives in
        // storePlanAttentionFlagPOST.
        MapStorePlanDetailAttentionRequest request = new MapStorePlanDetailAttentionRequest();
        request.setCompany_id(companyId);
        request.setBusiness_id(String.valueOf(storePlanId));
        request.setModule("STORE_PLAN");
        mPresenter.storePlanAttentionFlagPOST(request);
    }

    /**
     * 获取铺位详情
     */
    private void getStorePlanDetail() {
        // The fid is always sent. The numeric id is added only when the fid is unknown, so the
        // first read of an id-only start asks by id.
        MapStorePlanDetailRequest request = new MapStorePlanDetailRequest();
        request.setCompany_id(companyId);
        request.setFid(storeSiteId);
        if (storeSiteId == null) {
            request.setId(storePlanId);
        }
        mPresenter.storePlanReadPOST(request);
    }

    /**
     * 点位审批通过
     */
    private void storePlanPassPOST() {
        // The loading dialog is shown only when the request is really sent; both the result
        // callback and the failure callback hide it.
        if (secondAuditPointFlag) {
            showLoadingDialog();
            StorePlanPassRequest request = new StorePlanPassRequest();
            request.setCompany_id(companyId);
            request.setId(storePlanId);
            mPresenter.storePlanPassPOST(request);
        } else {
            showMsg("您没有点位审批通过权限");
        }
    }

    /**
     * Asks for one page of 20 clients of types NORMAL and INTENT that have at least one intent
     * store and can be shared, limited to the record's org and area code. Example: after a reply
     * with total_pages 3, pages 0 to 2 can be requested, and page 3 returns here without a
     * request.
     */
    private void findClientPagePOST(int page, String keyword) {
        Log.i("findClientPagePOST", "page: " + page + " keyword: " + keyword);
        // isLoading blocks a second request while one is in flight. It is cleared when a
        // response or a failure arrives.
        if (page >= totalPages || isLoading) return; // 防止重复加载
        Log.i("findClientPagePOST", "findClientPagePOST");
        isLoading = true;
        List<String> types = new ArrayList<>();
        types.add("NORMAL");
        types.add("INTENT");
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_number", page);
        map.put("page_size", 20);
        map.put("keyword", keyword);
        map.put("types", types);
        map.put("is_share", true);
        map.put("org_id", orgId);
        map.put("intent_store_count", 1);
        map.put("intent_store_count_symbol", "≥");
        // The area code comes from the last detail bean, so before the first read it is whatever
        // the empty bean holds.
        map.put("store_plan_area_code", mapStorePlanDetailReponseBean.getArea_code());
        Log.i("findClientPagePOST", "params" + map);
        Log.i("findClientPagePOST", "paramsJson" + new Gson().toJson(map));
        mPresenter.findClientPOST(map);
    }

    // 更新UI
    private void updateUserList(List<ClientBean> clients, boolean isFirstLoad) {
        // A first page (currentPage 0) replaces the list and later pages append to it. The
        // confirmed selection is set again each time so clients picked earlier still show as
        // ticked.
        if (isFirstLoad) {
            adapter.clear();
        }
        Log.i("findClientPagePOST", "updateUserList: " + (adapter == null));
        adapter.addAll(clients);
        adapter.setSelected(selectedClients);
        adapter.notifyDataSetChanged();
    }

    /**
     * 查询所有跟进人员
     */
    private void getFollowBy() {
        // Lists the possible followers for the record's org. The list dialog opens from
        // findFollowByPOST only when that list is not empty.
        showLoadingDialog();
        FindFollowByRequest request = new FindFollowByRequest();
        request.setOrg_id(orgId);
        mPresenter.findFollowByPOST(request);
    }

    /**
     * 转交跟进人
     */
    private void changeFollowBy(int user_id, String phone, String reason, long follow_erp_user_id) {
        // Hands this one record to the chosen user, with the typed reason and that user's contact
        // and ERP id. On success, both follower dialogs close and the record is read again.
        showLoadingDialog();
        ChangeFollowByRequest request = new ChangeFollowByRequest();
        List<Integer> ids = new ArrayList<>();
        ids.add(storePlanId);
        request.setOrg_id(orgId);
        request.setIds(ids);
        request.setType("STORE_PLAN");
        request.setChange_reason(reason);
        request.setUser_id(user_id);
        request.setAfter_change_link(phone);
        request.setFollow_erp_user_id(follow_erp_user_id);
        mPresenter.changeFollowByPOST(request);
    }

    @Override
    public void onClick(View v) {
        // Handles the header views bound in init, plus the close and picker views of the dialogs,
        // which also pass this activity as their listener.
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.map_btn) {
            Intent intent = new Intent(mContext, MapPositionNavigationActivity.class);
            intent.putExtra("storePlanName", storePlanName);
            intent.putExtra("address", address);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            startActivity(intent);
        } else if (v.getId() == R.id.like_ll) {
            // Sends follow or unfollow according to the current attentionFlag. The flag changes
            // only when the reply has code 0, so a failed request leaves the next click trying the
            // same action.
            MapStorePlanDetailAttentionRequest request = new MapStorePlanDetailAttentionRequest();
            request.setCompany_id(companyId);
            request.setBusiness_id(String.valueOf(storePlanId));
            request.setModule("STORE_PLAN");
            if (attentionFlag) {
                mPresenter.storePlanAttentionCancelPOST(request);
            } else {
                mPresenter.storePlanAttentionPOST(request);
            }
        } else if (v.getId() == R.id.copy_iv) {
            if (!TextUtils.isEmpty(storePlanName)) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("label", storePlanName);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showMsg("复制成功");
            }
        } else if (v.getId() == R.id.cancel_iv) {
            if (findFollowByDialog != null) {
                findFollowByDialog.dismiss();
            }
        } else if (v.getId() == R.id.share_cancel_iv) {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        } else if (v.getId() == R.id.share_user_cancel_iv) {
            if (shareUserDialog != null) {
                shareUserDialog.dismiss();
            }
        } else if (v.getId() == R.id.change_cancel_iv) {
            // The typed reason is cleared too, so the next follower change starts with an empty
            // reason.
            if (changeFollowByDialog != null) {
                contentEt.setText("");
                changeFollowByDialog.dismiss();
            }
        } else if (v.getId() == R.id.look_user) {
            showShareUserDialog();
        } else if (v.getId() == R.id.share_ll) {
            showShareDialog();
        } else if (v.getId() == R.id.prompt_rl) {
            Intent intent = new Intent(mContext, MapStoreWarningActivity.class);
            // The warning goes to the warning screen as JSON under the extra key spelled waring.
            intent.putExtra("waring", new Gson().toJson(storePlanWarning));
            Log.d("TAG", "onClick: MapStoreWarningActivity");
            startActivity(intent);
        }
    }

    /**
     * Inflates a new view on each call, since every tab needs its own. tab_tv is the label that
     * the tab listener recolours.
     */
    public View getTabView(String str, int resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.map_store_plan_detail_tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_tv);
        textView.setText(str);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_iv);
        imageView.setImageResource(resId);
        return view;
    }

    @Override
    protected MapStorePlanDetailContract.MapListPresenter createPresenter() {
        return new MapStorePlanDetailContract.MapListPresenter();
    }

    /**
     * Resets the stored isFromApproveCenter flag, so a detail screen opened later without setting
     * it builds its buttons without the audit check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
        MySPTool.setBoolean(this, "isFromApproveCenter", false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound in init along with the other views.
     */
    private FrameLayout share_container;

    /**
     * 按钮类型（可根据实际业务扩展）
     */
    public enum ButtonType {
        /**
         * Every value needs an entry in both buttonNameMap and buttonTypeSourceMap, and a case in
         * handleClickBtn, to show and to act. PASS2 and REJECT2 are added only from the
         * approval-centre audit check.
         */
        EDIT,          // 编辑
        START_APPLY,    // 发起审批
        ADD_FOLLOW,     // 添加跟进
        EDIT_FOLLOW,    // 变更跟进人
        DELETE,         // 删除
        COPY,           // 复制
        MORE,           // 更多
        REVERT_AUDIT,   // 撤销审批
        REOPEN,         // 重新打开
        REJECT,         // 否决
        AUDIT_PASS,     // 审核通过
        PASS2,
        REJECT2
    }

    /**
     * 按钮名称映射表
     */
    private Map<ButtonType, String> buttonNameMap = new HashMap<ButtonType, String>() {{
        // The double-brace form fills the map in an anonymous subclass's initializer. All thirteen
        // ButtonType values have a label.
        put(ButtonType.EDIT, "编辑");
        put(ButtonType.START_APPLY, "发起审批");
        put(ButtonType.ADD_FOLLOW, "添加跟进");
        put(ButtonType.EDIT_FOLLOW, "变更跟进人");
        put(ButtonType.DELETE, "删除");
        put(ButtonType.COPY, "复制");
        put(ButtonType.MORE, "更多");
        put(ButtonType.REVERT_AUDIT, "撤销审批");
        put(ButtonType.REOPEN, "重新打开");
        put(ButtonType.REJECT, "否决");
        put(ButtonType.AUDIT_PASS, "审核通过");
        put(ButtonType.PASS2, "通过");
        put(ButtonType.REJECT2, "驳回");
    }};

    /**
     * 资源ID映射表
     */
    private Map<ButtonType, Integer> buttonTypeSourceMap = new HashMap<ButtonType, Integer>() {{
        // All thirteen ButtonType values have an icon, so the unboxing to int in createBtn always
        // finds a value.
        put(ButtonType.EDIT, R.drawable.map_store_plan_detail_edit_iv);
        put(ButtonType.START_APPLY, R.drawable.map_store_plan_detail_approve_iv);
        put(ButtonType.ADD_FOLLOW, R.drawable.map_store_plan_detail_follow_iv);
        put(ButtonType.EDIT_FOLLOW, R.drawable.map_store_plan_detail_change_follow_iv);
        put(ButtonType.DELETE, R.drawable.map_store_plan_detail_delete_iv);
        put(ButtonType.COPY, R.drawable.black_copy_iv);
        put(ButtonType.MORE, R.drawable.map_store_plan_detail_open_iv);
        put(ButtonType.REVERT_AUDIT, R.drawable.map_store_plan_detail_revoke_approve_iv);
        put(ButtonType.REOPEN, R.drawable.map_store_plan_detail_reopen_iv);
        put(ButtonType.REJECT, R.drawable.map_store_plan_detail_reject_iv);
        put(ButtonType.AUDIT_PASS, R.drawable.map_store_plan_detail_pass_iv);
        put(ButtonType.PASS2, R.drawable.icon_map_bussness_detail_pass_status);
        put(ButtonType.REJECT2, R.drawable.map_store_plan_detail_reject_iv);
    }};

    /**
     * buttons holds what goes in the bottom bar and foldButtons what goes in the more_ll panel;
     * setupButtons clears and refills both on each rebuild.
     */
    private List<ButtonType> buttons = new ArrayList<>();
    private List<ButtonType> foldButtons = new ArrayList<>();

    /**
     * Adds one button to the bottom bar: a vertical icon above a label, with width 0 and weight 1,
     * so all the bar's buttons share its width equally; five buttons get a fifth each.
     */
    private void createBtn(ButtonType type) {
        String label = buttonNameMap.get(type);
        int iconRes = buttonTypeSourceMap.get(type);
        if (label == null || iconRes == 0) return;

        // 创建按钮容器
        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setId(View.generateViewId());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
        );
        buttonContainer.setLayoutParams(containerParams);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // 创建图标 ImageView
        ImageView iconImageView = new ImageView(context);
        iconImageView.setId(View.generateViewId());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconImageView.setLayoutParams(iconParams);
        iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconImageView.setImageResource(iconRes);
        // 移除所有可能影响显示的尺寸设置
        iconImageView.setPadding(0, 0, 0, 0);
        // 确保使用原始分辨率
        iconImageView.setAdjustViewBounds(true);
        // 防止被自动缩放
        iconImageView.setAdjustViewBounds(true);

        // 创建文本 TextView
        TextView labelTextView = new TextView(context);
        labelTextView.setId(View.generateViewId());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        labelTextView.setLayoutParams(textParams);
        labelTextView.setText(label);
        labelTextView.setTextColor(ContextCompat.getColor(context, R.color.color_map_template_cb_text_normal));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        float textSize = context.getResources().getDimension(R.dimen.font_24);
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        labelTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        labelTextView.setPadding(0, 2, 0, 0); // 添加适当间距

        // 添加到容器
        buttonContainer.addView(iconImageView);
        buttonContainer.addView(labelTextView);

        // 设置点击触发事件
        buttonContainer.setOnClickListener(v -> handleClickBtn(type));

        // Buttons appear in the order setupButtons listed them, and each click goes to
        // handleClickBtn with its type.
        btn_container_ll.addView(buttonContainer);
    }

    /**
     * Same as createBtn but for the folded panel: the icon sits in a RelativeLayout with the
     * more-button background, and the finished view goes into more_ll.
     */
    private void createFoldBtn(ButtonType type) {
        String label = buttonNameMap.get(type);
        int iconRes = buttonTypeSourceMap.get(type);
        if (label == null || iconRes == 0) return;

        // 创建按钮容器
        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setId(View.generateViewId());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
        );
        buttonContainer.setLayoutParams(containerParams);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        //图标 and 背景容器
        RelativeLayout rl = new RelativeLayout(context);
        rl.setId(View.generateViewId());
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rl.setLayoutParams(rlParams);
        rl.setGravity(Gravity.CENTER);
        rl.setBackgroundResource(R.drawable.map_store_plan_detail_bottom_more_btn_bg);

        // 创建图标 ImageView
        ImageView iconImageView = new ImageView(context);
        iconImageView.setId(View.generateViewId());
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconImageView.setLayoutParams(iconParams);
        iconImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconImageView.setImageResource(iconRes);
        // 移除所有可能影响显示的尺寸设置
        iconImageView.setPadding(0, 0, 0, 0);
        // 确保使用原始分辨率
        iconImageView.setAdjustViewBounds(true);
        // 防止被自动缩放
        iconImageView.setAdjustViewBounds(true);

        // 创建文本 TextView
        TextView labelTextView = new TextView(context);
        labelTextView.setId(View.generateViewId());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        labelTextView.setLayoutParams(textParams);
        labelTextView.setText(label);
        labelTextView.setTextColor(ContextCompat.getColor(context, R.color.color_map_template_cb_text_normal));
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_24));
        labelTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        labelTextView.setPadding(0, 2, 0, 0); // 添加适当间距

        rl.addView(iconImageView);
        buttonContainer.addView(rl);

        // 添加到容器
        buttonContainer.addView(labelTextView);

        // 设置点击触发事件
        buttonContainer.setOnClickListener(v -> handleClickBtn(type));

        more_ll.addView(buttonContainer);
    }


    // Helper methods for each button click
    private void handleReopen() {
        // Reopen is gated by the editPoint right; there is no separate reopen right.
        if (editPointFlag) {
            showReopenDialog();
        } else {
            showMsg("您没有点位编辑权限");
        }
    }

    /**
     * Shows or hides the panel of folded buttons. setupButtons hides it again on every rebuild.
     */
    private void handleMore() {
        if (more_ll.getVisibility() == View.VISIBLE) {
            more_ll.setVisibility(View.GONE);
        } else {
            more_ll.setVisibility(View.VISIBLE);
        }
    }

    private void handleReject() {
        if (rejectPointFlag) {
            showRejectDialog();
        } else {
            showMsg("您没有点位否决权限");
        }
    }

    /**
     * Asks the server for a new blank record. storePlanInitialPOST then merges it with this record
     * and opens the editor in copy mode.
     */
    private void handleCopy() {
        if (editPointFlag) {
            StorePlanInitailRequest request = new StorePlanInitailRequest();
            request.setCompany_id(companyId);
            mPresenter.storePlanInitPOST(request);
        } else {
            showMsg("您没有点位编辑权限");
        }
    }

    /**
     * Opens the follow-record screen with the numeric id, the follower's name and both state
     * codes. No right is checked here.
     */
    private void handleAddFollow() {
        Intent intent = new Intent(mContext, MapFollowRecordActivity.class);
        intent.putExtra("id", storePlanId);
        intent.putExtra("followName", followName);
        intent.putExtra("state", state);
        intent.putExtra("followState", followState);
        startActivity(intent);
    }

    private void handleEditFollow() {
        if (transformPointFlag) {
            getFollowBy();
        } else {
            showMsg("您没有变更跟进人权限");
        }
    }

    /**
     * Gated by the auditPoint right. Opens the editor with the record JSON and isStartApply set to
     * true.
     */
    private void handleStartApply() {
        if (auditPointFlag) {
            Intent intent = new Intent(mContext, MapEditPointActivity.class);
            intent.putExtra("storePlanData", contentJson);
            intent.putExtra("isStartApply", true);
            startActivity(intent);
        } else {
            showMsg("您没有点位发起审批权限");
        }
    }

    /**
     * Only the user whose stored userName equals the record's init_by may revoke. An empty value
     * on either side also refuses.
     */
    private void handleRevertAudit() {
        if (TextUtils.isEmpty(curUserName) || TextUtils.isEmpty(mapStorePlanDetailReponseBean.getInit_by()) || !mapStorePlanDetailReponseBean.getInit_by().equals(curUserName)) {
            showMsg("您不是当前操作人，无法撤销审批");
            return;
        }
        showRevokeDialog();
    }


    /**
     * 点击按钮操作（直接实现业务逻辑）
     */
    private void handleClickBtn(ButtonType type) {
        // Dispatches a button type to its action. Rights are checked inside each action rather
        // than when the button is built, so a button can show for a user who then gets a no-right
        // message.
        if (type == null) return;
        switch (type) {
            case EDIT:
                handleEdit();
                break;
            case START_APPLY:
                handleStartApply();
                break;
            case ADD_FOLLOW:
                handleAddFollow();
                break;
            case EDIT_FOLLOW:
                handleEditFollow();
                break;
            case DELETE:
                showDeleteDialog();
                break;
            case COPY:
                handleCopy();
                break;
            case MORE:
                handleMore();
                break;
            case REVERT_AUDIT:
                handleRevertAudit();
                break;
            case REOPEN:
                handleReopen();
                break;
            case REJECT:
                handleReject();
                break;
            case AUDIT_PASS:
                storePlanPassPOST();
                break;
            case PASS2:
                pass2Click();
                break;
            case REJECT2:
                reject2Click();
        }
    }

    // 底部按钮栏：按状态生成按钮，超过五个时第五个为"更多"，其余折叠到 more_ll
    private void setupButtons() {
        // Each rebuild clears both bars and hides the panel, so repeated detail reads never stack
        // duplicate buttons.
        btn_container_ll.removeAllViews();
        more_ll.removeAllViews();
        more_ll.setVisibility(View.GONE);
        buttons.clear();
        foldButtons.clear();
        // From the approval centre the check's rights come first; otherwise the bean is null.
        if (approvataskAuditCheckBean != null) {
            if (approvataskAuditCheckBean.reject_enable) {
                buttons.add(ButtonType.REJECT2);
            }
            if (approvataskAuditCheckBean.pass_enable) {
                buttons.add(ButtonType.PASS2);
            }
        }
        // String.valueOf turns a null state into "null", which falls to the default case instead
        // of throwing in the string switch.
        switch (String.valueOf(state)) {
            case "INIT":
                Collections.addAll(buttons, ButtonType.EDIT, ButtonType.START_APPLY, ButtonType.ADD_FOLLOW, ButtonType.EDIT_FOLLOW, ButtonType.DELETE);
                break;
            case "PENDING_FIRST_AUDIT":
            case "FIRST_AUDIT":
            case "PENDING_SECOND_AUDIT":
                Collections.addAll(buttons, ButtonType.AUDIT_PASS, ButtonType.ADD_FOLLOW, ButtonType.EDIT_FOLLOW, ButtonType.REVERT_AUDIT);
                break;
            case "SECOND_AUDIT":
                Collections.addAll(buttons, ButtonType.EDIT, ButtonType.REJECT, ButtonType.ADD_FOLLOW, ButtonType.EDIT_FOLLOW);
                break;
            case "TERMINATED":
                Collections.addAll(buttons, ButtonType.REOPEN, ButtonType.ADD_FOLLOW, ButtonType.EDIT_FOLLOW, ButtonType.DELETE);
                break;
            default:
                Collections.addAll(buttons, ButtonType.ADD_FOLLOW, ButtonType.EDIT_FOLLOW);
        }
        // COPY is added last in every state, so it is the first button to fold when the bar
        // overflows.
        buttons.add(ButtonType.COPY);
        // Example: INIT without the audit check gives EDIT, START_APPLY, ADD_FOLLOW, EDIT_FOLLOW,
        // DELETE and COPY, six in all. Indexes 4 and 5 (DELETE, COPY) move to foldButtons, and
        // MORE is appended, leaving five. The default case gives three buttons and no MORE.
        if (buttons.size() > 5) {
            List<ButtonType> rest = buttons.subList(4, buttons.size());
            foldButtons.addAll(rest);
            // Clearing a subList view removes those items from buttons itself, which leaves the
            // first four in place.
            rest.clear();
            buttons.add(ButtonType.MORE);
        }
        for (ButtonType type : buttons) {
            createBtn(type);
        }
        for (ButtonType type : foldButtons) {
            createFoldBtn(type);
        }
        // COPY is added in every state, so the bar has at least one child and shows after each
        // rebuild.
        findViewById(R.id.bottom_ll).setVisibility(btn_container_ll.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * On code 0 this fills any missing id, copies the record into fields, posts the sticky event,
     * updates the header views, asks for system params, and builds the bottom bar either now or
     * after the audit check. For any other code it shows the server message when there is one.
     */
    @Override
    public void storePlanReadPOST(MapStorePlanDetailReponse response) {
        if (response == null) {
            return;
        }
        int code = response.code;
        String msg = response.msg;
        if (code == 0) {
            // content is the same object as response.data. It is kept for the two JSON strings
            // built below.
            Object content = response.data;
            Log.i("TAG", "---------storePlanReadPOST--content----" + content);
            mapStorePlanDetailReponseBean = response.data;
            // A start carries only one of the two ids (a list by fid, JS and goBack by id); the
            // other comes from the record. Pages set up now get the plan from a second read.
            if (storePlanId == -1) {
                storePlanId = response.data.getId();
                getStorePlanDetailAttentionFlag();
            }
            if (storeSiteId == null) {
                storeSiteId = response.data.getFid();
                initPages();
                getStorePlanDetail();
                return;
            }
            // From here storeSiteId is known: either it came from the intent, or the first read
            // has already started a fid-based read and returned.
            store_plan_id = "" + response.data.getStore_plan_id();
            store_apply_fid = response.data.getStore_apply_fid();
            Log.e("getStorePlanApprove", store_apply_fid + "<<");
            storePlanName = response.data.getName();
            state = response.data.getState();
            boolean isAllowLook = response.data.isAllow_look();
            mainLabelName = response.data.getStore_type_name();
            subLabelName = response.data.getSub_store_type_name();
            associationBunk = response.data.getStore_apply_name();
            storeAreaType = response.data.getStore_area_type();
            Log.i("TAG", "---------storePlanReadPOST--storeAreaType----" + storeAreaType);
            response.data.getStore_valuation();
            followName = response.data.getFollow_by();
            followById = response.data.getFollow_id();
            storePlanWarning = response.data.getWarning();
            followState = response.data.getFollow_state();
            address = response.data.getAddress();
            fullAddress = response.data.getFull_address();
            Info info = response.data.getInfo();
            latitude = info.getLatitude();
            longitude = info.getLongitude();
            businessName = response.data.getBusiness_plan_name();
            businessId = response.data.getBusiness_plan_id();
            organizationName = response.data.getOrg_name();
            orgId = response.data.getOrg_id();
            Log.i("contentList", "storePlanReadPOST: " + new Gson().toJson(response.data.getContent()));
            contentList = response.data.getContent();
            Log.i("contentList", "storePlanReadPOSTFinal: " + new Gson().toJson(contentList));
            storeGrade = response.data.getStore_level();
            storeAttribute = response.data.getStore_attributes();
            flippedStoreFlag = response.data.isFlipped_store();
            filesList = response.data.getFlag_all_files();
            landlordList = response.data.getLandlords();
            if (landlordList == null || landlordList.isEmpty()) {
                Log.i("TAG", "----MapStorePlanDetailActivity----landlordList----null----");
            } else {
                Log.i("TAG", "----MapStorePlanDetailActivity----landlordList---str----" + landlordList);
                Log.i("TAG", "----MapStorePlanDetailActivity----landlordList----size()----" + landlordList.size());
            }
            // Both JSON strings are rebuilt on every full read, so their getters and the edit
            // intents carry the latest record.
            if (content != null) {
                Gson gson = new Gson();
                //转JSON
                contentJson = gson.toJson(content);
                Map<String, Object> map = ViewUtils.objectToMap(content);
                map.put("template", landlordList);
                map.put("dataId", map.get("id"));
                addLandlordContentJson = gson.toJson(map);
                Log.i("TAG", "---------storePlanReadPOST--addLandlordContentJson----" + addLandlordContentJson);
            }
            //发消息到Fragment
            EventBus.getDefault().postSticky(new MessageEvent("StorePlanDetailActivity"));
            if (!TextUtils.isEmpty(storePlanName)) {
                nameTv.setText(storePlanName);
            }
            // The share entry shows only with the sharePoint right.
            share_ll.setVisibility(sharePointFlag ? View.VISIBLE : View.GONE);
            // The warning prompt shows only when a warning exists with at least one of its three
            // ratios set and the state is INIT or SECOND_AUDIT. For example, a rent_over_ratio
            // warning on a TERMINATED record stays hidden.
            if (storePlanWarning == null || (storePlanWarning.getRent_over_ratio() == null && storePlanWarning.getRent_sale_ratio_over_ratio() == null && storePlanWarning.getPayback_period_over_ratio() == null) || (!state.equals("INIT") && !state.equals("SECOND_AUDIT"))) {
                prompt_rl.setVisibility(View.GONE);
            } else {
                prompt_rl.setVisibility(View.VISIBLE);
            }
            Log.i("TAG", "----MapStorePlanDetailActivity----allowLook--------" + isAllowLook);
            if (isAllowLook) {
                lookTv.setVisibility(View.VISIBLE);
            } else {
                lookTv.setVisibility(View.GONE);
            }
            Log.i("TAG", "----MapStorePlanDetailActivity----mainLabelName--------" + mainLabelName);
            if (!TextUtils.isEmpty(mainLabelName)) {
                mainLabelNameTv.setVisibility(View.VISIBLE);
                mainLabelNameTv.setText(mainLabelName);
            } else {
                mainLabelNameTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(subLabelName)) {
                subLabelNameTv.setVisibility(View.VISIBLE);
                subLabelNameTv.setText(subLabelName);
            } else {
                subLabelNameTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(address)) {
                addressTv.setText(address);
            }
            if (!TextUtils.isEmpty(followName)) {
                followNameTv.setText(String.format("跟进人：%s", followName));
                followNameTv.setVisibility(View.VISIBLE);
            } else {
                followNameTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(followState)) {
                // Follow states other than these three leave the text and colour from the previous
                // read unchanged.
                if ("FOLLOW".equals(followState)) {
                    followStatusTv.setText("跟进中");
                    followStatusTv.setTextColor(getResources().getColor(R.color.color_map_yellow));
                } else if ("FINISH".equals(followState)) {
                    followStatusTv.setText("完成");
                    followStatusTv.setTextColor(getResources().getColor(R.color.color_map_green));
                } else if ("CLOSE".equals(followState)) {
                    followStatusTv.setText("关闭");
                    followStatusTv.setTextColor(getResources().getColor(R.color.color_map_red));
                }
            }
            Log.i("TAG", "----MapStorePlanDetailActivity----state--------" + state);
            if (!TextUtils.isEmpty(state)) {
                // The badge text comes from the shared status map. The switch only picks the
                // background, so states not listed keep the previous background.
                stateTv.setText(StoreSiteExtKt.getStoreSiteStatusMap().get(state));
                switch (state) {
                    case "INIT":
                    case "PENDING_FIRST_AUDIT":
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff9817_bg);
                        break;
                    case "FIRST_AUDIT":
                    case "STORE_SIGNED":
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                        break;
                    case "PENDING_SECOND_AUDIT":
                    case "PENDING_CONSTRUCTION":
                    case "SECOND_AUDIT":
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg);
                        break;
                    case "CONSTRUCTING":
                    case "COMPLETE_CONSTRUCT":
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_974fff_bg);
                        break;
                    case "OPENED":
                    case "STORE_DOUBLE_SIGNED":
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_00b341_bg);
                        break;
                    case "TERMINATED":
                    case "CLOSED":
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg);
                        break;
                }
            }
            // Auto-scroll is stopped right after the images are set, so the banner only moves when
            // the user swipes it.
            if (filesList != null && !filesList.isEmpty()) {
                bannerView.setImages(filesList);
                bannerView.stopAutoScroll();
                bannerView.setVisibility(View.VISIBLE);
                storePlanDefaultIv.setVisibility(View.GONE);
            } else {
                bannerView.setVisibility(View.GONE);
                storePlanDefaultIv.setVisibility(View.VISIBLE);
            }
            // With orgId 0 no system params are requested, and systemParamBean keeps its previous
            // value.
            if (orgId != 0) {
                HashMap<String, Object> getSystemParamParams = new HashMap<>();
                getSystemParamParams.put("org_id", orgId);
                mPresenter.getSystemParamPOST(getSystemParamParams);
            }
            // Coming from the approval centre, the audit check runs first and its callback calls
            // setupButtons. Otherwise setupButtons runs at once.
            if (isFromApproveCenter) {
                Map<String, Object> approvataskAuditCheckParams = new HashMap<>();
                approvataskAuditCheckParams.put("business_key", response.data.getId());
                approvataskAuditCheckParams.put("process_definition_key", "STORE_PLAN");
                mPresenter.getApprovataskAuditCheckPOST(approvataskAuditCheckParams);
            } else {
                setupButtons();
            }

        } else {
            if (!TextUtils.isEmpty(msg)) {
                showMsg(response.msg);
            }
        }
    }

    /**
     * Two messages make the screen read the record again. Any other message, including the ones
     * this activity posts itself, is ignored here.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event == null || TextUtils.isEmpty(event.getMessage())) {
            return;
        }
        if ("UPDATE_POINT_DETAIL".equals(event.getMessage())) {
            getStorePlanDetail();
        }
        if ("UPDATE_POINT_FOLLOW".equals(event.getMessage())) {
            getStorePlanDetail();
        }
    }

    /**
     * Shows the failure's message when it is not empty; a null throwable gets a fixed text
     * instead.
     */
    @Override
    public void storePlanReadPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("获取详情失败");
        }
    }

    /**
     * 查询铺位关注状态
     */
    @Override
    public void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionFlagReponse response) {
        // Only code 0 changes the flag and the icon. Any other code leaves both as they were.
        if (response == null) {
            return;
        }

        if (response.code == 0) {
            attentionFlag = response.data.isFlag();
            if (attentionFlag) {
                likeIv.setImageResource(R.drawable.btn_map_like_selected_iv);
            } else {
                likeIv.setImageResource(R.drawable.btn_map_like_iv);
            }
        }
    }

    @Override
    public void storePlanAttentionFlagPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("获取关注状态失败");
        }
    }

    /**
     * 点位关注
     */
    @Override
    public void storePlanAttentionPOST(MapStorePlanDetailAttentionReponse response) {
        if (response == null) {
            return;
        }
        // The flag and icon change only on code 0, so after a failed follow the next click tries
        // to follow again.
        if (response.code == 0) {
            attentionFlag = true;
            likeIv.setImageResource(R.drawable.btn_map_like_selected_iv);
            showMsg("关注成功");
        } else {
            showMsg("关注失败");
        }
    }


    @Override
    public void storePlanAttentionPOSTFailed(Throwable e) {
        showMsg("关注失败");
    }

    /**
     * 点位取消关注
     */
    @Override
    public void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionReponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            attentionFlag = false;
            likeIv.setImageResource(R.drawable.btn_map_like_iv);
            showMsg("取消关注成功");
        } else {
            showMsg("取消关注失败");
        }
    }

    @Override
    public void storePlanAttentionCancelPOSTFailed(Throwable e) {
        showMsg("取消关注失败");
    }

    @Override
    public void getKmsUserInfoPOST(KmsUserInfoResponse response) {
        // Kept for the share dialog, which checks this user's id against the system-param user
        // list.
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            Log.i("getKmsUserInfoPOST", "getKmsUserId" + response.data.getId());
            kmsUserInfo = response.data;
        }
    }

    @Override
    public void getKmsUserInfoPOSTFailed(Throwable e) {
    }

    /**
     * Called after a detail read from the approval centre. The check result is stored before
     * setupButtons runs so that REJECT2 and PASS2 can be added.
     */
    @Override
    public void getApprovataskAuditCheckPOST(ApprovataskAuditCheckResponse response) {
        approvataskAuditCheckBean = response.data;
        setupButtons();
    }

    /**
     * Reply to submitOpinion. On success onResume runs again, which reads the record again and,
     * from the approval centre, repeats the audit check and the button rebuild.
     */
    @Override
    public void getApprovataskAuditPOST(ApprovataskAuditCheckResponse response) {
        if (response == null || response.code != 0) {
            showMsg("驳回失败");
            return;
        }
        showMsg("驳回成功");
        onResume();
    }

    /**
     * Each flag is set once its reply shows usable data. reSetTabLayout reads both, so whichever
     * reply arrives second still keeps the page added by the first.
     */
    boolean hasScoreResult = false;
    boolean hasStorePlanData = false;

    /**
     * Maps the total score to a grade: below 60 is D, below 70 is C, below 80 is B, up to and
     * including 90 is A, and above is S. For example, 85 gives A and 95 gives S. A null or 0 total
     * leaves the grade hidden and adds no page.
     */
    @Override
    public void storePlanScoreResultReadPOST(WrapStorePlanScoreBean response) {
        if (response.data == null || response.data.getTotal_score() == null || response.data.getTotal_score() == 0)
            return;
        if (response.data.getTotal_score() < 60) {
            gradeTv.setText("D");
        } else if (response.data.getTotal_score() < 70) {
            gradeTv.setText("C");
        } else if (response.data.getTotal_score() < 80) {
            gradeTv.setText("B");
        } else if (response.data.getTotal_score() <= 90) {
            gradeTv.setText("A");
        } else {
            gradeTv.setText("S");
        }
        gradeTv.setVisibility(View.VISIBLE);
        hasScoreResult = true;
        reSetTabLayout();
    }

    @Override
    public void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response) {
        // Only a non-empty traffics list counts as map data and adds the data page.
        if (response == null || response.data == null || response.data.getTraffics() == null || response.data.getTraffics().isEmpty())
            return;
        hasStorePlanData = true;
        reSetTabLayout();
    }

    /**
     * Rebuilds the optional pages from the two flags. With both flags set the order is home,
     * rating, data, landlord, dynamics, share, approve; with only the data flag it is home, data,
     * landlord and the rest.
     */
    private synchronized void reSetTabLayout() {
        // Both optional pages are removed first so that repeated calls never insert a second copy.
        removeDynamicFragments(); // 安全删除动态Fragment

        if (hasScoreResult) {
            addFragmentAtPosition(1, new StorePlanRatingFragment());
        }

        if (hasStorePlanData) {
            int position = hasScoreResult ? 2 : 1;
            addFragmentAtPosition(position, new StorePlanDetailDataFragment());
        }
        setupTabLayoutMediator();
    }

    //安全删除标记的Fragment
    private void removeDynamicFragments() {
        // Matching pages are collected first and removed afterwards, because removing during the
        // for-each loop over the same list would throw ConcurrentModificationException.
        List<Fragment> safeRemoveList = new ArrayList<>();
        for (Fragment fragment : myFragmentStateAdapter.fragments) {
            if (fragment instanceof StorePlanRatingFragment ||
                    fragment instanceof StorePlanDetailDataFragment) {
                safeRemoveList.add(fragment);
            }
        }
        for (Fragment fragment : safeRemoveList) {
            myFragmentStateAdapter.fragments.remove(fragment);
        }
    }

    // 安全添加Fragment到指定位置
    private void addFragmentAtPosition(int position, Fragment fragment) {
        // Clamps the index to the list size so the insert cannot go past the end; position 2 on a
        // list of size 1 inserts at 1.
        int safePosition = position > myFragmentStateAdapter.fragments.size()
                ? myFragmentStateAdapter.fragments.size()
                : position;
        myFragmentStateAdapter.fragments.add(safePosition, fragment);
    }

    /**
     * Replaces the tab mediator with one that labels tabs by fragment type, which stays correct
     * after pages shift position.
     */
    private void setupTabLayoutMediator() {
        // 解除旧绑定
        if (tabLayoutMediator != null) {
            // The old mediator is detached before a new one attaches to the same TabLayout and
            // ViewPager2.
            tabLayoutMediator.detach();
        }

        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // 安全获取Fragment
            if (position < myFragmentStateAdapter.fragments.size()) {
                Fragment fragment = myFragmentStateAdapter.fragments.get(position);
                if (fragment instanceof StorePlanDetailHomeFrament) {
                    tab.setCustomView(getTabView("首页", R.drawable.map_store_plan_detail_selector_home));
                } else if (fragment instanceof StorePlanRatingFragment) {
                    tab.setCustomView(getTabView("铺位评分", R.drawable.map_store_plan_detail_selector_rating));
                } else if (fragment instanceof StorePlanDetailDataFragment) {
                    tab.setCustomView(getTabView("铺位数据", R.drawable.map_store_plan_detail_selector_store_plan_data));
                } else if (fragment instanceof StorePlanDetailLandlordFrament) {
                    tab.setCustomView(getTabView("房东信息", R.drawable.map_store_plan_detail_selector_landlord));
                } else if (fragment instanceof StorePlanDetailStorePlanFrament) {
                    tab.setCustomView(getTabView("铺位动态", R.drawable.map_store_plan_detail_selector_store_plan));
                } else if (fragment instanceof StorePlanDetailShareFrament) {
                    tab.setCustomView(getTabView("分享记录", R.drawable.map_store_plan_detail_selector_home));
                } else if (fragment instanceof StorePlanDetailApproveFrament) {
                    tab.setCustomView(getTabView("审批记录", R.drawable.map_store_plan_detail_selector_approve));
                }
            }
        });
        // After attaching, notifyDataSetChanged makes the pager take up the changed list, and the
        // adapter's getItemId and containsItem let it tell kept pages from new ones.
        tabLayoutMediator.attach();
        // 强制刷新Adapter
        myFragmentStateAdapter.notifyDataSetChanged();
    }

    /**
     * 点位审批通过
     */
    @Override
    public void storePlanPassPOST(StorePlanDeleteReponse response) {
        // Hides the loading dialog first, whatever the outcome. On code 0 the record is read again
        // so the badge and the buttons follow the new state.
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            getStorePlanDetail();
            showMsg("审核通过成功");
        } else {
            showMsg("审核通过失败");
        }
    }


    @Override
    public void storePlanPassPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("审核通过失败");
    }

    /**
     * 点位删除
     */
    @Override
    public void storePlanDeletePOST(StorePlanDeleteReponse response) {
        // On success two events tell other subscribers that the record was removed, and then the
        // screen closes.
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            EventBus.getDefault().post(new MessageEvent("MapStorePlanDetailActivity"));
            EventBus.getDefault().post(new BusinessDetailMessageEvent("DeleteStorePlan", 1));
            showMsg("点位删除成功");
            finish();
        } else {
            showMsg("点位删除失败");
        }
    }

    @Override
    public void storePlanDeletePOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("点位删除失败");
    }

    /**
     * 重新打开
     */
    @Override
    public void storePlanReopenPOST(StorePlanDeleteReponse response) {
        // On success the record is read again so the state, and with it the buttons, show the
        // reopened record.
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            getStorePlanDetail();
            showMsg("重新打开成功");
        } else {
            showMsg("重新打开失败");
        }
    }

    @Override
    public void storePlanReopenPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("重新打开失败");
    }

    /**
     * 否决
     */
    @Override
    public void storePlanRejectPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            getStorePlanDetail();
            showMsg("否决成功");
        } else {
            showMsg("否决失败");
        }
    }

    @Override
    public void storePlanRejectPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("否决失败");
    }

    /**
     * 撤销审批
     */
    @Override
    public void storePlanRevokePOST(StorePlanDeleteReponse response) {
        // Success only shows a message. The record is not read again here, so the displayed state
        // stays until the next read, such as the next resume.
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("撤销审批成功");
        } else {
            showMsg("撤销审批失败");
        }
    }

    @Override
    public void storePlanRevokePOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("撤销审批失败");
    }

    /**
     * 获取跟进人员
     */
    @Override
    public void findFollowByPOST(FindFollowByReponse response) {
        // Opens the follower list only when the reply has entries; an empty list shows a message
        // instead.
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            followByList = response.data;
            if (followByList != null && !followByList.isEmpty()) {
                showFollowByDialog();
            } else {
                showMsg("暂无跟进人可选择");
            }
        } else {
            showMsg("获取跟进人员失败");
        }
    }

    @Override
    public void findFollowByPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("获取跟进人员失败");
    }

    /**
     * 转交跟进人
     */
    @Override
    public void changeFollowByPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        // On success both follower dialogs close, the typed reason is cleared, and the record is
        // read again to show the new follower.
        if (response.code == 0) {
            if (changeFollowByDialog != null) {
                contentEt.setText("");
                changeFollowByDialog.dismiss();
            }
            if (findFollowByDialog != null) {
                findFollowByDialog.dismiss();
            }
            getStorePlanDetail();
            showMsg("变更跟进人成功");
        } else {
            showMsg("变更跟进人失败");
        }
    }

    @Override
    public void changeFollowByPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("变更跟进人失败");
    }

    /**
     * 点位复制
     */
    @Override
    public void storePlanInitialPOST(StorePlanInitailReponse response) {
        // Builds the data for a copy. It starts from the new blank record, lays this record's
        // fields over it, then puts back the new record's id and sets business_key to the new fid.
        // For example, both maps have id: putAll writes this record's id, the next put restores
        // the new one, and old_id keeps this record's id.
        if (response.code != 0) return;
        if (response.data == null) return;
        Map<String, Object> dataMap = ViewUtils.convertToMap(response.data);
        Map<String, Object> map = new HashMap<>(dataMap);
        map.putAll(ViewUtils.convertToMap(mapStorePlanDetailReponseBean));
        map.put("id", dataMap.get("id"));
        map.put("old_id", mapStorePlanDetailReponseBean.getId());
        map.put("company_id", companyId);
        map.put("isCopy", true);
        map.put("process_definition_key", "STORE_APPLY");
        map.put("business_key", dataMap.get("fid"));
        // State, the linked apply and business plan, group and open-store data, and every address
        // and location field are removed, so the copy opens in the editor without them.
        map.remove("state");
        map.remove("store_apply_fid");
        map.remove("store_apply_name");
        map.remove("business_plan_name");
        map.remove("business_plan_id");
        map.remove("group_number");
        map.remove("open_store");
        map.remove("groupNumberOptions");
        map.remove("address");
        map.remove("info");
        map.remove("city");
        map.remove("county");
        map.remove("area_code");
        map.remove("province");
        map.remove("full_address");
        Intent intent = new Intent(mContext, MapEditPointActivity.class);
        intent.putExtra("storePlanData", new Gson().toJson(map));
        intent.putExtra("isCopy", true);
        intent.putExtra("old_id", mapStorePlanDetailReponseBean.getId());
        startActivity(intent);
    }

    @Override
    public void storePlanInitialPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("复制单据失败");
        }
    }

    @Override
    public void findClientPagePOST(FindClientPageReponse response) {
        // isLoading is cleared before the null check, so even an empty reply lets the next page
        // load. updateUserList treats the reply as a first page when currentPage is still 0 at
        // arrival.
        isLoading = false;
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            totalPages = response.data.getTotal_pages();
            Log.i("findClientPagePOST", "findClientPagePOST: " + response.data.getContent());
            updateUserList(response.data.getContent(), currentPage == 0);
        }
    }

    @Override
    public void findClientPagePOSTFailed(Throwable e) {
        isLoading = false;
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("查询客户失败");
        }
    }

    /**
     * On success the returned link, if any, is copied to the clipboard, the share dialog closes, a
     * non-empty client choice is cleared, the validity goes back to 1440, and UPDATE_SHARE_LIST is
     * posted. shareDialog is set here, since this request is sent only from that dialog.
     */
    @Override
    public void sharePointPOST(ShareRecordResponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            if (response.data == null) {
                showMsg("分享成功");
            } else {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", response.data.getLink());
                clipboardManager.setPrimaryClip(clipData);
                showMsg("分享成功，复制链接成功");
            }
            shareDialog.dismiss();
            if (adapter != null && !selectedClients.isEmpty()) {
                adapter.clear();
                selectedClients = new ArrayList<>();
                look_user_tv.setText("请选择");
            }
            valid_period = 1440;
            EventBus.getDefault().post(new MessageEvent("UPDATE_SHARE_LIST"));
        }
    }

    @Override
    public void sharePointPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("分享失败");
        }
    }

    /**
     * A non-zero code or null data keeps the previous systemParamBean.
     */
    @Override
    public void getSystemParamPOST(SystemParamResponse response) {
        Log.i("SHARE", "INIT_PARAM_START_SUCCESS");
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            Log.i("SHARE", "INIT_PARAM_START");
            if (response.data != null) {
                Log.i("SHARE", "INIT_PARAM");
                systemParamBean = response.data;
            }
        }
    }

    @Override
    public void getSystemParamPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("获取系统参数失败");
        }
    }

    /**
     * 删除弹窗
     */
    private void showDeleteDialog() {
        // The right is checked before the dialog opens. Confirming sends a delete for this one id,
        // and the reply arrives in storePlanDeletePOST.
        if (deletePointFlag) {
            showInfoDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    StorePlanDeteleRequest request = new StorePlanDeteleRequest();
                    List<Integer> ids = new ArrayList<>();
                    ids.add(storePlanId);
                    request.setIds(ids);
                    mPresenter.storePlanDeletePOST(request);
                }
            }, "确定要删除?");
        } else {
            showMsg("您没有点位删除权限");
        }
    }

    /**
     * 重新打开弹窗
     */
    private void showReopenDialog() {
        // Confirming sends the current landlord list together with the id.
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                StorePlanReopenRequest request = new StorePlanReopenRequest();
                request.setId(storePlanId);
                request.setLandlords(landlordList);
                mPresenter.storePlanReopenPOST(request);
            }
        }, "确定要重新打开?");
    }

    /**
     * 否决弹窗
     */
    private void showRejectDialog() {
        // Reject uses the reopen request body with the same id and landlords, but sends it to the
        // reject call.
        if (rejectPointFlag) {
            showInfoDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    StorePlanReopenRequest request = new StorePlanReopenRequest();
                    request.setId(storePlanId);
                    request.setLandlords(landlordList);
                    mPresenter.storePlanRejectPOST(request);
                }
            }, "确定要否决?");
        } else {
            showMsg("您没有点位否决权限");
        }
    }

    /**
     * 撤销审批弹窗
     */
    private void showRevokeDialog() {
        // The business key is the numeric id as text, under process STORE_PLAN.
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                StorePlanRevokeRequest request = new StorePlanRevokeRequest();
                request.setBusiness_key(String.valueOf(storePlanId));
                request.setProcess_definition_key("STORE_PLAN");
                mPresenter.storePlanRevokePOST(request);
            }
        }, "确定要撤销审批?");
    }

    /**
     * One confirm dialog serves delete, reopen, reject, revoke, reject2 and pass2. listener1 runs
     * when its confirm button is pressed.
     */
    protected void showInfoDialog(View.OnClickListener listener1, String content) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", listener1);
        builder.setTitle(content);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 查询所有跟进人员弹窗
     */
    private void showFollowByDialog() {
        // Built once; later calls only show it again. A row click reads the follower at that
        // position and opens the reason dialog with that follower's id, phone and ERP id.
        if (findFollowByDialog == null) {
            findFollowByDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_map_detail_find_follow_by, null);
            findFollowByDialog.setContentView(inflate);
            inflate.findViewById(R.id.cancel_iv).setOnClickListener(this);
            RecyclerView contentRv = inflate.findViewById(R.id.content_rv);
            mMapFollowByAdapter = new MapFollowByAdapter(context, followByList);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            contentRv.setAdapter(mMapFollowByAdapter);
            mMapFollowByAdapter.setOnItemClickListener(new MapFollowByAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    int userId = followByList.get(position).getId();
                    String phone = followByList.get(position).getPhone();
                    long follow_erp_user_id = followByList.get(position).getErp_user_id();
                    changeFollowByDialog(userId, phone, follow_erp_user_id);
                }
            });
        }
        findFollowByDialog.show();
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        // Built once, with a height of 43% of the screen; 2400 px gives 1032 px. Whether a client
        // is required and whether sharing is allowed are both decided at this first build, from
        // the values present at that moment.
        if (shareDialog == null) {
            shareDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_map_point_share, null);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // 设置对话框高度为屏幕高度的 43%
            int dialogHeight = (int) (screenHeight * 0.43);
            ViewGroup.LayoutParams params = inflate.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
            } else {
                params.height = dialogHeight;
            }
            inflate.setLayoutParams(params);
            shareDialog.setContentView(inflate);
            inflate.findViewById(R.id.share_cancel_iv).setOnClickListener(this);
            look_user_tv = inflate.findViewById(R.id.look_user);
            look_user_tv.setOnClickListener(this);
            shareDialogConfirmTv = inflate.findViewById(R.id.ok_tv);
            RadioGroup radioGroup = inflate.findViewById(R.id.share_time_type);
            shareConfirm_ll = inflate.findViewById(R.id.ok_btn_ll);
            look_user_require_tv = inflate.findViewById(R.id.look_user_require);
            // A one-element array lets the confirm listener read the value, since an inner class
            // can only capture effectively final locals.
            final boolean[] lookUserRequire = {false};
            // Without system params no client is required. When the mode is null or NO_LIMIT a
            // client is required; any other mode requires one only when the current KMS user id is
            // in survey_check_user_ids.
            if (systemParamBean != null) {
                if (systemParamBean.getSurvey_check_mode() != null && !"NO_LIMIT".equals(systemParamBean.getSurvey_check_mode())) {
                    lookUserRequire[0] = kmsUserInfo != null && kmsUserInfo.getId() != 0 && systemParamBean.getSurvey_check_user_ids() != null && !systemParamBean.getSurvey_check_user_ids().isEmpty() && systemParamBean.getSurvey_check_user_ids().contains(kmsUserInfo.getId());
                } else {
                    lookUserRequire[0] = true;
                }
            }
            Log.i("SHARE", "lookUserRequireFlag: " + lookUserRequire[0]);
            if (lookUserRequire[0]) {
                look_user_require_tv.setVisibility(View.VISIBLE);
            } else {
                look_user_require_tv.setVisibility(View.GONE);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each option's value is its number times 60: 6 gives 360, 12 gives 720, 24
                    // gives 1440, 48 gives 2880. Any other id falls back to 1440.
                    if (checkedId == R.id.share_time_type_6) {
                        valid_period = 360;
                    } else if (checkedId == R.id.share_time_type_12) {
                        valid_period = 720;
                    } else if (checkedId == R.id.share_time_type_24) {
                        valid_period = 1440;
                    } else if (checkedId == R.id.share_time_type_48) {
                        valid_period = 2880;
                    } else {
                        valid_period = 1440;
                    }
                }
            });
            // A record that does not allow viewing gets a disabled confirm button and a text
            // saying why.
            if (mapStorePlanDetailReponseBean.isAllow_look()) {
                shareConfirm_ll.setEnabled(true);
                shareDialogConfirmTv.setText("分享带看");
                shareConfirm_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a client is required, at least one confirmed client is needed.
                        // Otherwise the share can go out with an empty client_ids list.
                        if (lookUserRequire[0] && (selectedClients == null || selectedClients.isEmpty())) {
                            showMsg("请选择带看客户");
                        } else {
                            List<Integer> clientIds = new ArrayList<>();
                            if (selectedClients != null && !selectedClients.isEmpty()) {
                                for (ClientBean clientBean : selectedClients) {
                                    clientIds.add(clientBean.getId());
                                }
                            }
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("store_plan_id", mapStorePlanDetailReponseBean.getId());
                            params.put("valid_period", valid_period);
                            params.put("client_ids", clientIds);
                            // The stored base URL is sent with the request as url.
                            params.put("url", MySPTool.getString(context, "app_baseUrl"));
                            showLoadingDialog();
                            mPresenter.sharePointPOST(params);
                        }
                    }
                });
            } else {
                shareConfirm_ll.setEnabled(false);
                shareDialogConfirmTv.setText("该点位不允许带看，无法分享");
            }
        }
        shareDialog.show();
    }

    // 触底加载下一页
    private void loadNextPage() {
        // currentPage is incremented before the request, and the current search text is kept so
        // that later pages use the same filter.
        findClientPagePOST(++currentPage, !TextUtils.isEmpty(searchEt.getText().toString()) ? searchEt.getText().toString() : "");
    }

    /**
     * 分享带看客户搜索弹窗
     */
    private void showShareUserDialog() {
        // Built once, with a height of 80% of the screen. Each show resets paging and reloads page
        // 0 with an empty keyword.
        if (shareUserDialog == null) {
            shareUserDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_map_point_share_user_select, null);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // 设置对话框高度为屏幕高度的 80%
            int dialogHeight = (int) (screenHeight * 0.8);
            ViewGroup.LayoutParams params = inflate.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
            } else {
                params.height = dialogHeight;
            }
            inflate.setLayoutParams(params);
            clientRv = inflate.findViewById(R.id.share_user_content_rv);
            searchEt = inflate.findViewById(R.id.search_poi_et);
            LinearLayout ok_btn_ll = inflate.findViewById(R.id.ok_btn_ll);
            TextView ok_tv = inflate.findViewById(R.id.ok_tv);
            inflate.findViewById(R.id.share_user_cancel_iv).setOnClickListener(this);
            adapter = new ClientAdapter(context);
            clientRv.setLayoutManager(new LinearLayoutManager(this));
            adapter.setOnItemClickListener((position, data) -> {
                // The confirm label counts the adapter's current selection, for example three
                // ticks show the count 3 in brackets, and it shows no count when none are ticked.
                List<ClientBean> list = new ArrayList<>(adapter.getSelected());
                if (list.size() != 0) {
                    ok_tv.setText("确定(" + list.size() + ")");
                } else {
                    ok_tv.setText("确定");
                }
            });
            clientRv.setAdapter(adapter);
            clientRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Loads the next page when the last visible row reaches the item count. For
                    // example, 20 items with 8 visible from index 12 gives 20 >= 20. isLoading
                    // prevents a second call while a page is still pending.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (!isLoading && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                        loadNextPage();
                    }
                    searchEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Any text change starts again from page 0, so the new keyword's
                            // results replace the list.
                            currentPage = 0;
                            findClientPagePOST(currentPage, s.toString());
                        }
                    });
                    // Confirm copies the adapter's selection into selectedClients and shows the
                    // names joined with 、. With nothing ticked, the label keeps its old text but
                    // the selection becomes empty.
                    ok_btn_ll.setOnClickListener(v -> {
                        List<ClientBean> list = new ArrayList<>(adapter.getSelected());
                        if (list.size() != 0) {
                            List<String> names = new ArrayList<>();
                            for (ClientBean data : list) {
                                names.add(data.getName());
                            }
                            look_user_tv.setText(TextUtils.join("、", names));
                        }
                        selectedClients = list;
                        shareUserDialog.dismiss();
                    });
                }
            });
            shareUserDialog.setContentView(inflate);
        }
        // Paging is reset before each show so that the first reply replaces whatever the list
        // showed before.
        currentPage = 0;
        findClientPagePOST(currentPage, "");
        shareUserDialog.show();
    }

    /**
     * 变更跟进人弹窗
     */
    private void changeFollowByDialog(int userId, String phone, long follow_erp_user_id) {
        // The chosen follower is stored before the dialog shows, because the confirm listener,
        // built only once, reads these fields. The counter shows the typed length out of 100 as
        // the user types.
        changeUserId = userId;
        changePhone = phone;
        changeFollowErpUserId = follow_erp_user_id;
        if (changeFollowByDialog == null) {
            changeFollowByDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_map_detail_change_follow_by, null);
            changeFollowByDialog.setContentView(inflate);
            inflate.findViewById(R.id.change_cancel_iv).setOnClickListener(this);
            contentEt = inflate.findViewById(R.id.content_et);
            numberTv = inflate.findViewById(R.id.number_tv);

            TextView okTv = inflate.findViewById(R.id.ok_tv);
            okTv.setOnClickListener(this);

            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = s.length();
                    numberTv.setText(length + "/100");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is trimmed and must not be empty; an empty reason shows a message
                    // and sends nothing.
                    String content = contentEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        changeFollowBy(changeUserId, changePhone, content, changeFollowErpUserId);
                    } else {
                        showMsg("请填写转交原因");
                    }
                }
            });
        }
        changeFollowByDialog.show();
    }

    /**
     * 编辑
     */
    private void handleEdit() {
        // What the edit button does depends on the site's state. INIT needs editPoint,
        // PENDING_FIRST_AUDIT and FIRST_AUDIT send an approval pass that needs secondAuditPoint,
        // SECOND_AUDIT needs secondEditPoint, and TERMINATED opens the reopen dialog. Any other
        // state does nothing.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("INIT")) {// 制单
                if (editPointFlag) {
                    Intent intent = new Intent(mContext, MapEditPointActivity.class);
                    intent.putExtra("storePlanData", contentJson);
                    startActivity(intent);
                } else {
                    showMsg("您没有点位编辑权限");
                }
            } else if (state.equals("PENDING_FIRST_AUDIT")) {// 待初审
                storePlanPassPOST();
            } else if (state.equals("FIRST_AUDIT")) {// 初审已审核
                storePlanPassPOST();
            } else if (state.equals("SECOND_AUDIT")) {// 二审待审核
                if (secondEditPointFlag) {
                    Intent intent = new Intent(mContext, MapEditPointActivity.class);
                    intent.putExtra("storePlanData", contentJson);
                    startActivity(intent);
                } else {
                    showMsg("您没有点位编辑权限");
                }
            } else if (state.equals("TERMINATED")) {// 已终止
                showReopenDialog();
            }
        }
    }

    /**
     * Does nothing without an audit check result. Otherwise need_reject_opinion decides between
     * the sheet for a typed opinion and a plain confirm.
     */
    public void reject2Click() {
        if (approvataskAuditCheckBean != null) {
            if (approvataskAuditCheckBean.need_reject_opinion) {
                opinionRejectDialog();
            } else {
                showReject2Dialog();
            }
        }
    }

    /**
     * 驳回弹窗
     */
    private void showReject2Dialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOpinion("REJECT", "");
            }
        }, "确认要驳回?");
    }

    /**
     * Built once. Cancel clears the text, and confirm needs a trimmed, non-empty opinion, which it
     * sends as a REJECT before closing.
     */
    private void opinionRejectDialog() {
        if (opinionDialog == null) {
            opinionDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_map_business_detail_opinion, null);
            opinionDialog.setContentView(inflate);
            EditText opinionEt = inflate.findViewById(R.id.content_et);
            TextView opinionNumberTv = inflate.findViewById(R.id.number_tv);
            inflate.findViewById(R.id.change_cancel_iv).setOnClickListener(v -> {
                opinionEt.setText("");
                opinionDialog.dismiss();
            });

            TextView okTv = inflate.findViewById(R.id.ok_tv);
            okTv.setOnClickListener(this);

            opinionEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = s.length();
                    opinionNumberTv.setText(length + "/100");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = opinionEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        submitOpinion("REJECT", content);
                        opinionDialog.dismiss();
                    } else {
                        showMsg("请填写审核意见");
                    }
                }
            });
        }
        opinionDialog.show();
    }

    /**
     * The state parameter is the audit action and hides the field of the same name, so the
     * record's state is not touched. files is always an empty array, and the reply comes to
     * getApprovataskAuditPOST.
     */
    public void submitOpinion(String state, String content) {
        Map<String, Object> approvataskAuditParams = new HashMap<>();
        approvataskAuditParams.put("business_key", String.valueOf(storePlanId));
        approvataskAuditParams.put("process_definition_key", "STORE_PLAN");
        approvataskAuditParams.put("state", state);
        approvataskAuditParams.put("comment", content);
        approvataskAuditParams.put("files", new String[]{});
        mPresenter.getApprovataskAuditPOST(approvataskAuditParams);

    }

    /**
     * Approval from the centre is not sent from this screen. Confirming passes the stored approval
     * parameters to React Native through jumpRN.
     */
    public void pass2Click() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpRN();
            }
        }, "确定要通过?");
    }

    /**
     * Converts the stored map key by key into a WritableMap, sends it as an event and closes the
     * screen. Nested maps and lists keep only their String entries, Intent values are skipped, and
     * other types become text; a Long 5 becomes "5". A key that fails to convert is logged and
     * skipped, and the remaining keys still go through.
     */
    public void jumpRN() {
        Map<String, Object> dataMap = MySPTool.getMap(mContext, "appproveParams");

        WritableMap params = Arguments.createMap();

        // 使用forEach逐项转换
        dataMap.forEach((key, value) -> {
            try {
                if (value == null) {
                    params.putNull(key);
                } else if (value instanceof String) {
                    params.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    // Only Integer maps to putInt; Long and Float values reach the final toString
                    // branch.
                    params.putInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    params.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    params.putBoolean(key, (Boolean) value);
                } else if (value instanceof Map) {
                    // 处理嵌套Map（仅字符串值）
                    WritableMap nestedMap = Arguments.createMap();
                    ((Map<?, ?>) value).forEach((k, v) -> {
                        if (v instanceof String) {
                            nestedMap.putString((String) k, (String) v);
                        }
                    });
                    params.putMap(key, nestedMap);
                } else if (value instanceof List) {
                    // 处理List类型（仅字符串元素）
                    WritableArray array = Arguments.createArray();
                    for (Object item : (List<?>) value) {
                        if (item instanceof String) {
                            array.pushString((String) item);
                        }
                    }
                    params.putArray(key, array);
                } else if (value instanceof Intent) {
                    // 特殊处理Intent类型
                    Log.w("TAG", "Intent 类型不支持序列化，已跳过: " + key);
                } else {
                    // 其他类型安全处理（转为String）
                    params.putString(key, value.toString());
                }
            } catch (Exception e) {
                Log.e("TAG", "转换失败 Key: " + key + ", Error: " + e.getMessage());
            }
        });

        NativeMessageToReactNative.sendEventToRn("NATIVETORNONNOFIFICATION", params);
        finish();
    }


    /**
     * Serves fragments from a list that the caller owns and may change. After a change,
     * notifyDataSetChanged must be called, as setupTabLayoutMediator does.
     */
    public static class MyFragmentStateAdapter extends FragmentStateAdapter {
        List<Fragment> fragments = new ArrayList<>();

        public MyFragmentStateAdapter(@NonNull AppCompatActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            // Keeps the caller's list itself, so edits to adapterFragments change the pages.
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance rather than creating a new fragment, so each page is
            // exactly the one placed in the list.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        /**
         * Inserts at the given position without telling the pager; the caller has to call
         * notifyDataSetChanged afterwards.
         */
        public void updataFragment(int position, Fragment fragment) {
            fragments.add(position, fragment);
        }

        /**
         * Ids come from hashCode, and containsItem looks for the same value in the list. When
         * pages shift, the adapter matches kept fragments by id instead of by position.
         */
        @Override
        public long getItemId(int position) {
            // 返回Fragment的hashCode
            return fragments.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            // 检查Fragment是否还在列表中
            for (Fragment fragment : fragments) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
