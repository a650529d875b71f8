// Stand-in for SmartTable's ColumnInfo (com.bin.david.form): which column a click on the title row hit.
package com.bin.david.form.data.column;

public class ColumnInfo {
    public final Column<?> column;

    public ColumnInfo(Column<?> column) {
        this.column = column;
    }
}
