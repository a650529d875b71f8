package com.ixrazo.xlb.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.ixrazo.xlb.responsebody.Gate;
import com.ixrazo.xlb.widget.StrokeTextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * 创建地图的 marker
     * @param context
     * @param markId
     * @param w
     * @param h
     * @param title
     * @param snippet
     * @param isShowName
     * @param isShowDesc
     * @return
     */
    public static View getMakerBitmapView(Context context, int markId, int w, int h, String title, String snippet, boolean isShowName, boolean isShowDesc){

        // Inflating with a null root means the layout's own root layout params are not applied, so
        // the caller decides the view's size. A true flag with empty text leaves that text view as
        // the layout defines it, while a false flag hides it whatever the text.
        View maskerView = LayoutInflater.from(context).inflate(R.layout.item_maker_view, null);
        ImageView markerIv = maskerView.findViewById(R.id.marker_iv);
        markerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        StrokeTextView nameTv = maskerView.findViewById(R.id.marker_name_tv);
        StrokeTextView descTv = maskerView.findViewById(R.id.marker_time_tv);

        // w and h are pixels for the icon only, so 60 and 80 give a 60×80 px icon that CENTER_CROP
        // fills. The LinearLayout params match a LinearLayout parent for the icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        markerIv.setLayoutParams(layoutParams);
        markerIv.setImageResource(markId);

        if(isShowName){
            if(!TextUtils.isEmpty(title)) {
                nameTv.setText(title);
                nameTv.setVisibility(View.VISIBLE);
            }
        }else{
            nameTv.setVisibility(View.GONE);
        }

        if(isShowDesc){
            if(!TextUtils.isEmpty(snippet)) {
                descTv.setText(snippet);
                descTv.setVisibility(View.VISIBLE);
            }
        }else{
            descTv.setVisibility(View.GONE);
        }

       return maskerView;
    }

    /**
     * 创建地图上凡例的 marker
     * @param context
     * @param markId
     * @param w
     * @param h
     * @param title
     * @param snippet
     * @param isShowName
     * @param isShowDesc
     * @return
     */
    public static View getMakerBitmapExTextView(Context context, int markId, int w, int h, String title, String snippet, boolean isShowName, boolean isShowDesc){

        // Same view as getMakerBitmapView, except the name and description are shown whenever
        // their text is non-empty. Empty text leaves each text view at its layout default
        // visibility.
        View maskerView = LayoutInflater.from(context).inflate(R.layout.item_maker_view, null);
        ImageView markerIv = maskerView.findViewById(R.id.marker_iv);
        markerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        StrokeTextView nameTv = maskerView.findViewById(R.id.marker_name_tv);
        StrokeTextView descTv = maskerView.findViewById(R.id.marker_time_tv);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        markerIv.setLayoutParams(layoutParams);
        markerIv.setImageResource(markId);

        if(!TextUtils.isEmpty(title)) {
            nameTv.setText(title);
            nameTv.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(snippet)) {
            descTv.setText(snippet);
            descTv.setVisibility(View.VISIBLE);
        }

       return maskerView;
    }

    /**
     * 创建地图的图标 marker
     * @param context
     * @param mapMarkUrl
     * @param w
     * @param h
     * @param title
     * @param isShowName
     * @return
     */
    public static View getMakerBitmapUrlView(Context context, String mapMarkUrl, int w, int h, String title, boolean isShowName){

        View maskerView = LayoutInflater.from(context).inflate(R.layout.item_maker_url_view, null);
        ImageView ivMarker = maskerView.findViewById(R.id.marker_iv);
        StrokeTextView nameTv = maskerView.findViewById(R.id.marker_name_tv);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        ivMarker.setLayoutParams(layoutParams);

        // With a null context or an empty URL no load starts, so the image view keeps whatever the
        // layout gives it, and neither the placeholder nor the error drawable appears.
        if (context != null && !TextUtils.isEmpty(mapMarkUrl)) {
            // The Glide request is posted to the image view's message queue, so it runs on the
            // main thread after this method returns. The returned view has no loaded image yet;
            // the placeholder or the result arrives later.
            ivMarker.post(new Runnable() {
                @Override
                public void run() {

                    // DiskCacheStrategy.ALL caches both the source and the transformed image, so
                    // markers reusing a URL load from disk. A failed load shows the same default
                    // drawable as the placeholder.
                    Glide.with(context).load(mapMarkUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.map_maker_url_default)
                            .error(R.drawable.map_maker_url_default)
                            .into(ivMarker);

                }
            });

        }

        if(isShowName){
            if(!TextUtils.isEmpty(title)) {
                nameTv.setText(title);
                nameTv.setVisibility(View.VISIBLE);
            }
        }else{
            nameTv.setVisibility(View.GONE);
        }

        return maskerView;
    }

    /**
     * 创建小区 marker
     * @param context
     * @param title
     * @param households
     * @return
     */
    public static View getCommunityMarkTextView(Context context, String title, int households){

        // The count gets the 户 unit appended, e.g. 120 becomes 120户. A null title leaves the name
        // view empty.
        View markerView = LayoutInflater.from(context).inflate(R.layout.item_maker_community_view, null);
        TextView tvHouseholds = markerView.findViewById(R.id.iv_households);
        TextView nameTv = markerView.findViewById(R.id.iv_name);

        nameTv.setText(title);
        tvHouseholds.setText(households + "户");
        tvHouseholds.setVisibility(View.VISIBLE);

        return markerView;
    }

    /**
     * Returns the inflated circle layout as is, with nothing bound into it.
     */
    public static View createColoredCircleView(Context context) {
        // 从布局文件中加载自定义布局
        View metricView = LayoutInflater.from(context).inflate(R.layout.item_maker_poi_circle_view, null);
        return metricView;
    }

    /**
     * 创建小区 marker
     * @param context
     * @param title
     * @param households
     * @return
     */
    public static View getCommunityMarkTextViewRedBg(Context context, String title, int households){

        View markerView = LayoutInflater.from(context).inflate(R.layout.item_maker_community_view, null);
        // Identical to getCommunityMarkTextView except that this red drawable replaces the root
        // background. The green variant below differs only in its drawable.
        markerView.setBackgroundResource(R.drawable.map_mark_community_text_redbg);

        TextView tvHouseholds = markerView.findViewById(R.id.iv_households);
        TextView nameTv = markerView.findViewById(R.id.iv_name);

        nameTv.setText(title);
        tvHouseholds.setText(households + "户");
        tvHouseholds.setVisibility(View.VISIBLE);

        return markerView;
    }

    /**
     * 创建小区 marker
     * @param context
     * @param title
     * @param households
     * @return
     */
    public static View getCommunityMarkTextViewGreenBg(Context context, String title, int households){

        View markerView = LayoutInflater.from(context).inflate(R.layout.item_maker_community_view, null);
        markerView.setBackgroundResource(R.drawable.map_mark_community_text_greenbg);

        TextView tvHouseholds = markerView.findViewById(R.id.iv_households);
        TextView nameTv = markerView.findViewById(R.id.iv_name);

        nameTv.setText(title);
        tvHouseholds.setText(households + "户");
        tvHouseholds.setVisibility(View.VISIBLE);

        return markerView;
    }

    /**
     * 创建卡口 marker
     * @param context
     * @param gate
     * @return
     */
    public static View getGateMarkTextView(Context context, Gate gate){

        View markerView = LayoutInflater.from(context).inflate(R.layout.item_maker_gate_view, null);
        TextView tvName = markerView.findViewById(R.id.iv_gentName);

        // The text inside the first pair of ASCII parentheses is shown, matched lazily, so A(B)(C)
        // shows B. A name without parentheses leaves the name view as inflated, and a null name
        // throws from matcher.
        String input = gate.getGate_name();
        Pattern pattern = Pattern.compile("\\((.*?)\\)");
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {

            tvName.setText(matcher.group(1));

        }


        // The ratio is a fraction, and multiplying by 100 then casting truncates, so 0.456 gives
        // 45 and the label reads 45%.
        int trafficRatioNum = (int) (gate.getTraffic_ratio() * 100);
        TextView tvRatio = markerView.findViewById(R.id.tvRatio);
        tvRatio.setText(trafficRatioNum + "%");

        View progressFill = markerView.findViewById(R.id.progressFill);
        // Worked cases: 45 picks the under-50 gradient, 51 the over-50 one, and 0 or a negative
        // value keeps the layout's background.
        if (trafficRatioNum > 0 && trafficRatioNum <= 50) {

            progressFill.setBackgroundResource(R.drawable.bg_mapflag_mark_gate_flag_gradient_less50_horizontal);

        } else if (trafficRatioNum > 50) {

            progressFill.setBackgroundResource(R.drawable.bg_mapflag_mark_gate_flag_gradient_more50_horizontal);
        }

        // The raw ratio, not the truncated percent, drives the fill. With the pivot at the left
        // edge, scaleX 0.456 keeps the left 45.6% of the bar, and a ratio above 1 draws past the
        // bar's own width.
        float fillScale = (float) gate.getTraffic_ratio();  // 填充程度
        progressFill.setPivotX(0f);
        progressFill.setScaleX(fillScale);

        return markerView;
    }

    public static List<StorePlanShortDetail> getDiffrentList(List<StorePlanShortDetail> oldlist, List<StorePlanShortDetail> newList) {

        // Returns the items of newList whose id is not present in oldlist, in newList order.
        // Duplicates in newList are all kept. The map value is only a presence marker; keys are the
        // boxed numeric ids.
        Map<Object, Integer> tmp = new HashMap<>();
        List<StorePlanShortDetail> diffList = new ArrayList<>();

        for (StorePlanShortDetail planShortDetail : oldlist) {

           tmp.put(planShortDetail.getId(), 1);
        }

        for (StorePlanShortDetail planShortDetail : newList) {

            if(tmp.get(planShortDetail.getId()) == null){
                diffList.add(planShortDetail);
            }
        }

        return diffList;
    }

    /**
     * Same id-based difference as getDiffrentList: with old ids 1 and 2 and new ids 2, 3, 3 the
     * result holds both items with id 3. Ids are compared by the equals and hashCode of the
     * returned object, and a null id acts as one more key.
     */
    public static List<BusinessPlanShortDetail> getDiffrentBusinessList(List<BusinessPlanShortDetail> oldlist, List<BusinessPlanShortDetail> newList) {

        Map<Object, Integer> tmp = new HashMap<>();
        List<BusinessPlanShortDetail> diffList = new ArrayList<>();

        for (BusinessPlanShortDetail planShortDetail : oldlist) {

           tmp.put(planShortDetail.getId(), 1);
        }

        for (BusinessPlanShortDetail planShortDetail : newList) {

            if(tmp.get(planShortDetail.getId()) == null){
                diffList.add(planShortDetail);
            }
        }

        return diffList;
    }
    /**
     * Same id difference for ERP stores. The hash map keeps the work linear in the two list sizes
     * instead of comparing every pair.
     */
    public static List<ErpStoreShortDetail> getDiffrentErpStoreList(List<ErpStoreShortDetail> oldlist, List<ErpStoreShortDetail> newList) {
        long start = System.nanoTime();

        Map<Object, Integer> tmp = new HashMap<>();
        List<ErpStoreShortDetail> diffList = new ArrayList<>();

        for (ErpStoreShortDetail planShortDetail : oldlist) {

           tmp.put(planShortDetail.getId(), 1);
        }

        for (ErpStoreShortDetail planShortDetail : newList) {

            if(tmp.get(planShortDetail.getId()) == null){
                diffList.add(planShortDetail);
            }
        }

        return diffList;
    }

    /**
     * Same id difference for competitor marks. Either list being null throws when it is iterated.
     */
    public static List<CompetitorMarkShortDetail> getDiffrentCollaborativeList(List<CompetitorMarkShortDetail> oldlist,List<CompetitorMarkShortDetail> newList) {

        Map<Object, Integer> tmp = new HashMap<>();
        List<CompetitorMarkShortDetail> diffList = new ArrayList<>();

        for (CompetitorMarkShortDetail planShortDetail : oldlist) {

            tmp.put(planShortDetail.getId(), 1);
        }

        for (CompetitorMarkShortDetail planShortDetail : newList) {

            if(tmp.get(planShortDetail.getId()) == null){
                diffList.add(planShortDetail);
            }
        }

        return diffList;
    }

    public static Map<String, Object> objectToMap(Object object) {

        // A null object gives a new empty HashMap that the caller may modify, never null.
        if (object == null) {
            return new HashMap<>();
        }

        // Round-trips through JSON with a default Gson, so every number comes back as Double (an
        // id of 5 becomes 5.0) and nested objects become nested maps. Null fields are left out,
        // because default Gson does not serialize them.
        Gson gson = new Gson();

        String jsonString = gson.toJson(object);

        return gson.fromJson(jsonString, new TypeToken<Map<String, Object>>() {

        }.getType());

    }

    public static Map<String, Object> convertToMap(Object object) {

        if (object == null) {
            return new HashMap<>();
        }

        // Unlike objectToMap, whole numbers come back as Long and the rest as Double, e.g. 5 stays
        // 5 and 2.5 stays 2.5. convertToDouble and convertToInteger throw on Long, so values from
        // this map cannot go to them.
        Gson gson = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)  // 数字转为 Long 或 Double，避免整数全部转为 Double
                .create();

        String jName = gson.toJson(object);
        return gson.fromJson(jName, new TypeToken<Map<String, Object>>() {

        }.getType());

    }

    /**
     * 设置背景图片
     */
    public static int setRandomBackgroundDrawable(Context context) {

        // The array entries are read as ints and one is returned, and no view is changed here. An
        // empty array makes nextInt(0) throw IllegalArgumentException.
        int[] IMAGES = context.getResources().getIntArray(R.array.background_images);
        Random random = new Random();
        int randomIndex = random.nextInt(IMAGES.length);

        return IMAGES[randomIndex];
    }

    /**
     * 消息发送时间
     * @param dateStr “yyyy-MM-dd HH:mm:ss”
     * @return 刚刚，5分钟前，1小时前，1天前，1个月前，1年前
     */
    public static String timeAgo(String dateStr) {

        if (dateStr == null) {

            throw new IllegalArgumentException("Date cannot be null");

        }

        Instant now = Instant.now();
        // The string is read as wall-clock time in the device's default zone. A string that does
        // not match the pattern throws DateTimeParseException, and this method does not catch it,
        // unlike timeFormat.
        LocalDateTime localDateTime = LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneId.systemDefault());
        Instant instant = zonedDateTime.toInstant();
        // The Date conversion keeps the same instant, so seconds equals the gap measured from
        // instant directly.
        Date providedDate = Date.from(instant);

        long seconds = Duration.between(providedDate.toInstant(), now).getSeconds();

        // Boundaries in seconds: 299 gives 刚刚 and 7200 gives 2小时前. 2592000 (30 days) is the first
        // month value and 31104000 (360 days) the first 1年前. Divisions truncate, so 7140 seconds
        // shows 1小时前, and a future time gives negative seconds and lands in 刚刚.
        if (seconds < 5 * 60) { // 小于5分钟
            return "刚刚";
        } else if (seconds < 3600) { // 小于1小时
            return (seconds / 60) + "分钟前";
        } else if (seconds < 86400) { // 小于1天
            return (seconds / 3600) + "小时前";
        } else if (seconds < 2592000) { // 小于30天
            return (seconds / 86400) + "天前";
        } else if (seconds < 31104000) { // 小于1年
            return (seconds / 2592000) + "个月前";
        } else { // 大于等于1年
            return "1年前";
        }

    }

    /**
     * 时间格式化
     * @param timestamp
     * @return
     */
    public static String timeFormat(String timestamp) {

        // A new SimpleDateFormat per call means no instance is shared between threads, which
        // SimpleDateFormat requires. Parsing is lenient by default, so an out-of-range month rolls
        // into the next year instead of failing, and text after the seconds is ignored.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd日 HH:mm", new Locale("zh", "CN"));

        // Any failure, including a null or malformed timestamp, is printed and turned into an
        // empty string, so callers never see a parse exception.
        try {

            Date date = inputFormat.parse(timestamp);
            return outputFormat.format(date);

        } catch (Exception e) {

            e.printStackTrace();
            return "";

        }

    }

    /**
     * 时间格式化
     * @param timestamp
     * @param outputFormat
     * @return
     */
    public static String timeFormat(String timestamp, SimpleDateFormat outputFormat) {

        // Same lenient parsing and empty-string fallback as the one-argument overload. The
        // pattern, zone and locale of the caller's outputFormat decide the result.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {

            Date date = inputFormat.parse(timestamp);
            return outputFormat.format(date);

        } catch (Exception e) {

            e.printStackTrace();
            return "";

        }

    }

    /**
     * 返回当前时间 yyyy-MM-dd HH:mm
     * @return
     */
    public static String getTimeNow(){

        // Reads the device clock in the default zone, with minutes as the finest field.
        LocalDateTime localDateTime = LocalDateTime.now();

        return localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));

    }

    /**
     * 返回当前时间小时 HH:mm
     * @return
     */
    public static String getTimeHourNow(){

        LocalDateTime localDateTime = LocalDateTime.now();

        return localDateTime.format(DateTimeFormatter.ofPattern("HH:mm"));

    }


    /**
     * 文件格式化
     * @param fileExt
     * @return
     */
    public static String fileFormat(String fileExt){

        // 支持的图片
        List<String> picList = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "JPG", "JPEG", "PNG", "BMP", "GIF", "WEBP", "HEIC", "tiff", "DNG", "TIFF", "avif");

        // 支持的音频
        List<String> audioList = Arrays.asList("mp3", "wav", "aac", "flac");

        // 支持的视频
        List<String> videoList = Arrays.asList("mp4", "avi", "wmv", "mpg", "mpeg", "mov");

        // 支持的 ppt
        List<String> pptList = Arrays.asList("ppt", "pptx", "pps", "ppsx");

        // 支持的 word
        List<String> wordList = Arrays.asList("doc", "docx", "docm");

        // 支持的 excel
        List<String> excelList = Arrays.asList("xls", "xlsx");

        // Matching is exact and case-sensitive except for pdf: JPG and HEIC count as pictures, but
        // Mp4, MP3, DOCX, .jpg with its dot and null all stay other. No extension appears in two
        // lists, so the order of the checks does not change any result.
        String fileLx = "other";

        if(picList.contains(fileExt))
            fileLx = "picture";
        else if(videoList.contains(fileExt))
            fileLx = "video";
        else if(audioList.contains(fileExt))
            fileLx = "audio";
        else if("pdf".equalsIgnoreCase(fileExt))
            fileLx = "pdf";
        else if(pptList.contains(fileExt))
            fileLx = "ppt";
        else if(wordList.contains(fileExt))
            fileLx = "word";
        else if(excelList.contains(fileExt))
            fileLx = "excel";

        return fileLx;
    }

    /**
     * 判断两条线段是否相交
     */
    public static boolean linesIntersect(LatLng p1, LatLng p2, LatLng p3, LatLng p4) {
        // Longitude is x and latitude y, in raw degrees. d is the cross product of the two
        // direction vectors, and zero means parallel or collinear, which returns false even when
        // collinear segments overlap.
        double d = (p1.longitude - p2.longitude) * (p3.latitude - p4.latitude) - (p1.latitude - p2.latitude) * (p3.longitude - p4.longitude);
        if (d == 0) {
            return false;
        }
        // t places the crossing along p1→p2 and u along p3→p4, and both within [0,1] puts it on
        // both segments with endpoints counted. Example: (0,0)-(2,2) against (0,2)-(2,0) gives d =
        // -8, t = 0.5 and u = 0.5, so the result is true.
        double t = ((p1.longitude - p3.longitude) * (p3.latitude - p4.latitude) - (p1.latitude - p3.latitude) * (p3.longitude - p4.longitude)) / d;
        double u = -((p1.longitude - p2.longitude) * (p1.latitude - p3.latitude) - (p1.latitude - p2.latitude) * (p1.longitude - p3.longitude)) / d;
        return t >= 0 && t <= 1 && u >= 0 && u <= 1;
    }

    /**
     * 判断直线是否与折线相交
     * @param startPoint 直线的起点
     * @param endPoint 直线的终点
     * @param mapPolylineList 折线列表
     * @return 如果直线与折线相交则返回 true，否则返回 false
     */
    public static boolean isIntersectWithPolylines(LatLng startPoint, LatLng endPoint, List<Polyline> mapPolylineList) {
        for (int i = 0; i < mapPolylineList.size()-1; i++) {
            List<LatLng> points = mapPolylineList.get(i).getPoints();
            Log.i("TAG", "mapPolylineList-----points---------------" + points.size());
            // Consecutive points form the tested segments, so a polyline with fewer than two
            // points contributes none.
            for (int j = 0; j < points.size() - 1; j++) {
                LatLng point1 = points.get(j);
                LatLng point2 = points.get(j + 1);
                // The test runs on raw longitude and latitude degrees through
                // checkLineIntersection, whereas isLineIntersectingPolylines projects the points
                // first.
                if (isIntersect(startPoint, endPoint, point1, point2)) {
                    // 相交则立即返回
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isIntersect(LatLng p1, LatLng p2, LatLng p3, LatLng p4) {
        // Longitude goes in as x and latitude as y.
        if (checkLineIntersection(p1.longitude, p1.latitude,p2.longitude, p2.latitude, p3.longitude, p3.latitude, p4.longitude, p4.latitude)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 使背景变暗
     * @param activity
     * @param dimAmount
     */
    // 使用 Overlay 实现
    private static void applyDim(Activity activity, float dimAmount) {
        // Draws on the root view's overlay, which sits above all its children and takes no
        // touches, so the dim covers the window content without changing layout.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dimDrawable = new ColorDrawable(Color.BLACK);
        // Bounds come from the current size, so a root that is not laid out yet gives a 0×0
        // drawable and no visible dim. Later size changes are not followed.
        dimDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        // dimAmount is darkness, not remaining brightness: 0.5 gives alpha 127 and 0.8 gives 204.
        // Each call adds another layer, so repeated calls stack.
        dimDrawable.setAlpha((int) (255 * dimAmount));
        rootView.getOverlay().add(dimDrawable);
    }

    // 清除效果
    private static void clearDim(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // Clearing removes every drawable on this overlay, not only the dim layers.
        rootView.getOverlay().clear();
    }

    // 统一入口
    public static void setBackgroundAlpha(Context context, float alpha) {
        // Exactly 1.0 removes the dim, and any other value adds a layer at that darkness, so 0.7
        // darkens more than 0.3 and 0 adds an invisible layer. The context must be an Activity, or
        // the cast throws ClassCastException.
        if (alpha == 1.0f) {
            clearDim((Activity) context);
        } else {
            applyDim((Activity) context, alpha);
        }
    }

    public static void showPopWindowWithOverlay(Context context, View anchorView) {

        // A full-size view in black at alpha 0x80 goes right after anchorView in its parent. It is
        // drawn above the anchor and earlier siblings, and because it is clickable it takes the
        // taps that reach it.
        View overlayContainer = new View(context);
        overlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayContainer.setBackgroundColor(Color.parseColor("#80000000")); // 设置半透明背景
        overlayContainer.setClickable(true); // 设置为可点击

        // anchorView must already have a ViewGroup parent.
        ViewGroup rootView = (ViewGroup) anchorView.getParent(); // 获取 anchorView 的父容器
        rootView.addView(overlayContainer, rootView.indexOfChild(anchorView) + 1); // 插入到 anchorView 之后

    }

    public static Double convertToDouble(Object value) {
        // Only Integer and Double are accepted. Long, which convertToMap gives for whole numbers,
        // and Float throw IllegalArgumentException, and null throws NullPointerException from
        // getClass.
        if (value instanceof Integer) {
            return ((Integer) value).doubleValue();
        } else if (value instanceof Double) {
            return (Double) value;
        } else {
            throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
        }
    }

    public static Integer convertToInteger(Object value) {
        // Casting a Double truncates toward zero, so 3.9 gives 3 and -3.9 gives -3. Doubles beyond
        // the int range clamp to the Integer limits.
        if (value instanceof Double) {
            return ((Double) value).intValue(); // 截断小数部分
        } else if (value instanceof Integer) {
            return (Integer) value;
        } else {
            throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
        }
    }

    public static boolean isLineIntersectingPolylines(LatLng lineStart, LatLng lineEnd, List<LatLng> points) {

        // Fewer than two points means there is no segment, so the answer is false.
        if (points == null || points.size() < 2) {
            return false;
        }

        // 检查 points 中每两个相邻点构成的线段
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng polylineStart = points.get(i);
            LatLng polylineEnd = points.get(i + 1);

            // 如果点重合了，就不检查
            if (polylineStart.equals(lineStart) || polylineEnd.equals(lineStart) ||
                    polylineStart.equals(lineEnd) || polylineEnd.equals(lineEnd)) {
                // A segment that shares an endpoint with the line would always count as a hit,
                // because the cross product there is zero. Equality is exact on both coordinates,
                // so a point off by any fraction is still tested.
                continue;
            }

            // 检查直线是否与这条线段相交
            if (isSegmentsIntersect(lineStart, lineEnd, polylineStart, polylineEnd)) {
                return true; // 如果相交，立即返回 true
            }
        }

        return false; // 没有相交的情况
    }

    // 检查两条线段是否相交
    private static boolean isSegmentsIntersect(LatLng start1, LatLng end1, LatLng start2, LatLng end2) {
        // 使用向量叉积判断线段是否相交
        return isLineIntersect(start1, end1, start2, end2) &&
                isLineIntersect(start2, end2, start1, end1);
    }

    // 检查两条线是否相交
    private static boolean isLineIntersect(LatLng lineStart, LatLng lineEnd, LatLng point1, LatLng point2) {
        // 计算两个线段的叉积，判断两个点是否位于两侧
        double crossProduct1 = crossProduct(point1, point2, lineStart);
        // Worked example in projected units: point1 (0,0) and point2 (2,0) with lineStart (1,1)
        // give 2 and lineEnd (1,-1) give -2. The product is -4, so the two ends straddle that
        // line.
        double crossProduct2 = crossProduct(point1, point2, lineEnd);

        // 如果叉积符号相反或为零，则线段相交
        return crossProduct1 * crossProduct2 <= 0;
    }

    // 计算叉积
    private static double crossProduct(LatLng p1, LatLng p2, LatLng p3) {
        // Each call projects all three points, so one segment test projects the same points
        // several times. The result is positive when p3 lies counter-clockwise of p1→p2 in
        // projected x and y.
        double[] pt1 = latLngToMercator(p1);
        double[] pt2 = latLngToMercator(p2);
        double[] pt3 = latLngToMercator(p3);

        // 计算向量叉积
        return (pt2[0] - pt1[0]) * (pt3[1] - pt1[1]) - (pt2[1] - pt1[1]) * (pt3[0] - pt1[0]);
    }

    // 将经纬度转换为墨卡托坐标
    private static double[] latLngToMercator(LatLng latLng) {
        // Worked values: longitude 180 gives x = 20037508.34, and latitude 0 gives tan(π/4) = 1
        // and log 1 = 0, so y = 0. y grows without bound as latitude nears 90, and -90 takes the
        // log of 0, giving negative infinity.
        double x = latLng.longitude * 20037508.34 / 180;
        double y = Math.log(Math.tan((90 + latLng.latitude) * Math.PI / 360)) / (Math.PI / 180);
        y = y * 20037508.34 / 180;
        return new double[]{x, y};
    }


    public static boolean checkLineIntersection(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        // Same parametric test as linesIntersect: ua places the crossing along (x1,y1)→(x2,y2) and
        // ub along (x3,y3)→(x4,y4). Example: (0,0)-(4,0) against (1,-1)-(1,3) gives denom 16, ua
        // 0.25 and ub 0.25, a crossing at (1,0).
        double denom = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);

        // Parallel and collinear segments both fall here and return false, even when collinear
        // segments overlap.
        if (denom != 0) { // 防止除以零
            double ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / denom;
            double ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / denom;

            // 检查是否为线段相交
            return (ua >= 0 && ua <= 1) && (ub >= 0 && ub <= 1); // 线段相交
        } else {
            return false; // 平行线无交点
        }
    }

}
