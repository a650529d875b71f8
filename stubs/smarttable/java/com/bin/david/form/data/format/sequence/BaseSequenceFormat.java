// Stand-in for SmartTable's BaseSequenceFormat (com.bin.david.form): the text of a row-number cell.
package com.bin.david.form.data.format.sequence;

public abstract class BaseSequenceFormat {
    /** Text for row [position]; rows count from 1, the column-title row being row 1. */
    public abstract String format(Integer position);
}
