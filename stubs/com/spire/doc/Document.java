/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: a Word document with the members
 * that control.ContractFile calls, handing the work to Apache POI.
 */
package com.spire.doc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;

public class Document {

    XWPFDocument document = new XWPFDocument();

    public void loadFromStream(InputStream inputStream, FileFormat fileFormat) throws IOException {
        document = new XWPFDocument(inputStream);
    }

    /**
     * Writes the document, making its folder first when it is missing.
     */
    public void saveToFile(String fileName, FileFormat fileFormat) throws IOException {
        File file = new File(fileName).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream outputStream = new FileOutputStream(file)) {
            document.write(outputStream);
        }
    }

    /**
     * Fonts are not embedded by this stand-in; the documents name theirs.
     */
    public void setEmbedFontsInFile(boolean embed) {
    }

    public Section addSection() {
        return new Section(document);
    }

    /**
     * Puts the tables of the other document where the first paragraph holding the text stands,
     * and drops that text, and the paragraph too when nothing else is left in it.
     */
    public void replace(String matchString, Document matchDocument, boolean caseSensitive, boolean wholeWord) {
        Pattern pattern = pattern(matchString, caseSensitive, wholeWord);
        for (XWPFParagraph paragraph : document.getParagraphs()) {
            if (pattern.matcher(text(paragraph.getRuns())).find()) {
                for (XWPFTable table : matchDocument.document.getTables()) {
                    document.insertNewTbl(paragraph.getCTP().newCursor()).getCTTbl().set(table.getCTTbl());
                }
                replace(paragraph, pattern, "");
                if (text(paragraph.getRuns()).trim().isEmpty()) {
                    document.removeBodyElement(document.getPosOfParagraph(paragraph));
                }
                return;
            }
        }
    }

    /**
     * Replaces every match in the body's paragraphs, also where the text is split into several
     * runs: the first run of a match takes the new text and the others lose their part of it.
     */
    public void replace(String matchString, String newValue, boolean caseSensitive, boolean wholeWord) {
        Pattern pattern = pattern(matchString, caseSensitive, wholeWord);
        for (XWPFParagraph paragraph : document.getParagraphs()) {
            replace(paragraph, pattern, newValue);
        }
    }

    private static void replace(XWPFParagraph paragraph, Pattern pattern, String newValue) {
        List<XWPFRun> runs = paragraph.getRuns();
        Matcher matcher;
        int from = 0;
        while ((matcher = pattern.matcher(text(runs))).find(from)) {
            int runStart = 0;
            boolean first = true;
            for (XWPFRun run : runs) {
                String runText = text(run);
                int runEnd = runStart + runText.length();
                if (runEnd > matcher.start() && runStart < matcher.end()) {
                    String head = runText.substring(0, Math.max(matcher.start() - runStart, 0));
                    String tail = runText.substring(Math.min(matcher.end() - runStart, runText.length()));
                    run.setText(head + (first ? newValue : "") + tail, 0);
                    first = false;
                }
                runStart = runEnd;
            }
            from = matcher.start() + newValue.length();
        }
    }

    private static Pattern pattern(String matchString, boolean caseSensitive, boolean wholeWord) {
        String regex = Pattern.quote(matchString);
        if (wholeWord) {
            regex = "(?<![\\p{L}\\p{N}_])" + regex + "(?![\\p{L}\\p{N}_])";
        }
        return Pattern.compile(regex, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    private static String text(List<XWPFRun> runs) {
        StringBuilder text = new StringBuilder();
        for (XWPFRun run : runs) {
            text.append(text(run));
        }
        return text.toString();
    }

    private static String text(XWPFRun run) {
        return run.getText(0) == null ? "" : run.getText(0);
    }
}
