/*
 * Declares the app's HTTP client surface to the backend as a Retrofit service interface, with one
 * method per remote operation and no logic of its own. Retrofit builds the implementation at
 * runtime from the annotations, so a method's request is set only by its @POST path, its @Body
 * argument and, for the upload methods, its @QueryMap argument. Each call returns an RxJava
 * Observable that a presenter subscribes to. With Retrofit's RxJava adapter, the request is sent
 * only on subscription, and each new subscription sends it again. Bodies are typed request
 * classes, Map<String, Object>, Map<String, Integer> or raw HashMap, so map keys and value types
 * are left entirely to the caller.
 */
package com.ixrazo.xlb.api;

import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.map.ApprovataskAuditCheckResponse;
import com.ixrazo.xlb.requestbody.AddFollowRecordRequest;
import com.ixrazo.xlb.requestbody.BusinessAreaLatlngRequest;
import com.ixrazo.xlb.requestbody.BusinessFirstPassRequest;
import com.ixrazo.xlb.requestbody.BusinessPassRequest;
import com.ixrazo.xlb.requestbody.BusinessPlanRejectRequest;
import com.ixrazo.xlb.requestbody.BusinessPlanReopenRequest;
import com.ixrazo.xlb.requestbody.ChangeFollowByRequest;
import com.ixrazo.xlb.requestbody.FindFollowByRequest;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortPageRequest;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailDynamicsRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailStorePlanRequest;
import com.ixrazo.xlb.requestbody.MapCommunityLatLngRequest;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.requestbody.MapPointDetailRequest;
import com.ixrazo.xlb.requestbody.MapPointErpStoreDetailRequest;
import com.ixrazo.xlb.requestbody.MapStoreEditRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailApproveRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailAttentionRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailDynamicsRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailShareRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailStopShareRequest;
import com.ixrazo.xlb.requestbody.NullRequest;
import com.ixrazo.xlb.requestbody.StorePlanDeteleRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.StorePlanPassRequest;
import com.ixrazo.xlb.requestbody.StorePlanReopenRequest;
import com.ixrazo.xlb.requestbody.StorePlanRevokeRequest;
import com.ixrazo.xlb.requestbody.TemplateAddRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.requestbody.TemplateBrandRequest;
import com.ixrazo.xlb.requestbody.TemplateDeleteRequest;
import com.ixrazo.xlb.requestbody.TemplateModifyRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.requestbody.TemplateReadRequest;
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;
import com.ixrazo.xlb.responsebody.FindClientPageReponse;
import com.ixrazo.xlb.responsebody.FindDictionaryPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.FindOrganizationReponse;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortPageReponse;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.KmsUserInfoResponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailDynamicsReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.responsebody.MapPointBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCollaborativeDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailResponse;
import com.ixrazo.xlb.responsebody.MapPointCompetitorDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointErpStoreDetailReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailApproveReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailDynamicsReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailShareReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailStopShareReponse;
import com.ixrazo.xlb.responsebody.OpenStoreAreaUpdateReponse;
import com.ixrazo.xlb.responsebody.ShareRecordResponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.SystemParamResponse;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.responsebody.TemplateDeleteReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.ixrazo.xlb.responsebody.WarpHeatListResponse;
import com.ixrazo.xlb.responsebody.WarpMapPointCommunityDetailBean;
import com.ixrazo.xlb.responsebody.WarpRecommendBusinessDetailsResponse;
import com.ixrazo.xlb.responsebody.WarpTrafficMonitoringDetailsResponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList;
import com.ixrazo.xlb.responsebody.WrapCompetitormarkReadBeanResponse;
import com.ixrazo.xlb.responsebody.WrapStorePlanScoreBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    //公海池
    @POST("/kms/hxl.kms.flagplantinfo.trafficmonitoring.read")
    Observable<WarpTrafficMonitoringDetailsResponse> flagplantinfoTrafficmonitoringReadPOST(@Body Map<String, Object> request);


    //公海池
    @POST("/kms/hxl.kms.gaodecommunityrecommend.read")
    Observable<WarpRecommendBusinessDetailsResponse> gaodecommunityrecommendReadPOST(@Body Map<String, Object> request);

    //招商-商机
    @POST("/kms/hxl.kms.competitormarkchange.find")
    Observable<WrapCompetitorMarkChangeList> gatCompetitorMarkChangeFindPOST(@Body Map<String, Object> request);
    //招商-商机
    @POST("/kms/hxl.kms.gaodetrafficmonitoringchange.find")
    Observable<WrapCompetitorMarkChangeList> gatGaodetrafficmonitoringchangeFindPOST(@Body Map<String, Object> request);

    //获取用户系统参数
    @POST("/kms/hxl.kms.clientclueparam.read")
    Observable<SystemParamResponse> getSystemParamPOST(@Body HashMap params);

    //点位申请 提交申请
    @POST("/kms/hxl.kms.storeplan.save")
    Observable<BaseResponse> submitAddPoint(@Body HashMap request);

    //换绑业务员 提交换绑
    @POST("/kms/hxl.kms.user.business.transfer")
    Observable<StorePlanDeleteReponse> changeFollowByPOST(@Body ChangeFollowByRequest request);

    //修改点位 流水变更记录查询存量ERP点位
    @POST("/kms/hxl.kms.itemchange.storesite.display.find")
    Observable<ItemChangeReponse> itemChangePOST(@Body ItemChangeRequest request);

    //流水变更记录查询
    @POST("/kms/hxl.kms.itemchange.find")
    Observable<ItemChangeReponse> itemChangePOST2(@Body ItemChangeRequest request);

    //换绑业务员 查询业务员
    @POST("/kms/hxl.kms.transfer.user.find")
    Observable<FindFollowByReponse> findFollowByPOST(@Body FindFollowByRequest request);

    //招商线索 添加跟进记录
    @POST("kms/hxl.kms.businessplan.followrecord.save")
    Observable<StorePlanDeleteReponse> addBusinessPlanFollowRecordPOST(@Body Map<String,Object> request);

    //点位 添加跟进记录
    @POST("/kms/hxl.kms.storefollowrecord.save")
    Observable<StorePlanDeleteReponse> addFollowRecordPOST(@Body AddFollowRecordRequest request);

    //地图气泡 查询点位信息
    @POST("/kms/hxl.kms.flagplantinfoshort.find")
    Observable<FlagPlantInfoShortReponse> findFlagPlantShortInfoUsingPOST(@Body FlagPlantInfoShortRequest request);

    //搜索 查询点位信息
    @POST("/kms/hxl.kms.flagplantinfoshort.page")
    Observable<FlagPlantInfoShortPageReponse> searchContentPOST(@Body FlagPlantInfoShortPageRequest request);

    //查找用户区域
    @POST("/kms/hxl.kms.area.user.find")
    Observable<BaseResponse> getBusinessAreasPOST(@Body HashMap request);

    //查询鹰眼地址
    @POST("/kms/hxl.kms.businessplan.latlng.find")
    Observable<BaseResponse> getBusinessAreaPOST(@Body BusinessAreaLatlngRequest request);

    //查询标签
    @POST("/kms/hxl.kms.flagplant.template.find")
    Observable<TemplateQueryReponse> templateQueryPOST(@Body TemplateQueryRequest request);

    //查询区域
    @POST("/kms/hxl.kms.area.open.search")
    Observable<TemplateAreaReponse> templateAreaPOST(@Body TemplateAreaRequest request);

    //查询品牌
    @POST("/kms/hxl.kms.brand.find")
    Observable<TemplateBrandsReponse> templateBrandPOST(@Body TemplateBrandRequest request);

    //新增标签模板
    @POST("/kms/hxl.kms.flagplant.template.save")
    Observable<TemplateAddReponse> templateAddPOST(@Body TemplateAddRequest request);

    //招商线索列表(新版)
    @POST("/kms/hxl.kms.businessplan.flag.page")
    Observable<MapListBusinessPlanPageReponse> businessPlanPOST2(@Body MapListBusinessPlanRequest request);
    //招商线索列表(新版)
    @POST("/kms/hxl.kms.businessplan.app.page")
    Observable<MapListBusinessPlanPageReponse> businessPlanPOST(@Body MapListBusinessPlanRequest request);

    //开店计划
    @POST("/kms/hxl.kms.flagplantinfo.collaborative.read")
    Observable<MapPointCollaborativeDetailReponse> collaborativeReadPOST(@Body MapPointDetailRequest request);

    //存量门店
    @POST("/kms/hxl.kms.flagplantinfo.store.read")
    Observable<MapPointDetailReponse> storeReadPOST(@Body MapPointDetailRequest request);

    //存量点位
    @POST("/kms/hxl.kms.flagplantinfo.erpstore.read")
    Observable<MapPointErpStoreDetailReponse> erpstoreReadPOST(@Body MapPointErpStoreDetailRequest request);

    //存量门店列表
    @POST("/kms/hxl.kms.store.page")
    Observable<MapListErpStorePageReponse> erpStorePOST(@Body MapListErpStoreRequest request);

    //存量门店列表
    @POST("/kms/hxl.kms.store.flag.page")
    Observable<MapListErpStorePageReponse> erpStorePOST2(@Body MapListErpStoreRequest request);

    //招租信息
    @POST("/kms/hxl.kms.flagplantinfo.business.read")
    Observable<MapPointBusinessDetailReponse> businessReadPOST(@Body MapPointDetailRequest request);

    //商圈信息
    @POST("/kms/hxl.kms.flagplantinfo.community.read")
    Observable<MapPointCommunityDetailResponse> communityReadPOST(@Body MapPointDetailRequest request);

    //竞品信息
    @POST("/kms/hxl.kms.flagplantinfo.competitor.read")
    Observable<MapPointCompetitorDetailReponse> competitorReadPOST(@Body MapPointDetailRequest request);


    //招商线索详情 查询前一页
    //招商线索详情 查询后一页
    //招商线索详情 查询动态信息
    @POST("/kms/hxl.kms.businessplan.records.find")
    Observable<MapBusinessDetailDynamicsReponse> businessPlanDynamicsPOST(@Body MapBusinessDetailDynamicsRequest request);
    //招商线索详情 查询招租信息
    @POST("/kms/hxl.kms.businessplan.read")
    Observable<MapBusinessDetailReponse> businessPlanDetailPOST(@Body MapBusinessDetailRequest request);
    //招商线索详情 查询点位计划
    @POST("/kms/hxl.kms.storeplan.page")
    Observable<MapListStorePlanPageReponse> businessPlanDetailStorePlanPOST(@Body MapBusinessDetailStorePlanRequest request);
    // 计划 点位计划
    @POST("kms/hxl.kms.storesite.flag.app.page")
    Observable<MapListStorePlanPageReponse> businessPlanDetailStorePlanPOST(@Body Map<String, Object> request);
    // 值位 点位计划
    @POST("kms/hxl.kms.storesite.flag.app.page")
    Observable<MapListStorePlanPageReponse> businessPlanDetailStoreSitePOST(@Body Map<String, Object> request);
    //招商线索过滤 首次审核
    @POST("/kms/hxl.kms.businessplan.firstaudit")
    Observable<StorePlanDeleteReponse> businessPlanFirstPassPOST(@Body BusinessFirstPassRequest request);
    //招商线索过滤 第二次审核
    @POST("/kms/hxl.kms.businessplan.secondaudit")
    Observable<StorePlanDeleteReponse> businessPlanPassPOST(@Body BusinessPassRequest request);
    //招商线索过滤 驳回
    @POST("/kms/hxl.kms.businessplan.reject")
    Observable<StorePlanDeleteReponse> businessPlanRejectPOST(@Body BusinessPlanRejectRequest request);
    //点位计划-点位详情 驳回 重开
    @POST("/kms/hxl.kms.businessplan.reopen")
    Observable<StorePlanDeleteReponse> businessPlanReopenPOST(@Body BusinessPlanReopenRequest request);
    //点位计划-点位删除
    @POST("/kms/hxl.kms.businessplan.delete")
    Observable<StorePlanDeleteReponse> businessPlanDeletePOST(@Body StorePlanDeteleRequest request);
    //招商线索 初始化
    @POST("/kms/hxl.kms.businessplan.initial")
    Observable<StorePlanInitailReponse> businessPlanInitialPOST(@Body StorePlanInitailRequest request);





    //点位详情 申请点位
    @POST("/kms/hxl.kms.businessplan.initiateapproval")
    Observable<StorePlanDeleteReponse> businessApprovalPOST(@Body HashMap request);

    //点位详情 判断点位在商圈外围
    @POST("/kms/hxl.kms.businessplan.arearange.check")
    Observable<BaseResponse> businessPlanAreaRangeCheckPOST(@Body FlagPlantInfoShortRequest request);

    //复制位置
    @POST("/kms/hxl.kms.storeplan.copy")
    Observable<BaseResponse> copyPointPOST(@Body HashMap request);

    //修改点位
    @POST("/kms/hxl.kms.storeplan.update")
    Observable<BaseResponse> updatePoint(@Body MapStoreEditRequest request);

    //修改点位
    @POST("/kms/hxl.kms.storeplan.businessplan.read")
    Observable<BaseResponse> getPointDataFromBuniessPOST(@Body HashMap request);

    //发起点位审批
    @POST("/kms/hxl.kms.storeplan.initiateapproval")
    Observable<BaseResponse> startApplyPoint(@Body MapStoreEditRequest request);

    //修改点位
    @POST("/kms/hxl.kms.storeplan.read")
    Observable<MapStorePlanDetailReponse> getPoint(@Body HashMap request);
    
    //新建点位流程中 地产模块 地主信息
    @POST("/kms/hxl.kms.storeplanhouseinfo.save")
    Observable<BaseResponse> addLandlordPOST(@Body HashMap params);
    //新建点位流程中 地产模块 修改地主信息
    @POST("/kms/hxl.kms.storeplanhouseinfo.update")
    Observable<BaseResponse> updateLandlordPOST(@Body HashMap params);

    //新建点位流程中 地产模块 删除地主信息
    @POST("/kms/hxl.kms.storeplanhouseinfo.delete")
    Observable<BaseResponse> deleteLandlordPOST(@Body HashMap params);
    
    //新建点位流程中 地产模块 楼层信息
    @POST("/kms/hxl.kms.storeplan.openstorepoint.save")
    Observable<BaseResponse> addOpenStorePointPOST(@Body HashMap params);

    //新建点位流程中 标签
    @POST("/kms/hxl.kms.dictionary.find")
    Observable<BaseResponse> getLabelsPOST(@Body HashMap params);

    //获取点位标识
    @POST("/kms/hxl.kms.storelookrecord.follow.find")
    Observable<FindFollowByReponse> getFollowByPOST(@Body HashMap request);

    //添加流水记录
    @POST("/kms/hxl.kms.itemchange.display.new.find")
    Observable<ItemChangeReponse> addPointChangeItemPOST(@Body HashMap params);

    //保存招商线索
    @POST("/kms/hxl.kms.businessplan.save")
    Observable<BaseResponse> saveBusinessPlanPOST(@Body HashMap params);

    //上报打卡记录
    @POST("/kms/hxl.kms.storeplan.sharerecord.look")
    Observable<BaseResponse> explorationClock(@Body HashMap params);

    //保存选中商圈
    @POST("/kms/hxl.kms.businessplan.update")
    Observable<BaseResponse> updateBusinessPlanPOST(@Body HashMap request);

    //更新开店区域
    @POST("/kms/hxl.kms.businessplan.openstorearea.update")
    Observable<OpenStoreAreaUpdateReponse> openStoreAreaUpdatePOST(@Body HashMap request);

    //查找已分享用户
    @POST("/kms/hxl.kms.client.share.page")
    Observable<FindClientPageReponse> findShareClientPOST(@Body HashMap params);

    //查询当前用户组织
    @POST("/kms/hxl.kms.organization.currentuser.find")
    Observable<FindOrganizationReponse> findOrganizationPOST(@Body NullRequest params);

    //客资-添加点位赛题
    @POST("/kms/hxl.kms.businessplan.head.find")
    Observable<FindFollowByReponse> getBusinessFollowByPOST(@Body HashMap request);

    //分页查询字典
    @POST("/kms/hxl.kms.dictionary.page")
    Observable<FindDictionaryPageReponse> getLabelListPOST(@Body HashMap params);

    //获取当前登陆用户
    @POST("/kms/hxl.kms.currentuser.read")
    Observable<KmsUserInfoResponse> getCurUserInfo(@Body NullRequest params);

    // 标签模板修改
    @POST("/kms/hxl.kms.flagplanttemplate.update")
    Observable<TemplateAddReponse> templateModifyPOST(@Body TemplateModifyRequest request);

    // 标签模板删除
    @POST("/kms/hxl.kms.flagplant.template.delete")
    Observable<TemplateDeleteReponse> templateDeletePOST(@Body TemplateDeleteRequest request);

    // 标签模板单个查询
    @POST("/kms/hxl.kms.flagplant.template.read")
    Observable<TemplateReadReponse> templateReadPOST(@Body TemplateReadRequest request);

    //匹配关注的用户
    @POST("/kms/hxl.kms.interestuser.flag.find")
    Observable<MapStorePlanDetailAttentionFlagReponse> storePlanAttentionFlagPOST(@Body MapStorePlanDetailAttentionRequest request);

    //点位管理-撤销申请
    @POST("/kms/hxl.kms.approvatask.cancel")
    Observable<StorePlanDeleteReponse> storePlanRevokePOST(@Body StorePlanRevokeRequest request);

    //搜索模块，来客场景记录
    @POST("/kms/hxl.kms.burypointrecord.save")
    Observable<BaseResponse> burypointrecordSavePOST(@Body Map<String, Object> request);

    //扫码 ，上传扫码信息
    @POST("/kms/hxl.kms.storesite.follow.save")
    Observable<BaseResponse> storesiteFollowSavePOST(@Body Map<String, Object> request);
    //扫码 ，跳转签约
    @POST("/kms/hxl.kms.storesite.secondcommit")
    Observable<BaseResponse> storesiteSecondCommitPOST(@Body Map<String, Object> request);
    //扫码 ，未签约中止
    @POST("/kms/hxl.kms.storesite.terminate")
    Observable<BaseResponse> storesiteTerminatePOST(@Body Map<String, Object> request);
  //扫码 ，跟进结束
    @POST("/kms/hxl.kms.storesite.follow.finish")
    Observable<BaseResponse> storesiteFollowFinishPOST(@Body Map<String, Object> request);
    //扫码 ，完成签约
    @POST("/kms/hxl.kms.storesite.sign")
    Observable<BaseResponse> storesiteSignPOST(@Body Map<String, Object> request);
    //设置置顶区域信息
    @POST("/kms/hxl.kms.flagpoi.toprecord.save")
    Observable<WarpPoiLocationBeanBean> flagpoiToprecordSavePOST(@Body Map<String, Object> request);
    //更新置顶区域信息
    @POST("/kms/hxl.kms.flagpoi.toprecord.update")
    Observable<BaseResponse> flagpoiToprecordUpdatePOST(@Body Map<String, Object> request);
    //查询当前置顶区域
    @POST("/kms/hxl.kms.flagpoi.toprecord.poi.read")
    Observable<BaseResponse<PoiLocationBean>> flagpoiToprecordPOIPOST(@Body Map<String, Object> request);
    //取消置顶区域
    @POST("/kms/hxl.kms.flagpoi.toprecord.cancel")
    Observable<BaseResponse<String>> flagpoiToprecordCancelPOST(@Body Map<String, Object> request);

    //点位首次审核
    @POST("/kms/hxl.kms.storesite.firstaudit")
    Observable<BaseResponse> storesiteFirstauditPOST(@Body Map<String, Object> request);
    //点位计划
    @POST("/kms/hxl.kms.storeplan.flag.app.page")
    Observable<MapListStorePlanPageReponse> storePlanPOST(@Body MapListStorePlanRequest request);
    //点位管理
    @POST("/kms/hxl.kms.storeplan.flag.app.page")
    Observable<MapListStorePlanPageReponse> storePlanPOST2(@Body MapListStorePlanRequest request);
    //点位列表
    @POST("/kms/hxl.kms.storesite.flag.app.page")
    Observable<MapListStorePlanPageReponse> storeSitePOST(@Body MapListStorePlanRequest request);
    //点位分享信息
    @POST("/kms/hxl.kms.storeplan.sharerecord.save")
    Observable<ShareRecordResponse> sharePointPOST(@Body HashMap request);
    //点位分享信息
    @POST("/kms/hxl.kms.storesite.sharerecord.find")
    Observable<MapStorePlanDetailShareReponse> storePlanSharePOST(@Body MapStorePlanDetailShareRequest request);
    //点位分享信息
    @POST("/kms/hxl.kms.storeplan.sharerecord.stop")
    Observable<MapStorePlanDetailStopShareReponse> storePlanStopSharePOST(@Body MapStorePlanDetailStopShareRequest request);
    //点位动态 查询前一页
    //点位动态 查询后一页
    //点位动态 查询动态信息
    @POST("/kms/hxl.kms.storesite.flag.find")
    Observable<MapStorePlanDetailDynamicsReponse> storePlanDynamicsPOST(@Body MapStorePlanDetailDynamicsRequest request);
    //点位信息 查询详细信息
    @POST("/kms/hxl.kms.storesite.read")
    Observable<MapStorePlanDetailReponse> storePlanReadPOST(@Body MapStorePlanDetailRequest request);
    //点位信息 查询详细信息
    @POST("/kms/hxl.kms.storesite.read")
    Observable<MapPointDetailReponse> storeSiteReadPOST(@Body MapPointDetailRequest request);
    //点位信息 查询详细信息审批流程
    @POST("/kms/hxl.kms.approvataskhistory.find")
    Observable<MapStorePlanDetailApproveReponse> storePlanApprovePOST(@Body MapStorePlanDetailApproveRequest request);
    //点位信息 查询详细信息关注
    @POST("/kms/hxl.kms.interestuser.save")
    Observable<MapStorePlanDetailAttentionReponse> storePlanAttentionPOST(@Body MapStorePlanDetailAttentionRequest request);
    //点位信息 查询详细信息取消关注
    @POST("/kms/hxl.kms.interestuser.delete")
    Observable<MapStorePlanDetailAttentionReponse> storePlanAttentionCancelPOST(@Body MapStorePlanDetailAttentionRequest request);
    //点位信息 点位删除
    @POST("/kms/hxl.kms.storeplan.delete")
    Observable<StorePlanDeleteReponse> storePlanDeletePOST(@Body StorePlanDeteleRequest request);
    //扫码使用
    @POST("/kms/hxl.kms.storeplan.initial")
    Observable<StorePlanInitailReponse> storePlanInitialPOST(@Body StorePlanInitailRequest request);
    //点位信息 查询 取消复议
    @POST("/kms/hxl.kms.storeplan.reject")
    Observable<StorePlanDeleteReponse> storePlanRejectPOST(@Body StorePlanReopenRequest request);
    //点位信息 查询 复议
    @POST("/kms/hxl.kms.storeplan.reopen")
    Observable<StorePlanDeleteReponse> storePlanReopenPOST(@Body StorePlanReopenRequest request);
    //点位信息 查询 通过
    @POST("/kms/hxl.kms.storeplan.secondaudit")
    Observable<StorePlanDeleteReponse> storePlanPassPOST(@Body StorePlanPassRequest request);




    //地图关注点
    //--不同的点返回不同的数据
    @POST("/kms/hxl.kms.flagpoi.toprecord.businessplan.find")
    Observable<BaseResponse<List<PoiLocationBean>>> businessplanFlagPoiPOST(@Body Map<String, Object> request);
    // 查询点位详情审核详情
    @POST("/kms/hxl.kms.approvataskhistory.find")
    Observable<MapStorePlanDetailApproveReponse> storePlanApprovePOST(@Body Map<String, Object> request);
    //上传文件
    @POST("/kms/hxl.kms.storeplan.file.upload")
    Observable<BaseResponse> uploadPointFilePOST(@Body MultipartBody multipartBody, @QueryMap Map<String, Object> params);
    @POST("/kms/hxl.kms.businessplan.file.upload")
    Observable<BaseResponse> uploadBusinessFilePOST(@Body MultipartBody multipartBody, @QueryMap Map<String, Object> params);
    /**
     * Sends competitor-mark attachments, and the only difference from the two upload methods above
     * is the path. The caller builds the whole MultipartBody, and the query map supplies any extra
     * parameters; as above, it may not contain null keys or values. The result is a raw
     * BaseResponse, so whatever the reply carries beyond the shared envelope is not parsed into a
     * dedicated class. The request object passed to attachmentuploadlogSavePOST below is a
     * separate call and is not sent by this method, so a caller wanting both must make both calls
     * itself.
     */
    @POST("/kms/hxl.kms.competitormark.file.upload")
    Observable<BaseResponse> uploadCompetitormarkFilePOST(@Body MultipartBody multipartBody, @QueryMap Map<String, Object> params);
    //获取商圈内热力指数数据
    @POST("/kms/hxl.kms.gaodeheatmapindex.find")
    Observable<WarpHeatListResponse> gaodeHeatMapIndexFindPOST(@Body Map<String, Object> request);
    //存量点位 周边商圈
    @POST("kms/hxl.kms.storesite.gaodecommunity.find")
    Observable<CommunityNearDetailResponse> gaodeStoreSiteCommunityFindPOST(@Body Map<String, Object> request);
    //商机点位 周边商圈
    @POST("kms/hxl.kms.business.gaodecommunity.find")
    Observable<CommunityNearDetailResponse> gaodeBusinessCommunityFindPOST(@Body Map<String, Object> request);
     //商圈信息
     @POST("kms/hxl.kms.community.latlng.find")
     Observable<WarpMapPointCommunityDetailBean> communityWithlatlngPOST(@Body MapCommunityLatLngRequest request);
     //存量点位 地址纠正信息
    @POST("kms/hxl.kms.storesite.gaodedata.find")
    Observable<WrapBusinessGaoDeDataResponse> getStoresiteGaodeDataFindPOST(@Body Map<String, Object> request);
    //商机点位 地址纠正信息
    @POST("kms/hxl.kms.business.gaodedata.find")
    Observable<WrapBusinessGaoDeDataResponse> getBusinessGaodeDataFindPOST(@Body Map<String, Object> request);

    //获取评分结果明细
    @POST("/kms/hxl.kms.storesitescoreresult.read")
    Observable<WrapStorePlanScoreBean> storePlanScoreResultReadPOST(@Body Map<String, Object> request);

    //编辑初始化-获取人流量数据
    @POST("/kms/hxl.kms.communityhouseholdchange.find")
    Observable<BaseResponse> findCommunityhouseholdsPOST(@Body Map<String, Integer> request);

    //编辑初始化-编辑人流量保存
    @POST("/kms/hxl.kms.communityhouseholds.save")
    Observable<BaseResponse> communityhouseholdsUpdatePOST(@Body Map<String, Object> request);

    //商圈信息-编辑保存
    @POST("/kms/hxl.kms.communityhouseholds.save")
    Observable<BaseResponse> communityhouseholdsPOST(@Body Map<String, Integer> request);


     //竞品下拉框
    @POST("/kms/hxl.kms.competitormark.lonlat.find")
    Observable<BaseResponse<List<CompetitorMarkShortDetail>>> competitormarkLonlatFindPOST(@Body Map<String, Object> request);

    //竞品
    @POST("/kms/hxl.kms.competitormark.update")
    Observable<BaseResponse> competitormarkUpdatePOST(@Body Map<String, Object> request);

    //竞品页面

    @POST("/kms/hxl.kms.competitormark.read")
    Observable<WrapCompetitormarkReadBeanResponse> gaoCompetitorMarkReadPOST(@Body Map<String, Object> request);

    /**
     * Fetches one page of competitor marks from competitormark.page. It uses a typed
     * MapListCompetitorRequest, so the JSON field names come from that class and not from
     * free-form map keys as in the neighbouring competitor calls. The reply is parsed into
     * MapListCompetitorPageReponse, the same paged wrapper that competitorMarkPOST2 uses.
     */
    @POST("/kms/hxl.kms.competitormark.page")
    Observable<MapListCompetitorPageReponse> competitorMarkPOST(@Body MapListCompetitorRequest request);
    /**
     * Same request and response types as competitorMarkPOST but bound to competitormark.flag.page.
     * Because the signatures match, a caller can switch between the two endpoints by changing only
     * the method it calls. This mirrors the other paired list calls here, such as erpStorePOST and
     * erpStorePOST2.
     */
    @POST("/kms/hxl.kms.competitormark.flag.page")
    Observable<MapListCompetitorPageReponse> competitorMarkPOST2(@Body MapListCompetitorRequest request);

    /**
     * Saves an attachment-upload log entry using a free-form map body. The reply is declared as
     * WrapCompetitorMarkChangeList, the same wrapper the competitormarkchange.find and
     * gaodetrafficmonitoringchange.find calls use, so handlers written for those lists can parse
     * this reply too. If that wrapper class changes, all three calls are affected.
     */
    @POST("/kms/hxl.kms.attachmentuploadlog.save")
    Observable<WrapCompetitorMarkChangeList> attachmentuploadlogSavePOST(@Body Map<String, Object> request);

    /**
     * Posts to approvatask.audit with a map body. It shares ApprovataskAuditCheckResponse with the
     * audit.check call below, so one subscriber type can handle both replies. Any field added to
     * that class for one endpoint also appears, though not necessarily filled, when parsing the
     * other.
     */
    @POST("/kms/hxl.kms.approvatask.audit")
    Observable<ApprovataskAuditCheckResponse> getApprovataskAuditPOST(@Body Map<String, Object> request);

    /**
     * Posts to approvatask.audit.check with a map body and parses the reply into the same class as
     * getApprovataskAuditPOST. Nothing in this interface makes one of the two audit calls depend
     * on the other or sets an order between them; any sequence is up to the calling code, which
     * has to chain the Observables itself.
     */
    @POST("/kms/hxl.kms.approvatask.audit.check")
    Observable<ApprovataskAuditCheckResponse> getApprovataskAuditCheckPOST(@Body Map<String, Object> request);


}
