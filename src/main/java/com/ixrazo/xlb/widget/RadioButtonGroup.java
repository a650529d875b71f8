/*
 * A compound view that inflates a layout holding a RadioGroup, fills it with one RadioButton per
 * label/value option, and reports the chosen option's value to a listener. Options come from the
 * optionLabels and optionValues XML attributes read during construction, or from later setOptions
 * calls. Each button stores its value as its tag, and the checked-change callback reads that tag
 * back. Any exception during setup is logged and not rethrown.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonGroup extends LinearLayout {

    private RadioGroup radioGroup;
    /**
     * May be null; selections made while it is null are not reported later.
     */
    private OnOptionSelectedListener listener;

    public RadioButtonGroup(Context context) {
        super(context);
        android.util.Log.d("RadioButtonGroup", "RadioButtonGroup initialized");
        // Passing null attrs means no options are read from XML here, so options must come from
        // setOptions.
        init(context, null);
    }

    public RadioButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.util.Log.i("RadioButtonGroup", "RadioButtonGroup initialized");
        init(context, attrs);
    }

    public RadioButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        android.util.Log.i("RadioButtonGroup", "RadioButtonGroup initialized");
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        android.util.Log.i("RadioButtonGroup", "RadioButtonGroup initialized");
        try {
            // Attaching to this view puts the inflated children under it, which the findViewById
            // call below depends on.
            LayoutInflater.from(context).inflate(R.layout.radio_button_group, this, true);
            android.util.Log.e("RadioButtonGroup", "Layout inflated successfully");
            radioGroup = findViewById(R.id.radio_group);
            
            // The listener field is read at callback time, so setOnOptionSelectedListener may be
            // called before or after options exist.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (listener != null) {
                    // When the check is cleared, checkedId is -1, findViewById returns null, and
                    // nothing is reported.
                    RadioButton selectedButton = findViewById(checkedId);
                    if (selectedButton != null) {
                        listener.onOptionSelected((String) selectedButton.getTag());
                    }
                }
            });

            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButtonGroup);
                
                CharSequence[] labels = typedArray.getTextArray(R.styleable.RadioButtonGroup_optionLabels);
                CharSequence[] values = typedArray.getTextArray(R.styleable.RadioButtonGroup_optionValues);

                // Buttons are built only when both arrays exist and match in length; for example,
                // 3 labels with 2 values yields no buttons, only a log entry.
                if (labels != null && values != null && labels.length == values.length) {
                    List<Option> options = new ArrayList<>();
                    for (int i = 0; i < labels.length; i++) {
                        options.add(new Option(labels[i].toString(), values[i].toString()));
                    }
                    setOptions(options);
                } else {
                    android.util.Log.i("RadioButtonGroup", "Labels or values are null/invalid");
                }
                
                typedArray.recycle();
            }
        } catch (Exception e) {
            android.util.Log.e("RadioButtonGroup", "Error initializing RadioButtonGroup", e);
        }
    }

    public void setOptions(List<Option> options) {
        // Replaces rather than appends, so calling with 2 options and then 3 leaves 3 buttons; it
        // needs radioGroup set by init.
        radioGroup.removeAllViews(); // Clear existing options
        for (Option option : options) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(option.getLabel());
            // The selection callback casts this tag to String and passes it on.
            radioButton.setTag(option.getValue()); // Store value as tag
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT));

            // Apply custom background drawable
            radioButton.setBackgroundResource(R.drawable.radio_button_selector);
            radioButton.setTextColor(getResources().getColorStateList(R.color.radio_button_text_selector));

            radioGroup.addView(radioButton);
        }
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String value);
    }

    // Simple class to represent an option
    public static class Option {
        /**
         * Both fields are final, so an Option cannot change after it is built.
         */
        private final String label;
        private final String value;

        public Option(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
