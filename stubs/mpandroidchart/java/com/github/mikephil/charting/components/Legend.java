// Stand-in for MPAndroidChart's Legend: the chart's legend switch and text colour (this stand-in draws no legend).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
