/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: a table with the members that
 * control.ContractFile calls, over Apache POI.
 */
package com.spire.doc;

import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

public class Table {

    final XWPFTable table;
    private final TableFormat tableFormat;
    private float defaultRowHeight;

    Table(XWPFTable table) {
        this.table = table;
        tableFormat = new TableFormat(table);
    }

    /**
     * The height in points that resetCells gives each row.
     */
    public void setDefaultRowHeight(float height) {
        defaultRowHeight = height;
    }

    public TableFormat getTableFormat() {
        return tableFormat;
    }

    /**
     * Drops every row and lays out rows by columns empty cells.
     */
    public void resetCells(int rows, int columns) {
        while (table.getNumberOfRows() > 0) {
            table.removeRow(0);
        }
        for (int i = 0; i < rows; i++) {
            XWPFTableRow row = table.createRow();
            row.setHeight((int) (defaultRowHeight * 20));
            while (row.getTableCells().size() < columns) {
                row.addNewTableCell();
            }
        }
    }

    public TableCell get(int row, int column) {
        return new TableCell(table.getRow(row).getCell(column));
    }
}
