/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: a table cell, over Apache POI.
 */
package com.spire.doc;

import org.apache.poi.xwpf.usermodel.XWPFTableCell;

public class TableCell {

    private final XWPFTableCell cell;

    TableCell(XWPFTableCell cell) {
        this.cell = cell;
    }

    /**
     * A new cell holds one empty paragraph, which is handed out first.
     */
    public Paragraph addParagraph() {
        if (cell.getParagraphs().size() == 1 && cell.getParagraphArray(0).getRuns().isEmpty()) {
            return new Paragraph(cell.getParagraphArray(0));
        }
        return new Paragraph(cell.addParagraph());
    }
}
