// Stand-in for SmartTable's OnColumnClickListener (com.bin.david.form): told when a column title is tapped.
package com.bin.david.form.listener;

import com.bin.david.form.data.column.ColumnInfo;

public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
