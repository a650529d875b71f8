package com.ixrazo.xlb.map;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.eventbus.AddLandlordEvent;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.widget.DialogMapPromptView;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter> implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {

    private static final String[] CHINESE_NUMBERS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] SMALL_UNITS = {"", "拾", "佰", "仟"};
    private static final String[] BIG_UNITS = {"", "万", "亿", "兆"};

    private boolean isEdit;
    private boolean isFromDetail;
    private int someIndex;

    private void initBottomView() {
        LinearLayout buttonContainer = findViewById(R.id.button_container);

        LinearLayout deleteLayout = new LinearLayout(this);
        // Fixed ids let the listeners below be attached through findViewById once the views are in
        // the container.
        deleteLayout.setId(10001);
        deleteLayout.setOrientation(LinearLayout.VERTICAL);
        deleteLayout.setGravity(Gravity.CENTER);

        deleteLayout.setBackgroundColor(getResources().getColor(R.color.white));
        deleteLayout.setPadding(0, 0, 0, 0);

        ImageView deleteIcon = new ImageView(this);
        deleteIcon.setImageResource(R.drawable.btn_map_bottom_delete);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(24), dpToPx(24));
        iconParams.gravity = Gravity.CENTER;
        deleteIcon.setLayoutParams(iconParams);
        deleteLayout.addView(deleteIcon);

        TextView deleteText = new TextView(this);
        deleteText.setText("删除");
        deleteText.setTextColor(getResources().getColor(R.color.black));
        deleteText.setTextSize(14);
        deleteText.setGravity(Gravity.CENTER);
        deleteLayout.addView(deleteText);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(94), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = dpToPx(8);
        deleteLayout.setLayoutParams(layoutParams);

        buttonContainer.addView(deleteLayout);

        Button submitButton = new Button(this);
        submitButton.setId(10002);
        submitButton.setText("保存");
        submitButton.setTextSize(16);
        submitButton.setTypeface(null, android.graphics.Typeface.BOLD);
        submitButton.setBackground(getResources().getDrawable(R.drawable.map_point_submit));
        submitButton.setTextColor(getResources().getColor(R.color.white));
        submitButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        buttonContainer.addView(submitButton);

        TextView titleView = findViewById(R.id.title_tv);

        // When adding rather than editing, the delete block is hidden and the save button takes
        // the full row width.
        if (!isEdit) {
            titleView.setText("新增房东");
            deleteLayout.setVisibility(View.GONE);
            submitButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            titleView.setText("编辑房东");
        }

        findViewById(deleteLayout.getId()).setOnClickListener(this);
        findViewById(submitButton.getId()).setOnClickListener(this);
    }


    private String convertToChineseCapital(BigDecimal number) {
        StringBuilder chineseNumber = new StringBuilder();
        // Negative amounts get a 负 prefix and are then converted as their absolute value.
        if (number.signum() < 0) {
            chineseNumber.append("负");
            number = number.abs();
        }
        String numberStr = number.toPlainString();
        String[] parts = numberStr.split("\\.");
        String integerPart = parts[0];
        String decimalPart = parts.length > 1 ? parts[1] : "";

        // Process the integer part in groups of four digits, from the lowest group upwards
        int unitIndex = 0;
        // Integer digits are taken four at a time from the right, each group getting 拾/佰/仟 and
        // then 万/亿/兆 by group index, so the integer part may have at most sixteen digits. For
        // example, 10005 gives "零伍" for the low group and "壹万" for the next, joined as "壹万零伍".
        while (!integerPart.isEmpty()) {
            int length = Math.min(4, integerPart.length());
            String part = integerPart.substring(integerPart.length() - length);
            integerPart = integerPart.substring(0, integerPart.length() - length);
            StringBuilder partChinese = new StringBuilder();
            boolean needZero = false;
            for (int i = 0; i < part.length(); i++) {
                int digit = part.charAt(part.length() - 1 - i) - '0';
                if (digit != 0) {
                    partChinese.insert(0, CHINESE_NUMBERS[digit] + SMALL_UNITS[i]);
                    needZero = true;
                } else {
                    // A zero is written only after a nonzero digit lower in the group, and only
                    // once in a row. This is what puts the single 零 between groups, as in 壹万零伍.
                    if (needZero && !partChinese.toString().startsWith("零")) {
                        partChinese.insert(0, "零");
                    }
                }
            }
            // An all-zero group gets neither digits nor a big unit, so 100000000 reads 壹亿 rather
            // than 壹亿零万.
            if (needZero) {
                partChinese.append(BIG_UNITS[unitIndex]);
            }
            chineseNumber.insert(0, partChinese);
            unitIndex++;
        }
        String integerChinese = chineseNumber.toString().replaceAll("零+", "零");
        if (integerChinese.endsWith("零") && integerChinese.length() > 1) {
            integerChinese = integerChinese.substring(0, integerChinese.length() - 1);
        }

        // An input of zero leaves every group empty, so 零 is supplied here.
        if (integerChinese.isEmpty()) {
            integerChinese = "零";
        }

        StringBuilder decimalChinese = new StringBuilder();
        if (!decimalPart.isEmpty()) {
            // Only the first two decimal digits are used, truncated rather than rounded. Trailing
            // zeros in the scale still count, so 1.50 gives 壹元伍角零分 and 1.00 gives 壹元零角零分, not 元整.
            for (int i = 0; i < Math.min(decimalPart.length(), 2); i++) {
                int digit = decimalPart.charAt(i) - '0';
                decimalChinese.append(CHINESE_NUMBERS[digit]);
                if (i == 0) {
                    decimalChinese.append("角");
                } else if (i == 1) {
                    decimalChinese.append("分");
                }
            }
        }

        if (decimalChinese.length() > 0) {
            return integerChinese + "元" + decimalChinese.toString();
        } else {
            return integerChinese + "元整";
        }
    }


    private SpannableStringBuilder applyColorToChineseCapital(String chineseCapital) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(chineseCapital);
        for (int i = 0; i < chineseCapital.length(); i++) {
            char c = chineseCapital.charAt(i);
            // 万 and 仟 are drawn in orange, and every other character in a translucent dark color.
            if (c == '万' || c == '仟') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F00")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#731E2126")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private void showPromptDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, "若存在分租，请填写分组后的租金");
    }

    private void showPromptRentDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, "指实际承租金额(需去除分租租金)");
    }


    protected void showInfoDialog(View.OnClickListener onclick, String info) {
        DialogMapPromptView.Builder builder = new DialogMapPromptView.Builder(this);
        builder.setButtonConfirm("知道了", onclick);
        builder.setInfo(info);
        builder.create().show();
    }

    private void showDeleteDialog() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromDetail) {
                    showCenterToast("删除成功");
                }
                // Waiting one second lets the 删除成功 toast appear before the activity finishes.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFromDetail) {
                            deleteAddLandlord();
                        } else {
                            HashMap<String, Object> data = new HashMap<>();
                            // A negative index is clamped so the event never carries a value below
                            // 0.
                            if (someIndex < 0) {
                                someIndex = 0;
                            }
                            data.put("someIndex", someIndex);
                            EventBus.getDefault().post(new AddLandlordEvent("DELETE_LANDLORD", data));
                            finish();
                        }
                    }
                }, 1000);
            }
        }, "确定删除该房东?");
    }

    protected void showInfoDeleteDialog(View.OnClickListener onclick, String info) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onclick);
        builder.setTitle(info);
        builder.create().show();
    }
    public class NumberInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The new text is appended to the whole current text, whatever the cursor position.
            // For a digits-only check, position does not change the outcome.
            String builder = dest.toString() +
                    source.toString();
            if (builder.matches("^\\d*$")) {
                return null;
            }
            return "";
        }
    }
    public class NumberDecimalInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String builder = dest.toString() +
                    source.toString();

            // The combined text may hold at most one dot, anywhere, with any number of digits on
            // each side.
            if (builder.matches("^\\d*\\.?\\d*$")) {
                return null;
            }
            return "";
        }
    }
    public class DecimalInputFilter implements InputFilter {

        private final int maxIntegerDigits;
        private final int maxDecimalDigits;
        private final String regex;

        public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
            this.maxIntegerDigits = maxIntegerDigits;
            this.maxDecimalDigits = maxDecimalDigits;
            // With (8, 2) this is ^\d{0,8}(\.\d{0,2})?$. It accepts "", ".5" and "123.4" and
            // rejects "123.456".
            regex = "^\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxDecimalDigits + "})?$";
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Text as it would read after the edit is applied
            CharSequence input = dest.toString().substring(0, dstart) + source + dest.toString().substring(dend);


            // Returning null keeps the edit as typed, and "" drops the inserted text.
            if (input.toString().matches(regex)) {

                return null;
            } else {

                return "";
            }
        }
    }
}
