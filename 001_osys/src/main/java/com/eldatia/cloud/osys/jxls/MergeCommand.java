/*
 * A Jxls command that renders its one area, then merges a block at the command's cell. The block
 * is sized by cols/rows or, when those are absent, by the rendered area, and the merge is written
 * straight into the POI workbook.
 */
package com.eldatia.cloud.osys.jxls;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.jxls.command.AbstractCommand;
import org.jxls.common.CellRef;
import org.jxls.common.Context;
import org.jxls.common.Size;
import org.jxls.transform.poi.PoiTransformer;

/**
 * 合并单元格：jx:merge(lastCell="..." [cols="列数" rows="行数"])，先处理区域，再合并起始格起 cols×rows 的单元格，
 * 未给 cols/rows 时合并处理后的整个区域
 */
public class MergeCommand extends AbstractCommand {

    /**
     * Attribute text that is parsed only in applyAt; a non-numeric value throws
     * NumberFormatException there.
     */
    private String cols;
    private String rows;

    @Override
    public String getName() {
        return "merge";
    }

    @Override
    public Size applyAt(CellRef cellRef, Context context) {
        // Rendering first means size also covers any rows that a loop inside the area produced.
        Size size = getAreaList().get(0).applyAt(cellRef, context);
        int width = cols == null ? size.getWidth() : Integer.parseInt(cols);
        int height = rows == null ? size.getHeight() : Integer.parseInt(rows);
        // A 1×1 block needs no merged region, so nothing is added for it.
        if (width > 1 || height > 1) {
            Sheet sheet = ((PoiTransformer) getTransformer()).getWorkbook().getSheet(cellRef.getSheetName());
            // Bounds are inclusive: cols="3" at row 4, col 2 merges row 4 and cols 2 to 4.
            sheet.addMergedRegion(new CellRangeAddress(cellRef.getRow(), cellRef.getRow() + height - 1,
                    cellRef.getCol(), cellRef.getCol() + width - 1));
        }
        return size;
    }

    public String getCols() {
        return cols;
    }

    public void setCols(String cols) {
        this.cols = cols;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
