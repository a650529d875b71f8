/*
 * Builds the whole sheet once in the constructor and keeps only the dialog, so show() merely
 * displays it and a later show() finds the wheels where they were left. Year and month changes
 * both go through updateDays, which resizes the day wheel to the chosen month. OK reads the three
 * wheel values at tap time and calls the listener if one was given, and both buttons dismiss the
 * sheet.
 */
package com.ixrazo.xlb.utils;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.databinding.ViewTimePickerBinding;

import java.util.Calendar;

/**
 * Bottom sheet with year, month and day wheels (layout view_time_picker), starting at today. The
 * day wheel follows the chosen month's length. OK reports year, month (1-12) and day, then closes.
 */
public class TimePickerCustom {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int year, int month, int day);
    }

    private final BottomSheetDialog dialog;

    public TimePickerCustom(Context context, String title, OnTimeSelectedListener listener) {
        dialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        ViewTimePickerBinding binding = ViewTimePickerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.title.setText(title);

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // The year wheel spans ten years either side of the current one, 21 values in all.
        binding.year.setMinValue(year - 10);
        binding.year.setMaxValue(year + 10);
        binding.year.setValue(year);
        binding.month.setMinValue(1);
        binding.month.setMaxValue(12);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-12 wheel.
        binding.month.setValue(today.get(Calendar.MONTH) + 1);
        binding.day.setMinValue(1);
        // The day range is set before today's day is applied, so that value lands inside this
        // month's length.
        updateDays(binding);
        binding.day.setValue(today.get(Calendar.DAY_OF_MONTH));

        binding.year.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays(binding));
        binding.month.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays(binding));
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        binding.ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelected(binding.year.getValue(), binding.month.getValue(), binding.day.getValue());
            }
            dialog.dismiss();
        });
    }

    private static void updateDays(ViewTimePickerBinding binding) {
        // clear() drops the current time fields so only year, month and day 1 decide the month,
        // and the wheel's 1-12 month goes back to Calendar's 0-based form. February of a leap year
        // yields 29 and April yields 30, so a day of 31 is pulled down when April is chosen.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(binding.year.getValue(), binding.month.getValue() - 1, 1);
        binding.day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }
}
