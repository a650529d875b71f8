/*
 * Builds and shows three kinds of bottom-sheet dialog through static methods: a single-choice
 * list, a multi-choice list with cancel and confirm, and a year, month and day picker. Options are
 * maps holding "id" and "name" strings, made with createItem, and choices go back through listener
 * callbacks. All three share one static dialog field, so a new sheet is refused while another is
 * showing, and closeBottomSheetDialog dismisses the current one and clears the field. Each show
 * method inflates its layout and wires its controls, then turns off dragging, sets the sheet to
 * 90% of screen height and sets a peek height before calling show.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomSheetDialogHelper {

    /**
     * The one sheet shared by every show method; only closeBottomSheetDialog clears it, so a sheet
     * closed in any other way stays here, fails the isShowing check and is replaced on the next
     * show.
     */
    private static BottomSheetDialog bottomSheetDialog;
    /**
     * The date text of the current picker sheet; updateSelectedDateText writes to it, so it must
     * be set before that method first runs.
     */
    private static TextView tvSelectedDate;

    /**
     * 创建一个表示选项的 Map，包含 id 和 name 字段。
     *
     * @param id   唯一标识符
     * @param name 显示名称
     * @return 包含 id 和 name 字段的 Map
     */
    public static Map<String, String> createItem(String id, String name) {
        // A new map on each call, so changing one item does not change another.
        Map<String, String> item = new HashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    /**
     * 顯示單選的 BottomSheetDialog，並通過觀察者模式返回選中項
     *
     * @param context 上下文
     * @param items   選項列表，每個項目為 Map，包含 id 和 name 鍵
     */
    public static void showSingleSelectBottomSheetDialog(Context context, String title, List<Map<String, String>> items, Map<String, String> selectedItem, SingleSelectAdapter.OnItemSelectedListener listener) {
        // 如果已存在顯示中的 bottomSheetDialog，則直接返回
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }
        // 初始化 BottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_with_list, null);
        bottomSheetDialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // 點擊取消按鈕關閉對話框
        ivClose.setOnClickListener(v -> closeBottomSheetDialog());

        // 設置 RecyclerView 佈局管理器和適配器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A pick reports to the caller first and then closes the sheet, so the caller's listener
        // runs while the sheet is still visible.
        SingleSelectAdapter adapter = new SingleSelectAdapter(context, items, selectedItem, (id, name) -> {
            listener.onItemSelected(id, name);
            closeBottomSheetDialog();
        });
        recyclerView.setAdapter(adapter);
        // 獲取 BottomSheet 根布局的高度
        View parentView = (View) view.getParent();
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        // With dragging off, the sheet cannot be pulled down or resized by touch, and it closes
        // through the close icon or a pick.
        bottomSheetBehavior.setDraggable(false);
        // 計算屏幕高度的 90%
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // 90% of screen height, truncated: a 2000px screen gives an 1800px sheet.
        parentView.getLayoutParams().height = (int) (screenHeight * 0.9);

        // 根據 item 數量動態計算 peekHeight，最大不超過 12 個項目
        int itemHeightInPx = dpToPx(context, 48); // 每個 item 的高度為 48dp 轉換為像素
        int maxItemsToShow = 12; // 設定最多顯示 12 個項目
        int itemCount = adapter.getItemCount(); // 獲取 item 數量
        int displayItemCount = Math.min(itemCount, maxItemsToShow); // 顯示項目數量不超過 maxItemsToShow

        // 基於 displayItemCount 動態調整 peekHeight
        int peekHeight = (itemHeightInPx * displayItemCount) + dpToPx(context, 100); // 100dp 為標題和關閉按鈕的高度
        Log.d("TAG", "当前个数" + peekHeight);
        bottomSheetBehavior.setPeekHeight(peekHeight); // 設置初始顯示高度

        bottomSheetDialog.show();
    }

    /**
     * 顯示多選的 BottomSheetDialog，並通過觀察者模式返回選中項目
     *
     * @param context 上下文
     * @param items   選項列表，每個項目為 Map，包含 id 和 name 鍵
     */
    public static void showMultiSelectBottomSheetDialog(Context context, String title, List<Map<String, String>> items, List<Map<String, String>> selectedItems, MultiSelectAdapter.OnSelectionChangedListener listener) {
        // 如果已存在顯示中的 bottomSheetDialog，則直接返回
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }

        // 初始化 BottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_mutil_dialog_with_list, null);
        bottomSheetDialog.setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        tvTitle.setText(title);

        // 暂存选中的 items
        final List<Map<String, String>> tempSelectedItems = selectedItems;
        // The button's tag holds the selection that confirm will report; it starts as the caller's
        // own list, so confirming with no change returns that same list.
        btnConfirm.setTag(tempSelectedItems);
        // 点击取消按钮关闭对话框
        btnCancel.setOnClickListener(v -> closeBottomSheetDialog());

        // 设置 RecyclerView 布局管理器和适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MultiSelectAdapter adapter = new MultiSelectAdapter(context, items, selectedItems, newSelectedItems -> {
            // 更新临时选中的 items
            btnConfirm.setTag(newSelectedItems);
        });
        recyclerView.setAdapter(adapter);

        // 点击确认按钮时，返回选中的项目
        btnConfirm.setOnClickListener(v -> {
            // Only lists are put in this tag, so the unchecked cast matches; a null starting
            // selection with no later change reports nothing, but the sheet still closes.
            List<Map<String, String>> confirmedItems = (List<Map<String, String>>) btnConfirm.getTag();
            if (confirmedItems != null) {
                listener.onSelectionChanged(confirmedItems);
            }
            closeBottomSheetDialog();
        });

        // 获取 BottomSheet 根布局的高度
        View parentView = (View) view.getParent();
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        bottomSheetBehavior.setDraggable(false); // 禁用滑动关闭
        // 计算屏幕高度的 90%
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        parentView.getLayoutParams().height = (int) (screenHeight * 0.9);

        // 根据 item 数量动态计算 peekHeight，最大不超过 12 个项目
        int itemHeightInPx = dpToPx(context, 48); // 每个 item 的高度为 48dp 转换为像素
        int maxItemsToShow = 12; // 最多显示 12 个项目
        int itemCount = adapter.getItemCount(); // 获取 item 数量
        int displayItemCount = Math.min(itemCount, maxItemsToShow); // 显示项目数量不超过 maxItemsToShow

        // 基于 displayItemCount 动态调整 peekHeight
        int peekHeight = (itemHeightInPx * displayItemCount) + dpToPx(context, 100); // 100dp 为标题和按钮的高度
        Log.d("TAG", "当前个数" + peekHeight);
        bottomSheetBehavior.setPeekHeight(peekHeight); // 设置初始显示高度

        bottomSheetDialog.show();
    }

    // 定義日期選擇模式枚舉
    public enum DatePickerMode {
        YEAR_ONLY,       // 只显示年
        YEAR_MONTH,      // 显示年、月
        YEAR_MONTH_DAY   // 显示年、月、日
    }

    // 定義選擇回調接口
    public interface OnDateSelectedListener {
        /**
         * Receives the confirmed date as zero-padded strings: a four-digit year, a two-digit month
         * counted from 1 and a two-digit day.
         */
        void onDateSelected(String year, String month, String day);
    }

    /**
     * Opens a date sheet set to today; the text line follows each change, and confirm reports the
     * picker's values and then closes. The mode only hides spinners and shortens the text; the
     * picker still holds a full date, and confirm always reports a day.
     */
    public static void showBottomSheetDatePicker(Context context, DatePickerMode mode, OnDateSelectedListener listener) {
        // 如果 bottomSheetDialog 已存在且正在顯示，直接返回
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }

        // 初始化 BottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_date_picker, null);
        bottomSheetDialog.setContentView(view);

        DatePicker datePicker = view.findViewById(R.id.datePicker);
        tvSelectedDate = view.findViewById(R.id.tvSelectedDate); // 顯示選中日期的文字區域
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        // 獲取當前日期作爲初始選中日期
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, the same as DatePicker.init and getMonth, so the value
        // passes through unchanged.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 監聽日期變化，更新 tvSelectedDate 的文字
        datePicker.init(currentYear, currentMonth, currentDay, (DatePicker.OnDateChangedListener) (view1, year, monthOfYear, dayOfMonth) -> {
            // 更新顯示的日期文字
            updateSelectedDateText(year, monthOfYear, dayOfMonth, mode);
        });

        // 配置 DatePicker 模式
        switch (mode) {
            case YEAR_ONLY:
                // 隱藏月份和日期
                datePicker.findViewById(Resources.getSystem().getIdentifier("month", "id", "android")).setVisibility(View.GONE);
                datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                // 隱藏日期
                datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                break;
            case YEAR_MONTH_DAY:
            default:
                // 默認顯示年、月、日
                break;
        }

        // 初始化顯示選中的日期
        updateSelectedDateText(currentYear, currentMonth, currentDay, mode);

        // 点击取消按钮关闭对話框
        btnCancel.setOnClickListener(v -> closeBottomSheetDialog());

        // 点击确认按钮，返回选择的日期
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // The zero-based month gets 1 added, and each part is padded: year 987 becomes
                // "0987", month index 2 becomes "03", day 5 becomes "05".
                String year = String.format("%04d", datePicker.getYear());
                String month = String.format("%02d", datePicker.getMonth() + 1);
                String day = String.format("%02d", datePicker.getDayOfMonth());
                listener.onDateSelected(year, month, day);
            }
            closeBottomSheetDialog();
        });

        // 获取 BottomSheet 根布局的高度
        View parentView = (View) view.getParent();
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        bottomSheetBehavior.setDraggable(false); // 禁用滑动关闭
        // 计算屏幕高度的 90%
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        parentView.getLayoutParams().height = (int) (screenHeight * 0.9);
        // 设置 BottomSheet 的高度
        int peekHeight = dpToPx(context, 350);
        bottomSheetBehavior.setPeekHeight(peekHeight); // 设置初始显示高度
        bottomSheetDialog.show();
    }

    // 更新顯示的日期文字
    private static void updateSelectedDateText(int year, int month, int day, DatePickerMode mode) {
        String formattedDate;
        // Unlike the confirmed strings these parts are not padded: month index 0 shows as 1月 and
        // day 5 as 5日, and the mode decides how many parts appear.
        switch (mode) {
            case YEAR_ONLY:
                formattedDate = year + "年";
                break;
            case YEAR_MONTH:
                formattedDate = year + "年" + (month + 1) + "月"; // 月份需要加1
                break;
            case YEAR_MONTH_DAY:
            default:
                formattedDate = year + "年" + (month + 1) + "月" + day + "日"; // 月份需要加1
                break;
        }
        tvSelectedDate.setText(formattedDate);
    }

    /**
     * 關閉 BottomSheetDialog
     */
    public static void closeBottomSheetDialog() {
        // Only a showing dialog is dismissed and cleared; calling this when no sheet is showing
        // does nothing.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    /**
     * 將 dp 轉換爲像素
     *
     * @param dp      dp 值
     * @param context 上下文
     * @return 像素值
     */
    private static int dpToPx(Context context, int dp) {
        // The cast truncates: 48dp at density 2.75 is 132px and 100dp is 275px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
