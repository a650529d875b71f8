/*
 * Binds each form field of a store inspection record into one list row, and picks the display by
 * the field's component type. The stored value comes from contentMap under the field's id.
 * Text-like values go into a TextView. IMAGE and VIDEO values become FileBean lists shown in a
 * nested file list, and TABLE values become rows for a nested table adapter. A TABLE bind with no
 * rows writes a one-blank-row list back into contentMap. The click listener is held in a static
 * field, so every instance shares the last one set.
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

/**
 * 巡店计划 门店巡店 巡店的 记录 item 中 动态表单渲染 选择类型中转
 */

public class MapStorePlanDetailItemChangeItemAdapter extends BaseQuickAdapter<ItemChangeContentDetailBean, BaseViewHolder> {

    /**
     * Used to build layout managers, read the divider colour and start the navigation activity
     * from a LOCATION row.
     */
    private Context mContext;
    /**
     * This is the same list passed to the superclass as the adapter's data; convert reads fields
     * through the bound bean instead.
     */
    private List<ItemChangeContentDetailBean> contentKeyList;
    /**
     * Rebuilt on each IMAGE or VIDEO bind, so it only holds the files of the row bound last.
     */
    private List<FileBean> filesList;
    /**
     * Field values keyed by field id; when it is null, convert sets only the title.
     */
    private Map<String, Object> contentMap;
    /**
     * Set on every TABLE bind: the stored rows, or a new list with one blank row.
     */
    private List<Map<String, Object>> tableList = new ArrayList<Map<String, Object>>() {{
        // Holds one empty row until the first TABLE bind replaces the list.
        Map<String, Object> map = new HashMap<String, Object>();
        add(map);
    }};

    /**
     * 创建ItemChangeAdapter 构造方法
     *
     * @param context        环境
     * @param contentKeyList 项目内容键列表
     * @param contentMap     内容图
     */
    public MapStorePlanDetailItemChangeItemAdapter(Context context, List<ItemChangeContentDetailBean> contentKeyList, Map<String, Object> contentMap) {
        // Every field uses the same item layout, and the switch in convert decides which child
        // views are visible.
        super(R.layout.item_store_plan_detail_home_itemchange_item, contentKeyList);
        this.mContext = context;
        this.contentKeyList = contentKeyList;
        this.contentMap = contentMap;
    }

    /**
     * Because the field is static, setting a listener on one instance replaces it for all
     * instances.
     */
    private static OnItemChildClickListener onItemChildClickListener;

