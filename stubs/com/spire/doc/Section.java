/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: a part of a document that tables
 * are added to, over Apache POI.
 */
package com.spire.doc;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class Section {

    private final XWPFDocument document;

    Section(XWPFDocument document) {
        this.document = document;
    }

    /**
     * A new table at the end of the document, with single-line borders when showBorder is set.
     */
    public Table addTable(boolean showBorder) {
        Table table = new Table(document.createTable());
        if (!showBorder) {
            table.table.removeBorders();
        }
        return table;
    }
}
