/*
 * Renders a dynamic form in a RecyclerView, one row per ItemChangeContentDetailBean, and keeps
 * every answer in the caller's contentMap under the item's id. getItemViewType turns each item's
 * component-type string into a ComponentType ordinal, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the holder to one handler per holder class. Each handler
 * first calls getIsDisplay, which tests the item's condition groups against other fields' values
 * in contentMap through getItemRelation, then fills or collapses the row and records the outcome
 * under "<id>_show". Listeners write edits back into contentMap; while enableCondition is on,
 * committed edits fire OnDataChangedListener, and radio, choice and date edits also report to
 * OnItemChangeListener. TABLE rows nest a CustomComponentTableAdapter that shares the same
 * contentMap and file picker.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.AddressBean;
import com.ixrazo.xlb.bean.ConditionGroupItem;
import com.ixrazo.xlb.bean.ConditionItem;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.map.MapAddressActivity;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.BottomSheetDialogHelper;
import com.ixrazo.xlb.widget.CustomUpload;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers live in contentMap rather than in the views, so each bind refills a recycled holder from
 * the map and reattaches listeners bound to the new item's id.
 */
public class CustomComponentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the Context for inflating layouts, for the input-method service, for the
     * bottom-sheet dialogs, for new RadioButtons and upload widgets, and for starting
     * MapAddressActivity.
     */
    private AppCompatActivity mContext;
    /**
     * The form definition in display order; a position in this list is the adapter position, and
     * updateData replaces the whole list.
     */
    private List<ItemChangeContentDetailBean> contentKeyList;
    private List<FileBean> filesList;
    /**
     * The caller's map, written in place and never replaced. Besides answers keyed by item id, it
     * receives a "<id>_show" boolean from every bind. It also holds table cell values under
     * "<tableId>.<row>.<detailId>" keys, which onRemove renumbers.
     */
    private Map<String,Object> contentMap;
    /**
     * Passed unchanged to every CustomUpload built by getCustomUpload and to every nested table
     * adapter.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Per instance, so each nested list reports to the listener set on it.
     */
    private OnItemChangeListener onItemChangeListener;
    /**
     * When false, getIsDisplay uses only the item's own display flag, and no edit in any handler
     * fires OnDataChangedListener.
     */
    private boolean enableCondition = true; // 默认启用条件判断
    /**
     * Set on every TABLE bind: the stored rows, or a new list with one empty row.
     */
    private List<Map<String,Object>>tableList = new ArrayList<Map<String,Object>>() {{add(new HashMap<>());}};
    boolean isFirst = false;
    // 添加数据变更回调接口
    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Every caller checks enableCondition first; this method only checks that a listener is set.
     */
    private void triggerDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public CustomComponentItemAdapter(AppCompatActivity mContext, List<ItemChangeContentDetailBean> dataList, Map<String,Object> contentMap, ActivityResultLauncher<Intent> filePickerLauncher) {
        this.mContext =  mContext;
        this.contentKeyList = dataList;
        this.contentMap = contentMap;
        this.filePickerLauncher = filePickerLauncher;
    }
    /**
     * Same as the four-argument constructor, but lets the caller switch condition evaluation off;
     * the other constructor keeps the default of on.
     */
    public CustomComponentItemAdapter(AppCompatActivity mContext, List<ItemChangeContentDetailBean> dataList, Map<String,Object> contentMap, ActivityResultLauncher<Intent> filePickerLauncher,boolean _enableCondition) {
        this.mContext =  mContext;
        this.contentKeyList = dataList;
        this.contentMap = contentMap;
        this.filePickerLauncher = filePickerLauncher;
        this.enableCondition = _enableCondition;
    }

    /**
     * Keeps contentMap, so any id still in the new list shows its stored value again once the rows
     * are redrawn.
     */
    public void updateData(List<ItemChangeContentDetailBean> dataList) {
        this.contentKeyList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Each constant's ordinal is used as a RecyclerView view type, and getItemViewType and
     * onCreateViewHolder both compare through ordinal(), so the two must keep agreeing on the
     * constants they use.
     */
    public enum ComponentType {
        TEXT,
        NUMBER,
        SINGLE_CHOICE,
        MULTI_CHOICE,
        IMAGE,
        DATE,
        DATE_TIME,
        LONG_TEXT,
        VIDEO,
        AMOUNT,
        SINGLE_RADIO,
        LOCATION,
        TABLE;
    }

    // 数据类型判断
    @Override
    public int getItemViewType(int position) {
        if (contentKeyList==null ||contentKeyList.isEmpty()){
            return super.getItemViewType(position);
        }
        ItemChangeContentDetailBean item = contentKeyList.get(position);
        String componentType =item.getComponent_type();
        // With no component type the inherited default view type is 0, the same number as TEXT's
        // ordinal, so onCreateViewHolder gives such an item the edit-text layout.
        if (TextUtils.isEmpty(componentType)){
            return super.getItemViewType(position);
        }
        Log.i("componentType", componentType);
        Log.i("componentType", "name"+item.getTitle());
        if ("TEXT".equals(componentType)) {
            return ComponentType.TEXT.ordinal();
        }
        if ("NUMBER".equals(componentType)) {
            return ComponentType.NUMBER.ordinal();
        }
        if ("AMOUNT".equals(componentType)) {
            return ComponentType.AMOUNT.ordinal();
        }
        if ("LONG_TEXT".equals(componentType)) {
            return ComponentType.LONG_TEXT.ordinal();
        }
        if ("DATE".equals(componentType)) {
            return ComponentType.DATE.ordinal();
        }
        if ("DATE_TIME".equals(componentType)) {
            return ComponentType.DATE_TIME.ordinal();
        }
        if ("SINGLE_CHOICE".equals(componentType)) {
            return ComponentType.SINGLE_CHOICE.ordinal();
        }
        if ("SINGLE_RADIO".equals(componentType)) {
            return ComponentType.SINGLE_RADIO.ordinal();
        }
        if ("MULTI_CHOICE".equals(componentType)) {
            return ComponentType.MULTI_CHOICE.ordinal();
        }
        // VIDEO items share IMAGE's view type and the upload layout; getCustomUpload tells them
        // apart again from the component-type string.
        if ("IMAGE".equals(componentType) || "VIDEO".equals(componentType)) {
            return ComponentType.IMAGE.ordinal();
        }
        if ("LOCATION".equals(componentType)) {
            return ComponentType.LOCATION.ordinal();
        }
        if ("TABLE".equals(componentType)) {
            return ComponentType.TABLE.ordinal();
        }
        // A component type not listed above gives -1, which matches no case in onCreateViewHolder,
        // so the row gets the blank layout.
        return -1;
    }

    // item数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and getItemViewType is never reached
        // with it.
        if (contentKeyList==null){
            return 0;
        }
        return contentKeyList.size();
    }

    /**
     * Used by TEXT, NUMBER and AMOUNT rows. textWatcher keeps the watcher added at the last bind
     * so the next bind can detach it before the EditText is refilled.
     */
    class EditTextHolder extends RecyclerView.ViewHolder {
        EditText content_et;
        TextView content_title_tv, content_require_tv,UNMoney_tv;
        LinearLayout content_rv, content_ll,UNMoney_ll;
        TextWatcher textWatcher;

        public EditTextHolder(@NonNull View itemView) {
            super(itemView);
            content_et = itemView.findViewById(R.id.content_et);
            content_title_tv = itemView.findViewById(R.id.content_title_tv);
            content_require_tv = itemView.findViewById(R.id.content_require_tv);
            content_rv = itemView.findViewById(R.id.content_rv);
            content_ll = itemView.findViewById(R.id.content_ll);

            UNMoney_tv = itemView.findViewById(R.id.UNMoney_tv);
            UNMoney_ll = itemView.findViewById(R.id.UNMoney_ll);
        }
    }


    /**
     * upload_content_ll is the container the upload handler empties and refills with a new
     * CustomUpload on each bind.
     */
    class UploadHolder extends RecyclerView.ViewHolder {
        RelativeLayout upload_rl;
        LinearLayout upload_ll;
        TextView upload_title_tv, upload_require_tv;
        LinearLayout upload_content_ll;

        public UploadHolder(@NonNull View itemView) {
            super(itemView);
            upload_rl = itemView.findViewById(R.id.upload_rl);
            upload_ll = itemView.findViewById(R.id.upload_ll);
            upload_title_tv = itemView.findViewById(R.id.upload_title_tv);
            upload_require_tv = itemView.findViewById(R.id.upload_require_tv);
            upload_content_ll = itemView.findViewById(R.id.upload_content_ll);
        }
    }

    /**
     * Holds the blank layout for view types onCreateViewHolder does not match; onBindViewHolder
     * binds nothing into it.
     */
    class BlankHolder extends RecyclerView.ViewHolder {

        public BlankHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * add_item_ll appends a row, and table_list_rv shows the rows through a nested adapter set on
     * each bind.
     */
    class TableHolder extends RecyclerView.ViewHolder {
        LinearLayout add_item_ll;

        RecyclerView table_list_rv;
        TextView table_title_tv;

        LinearLayout table_ll;

        public TableHolder(@NonNull View itemView) {
            super(itemView);
            add_item_ll = itemView.findViewById(R.id.add_item_ll);
            table_list_rv = itemView.findViewById(R.id.table_list_rv);
            table_ll = itemView.findViewById(R.id.table_ll);
        }
    }
    /**
     * Reads the same view ids as SelectHolder, from the location layout.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        LinearLayout select_ll;
        TextView select_content_title_tv, select_content_require_tv;
        TextView select_content_tv;
        LinearLayout select_content_rl, select_content_ll;
        public LocationHolder(@NonNull View itemView) {
            super(itemView);
            select_content_title_tv = itemView.findViewById(R.id.select_content_title_tv);
            select_content_require_tv = itemView.findViewById(R.id.select_content_require_tv);
            select_content_tv = itemView.findViewById(R.id.select_content_tv);
            select_content_rl = itemView.findViewById(R.id.select_content_rl);
            select_content_ll = itemView.findViewById(R.id.select_content_ll);
        }
    }

    /**
     * radio_rg is emptied and refilled with one RadioButton per option on every bind.
     */
    class RadioHolder extends RecyclerView.ViewHolder {
        LinearLayout radio_ll;
        TextView radio_title_tv, radio_require_tv, radio_content_tv;
        RadioGroup radio_rg;
        LinearLayout radio_content_rl, radio_content_ll;

        public RadioHolder(@NonNull View itemView) {
            super(itemView);
            radio_title_tv = itemView.findViewById(R.id.radio_title_tv);
            radio_require_tv = itemView.findViewById(R.id.radio_require_tv);
            radio_rg = itemView.findViewById(R.id.radio_rg);
            radio_content_rl = itemView.findViewById(R.id.radio_content_rl);
            radio_content_ll = itemView.findViewById(R.id.radio_content_ll);
        }
    }

    /**
     * Shared by SINGLE_CHOICE, MULTI_CHOICE and DATE rows; select_content_tv both shows the answer
     * and opens the picker when clicked.
     */
    class SelectHolder extends RecyclerView.ViewHolder {
        LinearLayout select_ll;
        TextView select_content_title_tv, select_content_require_tv;
        TextView select_content_tv;
        LinearLayout select_content_rl, select_content_ll;

        public SelectHolder(@NonNull View itemView) {
            super(itemView);
            select_content_title_tv = itemView.findViewById(R.id.select_content_title_tv);
            select_content_require_tv = itemView.findViewById(R.id.select_content_require_tv);
            select_content_tv = itemView.findViewById(R.id.select_content_tv);
            select_content_rl = itemView.findViewById(R.id.select_content_rl);
            select_content_ll = itemView.findViewById(R.id.select_content_ll);
        }
    }


    /**
     * Used by LONG_TEXT rows.
     */
    class TextAreaHolder extends RecyclerView.ViewHolder {
        EditText textarea_content_et;
        TextView textarea_title_tv, textarea_require_tv;
        RelativeLayout textarea_rl;
        LinearLayout textarea_ll;

        public TextAreaHolder(@NonNull View itemView) {
            super(itemView);
            textarea_content_et = itemView.findViewById(R.id.textarea_content_et);
            textarea_title_tv = itemView.findViewById(R.id.textarea_title_tv);
            textarea_require_tv = itemView.findViewById(R.id.textarea_require_tv);
            textarea_rl = itemView.findViewById(R.id.textarea_rl);
            textarea_ll = itemView.findViewById(R.id.textarea_ll);
        }
    }

    /**
     * A label/value pair stored as each entry of a multi-choice answer. Gson reads and writes its
     * public fields when such lists pass through contentMap, and getConditionValue looks for its
     * "value" entry.
     */
    public static class Option<T> {
        public String label;
        public T value;
        public Option(String label, T value) {
            this.label = label;
            this.value = value;
        }
    }
    /**
     * Only upper-case tokens are recognised: "YYYY-MM-DD" gives YEAR_MONTH_DAY, "YYYY-MM" gives
     * YEAR_MONTH, and anything else, "yyyy-MM-dd" included, gives YEAR_ONLY.
     */
    private BottomSheetDialogHelper.DatePickerMode getDateMode(String format) {
        // 根据 format 确定模式
        if (format.contains("YYYY") && format.contains("MM") && format.contains("DD")) {
            return BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY; // 年月日模式
        } else if (format.contains("YYYY") && format.contains("MM")) {
            return BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH; // 年月模式
        } else {
            return BottomSheetDialogHelper.DatePickerMode.YEAR_ONLY; // 默认年模式
        }
    }

    /**
     * Normalises a stored answer or a condition value by component type so getItemRelation
     * compares like with like: numeric BigDecimal or Double values become BigDecimal, choice
     * answers become lists of strings, and everything else is returned unchanged.
     */
    private Object getConditionValue(Object _value, String _componentType) {
        if(!TextUtils.isEmpty(_componentType)){
            // Only BigDecimal and Double inputs are converted. Numbers typed into an edit row are
            // stored as Strings, so they pass through unchanged, and compareNumberObjects parses
            // them later.
            if((_componentType.equals(ComponentType.AMOUNT.toString()) || _componentType.equals(ComponentType.NUMBER.toString()))&&(_value instanceof BigDecimal||_value instanceof Double)){
                if(!TextUtils.isEmpty(String.valueOf(_value)))
                {
                    // Goes through double, so the BigDecimal keeps only the digits a double can
                    // hold; for example 0.1 stays 0.1.
                    return BigDecimal.valueOf( Double.parseDouble(String.valueOf(_value)));
                }
            }
            // A single-choice answer is stored as a plain String; wrapping it as a one-element
            // list lets the list branches of the operators treat it like a selection.
            if(_componentType.equals(ComponentType.SINGLE_CHOICE.toString())&&_value instanceof String){
                List<String> list = new ArrayList<>();
                list.add((String)_value);
                return list;
            }
            // Because && binds tighter than ||, every SINGLE_CHOICE value not caught above enters
            // here, while MULTI_CHOICE enters only with a non-null List. A SINGLE_CHOICE value
            // that is null or not a List therefore comes out as an empty list.
            if(_componentType.equals(ComponentType.SINGLE_CHOICE.toString())||_componentType.equals(ComponentType.MULTI_CHOICE.toString())&&_value!=null &&_value instanceof List){
                List<String> valueList = new ArrayList<>();
                Log.i("CONDITION","ITEM value:"+_value+" xkey:"+_componentType+" isString: "+(_value instanceof String));
                String jsonString = new Gson().toJson(_value);
                Log.i("CONDITION","ITEM value:"+jsonString);
                if(_value!=null && _value instanceof List){
                    List<?> tempList = (List<?>) _value;
                    // Elements may be plain strings or objects. An object counts only when the map
                    // that ViewUtils.objectToMap returns for it has a String under "value"; other
                    // elements are dropped. For example, a string "g" and an object whose map has
                    // "value" = "r" give ["g", "r"].
                    for(Object o:tempList){
                        if(o instanceof String){
                            valueList.add((String)o);
                        }else{
                            Map<String,Object> oMap = ViewUtils.objectToMap(o);
                            if(oMap!=null && oMap.containsKey("value") && oMap.get("value")  instanceof String){
                                valueList.add(String.valueOf(oMap.get("value")));
                            }
                        }
                    }
                }
                return valueList;
            }
        }
        return _value;
    }

    /**
     * True when every option entry occurs in formValue, in any order. An empty option list is
     * trivially contained, and null on either side gives false. Example: form [A, B, C] with
     * options [A, C] gives true; options [A, D] give false.
     */
    private boolean judgeArrayContain(List<String> formValue,List<String> optionValue){
        if (formValue!=null&&optionValue!=null){
            for(String optionV:optionValue){
                if(!formValue.contains(optionV)){
                    return false;
                }
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * Membership test using equals; true when optionValue is one of the entries.
     */
    private boolean judgeArrayContain(List<String> formValue,String optionValue){
        if (formValue!=null&&optionValue!=null){
            return formValue.contains(optionValue);
        }else{
            return false;
        }
    }
    /**
     * A substring test with String.contains: "A,B" contains "A", and it also contains ",".
     */
    private boolean judgeArrayContain(String formValue,String optionValue){
        if (formValue!=null&&optionValue!=null){
            return formValue.contains(optionValue);
        }else{
            return false;
        }
    }

    /**
     * Joins the list with commas and compares the result exactly, so order and spacing matter: [A,
     * B] equals "A,B" but not "B,A" or "A, B".
     */
    private boolean judgeArrayEqual(List<String> formValue,String optionValue){

        if(formValue!=null && optionValue==null){
            return false;
        }else if(formValue==null && optionValue!=null){
            return false;
        }else if(formValue==null && optionValue==null){
            return true;
        }else{
            String joinedFormValue  = String.join(",", formValue);
            return joinedFormValue.equals(optionValue);
        }


    }
    /**
     * Ignores order: the sizes must match and every form entry must occur among the options.
     * Example: [A, B] against [B, A] gives true; [A] against [A, B] fails on size.
     */
    private boolean judgeArrayEqual(List<String> formValue,List<String> optionValue){
        Log.i("CONDITION","judgeArrayEqual: "+formValue+" "+optionValue);
        if(formValue!=null && optionValue==null){
            return false;
        }else if(formValue==null && optionValue!=null){
            return false;
        }else if(formValue==null && optionValue==null){
            return true;
        }else{
            if(formValue.size()!=optionValue.size()){
                return false;
            }
            for(String formV:formValue){
                if(!optionValue.contains(formV)){
                    return false;
                }
            }
            return true;
        }


    }
    /**
     * Both null counts as equal and one null as unequal; otherwise plain String.equals.
     */
    private boolean judgeArrayEqual(String formValue,String optionValue){
        Log.i("CONDITION","judgeArrayEqual: "+formValue+" "+optionValue);
        if(formValue!=null && optionValue==null){
            return false;
        }else if(formValue==null && optionValue!=null){
            return false;
        }else if(formValue==null && optionValue==null){
            return true;
        }else{
            return formValue.equals(optionValue);
        }
    }
    /**
     * Both sides go through convertToDouble, and an IllegalArgumentException is thrown if either
     * one cannot be converted; the numeric operators in getItemRelation catch it and answer false.
     * Example: "12.5" against BigDecimal 10 compares 12.5 with 10.0 and gives a positive result.
     */
    private int compareNumberObjects(Object obj1, Object obj2) {
        Double num1 = convertToDouble(obj1);
        Double num2 = convertToDouble(obj2);

        if (num1 == null || num2 == null) {
            throw new IllegalArgumentException("Invalid numerical objects");
        }

        return Double.compare(num1, num2);
    }
    /**
     * Accepts any Number or a numeric String. Null, other types, and strings that parseDouble
     * rejects, such as "" or "abc", give null, which makes compareNumberObjects throw.
     */
    private Double convertToDouble(Object obj) {
        if (obj == null) return null;

        try {
            if (obj instanceof Number) {
                return ((Number) obj).doubleValue();
            }
            if (obj instanceof String) {
                return Double.parseDouble((String) obj);
            }
        } catch (NumberFormatException e) {
            // 转换失败返回null
        }
        return null;
    }

    // 判断 a >= b
    private boolean isGreaterThanOrEqual(Object a, Object b) {
        // The IllegalArgumentException from compareNumberObjects propagates, and the caller in
        // getItemRelation turns it into false.
        return compareNumberObjects(a, b) >= 0;
    }

    // 判断 a <= b
    boolean isLessThanOrEqual(Object a, Object b) {
        // Like isGreaterThanOrEqual, this throws for non-numeric input and relies on the caller's
        // catch.
        return compareNumberObjects(a, b) <= 0;
    }
    /**
     * Evaluates one condition against the referenced field's current answer. xkey holds that
     * field's component type and drives the normalisation of both sides, and the operator picks
     * the test. An empty xkey gives false, and any operator and value-shape combination that no
     * branch below handles also falls through to false.
     */
    private boolean getItemRelation(ConditionItem conditionItem, Object curValue){
        conditionItem.getField();
        ConditionItem.ConditionRelation opreator = conditionItem.getOperator();
        String xkey = conditionItem.getXkey();
        if(TextUtils.isEmpty(xkey)){
            return false;
        }
        Object optionValue = getConditionValue(conditionItem.getValue(), xkey);
        Object formValue = getConditionValue(curValue, xkey);
        Log.i("CONDITION","getItemRelation: "+xkey+" "+formValue+" optionValue "+optionValue+"  curValue"+curValue +" opreator"+opreator);
        boolean isFormValueInstanceOfString = formValue instanceof String;
        Log.i("CONDITION","formValue instance: "+isFormValueInstanceOfString+"  curValue"+(curValue instanceof String));
        boolean isList = false;
        // isList lets only choice fields use the list-against-list branches; other fields whose
        // values happen to be lists reach only the list-against-string branches.
        if(xkey.equals(ComponentType.MULTI_CHOICE.toString()) || xkey.equals(ComponentType.SINGLE_CHOICE.toString())){
            isList = true;
        }
        // CONTAINS: for two lists, every option entry must be in the answer; for a list answer and
        // a single string option, that string must be one of the entries; for two strings, the
        // option must be a substring of the answer.
        if(opreator ==ConditionItem.ConditionRelation.CONTAINS){
            if(isList && formValue instanceof List &&optionValue instanceof List ){
                return judgeArrayContain((List)formValue,(List<String>)optionValue);
            }else if(formValue instanceof List && optionValue instanceof String){
                return judgeArrayContain((List<String>)formValue,String.valueOf(optionValue));
            }
            else if(isFormValueInstanceOfString && optionValue instanceof String){
                return judgeArrayContain(String.valueOf(formValue),String.valueOf(optionValue));
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.EQUALS){
            if(isList && formValue instanceof List&&optionValue instanceof List){
                return judgeArrayEqual((List) formValue, (List<String>)optionValue);
            }else if(formValue instanceof List && optionValue instanceof String){
                return judgeArrayEqual((List<String>) formValue, String.valueOf(optionValue));
            }else if(isFormValueInstanceOfString&& optionValue instanceof String){
                return judgeArrayEqual(String.valueOf(formValue),String.valueOf(optionValue));
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.GREATER_THAN){
            try{
                int result = compareNumberObjects(formValue, optionValue);
                if(result>0){
                    return true;
                }
            }catch (Exception e){
                return false;
            }

        }
        else if(opreator ==ConditionItem.ConditionRelation.GREATER_THAN_OR_EQUALS){
            try{
                return isGreaterThanOrEqual(formValue, optionValue);
            }catch (Exception e){
                return false;
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.IN){
            if(isList && formValue instanceof List&&optionValue instanceof List){
                return judgeArrayContain((List<String>) optionValue, (List) formValue);
            }else if(formValue instanceof List && optionValue instanceof String){
                return judgeArrayContain(Arrays.asList(String.valueOf(optionValue).split(",")), (List<String>) formValue);
            }
            else if(isFormValueInstanceOfString && optionValue instanceof String){
                return judgeArrayContain(String.valueOf(optionValue),String.valueOf(formValue));
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.IS_NULL){
            if(isFormValueInstanceOfString){
                return formValue.equals("");
            }else{
                return formValue==null || (formValue instanceof List && ((List) formValue).isEmpty());
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.LESS_THAN){

            try{
                int result = compareNumberObjects(formValue, optionValue);
                if(result<0){
                    return true;
                }
            }catch (Exception e){
                return false;
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.LESS_THAN_OR_EQUALS){
            try{
                return isLessThanOrEqual(formValue, optionValue);
            }catch (Exception e){
                return false;
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.NOT_CONTAINS){
            if(isList && formValue instanceof List&&optionValue instanceof List){
                return !judgeArrayContain((List<String>) formValue, (List) optionValue);
            }else if(formValue instanceof List && optionValue instanceof String){
                return !judgeArrayContain((List<String>) formValue, String.valueOf(optionValue));
            }
            else if(isFormValueInstanceOfString && optionValue instanceof String){
                return !judgeArrayContain(String.valueOf(formValue),String.valueOf(optionValue));
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.NOT_EQUALS){
            if(isList && formValue instanceof List&&optionValue instanceof List){
                return !judgeArrayEqual((List) formValue, (List<String>)optionValue);
            }else if(formValue instanceof List && optionValue instanceof String){
                return !judgeArrayEqual((List<String>) formValue, String.valueOf(optionValue));
            }else if(isFormValueInstanceOfString && optionValue instanceof String){
                return !judgeArrayEqual(String.valueOf(formValue),String.valueOf(optionValue));
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.NOT_IN){
            if(isList && formValue instanceof List&&optionValue instanceof List){
                return !judgeArrayContain((List<String>) optionValue, (List) formValue);
            } else if(formValue instanceof List && optionValue instanceof String){
                return !judgeArrayContain(Arrays.asList(String.valueOf(optionValue).split(",")), (List<String>) formValue);
            }else if(isFormValueInstanceOfString && optionValue instanceof String){
                return !judgeArrayContain(String.valueOf(optionValue),String.valueOf(formValue));
            }
        }
        else if(opreator ==ConditionItem.ConditionRelation.NOT_NULL){
            if(isFormValueInstanceOfString){
                return !formValue.equals("");
            }else{
                return formValue!=null && !(formValue instanceof List && ((List) formValue).isEmpty());
            }
        }
        return false;
    }


    /**
     * Groups are combined with OR, and the conditions inside a group with AND. When condition
     * display is on and at least one group exists, the row shows exactly when some group passes,
     * and item.isDisplay() is not consulted; in every other case the row follows item.isDisplay().
     * Example: groups {A, B} and {C} with A true, B false and C true: the first group fails, the
     * second passes, so the row shows.
     */
    private boolean getIsDisplay(ItemChangeContentDetailBean item) {
        if (!enableCondition) {
            return item.isDisplay();
        }
        boolean isDisplay = item.isDisplay();
        boolean isConditionDisplay = !isDisplay;
        boolean isConditionRequired = item.isCondition_display();
        String contentKeyId = item.getId();
        Object curValue =  contentMap.get(contentKeyId);
        List<ConditionGroupItem> conditionGroups = item.getCondition_groups();
        if(isConditionRequired && conditionGroups!=null&& !conditionGroups.isEmpty()){
            // 任一条件组内的条件全部满足即显示
            boolean isConditionSuit = false;
            for (ConditionGroupItem conditionGroup : conditionGroups) {
                List<ConditionItem> conditionItemList  = conditionGroup.getConditions() ;
                // A group with an empty condition list keeps isItemSuit true and so passes.
                boolean isItemSuit = true;
                for (ConditionItem conditionItem : conditionItemList) {
                    // 获取当前字段的值
                    boolean isRelation = getItemRelation(conditionItem, contentMap.get(conditionItem.getField()));
                    Log.i("CONDITION","isConditionSuit: "+isRelation +" "+conditionItem.getField() +" "+ conditionItem.getField()+" "+contentMap.get(conditionItem.getField()) +" "+conditionItem.getOperator() +" "+conditionItem.getValue());
                    if(!isRelation){
                        isItemSuit = false;
                        break;
                    }
                }
                Log.i("CONDITION","isConditionDisplay: "+isItemSuit);
                if(isItemSuit){
                    isConditionSuit = true;
                    break;
                }
            }
            isConditionDisplay = !isConditionSuit;
        }
        isDisplay = !isConditionDisplay;
        Log.i("CONDITION","getIsDisplay: "+isDisplay+" "+item.getTitle()+" "+item.getId()+" "+item.getComponent_type()+" "+item.isCondition_display()+" "+item.isDisplay()+" "+item.getCondition_groups()+"  curValue "+curValue);
        return isDisplay;
    }

    /**
     * Binds TEXT, NUMBER and AMOUNT rows. The previous watcher is removed before any setText, so
     * refilling the field cannot store text under the id captured by an earlier bind. The new
     * watcher is added only at the end, after the stored text is already in place.
     */
    private void editTextHolderHandler(EditTextHolder holder, ItemChangeContentDetailBean item) {
        String componentType = item.getComponent_type();
        String contentKeyId = item.getId();
        String contentTitle = item.getTitle();
        double max = item.getMax();
        double min = item.getMin();
        boolean isDisplay = getIsDisplay(item);
        boolean isRequired = item.isRequired();
        if (holder.textWatcher != null) {
            holder.content_et.removeTextChangedListener(holder.textWatcher);
        }


        if (isDisplay) {
            if (!TextUtils.isEmpty(contentTitle)) {
                holder.content_title_tv.setText(contentTitle);
                // One specific title makes the field non-focusable, so it shows its value but
                // cannot be typed into. Every other titled row is made focusable again, which a
                // holder recycled from that row needs.
                if(contentTitle.equals("预估回本周期")){
                    holder.content_et.setFocusable(false);
                }
                else{
                    holder.content_et.setFocusable(true);
                    holder.content_et.setFocusableInTouchMode(true);
                }
            }
            Log.i("AMOUNT", "componentType: "+componentType);
            // The capital-amount line appears only for AMOUNT rows that have the uppercase flag
            // and a stored value. It is computed at bind time, so typing alone does not change it
            // until the row is bound again.
            if (ComponentType.AMOUNT.toString().equals(componentType)&&item.isUppercase_number_display()&&!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null ){
                String money = String.valueOf(contentMap.get(contentKeyId));

                Log.i("AMOUNT", "AMOUNT:"+money);
                try{
                    // new BigDecimal throws NumberFormatException on text such as "" or "1,000",
                    // and the catch below then hides the line.
                    String chineseMoney = convertToChineseCapital(new BigDecimal(money));
                    SpannableStringBuilder text  = applyColorToChineseCapital(chineseMoney);
                    holder.UNMoney_ll.setVisibility(View.VISIBLE);
                    holder.UNMoney_tv.setText(text);
                    ViewGroup.LayoutParams params = holder.UNMoney_ll.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.UNMoney_ll.setLayoutParams(params);
                }catch (NumberFormatException e){
                    Log.i("CONDITION", "AMOUNT:"+e.getMessage());
                    holder.UNMoney_ll.setVisibility(View.GONE);
                    holder.UNMoney_tv.setText("");
                    ViewGroup.LayoutParams params = holder.UNMoney_ll.getLayoutParams();
                    params.height = 0; // 完全移除空间
                    holder.UNMoney_ll.setLayoutParams(params);
                }
            }else{
                holder.UNMoney_ll.setVisibility(View.GONE);
                holder.UNMoney_tv.setText("");
                ViewGroup.LayoutParams params = holder.UNMoney_ll.getLayoutParams();
                params.height = 0; // 完全移除空间
                holder.UNMoney_ll.setLayoutParams(params);
            }


            Log.i("EditTextHolderHandler", "editTextHolderHandler: "+contentMap.get(contentKeyId));
            Log.i("EditTextHolderHandler", "id: "+ contentKeyId);
            if (!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null ){
                // String.valueOf handles answers stored as numbers or as strings. A missing answer
                // clears the field, so a recycled holder does not keep the previous row's text.
                holder.content_et.setText(String.valueOf(contentMap.get(contentKeyId)));
            } else {
                holder.content_et.setText("");
            }
            if (max != 0) {
                if (ComponentType.TEXT.toString().equals(componentType) || "TEXTAREA".equals(componentType)) {
                    holder.content_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ViewUtils.convertToInteger(max))});
                }
            }

            if (isRequired) {
                holder.content_require_tv.setVisibility(View.VISIBLE);
            } else {
                holder.content_require_tv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(componentType) && componentType.equals(ComponentType.TEXT.toString())) {
                // Replaces any earlier filter: a positive max caps the length, otherwise
                // Integer.MAX_VALUE leaves the text uncapped, which also removes a cap left by a
                // previous bind.
                holder.content_et.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(ViewUtils.convertToInteger(max) > 0 ? ViewUtils.convertToInteger(max) : Integer.MAX_VALUE)
                });
                holder.content_et.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.content_et.setInputType(InputType.TYPE_CLASS_TEXT);
                // 监听完成按钮点击事件
                holder.content_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The text is stored on every editor action, before the DONE check, so the
                        // map is current even when the action is something else.
                        contentMap.put(contentKeyId,holder.content_et.getText().toString());
                        // 检查是否按下了完成按钮
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            holder.content_et.clearFocus();
                            if (enableCondition) {
                                triggerDataChanged();
                                holder.content_et.clearFocus();
                            }
                            return true; // 已处理事件
                        }
                        return false; // 未处理事件
                    }
                });
            } else if (!TextUtils.isEmpty(componentType) && (componentType.equals(ComponentType.NUMBER.toString()) || componentType.equals(ComponentType.AMOUNT.toString()))) {
                holder.content_et.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // TEXT rows above get a plain text keyboard; NUMBER and AMOUNT rows get a decimal
                // number keyboard and are normalised when done is pressed.
                holder.content_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // 监听完成按钮点击事件
                holder.content_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        String inputText = holder.content_et.getText().toString();
                        // 检查是否按下了完成按钮
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            double finalValue;
                            // The pattern allows an optional minus sign, digits and at most one
                            // dot. Inputs such as "-" or "." pass it but make parseDouble throw,
                            // and the empty catch then leaves the field and the stored text as
                            // typed.
                            if(!TextUtils.isEmpty(inputText)&&inputText.matches("-?\\d*\\.?\\d*")){
                                try {
                                    // 2.转换为double进行计算
                                    finalValue = Double.parseDouble(inputText);

                                    // 3.处理最小边界
                                    if (min != 0 && finalValue <= min) {
                                        finalValue = min;
                                    }
                                    // 4.处理最大边界
                                    else if (max != 0 && finalValue >= max) {
                                        finalValue = max;
                                    }
                                    // 1.格式化显示（保留两位小数，去除多余零）
                                    DecimalFormat df = new DecimalFormat("#.##");
                                    String formattedText = df.format(finalValue);

                                    // 更新UI
                                    holder.content_et.setText(formattedText);
                                    contentMap.put(contentKeyId, formattedText);
                                }catch (Exception e) {
                                }
                            }



                            // The keyboard is hidden and focus cleared even when the text failed
                            // the pattern, so pressing done always ends editing.
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            holder.content_et.clearFocus();
                            if (enableCondition) {
                                triggerDataChanged();
                                holder.content_et.clearFocus();
                            }
                            return true; // 已处理事件
                        }
                        return false; // 未处理事件
                    }
                });

            }
            Log.i("EditTextHolderHandler", "editTextHolderHandler: "+isDisplay);
            holder.content_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.content_ll.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.content_ll.setLayoutParams(params);
        } else {
            holder.content_ll.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.content_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.content_ll.setLayoutParams(params);
        }


        // The watcher is attached whether or not the row is shown, and each change stores the full
        // text under the id captured at this bind.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                    contentMap.put(contentKeyId,s.toString());
            }
        };
        holder.content_et.addTextChangedListener(holder.textWatcher);
        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        // Every handler writes "<id>_show" with the visibility it just computed, so contentMap
        // records which rows were shown at their last bind.
        contentMap.put(filterCondition,isDisplay);

    }

    /**
     * Builds the Chinese capital form of an amount. The integer part is cut into four-digit
     * sections from the right; each section is read with units for tens, hundreds and thousands
     * and then given its section unit. The first two decimal digits become jiao and fen. Example:
     * 10.5 gives integer "10", which reads "壹拾", and decimal "5", which reads "伍角", so the result
     * is "壹拾元伍角".
     */
    private String convertToChineseCapital(BigDecimal money) {
        String[] chineseNumbers = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        String[] units = {"", "拾", "佰", "仟"};
        String[] sections = {"", "万", "亿", "兆"};

        StringBuilder result = new StringBuilder();

        // 处理负数
        if (money.signum() < 0) {
            // The sign is written first and the rest works on the absolute value, so -10 reads as
            // "负壹拾元整".
            result.append("负");
            money = money.abs();
        }

        // 分割整数和小数部分
        String numberStr = money.toPlainString();
        String[] parts = numberStr.split("\\.");
        String integerPart = parts[0];
        String decimalPart = parts.length > 1 ? parts[1] : "";

        // 处理整数部分
        int sectionIndex = 0;
        // Sections are taken right to left, so sectionIndex 0 adds no unit, 1 adds 万, 2 adds 亿 and
        // 3 adds 兆. Example: 10000 splits into "0000", which adds nothing, and "1", which becomes
        // "壹万", giving "壹万元整".
        while (!integerPart.isEmpty()) {
            int sectionLength = Math.min(4, integerPart.length());
            String section = integerPart.substring(integerPart.length() - sectionLength);
            integerPart = integerPart.substring(0, integerPart.length() - sectionLength);

            StringBuilder sectionResult = new StringBuilder();
            boolean zeroFlag = true;

            for (int i = 0; i < section.length(); i++) {
                // Digits are read from the section's last character, so i is the place within the
                // section and selects units[i]. A zero is written only once a lower place is
                // non-zero, and never twice in a row. Example: "1001" reads "壹", then "零壹", skips
                // the second zero, and ends as "壹仟零壹".
                int num = section.charAt(section.length() - 1 - i) - '0';
                if (num != 0) {
                    sectionResult.insert(0, chineseNumbers[num] + units[i]);
                    zeroFlag = false;
                } else if (!zeroFlag && !sectionResult.toString().startsWith("零")) {
                    sectionResult.insert(0, "零");
                }
            }

            // An all-zero section adds neither digits nor a unit, so 100000000 reads "壹亿" with no
            // 万 between.
            if (!zeroFlag) {
                sectionResult.append(sections[sectionIndex]);
            }

            result.insert(0, sectionResult);
            sectionIndex++;
        }

// 处理空结果
        String integerChinese = result.toString().replaceAll("零+", "零");
        if (integerChinese.endsWith("零") && integerChinese.length() > 1) {
            integerChinese = integerChinese.substring(0, integerChinese.length() - 1);
        }
        if (integerChinese.isEmpty()) {
            integerChinese = "零";
        }

// 处理小数部分
        StringBuilder decimalResult = new StringBuilder();
        if (!decimalPart.isEmpty()) {
            // Only the first two decimal digits are used, and later ones are cut off, not rounded:
            // 1.239 gives "壹元贰角叁分".
            for (int i = 0; i < Math.min(decimalPart.length(), 2); i++) { // 精确到分
                int num = decimalPart.charAt(i) - '0';
                decimalResult.append(chineseNumbers[num]);
                if (i == 0) {
                    decimalResult.append("角");
                } else if (i == 1) {
                    decimalResult.append("分");
                }
            }
        }

// 返回最终结果
        if (decimalResult.length() > 0) {
            return integerChinese + "元" + decimalResult.toString();
        } else {
            return integerChinese + "元整";
        }
    }

    /**
     * Gives every character its own colour span: 万 and 仟 get the first colour and every other
     * character the second, whose eight-digit form includes an alpha channel. Only spans are
     * added, so the text itself is unchanged.
     */
    private SpannableStringBuilder applyColorToChineseCapital(String chineseCapital){
        // 创建 SpannableStringBuilder 对象
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(chineseCapital);

        int index = 0;
        while (index < chineseCapital.length()) {
            char currentChar = chineseCapital.charAt(index);
            if (currentChar == '万' || currentChar == '仟') {
                int color = Color.parseColor("#FF6F00");
                spannableBuilder.setSpan(
                        new ForegroundColorSpan(color),
                        index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                int color = Color.parseColor("#731E2126");
                spannableBuilder.setSpan(
                        new ForegroundColorSpan(color),
                        index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            index += 1;
        }
        return spannableBuilder;
    }

    /**
     * Binds IMAGE and VIDEO rows. Every bind builds a new CustomUpload and replaces whatever the
     * holder's container held. A stored List is turned into JSON and back into FileBean objects
     * before being handed to the widget, so a list of maps read from JSON also works; if that
     * conversion fails, the widget starts empty.
     */
    private void uploadHolderHandler(UploadHolder holder, ItemChangeContentDetailBean item) {
        String componentType = item.getComponent_type();
        String contentKeyId = item.getId();

        String contentTitle = item.getTitle();
        int max = ViewUtils.convertToInteger(item.getMax());

        boolean isDisplay = getIsDisplay(item);
        boolean isRequired = item.isRequired();
        if (isDisplay) {

            if (!TextUtils.isEmpty(contentTitle)) {
                holder.upload_title_tv.setText(contentTitle);
            }
            if (isRequired) {
                holder.upload_require_tv.setVisibility(View.VISIBLE);
            } else {
                holder.upload_require_tv.setVisibility(View.GONE);
            }

            Log.i("CustomUpload", "uploadHolderHandler: "+contentKeyId );
            final CustomUpload customUpload = getCustomUpload(contentKeyId,max,componentType);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // Only a List answer is read; any other stored value leaves the new widget with no
            // files.
            if(contentMap.containsKey(contentKeyId)&& contentMap.get(contentKeyId)!=null && contentMap.get(contentKeyId) instanceof List){
                Type fileBeansListType = new TypeToken<ArrayList<FileBean>>(){}.getType();
                Gson gson = new Gson();
                try{
                    List<FileBean> files = gson.fromJson(gson.toJson(contentMap.get(contentKeyId)), fileBeansListType);
                    Log.i("CUSTOMER_UPLOAD", "files====>"+gson.toJson(contentMap.get(contentKeyId)));
                    customUpload.setFiles(files);
                }catch (Exception e){
                    customUpload.setFiles(new ArrayList<>());
                }
            }
            // 设置回调监听
            customUpload.setUploadListener(new CustomUpload.onUploadListener() {
                @Override
                public void onUploadSuccess(String id) {
                    contentMap.put(id,customUpload.getFiles());
                }
            });
            // 设置边距
            layoutParams.setMargins(16, 16, 16, 16);
            // The container is emptied first, so a recycled holder does not end up with two upload
            // widgets.
            holder.upload_content_ll.removeAllViews();
            holder.upload_content_ll.addView(customUpload, layoutParams);
            holder.upload_ll.setVisibility(View.VISIBLE);


            ViewGroup.LayoutParams uploadParams = holder.upload_content_ll.getLayoutParams();
            uploadParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.upload_content_ll.setLayoutParams(uploadParams);
        } else {
            holder.upload_ll.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.upload_content_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.upload_content_ll.setLayoutParams(params);
        }
        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        contentMap.put(filterCondition,isDisplay);
    }

    /**
     * Configures a new upload widget: a max of zero or less falls back to 15 files, the grid has
     * four columns, and image mode is used only for the exact string "IMAGE", while every other
     * type, VIDEO included, uses video mode.
     */
    private CustomUpload getCustomUpload(String contentKeyId, int max, String componentType) {
        CustomUpload customUpload = new CustomUpload(mContext, contentKeyId, "STORE_ADD");
        customUpload.setFilePickerLauncher(filePickerLauncher);
        customUpload.setUploadUrl("/kms/hxl.kms.storeplan.file.upload");
        if (max <= 0) {
            max = 15;
        }
        customUpload.setMaxUploadCount(max);
        customUpload.setColumnCount(4);
        if (componentType.equals("IMAGE")) {
            customUpload.setUploadType(CustomUpload.UploadType.IMAGE);
        } else {
            customUpload.setUploadType(CustomUpload.UploadType.VIDEO);
        }
        customUpload.setUploadExtraParams(new HashMap<String, Object>() {{
            put("fid", -1);
            put("fileType", "key");
        }});
        return customUpload;
    }

    // 数据绑定
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type; a BlankHolder matches no branch and is
        // left unbound.
        ItemChangeContentDetailBean item = contentKeyList.get(position);
        if (holder instanceof EditTextHolder) {
            editTextHolderHandler((EditTextHolder) holder, item);
            return;
        }

        if (holder instanceof UploadHolder) {
            uploadHolderHandler((UploadHolder) holder, item);
            return;
        }

        if (holder instanceof RadioHolder) {
            radioHolderHandler((RadioHolder) holder, item);
            return;
        }
        if (holder instanceof SelectHolder) {
            selectHolderHandler((SelectHolder) holder, item);
            return;
        }
        if (holder instanceof TextAreaHolder) {
            textAreaHolderHandler((TextAreaHolder) holder, item);
            return;
        }
        if (holder instanceof LocationHolder){
            locationHolderHandler((LocationHolder) holder, item);
            return;
        }
        if (holder instanceof TableHolder){
            tableHolderHandler((TableHolder) holder, item);
            return;
        }
    }

    /**
     * Binds LONG_TEXT rows. The text is stored on every editor action and on every focus change,
     * whether gaining or losing focus, so leaving the field without pressing done still records
     * it. Only the done action fires the data-change event.
     */
    private void textAreaHolderHandler(TextAreaHolder holder, ItemChangeContentDetailBean item) {

        String contentKeyId = item.getId();
        String contentTitle = item.getTitle();

        boolean isDisplay = getIsDisplay(item);
        boolean isRequired = item.isRequired();
        Log.i("TextAreaHolder", "textAreaHolderHandler: "+isDisplay);
        Log.i("CustonComponentAdapter","TextAreaHolder:"+contentMap.get(contentKeyId)+"  title.  "+contentTitle);
        if (isDisplay) {
            if (!TextUtils.isEmpty(contentTitle)) {
                holder.textarea_title_tv.setText(contentTitle);
            }
            if (!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null ){
                holder.textarea_content_et.setText(String.valueOf(contentMap.get(contentKeyId)));
            }
            if (isRequired) {
                holder.textarea_require_tv.setVisibility(View.VISIBLE);
            } else {
                holder.textarea_require_tv.setVisibility(View.GONE);
            }

            holder.textarea_content_et.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // 监听完成按钮点击事件
            holder.textarea_content_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    contentMap.put(contentKeyId,holder.textarea_content_et.getText().toString());
                    // 检查是否按下了完成按钮
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        holder.textarea_content_et.clearFocus();
                        if (enableCondition) {
                            triggerDataChanged();
                        }
                        return true; // 已处理事件
                    }
                    return false; // 未处理事件
                }
            });
            holder.textarea_content_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // 在这里处理焦点变化
                    contentMap.put(contentKeyId,holder.textarea_content_et.getText().toString());
                }
            });


            holder.textarea_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.textarea_ll.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.textarea_ll.setLayoutParams(params);
        } else {
            holder.textarea_ll.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.textarea_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.textarea_ll.setLayoutParams(params);
        }
        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        contentMap.put(filterCondition,isDisplay);
    }

    /**
     * generateViewId gives each button a unique id, so RadioGroup can track the checked button and
     * onCheckedChanged can find it again with findViewById.
     */
    private RadioButton createRadioButton(String text) {
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setText(text);
        radioButton.setId(View.generateViewId()); // 生成唯一ID

        // 应用样式
        radioButton.setBackgroundResource(R.drawable.radio_button_selector);
        radioButton.setTextColor(mContext.getResources()
                .getColor(R.color.radio_button_text_selector));
        radioButton.setButtonDrawable(R.drawable.radio_button_selector);
        radioButton.setTextSize(14);
        radioButton.setPadding(
                ScreenUtils.dip2px(mContext, 16),
                0,
                ScreenUtils.dip2px(mContext, 16),
                0
        );
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(null); // 隐藏原生选择框
        return radioButton;
    }

    /**
     * Binds SINGLE_RADIO rows. The buttons are rebuilt from getSub_titles on every bind, and the
     * answer is stored as the chosen button's text.
     */
    private void radioHolderHandler(RadioHolder holder, ItemChangeContentDetailBean item) {
        String contentKeyId = item.getId();
        String contentTitle = item.getTitle();
        boolean isDisplay = getIsDisplay(item);
        boolean isRequired = item.isRequired();
        List<String> contentValues = item.getSub_titles();

        Log.i("RadioHolder", "radioHolderHandler: "+isDisplay);
        if (isDisplay) {
            // 清空之前的内容
            holder.radio_rg.setOnCheckedChangeListener(null);
            holder.radio_rg.removeAllViews();
            if (!TextUtils.isEmpty(contentTitle)) {
                holder.radio_title_tv.setText(contentTitle);
            }
            if (isRequired) {
                holder.radio_require_tv.setVisibility(View.VISIBLE);
            } else {
                holder.radio_require_tv.setVisibility(View.GONE);
            }
            if (contentValues != null  && !contentValues.isEmpty()) {
                // 可以动态创建RadioButton
                for (String value : contentValues) {
                    RadioButton radioButton = createRadioButton(value);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.MATCH_PARENT
                    );
                    params.setMarginEnd(ScreenUtils.dip2px(mContext, 8)); // 设置8dp的右边距
                    holder.radio_rg.addView(radioButton,params);
                }
            }
            // 恢复之前保存的选中状态
            Object currentValue = contentMap.get(contentKeyId);
            Log.i("RadioHolder", "currentValue: "+currentValue+" id:"+contentKeyId);
            Log.i("CustonComponentAdapter","RadioHolder:"+contentMap.get(contentKeyId)+"  title   "+contentTitle);
            // Matching is by exact button text and stops at the first match; a stored value that
            // matches no button leaves nothing checked.
            if (currentValue instanceof String) {

                String savedValue = (String)currentValue;
                if (!TextUtils.isEmpty(savedValue)) {
                    for (int i = 0; i < holder.radio_rg.getChildCount(); i++) {
                        RadioButton btn = (RadioButton) holder.radio_rg.getChildAt(i);
                        Log.i("RadioHolder", "btn.getText().toString(): "+btn.getText().toString());
                        Log.i("RadioHolder", "savedValue: "+savedValue);
                        if (btn.getText().toString().equals(savedValue)) {
                            btn.setChecked(true);
                            break;
                        }
                    }
                }
            }
            holder.radio_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is -1 when the group is cleared, and in that case nothing is
                    // stored.
                    if (checkedId != -1) {
                        RadioButton checkedRadioButton = holder.radio_rg.findViewById(checkedId);
                        String selectedValue = checkedRadioButton.getText().toString();
                        contentMap.put(contentKeyId, selectedValue);
                        if (onItemChangeListener != null) {
                            onItemChangeListener.onItemChange(checkedRadioButton, item, selectedValue);
                        }
                        if (enableCondition) {
                            triggerDataChanged();
                        }
                    }
                }
            });


            holder.radio_content_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params1 = holder.radio_content_ll.getLayoutParams();
            holder.radio_content_ll.setLayoutParams(params1);
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.radio_content_ll.setLayoutParams(params1);
        } else {
            holder.radio_content_ll.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.radio_content_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.radio_content_ll.setLayoutParams(params);
        }
        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        contentMap.put(filterCondition,isDisplay);
    }

    /**
     * Serves SINGLE_CHOICE, MULTI_CHOICE and DATE rows on one layout and picks the click behaviour
     * by component type. Each option string from getSub_titles is passed to createItem as both of
     * its arguments.
     */
    private void selectHolderHandler(SelectHolder holder, ItemChangeContentDetailBean item) {
        String contentKeyId = item.getId();
        String contentTitle = item.getTitle();
        String componentType = item.getComponent_type();
        boolean isDisplay = getIsDisplay(item);
        boolean isRequired = item.isRequired();
        String format = item.getFormat();
        List<String> contentKeyNameList = item.getSub_titles();
        Log.i("CustonComponentAdapter","selectHolderHandlerValue:"+contentMap.get(contentKeyId)+"   title. "+contentTitle);
        if (isDisplay) {
            if (!TextUtils.isEmpty(contentTitle)) {
                holder.select_content_title_tv.setText(contentTitle);
            }
            if (isRequired) {
                holder.select_content_require_tv.setVisibility(View.VISIBLE);
            } else {
                holder.select_content_require_tv.setVisibility(View.GONE);
            }

            List<Map<String, String>> items = new ArrayList<>();

            if(contentKeyNameList!=null&& !contentKeyNameList.isEmpty()){
                for(String value:contentKeyNameList){
                    //可选项
                    items.add(BottomSheetDialogHelper.createItem(value, value));
                }
            }


            if(componentType.equals("SINGLE_CHOICE")){
                // 已选择的值
                Map<String, String> selectedValue =  new HashMap<>();
                if (!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null && contentMap.get(contentKeyId) instanceof String){
                    String cValue = (String)contentMap.get(contentKeyId);
                    selectedValue.put("id",cValue);
                    holder.select_content_tv.setText(cValue);
                }

                // 选项选择
                holder.select_content_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                                mContext,
                                "请选择"+contentTitle,
                                items,
                                selectedValue == null || selectedValue.isEmpty() ? null : selectedValue,
                                (value, label) -> {
                                    // 处理单选结果
                                    if(!TextUtils.isEmpty(label)){
                                        holder.select_content_tv.setText(label);
                                        contentMap.put(contentKeyId,value);
                                        if (onItemChangeListener != null) {
                                            // The third argument passed to the listener here is
                                            // contentKeyId.
                                            onItemChangeListener.onItemChange(v, item, contentKeyId);
                                        }
                                        if (enableCondition) {
                                            triggerDataChanged();
                                        }
                                    }
                                }
                        );
                    }
                });
            }else if(componentType.equals("MULTI_CHOICE")){
                // 已选择的值
                List<Map<String, String>> selectedItems = new ArrayList<>();
                // A stored multi-choice answer is a list of Option-shaped entries. Gson converts
                // it back into Option<String>, so each entry's value and label can seed the
                // dialog's selection under "id" and "name".
                if (!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null && contentMap.get(contentKeyId) instanceof List){
                    Type optionType = new TypeToken<ArrayList<Option<String>>>() {}.getType();
                    Gson gson = new Gson();
                    List<Option<String>> values = gson.fromJson(gson.toJson(contentMap.get(contentKeyId)), optionType);
                    Log.i("MULTI_CHOICE", "values===>"+new Gson().toJson(values));
                    if(values!=null && !values.isEmpty()){
                        List<String> s = new ArrayList<>();
                        for(int i=0;i<values.size();i++){
                            Option<String> v = values.get(i);
                            s.add(values.get(i).value);
                            selectedItems.add(new HashMap<String,String>(){{put("id",v.value);put("name",v.label);}});
                        }
                        Log.i("MULTI_CHOICE", "labels===>"+new Gson().toJson(s));
                        // On bind, the text shows the stored values joined by "、".
                        String labelString = String.join("、",s);
                        holder.select_content_tv.setText(labelString);
                    }
                }

                // 选项选择
                holder.select_content_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BottomSheetDialogHelper.showMultiSelectBottomSheetDialog(
                                mContext,
                                "请选择"+contentTitle,
                                items,
                                selectedItems == null || selectedItems.isEmpty() ? null : selectedItems,
                                selectedItems -> {
                                    // 处理多选结果
                                    if(!selectedItems.isEmpty()){
                                        List<String> labels = new ArrayList<>();
                                        List<Option<String>> values = new ArrayList<>();
                                        for(Map<String,String> item:selectedItems){
                                            String label = item.get("name");
                                            labels.add(label);
                                            // Each picked entry is stored as Option(name, id), the
                                            // shape the conversion at bind time reads back.
                                            values.add(new Option<String>(item.get("name"),item.get("id")));
                                        }
                                        holder.select_content_tv.setText(String.join("、", labels));
                                        contentMap.put(contentKeyId,values);
                                        if (onItemChangeListener != null) {
                                            onItemChangeListener.onItemChange(v, item, values);
                                        }
                                        if (enableCondition) {
                                            triggerDataChanged();
                                        }
                                    }
                                }
                        );
                    }
                });
            }else if(componentType.equals("DATE")){

                if (!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null && contentMap.get(contentKeyId) instanceof String){
                    if(!TextUtils.isEmpty(String.valueOf(contentMap.get(contentKeyId)))){
                        String cValue = (String)contentMap.get(contentKeyId);
                        holder.select_content_tv.setText(cValue);
                    }else{
                        holder.select_content_tv.setText("");
                    }

                }

                holder.select_content_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mode is worked out on each click from the item's format string.
                        BottomSheetDialogHelper.DatePickerMode pickerMode = getDateMode(format);
                        BottomSheetDialogHelper.showBottomSheetDatePicker(
                                mContext,
                                pickerMode,
                                (year, month, day) -> {
                                    // 根据不同模式格式化日期
                                    if (!TextUtils.isEmpty(year) &&  !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)){
                                        String formattedDate;
                                        if (pickerMode == BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY) {
                                            formattedDate = year + "-" + month + "-" + day;
                                        } else if (pickerMode == BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH) {
                                            formattedDate = year + "-" + month;
                                        } else {
                                            formattedDate = year;
                                        }
                                        holder.select_content_tv.setText(formattedDate);
                                        contentMap.put(contentKeyId,formattedDate);
                                        if (onItemChangeListener != null) {
                                            onItemChangeListener.onItemChange(v, item, formattedDate);
                                        }
                                        if (enableCondition) {
                                            triggerDataChanged();
                                        }
                                    }
                                }
                        );
                    }
                });

            }

            holder.select_content_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params1 = holder.select_content_ll.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.select_content_ll.setLayoutParams(params1);
        } else {
            holder.select_content_ll.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.select_content_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.select_content_ll.setLayoutParams(params);
        }
        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        contentMap.put(filterCondition,isDisplay);
    }

    /**
     * Binds LOCATION rows. The stored answer is turned into JSON and back into an AddressBean, so
     * either an AddressBean or a map with the same keys can be read; a value that fails the
     * conversion clears the text and leaves selectedValue as the new empty bean.
     */
    private void locationHolderHandler(LocationHolder holder, ItemChangeContentDetailBean item){
        String contentKeyId = item.getId();
        String contentTitle = item.getTitle();
        item.getComponent_type();
        boolean isDisplay = getIsDisplay(item);
        boolean isRequired = item.isRequired();
        item.getFormat();
        item.getSub_titles();
        Log.i("CustonComponentAdapter","locationHolderHandlerValue:"+contentMap.get(contentKeyId)+"   title. "+contentTitle);
        Log.i("CustonComponentAdapter","locationHolderHandlerValue:"+contentKeyId+"   title. "+contentTitle);
        if (isDisplay) {
            if (!TextUtils.isEmpty(contentTitle)) {
                holder.select_content_title_tv.setText(contentTitle);
            }
            if (isRequired) {
                holder.select_content_require_tv.setVisibility(View.VISIBLE);
            } else {
                holder.select_content_require_tv.setVisibility(View.GONE);
            }

            // 已选择的地址
            AddressBean selectedValue =  new AddressBean();
            if (!TextUtils.isEmpty(contentKeyId) && contentMap.get(contentKeyId) !=null ){

                Type addressType = new TypeToken<AddressBean>() {}.getType();
                Gson gson = new Gson();
                try{
                    selectedValue = gson.fromJson(gson.toJson(contentMap.get(contentKeyId)), addressType);
                    Log.i("locationHolderHandler", "selectedValue: "+selectedValue);
                    if(!TextUtils.isEmpty(String.valueOf(selectedValue.getAddress()))){
                        holder.select_content_tv.setText(String.valueOf(selectedValue.getAddress()));
                    }
                }catch (Exception e){
                    holder.select_content_tv.setText("");
                }
            }

            AddressBean finalSelectedValue = selectedValue;
            // The intent always carries actionType and the row id; longitude and latitude are
            // added only when both are non-null and non-zero. The activity is started with
            // startActivity, so no result comes back through this adapter.
            holder.select_content_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("locationHolderHandler", "onClick: locationHolderHandler");
                    Intent intent = new Intent(mContext, MapAddressActivity.class);
                    intent.putExtra("actionType", "selectAddress");
                    if(finalSelectedValue!=null && finalSelectedValue.getLongitude()!=null&&finalSelectedValue.getLongitude()!=0&&finalSelectedValue.getLatitude()!=null&&finalSelectedValue.getLatitude()!=0){
                        intent.putExtra("longitude",finalSelectedValue.getLongitude());
                        intent.putExtra("latitude",finalSelectedValue.getLatitude());

                    }
                    intent.putExtra("id",contentKeyId);
                    mContext.startActivity(intent);
                }
            });
            holder.select_content_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params1 = holder.select_content_ll.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.select_content_ll.setLayoutParams(params1);
        } else {
            holder.select_content_ll.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.select_content_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.select_content_ll.setLayoutParams(params);
        }
        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        contentMap.put(filterCondition,isDisplay);
    }

    /**
     * Binds TABLE rows by attaching a nested CustomComponentTableAdapter over the row list held in
     * contentMap. A new nested adapter is created on each bind, and the item-change callback
     * passed to it does nothing.
     */
    private void tableHolderHandler(TableHolder holder, ItemChangeContentDetailBean item){
        String contentKeyId = item.getId();
        String contentTitle = item.getTitle();
        item.getComponent_type();
        boolean isDisplay = getIsDisplay(item);
        item.isRequired();

        Log.i("CustonComponentAdapter","tableHolderHandlerValue:"+contentMap.get(contentKeyId)+"   title. "+contentTitle);
        if (isDisplay) {
           // A non-empty stored list becomes tableList itself, so adding and removing rows edits
           // the list inside contentMap directly. Otherwise a new list with one empty row is
           // stored for this id.
           if (contentMap.get(contentKeyId) !=null  && contentMap.get(contentKeyId) instanceof List && ((List)contentMap.get(contentKeyId)).size()>0  ){
                tableList =  (List<Map<String, Object>>)contentMap.get(contentKeyId);
            }else{
                tableList = new ArrayList<Map<String,Object>>() {{add(new HashMap<>());}};
                contentMap.put(contentKeyId,tableList);
            }
           // rows keeps this bind's list for the callbacks below. The tableList field is
           // reassigned by every TABLE bind, so a callback reading the field later could reach
           // another table's rows.
           final List<Map<String,Object>> rows = tableList;

           if(tableList!=null &&!tableList.isEmpty()){
               Log.i("CustonComponentAdapter","tableHolderHandlerValue:"+tableList+"   tableList. "+contentTitle);
               CustomComponentTableAdapter customComponentItemAdapter =  new CustomComponentTableAdapter(mContext, tableList, contentMap, item,filePickerLauncher, (v, item1, value) ->{

               } );
               customComponentItemAdapter.setOnRemoveListener(new CustomComponentTableAdapter.onRemoveListener() {
                   @Override
                   public void onRemove(int index) {
                       // Removing a row also deletes its cell values, stored under
                       // "<tableId>.<rowIndex>.<detailId>". For example, removing row 1 of table t
                       // with detail d deletes "t.1.d". Values of later rows move down one index.
                       rows.remove(index);
                       contentMap.put(contentKeyId,rows);
                       for(ItemChangeContentDetailBean contentDetail:item.getDetails()){
                           contentMap.remove(item.getId()+"."+index+ "."+ contentDetail.getId());
                           // Example: with three rows, removing index 0 leaves rows.size() at 2,
                           // so i runs over 0 and 1, moving "t.1.d" to "t.0.d" and then "t.2.d" to
                           // "t.1.d".
                           for(int i = index; i < rows.size(); i++){
                               Object next = contentMap.remove(item.getId()+"."+(i+1)+ "."+ contentDetail.getId());
                               if(next != null){
                                   contentMap.put(item.getId()+"."+i+ "."+ contentDetail.getId(), next);
                               }
                           }
                       }

                       customComponentItemAdapter.notifyDataSetChanged();
                   }
               });
               // A new row starts as an empty map appended to the shared list, and the nested
               // adapter redraws all of its rows.
               holder.add_item_ll.setOnClickListener(v -> {
                   Map<String,Object> map = new HashMap<>();
                   rows.add(map);
                   contentMap.put(contentKeyId,rows);
                   customComponentItemAdapter.notifyDataSetChanged();
               });
               holder.table_list_rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
               holder.table_list_rv.setAdapter(customComponentItemAdapter);

           }


            holder.table_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params1 = holder.table_ll.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.table_ll.setLayoutParams(params1);
        } else {
            holder.table_ll.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.table_ll.getLayoutParams();
            params.height = 0; // 完全移除空间
            holder.table_ll.setLayoutParams(params);
        }

        // 记录当前的条件筛选
        String filterCondition = contentKeyId+"_show";
        contentMap.put(filterCondition,isDisplay);
    }
    // 视图绑定
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TEXT, NUMBER and AMOUNT share the edit-text layout, and both choice types and DATE share
        // the select layout. Any view type not listed, including -1 from getItemViewType, gets the
        // blank layout.
        if (viewType == ComponentType.TEXT.ordinal() || viewType == ComponentType.NUMBER.ordinal() || viewType == ComponentType.AMOUNT.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeable_edittext, parent, false);
            return new EditTextHolder(view);
        }
        if (viewType == ComponentType.IMAGE.ordinal() || viewType == ComponentType.VIDEO.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeable_upload, parent, false);
            return new UploadHolder(view);
        }

        if (viewType == ComponentType.SINGLE_RADIO.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeable_radio, parent, false);
            return new RadioHolder(view);
        }

        if (viewType == ComponentType.MULTI_CHOICE.ordinal()||viewType == ComponentType.SINGLE_CHOICE.ordinal()||viewType == ComponentType.DATE.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeable_select, parent, false);
            return new SelectHolder(view);
        }
        if (viewType == ComponentType.LONG_TEXT.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeble_textarea, parent, false);
            return new TextAreaHolder(view);
        }
        if (viewType == ComponentType.LOCATION.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeable_location, parent, false);
            return new LocationHolder(view);
        }
        if (viewType == ComponentType.TABLE.ordinal()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeable_table, parent, false);
            return new TableHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_changeble_blank, parent, false);
        return new BlankHolder(view);
    }

    // ----数据变更回调接口----
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    /**
     * newValue depends on the row: the chosen text for radio rows, the item id for single choice,
     * the Option list for multi choice, and the formatted string for dates.
     */
    public interface OnItemChangeListener {
        void onItemChange(View view, ItemChangeContentDetailBean item, Object newValue);
    }
}