    /**
     * 设置OnItemClickListener 注册监听器
     *
     * @param onItemChildClickListener item子项单击监听器
     */
    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        MapStorePlanDetailItemChangeItemAdapter.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Convert
     *
     * @param baseViewHolder baseViewHolder 视图持有者
     * @param contentKeyBean 表单项
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemChangeContentDetailBean contentKeyBean) {
        //资料名称(标题)
        TextView nameTv = baseViewHolder.getView(R.id.name_tv);
        //选项值
        TextView contentTv = baseViewHolder.getView(R.id.content_tv);
        //文件集合
        RecyclerView fileRv = baseViewHolder.getView(R.id.file_rv);
        //表格
        RecyclerView tableRecyclerView = baseViewHolder.getView(R.id.table_list_rv);
        // A null or empty type skips the switch, so only the title is set.
        String componentType = contentKeyBean.getComponent_type();
        String id = contentKeyBean.getId();
        String contentKeyName = contentKeyBean.getTitle();

        // Clearing an empty title stops a recycled view from keeping the previous field's name.
        if (!TextUtils.isEmpty(contentKeyName)) {
            nameTv.setText(contentKeyName);
        } else {
            nameTv.setText("");
        }
        if (contentMap != null && !TextUtils.isEmpty(id)) {
            Log.i("contentValue", "----contentValue------" + contentMap.get(id));
            Log.i("contentValue", "----id------" + id);
            Log.i("contentValue", "----contentKeyName------" + contentKeyName);

            if (!TextUtils.isEmpty(componentType)) {
                // The table is hidden up front; only the TABLE case makes it visible again.
                tableRecyclerView.setVisibility(View.GONE);
                switch (componentType) {
                    //	图片控件
                    case "IMAGE":
                    case "VIDEO":
                        // Each element is expected to be a map with string entries under name,
                        // suffix_type and url.
                        List<Map<String, Object>> fileMapList = (List<Map<String, Object>>) contentMap.get(id);
                        // Resetting first means a field with no files cannot show the files of the
                        // previous IMAGE row.
                        filesList = null;
                        fileRv.setVisibility(View.GONE);
                        // A null or empty list leaves fileRv hidden and does not change contentTv.
                        if (fileMapList != null && !fileMapList.isEmpty()) {
                            filesList = new ArrayList<FileBean>();
                            for (Map<String, Object> file : fileMapList) {
                                String name = (String) file.get("name");
                                String suffix_type = (String) file.get("suffix_type");
                                String url = (String) file.get("url");
                                FileBean fileBean = new FileBean();
                                fileBean.setName(name);
                                fileBean.setSuffix_type(suffix_type);
                                fileBean.setUrl(url);
                                filesList.add(fileBean);
                            }

                        }
                        if (filesList != null && !filesList.isEmpty()) {
                            // A grid with a span of 1 gives one file per line.
                            fileRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                            // The divider is added only once, because a recycled RecyclerView
                            // would otherwise gain a new decoration on every bind.
                            if (fileRv.getItemDecorationCount() == 0) {
                                fileRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.
                                        white), 16));
                            }
                            FileAdapter fileAdapter = new FileAdapter(mContext, filesList);
                            fileRv.setAdapter(fileAdapter);
                            fileRv.setVisibility(View.VISIBLE);
                            contentTv.setVisibility(View.GONE);
                        }
                        break;


                    case "MULTI_CHOICE": {

                        Object obj = contentMap.get(id);

                        // Only List values are drawn; any other type is logged and the views are
                        // left unchanged.
                        boolean b = obj instanceof List;
                        Log.i("TAG", "---obj  instanceof---" + b);
                        if (b) {
                            Log.i("TAG", "---对象是 list 类型---" + componentType);
                            List<Map<String, String>> contentValueLists = (List<Map<String, String>>) contentMap.get(id);
                            if (contentValueLists != null && !contentValueLists.isEmpty()) {

                                String contentValue = "";
                                // With one element, a map gives its value entry, e.g. [{value=A}]
                                // shows "A".
                                if (1 == contentValueLists.size()) {
                                    if (contentValueLists.get(0) instanceof Map) {
                                        Map<String, String> mapValue = contentValueLists.get(0);
                                        contentValue = mapValue.get("value");
                                    } else {
                                        // An element that is not a map is shown from the list's
                                        // text with the brackets removed, e.g. [A] becomes "A".
                                        contentValue = contentValueLists.toString().replace("[", "").replace("]", "");
                                    }
                                } else {
                                    try {
                                        // Several maps are joined with a comma after each value,
                                        // e.g. [{value=A},{value=B}] gives "A,B,".
                                        for (Map<String, String> value : contentValueLists) {
                                            contentValue = contentValue + value.get("value") + ",";
                                        }

                                    } catch (Exception e) {
                                        //兼容发布的模板 选择项的value 直接为值类型 List<String> 此处进行强转
                                        Log.e("tag", "返回异常 兼容修改");
                                        // String elements make the loop's cast fail, and this
                                        // fallback shows [A, B] as "A, B".
                                        contentValue = contentValueLists.toString().replace("[", "").replace("]", "");
                                    }

                                }
                                fileRv.setVisibility(View.GONE);
                                contentTv.setVisibility(View.VISIBLE);

                                // An empty result, or a null value entry, shows "-".
                                if (!TextUtils.isEmpty(contentValue)) {
                                    contentTv.setText(contentValue);

                                } else {
                                    contentTv.setText("-");
                                }
                            }
                        } else {
                            Log.i("TAG", "---对象不是 list 类型---" + componentType);
                        }
                    }


                    break;

                    //地点类型
                    case "LOCATION": {
                        if (contentMap.get(id) != null) {
                            Gson gson = new Gson();
                            // Gson serialises the stored map and parses it back, which turns the
                            // loosely typed value into an AddressBean.
                            String s = gson.toJson(contentMap.get(id));
                            AddressBean addressBean = gson.fromJson(s, AddressBean.class);
                            contentTv.setText(addressBean.getAddress());
                            // The tap opens navigation and passes the address as both the name and
                            // the address, together with the latitude and longitude.
                            contentTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, MapPositionNavigationActivity.class);
                                    intent.putExtra("storePlanName", addressBean.getAddress());
                                    intent.putExtra("address", addressBean.getAddress());
                                    intent.putExtra("latitude", addressBean.getLatitude());
                                    intent.putExtra("longitude", addressBean.getLongitude());
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            contentTv.setText("-");
                        }

                    }
                    break;

                    //表格
                    case "TABLE": {
                        // Only a non-empty list is taken as the table rows, and it becomes the
                        // adapter's tableList.
                        if (contentMap.get(id) != null && contentMap.get(id) instanceof List && ((List) contentMap.get(id)).size() > 0) {
                            tableList = (List<Map<String, Object>>) contentMap.get(id);
                        } else {
                            // A missing or empty value is replaced in contentMap by a new
                            // tableList with one blank row, so the table adapter and later reads
                            // see the same row list.
                            tableList = new ArrayList<Map<String, Object>>();
                            tableList.add(new HashMap<String, Object>());
                            contentMap.put(id, tableList);
                        }

                        // Both branches above leave tableList non-empty, so this block runs on
                        // every TABLE bind.
                        if (tableList != null && !tableList.isEmpty()) {
                            Log.i("CustonComponentAdapter", "tableHolderHandlerValue:" + tableList + "   tableList. " + contentKeyName);
                            // The nested adapter gets the rows, the whole contentMap and the field
                            // bean.
                            CustomComponentTableDetailAdapter customComponentChangeTableDetailItemAdapter = new CustomComponentTableDetailAdapter(
                                    mContext, tableList, contentMap, contentKeyBean);
                            // Rows are stacked vertically, one per table entry.
                            tableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            tableRecyclerView.setAdapter(customComponentChangeTableDetailItemAdapter);
                            tableRecyclerView.setVisibility(View.VISIBLE);
                            contentTv.setVisibility(View.GONE);
                        }

                    }
                    break;

                    // Associated data is not rendered; a fixed notice is shown whatever the stored
                    // value is.
                    case "DATA_ASSOCIATION":

                        contentTv.setVisibility(View.VISIBLE);
                        fileRv.setVisibility(View.GONE);
                        Log.i("TAG", "----contentValue--componentType----" + componentType);
                        Log.i("TAG", "----contentValue----value--" + contentMap.get(id));
                        //关联数据
                        contentTv.setText("暂不支持该类型数据展示");
                        break;

                    // Any other type shows the value's string form, e.g. a number 12.0 shows
                    // "12.0", while a missing value shows "-".
                    default:
                        fileRv.setVisibility(View.GONE);
                        contentTv.setVisibility(View.VISIBLE);
                        Log.i("TAG", "----contentValue--componentType----" + componentType);
                        Log.i("TAG", "----contentValue----value--" + contentMap.get(id));
                        if (contentMap.get(id) != null) {
                            contentTv.setText(contentMap.get(id) + "");
                        } else {
                            contentTv.setText("-");
                        }
                        break;

                }
            }
        }
    }

   /**
    * Callback that receives the clicked view, the field bean it belongs to and a key type string.
    */
   public interface OnItemChildClickListener {
    void onItemChildClick(View view, ItemChangeContentDetailBean contentKeyBean, String keyType);
}

}
