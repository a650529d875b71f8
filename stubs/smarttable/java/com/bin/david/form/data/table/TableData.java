// Stand-in for SmartTable's TableData (com.bin.david.form): the rows, the columns and the formats of one table.
package com.bin.david.form.data.table;

import com.bin.david.form.data.TableInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.BaseSequenceFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {

    private final String tableName;
    private final List<T> t;
    private final List<Column<?>> columns;
    private final TableInfo tableInfo = new TableInfo();
    private BaseSequenceFormat ySequenceFormat;
    private TitleImageDrawFormat titleDrawFormat;

    public TableData(String tableName, List<T> t, Column<?>... columns) {
        this.tableName = tableName;
        this.t = t == null ? new ArrayList<>() : t;
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column<?>> getColumns() {
        return columns;
    }

    /** Number of data rows. */
    public int getLineSize() {
        return t.size();
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public BaseSequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    /** Text of the row-number cells; without one a row shows its position. */
    public void setYSequenceFormat(BaseSequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }

    public TitleImageDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    /** How column titles are drawn; without one they are plain text. */
    public void setTitleDrawFormat(TitleImageDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }
}
