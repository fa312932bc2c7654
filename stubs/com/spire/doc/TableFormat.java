/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: how a table is laid out on the
 * page, written into the table's properties with Apache POI.
 */
package com.spire.doc;

import com.spire.doc.documents.RowAlignment;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.poi.xwpf.usermodel.TableRowAlign;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;

public class TableFormat {

    private final XWPFTable table;

    TableFormat(XWPFTable table) {
        this.table = table;
    }

    /**
     * Text wraps around a floating table: the table's properties take a w:tblpPr as their first
     * child.
     */
    public void setWrapTextAround(boolean wrap) {
        XmlCursor cursor = table.getCTTbl().getTblPr().newCursor();
        QName floating = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tblpPr");
        boolean floats = cursor.toChild(floating);
        if (wrap && !floats) {
            cursor.toFirstContentToken();
            cursor.beginElement(floating);
            cursor.insertAttributeWithValue(new QName(floating.getNamespaceURI(), "vertAnchor"), "text");
            cursor.insertAttributeWithValue(new QName(floating.getNamespaceURI(), "horzAnchor"), "text");
        } else if (!wrap && floats) {
            cursor.removeXml();
        }
        cursor.dispose();
    }

    public void setHorizontalAlignment(RowAlignment alignment) {
        table.setTableAlignment(TableRowAlign.valueOf(alignment.name().toUpperCase()));
    }

    /**
     * The indent from the left margin, in points.
     */
    public void setLeftIndent(float indent) {
        CTTblPr properties = table.getCTTbl().getTblPr();
        CTTblWidth width = properties.isSetTblInd() ? properties.getTblInd() : properties.addNewTblInd();
        width.setW(BigInteger.valueOf((long) (indent * 20)));
        width.setType(STTblWidth.DXA);
    }
}
