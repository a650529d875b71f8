// Stand-in for SmartTable's SmartTable view (com.bin.david.form): lays out a TableData's columns and rows and draws them on its Canvas, with row numbers, fixed columns, sideways scrolling and title taps.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;

import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final GestureDetector gestures;
    private TableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;

    // layout of the current table, in px
    private int[] widths;
    private int seqWidth, tableTitleHeight, xSeqHeight, titleRowHeight, rowHeight, tableWidth, tableHeight, fixedRight;
    private int scrollOffset;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#E5E6EB"));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return tableData != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                int max = Math.max(0, tableWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
                // Only a mostly sideways drag moves the table in this stub, clamped between 0 and
                // the width it overflows the view by; SmartTable in the library also scrolls
                // vertically through its content, which this stub never does.
                if (Math.abs(dx) <= Math.abs(dy) || max == 0) return false;
                scrollOffset = Math.max(0, Math.min(max, scrollOffset + Math.round(dx)));
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Column<?> column = titleColumnAt(e.getX() - getPaddingLeft(), e.getY() - getPaddingTop());
                if (column == null || onColumnClickListener == null) return false;
                onColumnClickListener.onClick(new ColumnInfo(column));
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /** Shows [tableData]: lays it out at once (its TableInfo gets the table's bounds) and redraws. */
    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollOffset = 0;
        layoutTable();
        requestLayout();
        invalidate();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    private String sequence(int position) {
        return tableData.getYSequenceFormat() != null ? tableData.getYSequenceFormat().format(position) : String.valueOf(position);
    }

    private static String letters(int index) {
        StringBuilder s = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) s.insert(0, (char) ('A' + (i - 1) % 26));
        return s.toString();
    }

    private static int textHeight(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    private int textWidth(Paint paint, String text) {
        return (int) Math.ceil(paint.measureText(text == null ? "" : text));
    }

    private void layoutTable() {
        TableData<T> data = tableData;
        if (data == null) return;
        new FontStyle().fillPaint(contentPaint);
        (config.columnTitleStyle != null ? config.columnTitleStyle : new FontStyle()).fillPaint(titlePaint);
        List<Column<?>> columns = data.getColumns();
        List<T> rows = data.getT();
        TitleImageDrawFormat titleFormat = data.getTitleDrawFormat();
        rowHeight = textHeight(contentPaint) + 2 * config.verticalPadding;
        titleRowHeight = textHeight(titlePaint);
        widths = new int[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            Column<?> column = columns.get(i);
            int[] title = titleFormat != null ? titleFormat.measure(column, titlePaint)
                    : new int[]{textWidth(titlePaint, column.getColumnName()), textHeight(titlePaint)};
            titleRowHeight = Math.max(titleRowHeight, title[1]);
            int width = title[0] + 2 * config.columnTitleHorizontalPadding;
            for (T row : rows) width = Math.max(width, textWidth(contentPaint, column.format(row)) + 2 * config.horizontalPadding);
            widths[i] = column.getWidth() > 0 ? column.getWidth() : width;
        }
        titleRowHeight += 2 * config.columnTitleVerticalPadding;
        seqWidth = 0;
        for (int p = 1; p <= rows.size() + 1; p++) seqWidth = Math.max(seqWidth, textWidth(contentPaint, sequence(p)));
        seqWidth += 2 * config.horizontalPadding;
        String name = data.getTableName();
        tableTitleHeight = config.showTableTitle && name != null && !name.isEmpty() ? rowHeight : 0;
        xSeqHeight = config.showXSequence ? rowHeight : 0;
        tableWidth = seqWidth;
        for (int w : widths) tableWidth += w;
        tableHeight = tableTitleHeight + xSeqHeight + titleRowHeight + rows.size() * rowHeight;
        fixedRight = config.fixedYSequence ? seqWidth : 0;
        for (int i = 0, x = seqWidth; i < columns.size() && columns.get(i).isFixed(); i++) fixedRight = x += widths[i];
        data.getTableInfo().getTableRect().set(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + tableWidth, getPaddingTop() + tableHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + (tableData != null ? tableWidth : 0);
        int h = getPaddingTop() + getPaddingBottom() + (tableData != null ? tableHeight : 0);
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** The column whose title cell holds the point (in table coordinates), or null. */
    private Column<?> titleColumnAt(float x, float y) {
        if (tableData == null) return null;
        int top = tableTitleHeight + xSeqHeight;
        if (y < top || y >= top + titleRowHeight) return null;
        List<Column<?>> columns = tableData.getColumns();
        int left = seqWidth;
        for (int i = 0; i < columns.size(); i++) {
            Column<?> column = columns.get(i);
            float at = column.isFixed() ? x : x + scrollOffset;
            if ((column.isFixed() || x >= fixedRight) && at >= left && at < left + widths[i]) return column;
            left += widths[i];
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TableData<T> data = tableData;
        if (data == null || widths == null) return;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (tableTitleHeight > 0) {
            cell(canvas, new Rect(0, 0, Math.min(tableWidth, viewWidth), tableTitleHeight), data.getTableName(), Paint.Align.CENTER, contentPaint);
        }
        int top = tableTitleHeight;
        List<Column<?>> columns = data.getColumns();
        for (int pass = 0; pass < 2; pass++) {
            boolean fixedPass = pass == 1;
            canvas.save();
            if (!fixedPass) canvas.clipRect(fixedRight, 0, Math.max(fixedRight, viewWidth), tableHeight);
            if (config.fixedYSequence == fixedPass) drawSequence(canvas, fixedPass ? 0 : -scrollOffset, top);
            int x = seqWidth;
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).isFixed() == fixedPass) drawColumn(canvas, i, fixedPass ? x : x - scrollOffset, top);
                x += widths[i];
            }
            canvas.restore();
        }
        canvas.restore();
    }

    private void drawSequence(Canvas canvas, int x, int top) {
        int y = top;
        if (xSeqHeight > 0) {
            cell(canvas, new Rect(x, y, x + seqWidth, y + xSeqHeight), "", Paint.Align.CENTER, contentPaint);
            y += xSeqHeight;
        }
        Rect title = new Rect(x, y, x + seqWidth, y + titleRowHeight);
        if (config.columnTitleBackground != null) config.columnTitleBackground.drawBackground(canvas, title, fillPaint);
        cell(canvas, title, sequence(1), Paint.Align.CENTER, titlePaint);
        y += titleRowHeight;
        for (int i = 0; i < tableData.getLineSize(); i++, y += rowHeight) {
            cell(canvas, new Rect(x, y, x + seqWidth, y + rowHeight), sequence(i + 2), Paint.Align.CENTER, contentPaint);
        }
    }

    private void drawColumn(Canvas canvas, int index, int x, int top) {
        Column<?> column = tableData.getColumns().get(index);
        int w = widths[index];
        int y = top;
        if (xSeqHeight > 0) {
            cell(canvas, new Rect(x, y, x + w, y + xSeqHeight), letters(index), Paint.Align.CENTER, contentPaint);
            y += xSeqHeight;
        }
        Rect title = new Rect(x, y, x + w, y + titleRowHeight);
        if (config.columnTitleBackground != null) config.columnTitleBackground.drawBackground(canvas, title, fillPaint);
        if (tableData.getTitleDrawFormat() != null) {
            tableData.getTitleDrawFormat().draw(canvas, column, title, titlePaint);
            canvas.drawRect(title, gridPaint);
        } else {
            cell(canvas, title, column.getColumnName(), Paint.Align.CENTER, titlePaint);
        }
        y += titleRowHeight;
        for (T row : tableData.getT()) {
            cell(canvas, new Rect(x, y, x + w, y + rowHeight), column.format(row), column.getTextAlign(), contentPaint);
            y += rowHeight;
        }
    }

    /** Draws [text] in [rect] (aligned, padded, vertically centred) and the cell's grid lines. */
    private void cell(Canvas canvas, Rect rect, String text, Paint.Align align, Paint paint) {
        paint.setTextAlign(align);
        float x = align == Paint.Align.LEFT ? rect.left + config.horizontalPadding
                : align == Paint.Align.RIGHT ? rect.right - config.horizontalPadding : rect.centerX();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.drawText(text, x, rect.centerY() - (fm.ascent + fm.descent) / 2f, paint);
        canvas.drawRect(rect, gridPaint);
    }
}
