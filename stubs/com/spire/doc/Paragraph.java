/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: a paragraph, over Apache POI.
 */
package com.spire.doc;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;

public class Paragraph {

    private final XWPFParagraph paragraph;

    Paragraph(XWPFParagraph paragraph) {
        this.paragraph = paragraph;
    }

    public void appendText(String text) {
        paragraph.createRun().setText(text);
    }
}
