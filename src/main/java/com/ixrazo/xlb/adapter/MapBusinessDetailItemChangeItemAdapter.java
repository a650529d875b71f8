/*
 * Binds each ItemChangeContentDetailBean to a row with a label and one of three value views: a
 * text field, a file list or a table list. The value is looked up in the shared contentMap by the
 * item's id, and the item's component_type picks how it is shown. Each bind first resets the row
 * to a text showing "-", then a branch may swap in the file list or the table list and return
 * early. TABLE binds can write a new one-row list into contentMap, so binding changes the map
 * given to the constructor.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.AddressBean;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.map.MapPositionNavigationActivity;
import com.ixrazo.xlb.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapBusinessDetailItemChangeItemAdapter extends BaseQuickAdapter<ItemChangeContentDetailBean, BaseViewHolder> {
    private  Context mContext;
    /**
     * Maps an item id to its stored value. The value's shape depends on the component type: a list
     * of file maps, a list of choice maps, a location object, a list of table rows, or any object
     * shown through string concatenation.
     */
    private  Map<String, Object> contentMap;
    /**
     * Starts with one empty row map. Once a TABLE item with data is bound, this field points at
     * that item's list instead.
     */
    private List<Map<String, Object>> tableList = new ArrayList<Map<String, Object>>(){{
        add(new HashMap<>());
    }};
    private static OnItemChildClickListener onItemChildClickListener;

    /**
     * contentMapo is kept by reference, so rows added for TABLE items land in the caller's map.
     */
    public MapBusinessDetailItemChangeItemAdapter(Context mContextO, List<ItemChangeContentDetailBean> data, Map<String, Object> contentMapo) {
        super(R.layout.item_business_detail_home_itemchange_item, data);
        mContext = mContextO;
        this.contentMap = contentMapo;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, ItemChangeContentDetailBean item, String key);
    }

    /**
     * The listener field is static, so setting it on one adapter replaces it for every instance.
     */
    public void setOnItemClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemChangeContentDetailBean item) {

        //初始化控件


        TextView name_tv = holder.getView(R.id.name_tv);
        TextView content_tv = holder.getView(R.id.content_tv);

        RecyclerView file_rv = holder.getView(R.id.file_rv);

        // 表格View
        RecyclerView table_list_rv = holder.getView(R.id.table_list_rv);

        // Holders are recycled, so a row that last showed a file or table list must be put back to
        // the plain "-" text before this item is bound.
        file_rv.setVisibility(View.GONE);
        table_list_rv.setVisibility(View.GONE);
        content_tv.setVisibility(View.VISIBLE);
        content_tv.setText("-");


        String componentType = "";
        String id ="";
        String title = "";
        //初始化变量
        componentType = item.getComponent_type();
        id = item.getId();
        title = item.getTitle();

        // An empty title leaves name_tv unchanged.
        if (!TextUtils.isEmpty(title)) {
            name_tv.setText(title);
        }

        // The title is set before this check, so a row with no content map or no id still shows
        // its label. The content views have already been reset to show "-" on this path.
        if (contentMap==null || TextUtils.isEmpty(id)){
            return;
        }

        Log.i("TAG","----contentValue------"+contentMap.get(id));

        // An empty componentType matches no branch, so the row keeps the "-" from the reset.
        if (!TextUtils.isEmpty(componentType)) {
            if("IMAGE".equals(componentType)){

                // Removes the label's width limit for file rows. Other types leave whatever limit
                // the view already has.
                name_tv.setMaxWidth(Integer.MAX_VALUE);

                // The cast is unchecked. A stored value that is not a List fails here with a
                // ClassCastException.
                List<Map<String, Object>> imageLocationDatas = (List<Map<String, Object>>) contentMap.get(id);

                List<FileBean> dummyData = new ArrayList<>();
                if(imageLocationDatas!=null && !imageLocationDatas.isEmpty()){
                    for(Map<String, Object> file : imageLocationDatas){

                        // Each file map is copied into a FileBean field by field. A missing key
                        // gives a null field, and a non-String value throws a ClassCastException.
                        String fileName = (String)file.get("name");
                        String fileSuffixType = (String)file.get("suffix_type");
                        String url = (String)file.get("url");

                        FileBean fileBean = new FileBean();
                        fileBean.setName(fileName);
                        fileBean.setSuffix_type(fileSuffixType);
                        fileBean.setUrl(url);


                        dummyData.add(fileBean);
                    }
                }

                // With no files the branch does not return, so the row keeps the "-" set above.
                if(!dummyData.isEmpty()){
                    // A span count of 1 lays the files out one per row.
                    file_rv.setLayoutManager(new GridLayoutManager(mContext, 1));
                    // Adding the decoration only when the count is zero keeps a reused holder from
                    // stacking another divider on every bind.
                    if (file_rv.getItemDecorationCount() == 0) {
                        file_rv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
                    }
                    FileAdapter adapter = new FileAdapter(mContext, dummyData);
                    file_rv.setAdapter(adapter);
                    file_rv.setVisibility(View.VISIBLE);
                    content_tv.setVisibility(View.GONE);
                    return;
                }

            }else if("VIDEO".equals(componentType)){

                // VIDEO values are read and shown exactly like IMAGE values.
                name_tv.setMaxWidth(Integer.MAX_VALUE);

                List<Map<String, Object>> imageLocationDatas = (List<Map<String, Object>>) contentMap.get(id);

                List<FileBean> dummyData = new ArrayList<>();
                if(imageLocationDatas!=null && !imageLocationDatas.isEmpty()){
                    for(Map<String, Object> file : imageLocationDatas){

                        String fileName = (String)file.get("name");
                        String fileSuffixType = (String)file.get("suffix_type");
                        String url = (String)file.get("url");

                        FileBean fileBean = new FileBean();
                        fileBean.setName(fileName);
                        fileBean.setSuffix_type(fileSuffixType);
                        fileBean.setUrl(url);


                        dummyData.add(fileBean);
                    }
                }

                if(!dummyData.isEmpty()){
                    file_rv.setLayoutManager(new GridLayoutManager(mContext, 1));
                    if (file_rv.getItemDecorationCount() == 0) {
                        file_rv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.white), 16));
                    }
                    FileAdapter adapter = new FileAdapter(mContext, dummyData);
                    file_rv.setAdapter(adapter);
                    file_rv.setVisibility(View.VISIBLE);
                    content_tv.setVisibility(View.GONE);
                    return;
                }

            } else if ("MULTI_CHOICE".equals(componentType)) {

                // Joins each entry's "value" text. One entry {"value":"A"} gives "A", while
                // entries "A" and "B" give "A,B," with a trailing comma. A single entry with no
                // value leaves valueStr null, which shows "-".
                List<Map<String, Object>> valueList = (List<Map<String, Object>>) contentMap.get(id);

                String valueStr = "";

                if (valueList != null && !valueList.isEmpty()) {
                    if (1 == valueList.size()) {
                        valueStr = (String) valueList.get(0).get("value");
                    } else {
                        for (Map<String, Object> valueObj : valueList) {
                            valueStr = valueStr + (String) valueObj.get("value") + ",";
                        }
                    }


                    file_rv.setVisibility(View.GONE);
                    content_tv.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(valueStr)) {
                        content_tv.setText(valueStr);
                    } else {
                        content_tv.setText("-");
                    }

                    // A missing or empty list falls through and the row keeps the "-" set above.
                    return;
                }
            } else if("LOCATION".equals(componentType)){
                // The stored value is turned into JSON and read back as an AddressBean. This
                // accepts a map as well as a bean with matching fields.
                if(contentMap.get(id) != null){
                    Gson gson = new Gson();
                    AddressBean addressBean = gson.fromJson(gson.toJson(contentMap.get(id)),AddressBean.class);
                    content_tv.setText(addressBean.getAddress());
                    // A tap opens MapPositionNavigationActivity with the address, passed as both
                    // storePlanName and address, plus its latitude and longitude.
                    content_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, MapPositionNavigationActivity.class);
                            intent.putExtra("storePlanName",addressBean.getAddress());
                            intent.putExtra("address",addressBean.getAddress());
                            intent.putExtra("latitude",addressBean.getLatitude());
                            intent.putExtra("longitude",addressBean.getLongitude());
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    content_tv.setText("-");
                }
            } else if ("TABLE".equals(componentType)) {
                List<Map<String, Object>> tableListData;
                // Stored rows are used only when the value is a non-empty List. Otherwise a new
                // list with one empty row is used and written back into contentMap, so the table
                // adapter and contentMap refer to the same list.
                if (contentMap.get(id) != null && contentMap.get(id) instanceof List && ((List) contentMap.get(id)).size() > 0) {
                    tableListData = (List<Map<String, Object>>) contentMap.get(id);
                    // Keeps the last list with stored rows in this.tableList.
                    this.tableList = tableListData;
                } else {
                    tableListData = new ArrayList<>();
                    tableListData.add(new HashMap<>());
                    contentMap.put(id, tableListData);
                }

                if (tableListData != null && !tableListData.isEmpty()) {
                    Log.i("CustonComponentAdapter", "tableHolderHandlerValue:" + tableListData
                            + "   tableList. " + title);
                    // A new table adapter is built on each bind. It gets the row list, the whole
                    // contentMap and the item, so edits it makes to the rows are seen through
                    // contentMap.
                    CustomComponentTableDetailAdapter tableAdapter = new CustomComponentTableDetailAdapter(mContext, tableListData, contentMap, item);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                            false);
                    table_list_rv.setLayoutManager(layoutManager);
                    table_list_rv.setAdapter(tableAdapter);

                    table_list_rv.setVisibility(View.VISIBLE);
                    content_tv.setVisibility(View.GONE);

                    return;
                }
            } else if ("DATA_ASSOCIATION".equals(componentType)){
                file_rv.setVisibility(View.GONE);
                content_tv.setVisibility(View.VISIBLE);
                Log.i("TAG","----contentValue--componentType----"+componentType);
                Log.i("TAG","----contentValue----value--"+contentMap.get(id));
                // The stored value is only logged here, and the row shows a fixed notice instead.
                content_tv.setText("暂不支持该类型数据展示");
            }else{
                file_rv.setVisibility(View.GONE);
                content_tv.setVisibility(View.VISIBLE);

                // Every other type shows the value through string concatenation, for example an
                // Integer 5 as "5". A null value shows "-".
                if(contentMap.get(id)!=null){
                    content_tv.setText(""+contentMap.get(id));
                }else{
                    content_tv.setText("-");
                }
            }
        }


    }
}
