/*
 * Prints contract files 38 and 39 against account A-0001 and checks the Word documents they
 * produce. print runs ContractFile.File in headless mode, expects a HeadlessException, then reads
 * the first file in Output that wasn't there before the call. The test checks the extracted text
 * for fixed wording and for any leftover '#', and checks the two tables by row count and cell
 * text.
 */
package control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.Contractfile;
import entity.Houseaccountsummary;

import java.awt.HeadlessException;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.jupiter.api.Test;

class ContractFileTest {

    /**
     * Without a desktop the document is written and opening it throws, so each contract writes
     * the document of its first pass.
     */
    static XWPFDocument print(int contractFileID) throws Exception {
        // Headless mode must be on when File tries to open the document, so that step throws
        // instead of showing it.
        System.setProperty("java.awt.headless", "true");
        // File.list returns null when Output doesn't exist yet, so an empty snapshot is used. New
        // files are later found by their names not being in this list.
        List<String> before = Arrays.asList(new File("Output").list() == null ? new String[0] : new File("Output").list());
        Houseaccountsummary account = ContractFile.entityManager.find(Houseaccountsummary.class, "A-0001");
        Contractfile contract = ContractFile.entityManager.find(Contractfile.class, contractFileID);
        // If File completes without throwing, assertThrows fails the test.
        assertThrows(HeadlessException.class, () -> ContractFile.File(ContractFileTest.class.getClassLoader(), contract, account));
        // Any file not in the snapshot counts as new. The first such file in listFiles order is
        // read, and listFiles promises no order.
        for (File file : new File("Output").listFiles()) {
            if (!before.contains(file.getName())) {
                // XWPFDocument reads the whole stream in its constructor, so the stream can close
                // as the method returns.
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    return new XWPFDocument(inputStream);
                }
            }
        }
        // Reached when File threw before writing, or when it wrote under a name already in the
        // snapshot.
        throw new AssertionError("no document written");
    }

    @Test
    void bothContractsAreFilledFromTheirTemplates() throws Exception {
        // Both IDs go through the same checks; only the expected title depends on the ID.
        for (int contractFileID : new int[] {38, 39}) {
            XWPFDocument document = print(contractFileID);
            String text = new XWPFWordExtractor(document).getText();
            // The extracted text is also passed as the failure message, so a failing run shows the
            // whole document.
            assertFalse(text.contains("#"), text);
            assertTrue(text.contains(contractFileID == 38 ? "CONTRACT TO SELL" : "CERTIFICATE OF PERPETUAL USUFRUCT"));
            assertTrue(text.contains("Juan Santos Dela Cruz, Filipino, residing at 12 Mabini St., Quezon City"), text);
            assertTrue(text.contains("Pedro Lim Garcia, the sales manager Ana Cruz Reyes and the broker Golden Gate Realty"), text);
            assertTrue(text.contains("CPU-0001, lot 1, LAWN PLOT (FAITH), section 1, block A, Phase 1"), text);
            // The figures must agree: a 308,500 price less the 52,500 down payment leaves the
            // 256,000 balance.
            assertTrue(text.contains("price 308,500, of which VAT 30,000 and memorial care fund 28,500. Down payment 52,500; balance 256,000, paid in installments of 5,000"), text);

            // The first table is expected to have three rows; index 2 is the third row, and its
            // fifth cell must read HOPE.
            XWPFTable units = document.getTables().get(0);
            assertEquals(3, units.getNumberOfRows());
            assertEquals("HOPE", units.getRow(2).getCell(4).getText());
            XWPFTable amortization = document.getTables().get(1);
            assertEquals(4, amortization.getNumberOfRows());
            // Each row is expected to read date, two payment fields, amount, two parts and
            // balance. The parts sum to the amount: 4,000 + 1,000 = 5,000, and 4,100 + 900 =
            // 5,000. The balance falls by the first part: 8,000 − 4,100 = 3,900. In the second row
            // two empty cells leave three spaces in a row.
            assertEquals("02/15/2026 BDO CHK-1001 5,000 4,000 1,000 8,000", rowText(amortization, 1));
            assertEquals("03/15/2026   5,000 4,100 900 3,900", rowText(amortization, 2));
        }
    }

    /**
     * Prefixes every cell with a space and then drops the first character. Empty cells keep their
     * separating spaces, and a row with no cells makes substring(1) throw.
     */
    static String rowText(XWPFTable table, int row) {
        StringBuilder text = new StringBuilder();
        table.getRow(row).getTableCells().forEach(cell -> text.append(' ').append(cell.getText()));
        return text.substring(1);
    }
}
