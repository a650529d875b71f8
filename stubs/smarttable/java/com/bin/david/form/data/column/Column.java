// Stand-in for SmartTable's Column (com.bin.david.form): a titled column whose cells show one field, found by name, of each row object.
package com.bin.david.form.data.column;

import android.graphics.Paint;

import java.lang.reflect.Field;

public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private boolean fixed;
    private int width;
    private Paint.Align textAlign = Paint.Align.CENTER;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isFixed() {
        return fixed;
    }

    /** A fixed column stays in place while the other columns scroll sideways. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getWidth() {
        return width;
    }

    /** Column width in px; 0 (the default) sizes the column to its widest text. */
    public void setWidth(int width) {
        this.width = width;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    /** The cell text for [row]: its field named fieldName (declared in its class or a superclass), "" for null. */
    public String format(Object row) {
        if (row == null) return "";
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(row);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass().getName());
    }
}
