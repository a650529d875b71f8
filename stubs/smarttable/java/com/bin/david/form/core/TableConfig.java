// Stand-in for SmartTable's TableConfig (com.bin.david.form): what parts a table shows, their paddings (px), backgrounds and title style.
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

public class TableConfig {

    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean fixedYSequence;
    IBackgroundFormat columnTitleBackground;
    IBackgroundFormat countBackground;
    FontStyle columnTitleStyle;
    int horizontalPadding = 10;
    int verticalPadding = 10;
    int columnTitleHorizontalPadding = 10;
    int columnTitleVerticalPadding = 10;

    /** Whether a row with the table's name is drawn above the columns. */
    public void setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
    }

    /** Whether a row of column letters (A, B, C, ...) is drawn above the column titles. */
    public void setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
    }

    /** Whether the row-number column stays in place while the columns scroll sideways. */
    public void setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
    }

    public void setColumnTitleBackground(IBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
    }

    /** Background of a count (totals) row; no table of this stand-in has one, so it is only kept. */
    public void setCountBackground(IBackgroundFormat countBackground) {
        this.countBackground = countBackground;
    }

    public void setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public void setColumnTitleHorizontalPadding(int columnTitleHorizontalPadding) {
        this.columnTitleHorizontalPadding = columnTitleHorizontalPadding;
    }

    public void setColumnTitleVerticalPadding(int columnTitleVerticalPadding) {
        this.columnTitleVerticalPadding = columnTitleVerticalPadding;
    }
}
