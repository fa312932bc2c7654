/*
 * Builds Word contract documents for one house account summary with the Spire.Doc library, then
 * opens each one on the desktop. File loads a template from the class path, and AmortizationTable,
 * UnitsTable and CustomerDetailTable each replace placeholders in it. Only after all three have
 * run is the result saved under Output. The two table methods build their table in a separate
 * scratch document and splice it in where its placeholder stands. A static EntityManager, created
 * when the class loads, serves the native voucher queries that fill the bank and check columns.
 */
package control;

import com.spire.doc.Document;
import com.spire.doc.FileFormat;
import com.spire.doc.Section;
import com.spire.doc.Table;
import com.spire.doc.documents.RowAlignment;

import converter.HouseTypeConverter;

import entity.Contractfile;
import entity.House;
import entity.Houseaccount;
import entity.Houseaccountsummary;
import entity.Housedetails;
import entity.Person;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

public class ContractFile {

    /**
     * Created once from persistence unit PU and shared by getCheckNo and getBank; nothing in this
     * class closes it.
     */
    static EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();
    /**
     * Each pass loads a fresh template, because the replacements change the loaded document and
     * remove its placeholders.
     */
    public static void File(ClassLoader classLoader, Contractfile contract, Houseaccountsummary hs) throws IOException
    {
        int count = 0;
        InputStream inputStream = null;
        // contract 38 produces a single document, otherwise one per house detail
        if(contract.getContractFileID() == 38)
        {
            count = 1;
        }
        else
        {
            count = hs.getHouseCode().getHousedetailsList().size();
        }
        
        for(int i = 0; i < count; i++)
        {
            if(contract.getContractFileID() == 38)
            {
                inputStream = classLoader.getResourceAsStream("template/ContractToSell.docx");
            }
            else
            {
                inputStream = classLoader.getResourceAsStream("template/Certificate Of Perpetual Usufruct.docx");
            }
            
            // The first five characters of a random UUID name the output file, so a UUID beginning
            // 3f2a9c gives Output/3f2a9.docx.
            String uid = UUID.randomUUID().toString();
            
            String fileName = uid.substring(0, 5);
            
            Document document = new Document();
            // Closing in finally releases the resource stream even when loading fails.
            try
            {
                document.loadFromStream(inputStream, FileFormat.Docx);
            }
            finally
            {
                inputStream.close();
            }
            
            // Every replacement must finish before saveToFile, because any placeholder still
            // present is written out as it stands.
            AmortizationTable(document, hs);
            
            UnitsTable(document, hs);
            
            // The index i picks which house detail supplies the CPU number, lot, model and type
            // name; for contract 38 only index 0 is used.
            CustomerDetailTable(document, hs, i);
            
            document.saveToFile("Output/"+fileName+".docx", FileFormat.Docx);
            
            File file = new File("Output/"+fileName+".docx");
            
            // Opens the saved file with the desktop's default application for .docx, which needs a
            // platform with desktop support.
            Desktop.getDesktop().open(file);
        }
        
        
    }
    
    /**
     * Lays out a seven-column table of the entries with account type ID 13 and no receipt number
     * in a scratch document. It then replaces #AMORTIZATION_TABLE# with that table and #MONTH#
     * with the current date in MMMM yyyy form: the full month name and four-digit year.
     */
    public static void AmortizationTable(Document document, Houseaccountsummary houseaccountsummary)
    {
        Document doc = new Document();
        doc.setEmbedFontsInFile(true);
        Section section = doc.addSection();
        DecimalFormat decimalFormat;
        // Groups thousands and keeps at most two decimals without padding, so 1234567.891 prints
        // 1,234,567.89 and 1500.0 prints 1,500.
        String pattern = "###,###.##";
        decimalFormat = new DecimalFormat(pattern);
        
        Table nestedTable = section.addTable(true);
        nestedTable.setDefaultRowHeight(15f);
        nestedTable.getTableFormat().setWrapTextAround(true);
        nestedTable.getTableFormat().setHorizontalAlignment(RowAlignment.Right);
        nestedTable.getTableFormat().setLeftIndent(90);
        
        // header row plus one row per unpaid account of type 13
        int rowCount = 1;
        for(int i = 0; i < houseaccountsummary.getHouseaccountList().size(); i++)
        {
            if((houseaccountsummary.getHouseaccountList().get(i).getAccountTypeID().getAccountTypeID() == 13 && houseaccountsummary.getHouseaccountList().get(i).getReceiptNo() == null))
            {
                rowCount = rowCount + 1;
            }
        }
        
        // The row count must use the same filter as the fill loop below, or get(row, ...) runs
        // past the last row. For example, five accounts with three unpaid type-13 entries give 4
        // rows.
        nestedTable.resetCells(rowCount, 7);
        
        
        // Row starts at 1 because row 0 holds the headers, which are written on the first pass of
        // the loop; an empty account list leaves the header cells blank.
        int row = 1;
        for(int i = 0; i < houseaccountsummary.getHouseaccountList().size(); i++)
        {
            if(i == 0)
            {
                nestedTable.get(0, 0).addParagraph().appendText("Date");
                nestedTable.get(0, 1).addParagraph().appendText("Bank");
                nestedTable.get(0, 2).addParagraph().appendText("Check No");
                nestedTable.get(0, 3).addParagraph().appendText("Amount");
                nestedTable.get(0, 4).addParagraph().appendText("Principal");
                nestedTable.get(0, 5).addParagraph().appendText("Interest");
                nestedTable.get(0, 6).addParagraph().appendText("Balance");
            }
            
            if((houseaccountsummary.getHouseaccountList().get(i).getAccountTypeID().getAccountTypeID() == 13 && houseaccountsummary.getHouseaccountList().get(i).getReceiptNo() == null))
            {
                // Columns 1 and 2 come from two voucher queries run for each matching account.
                nestedTable.get(row, 0).addParagraph().appendText(new SimpleDateFormat("MM/dd/yyyy").format(houseaccountsummary.getHouseaccountList().get(i).getAccountDate()));
                nestedTable.get(row, 1).addParagraph().appendText(getBank(houseaccountsummary.getHouseaccountList().get(i)));
                nestedTable.get(row, 2).addParagraph().appendText(getCheckNo(houseaccountsummary.getHouseaccountList().get(i)));

                nestedTable.get(row, 3).addParagraph().appendText(decimalFormat.format(houseaccountsummary.getHouseaccountList().get(i).getAmount()));
                nestedTable.get(row, 4).addParagraph().appendText(decimalFormat.format(houseaccountsummary.getHouseaccountList().get(i).getPrincipalAmount()));
                nestedTable.get(row, 5).addParagraph().appendText(decimalFormat.format(houseaccountsummary.getHouseaccountList().get(i).getInterestAmount()));
                nestedTable.get(row, 6).addParagraph().appendText(decimalFormat.format(houseaccountsummary.getHouseaccountList().get(i).getBalanceAmount()));
                row = row + 1;
            }
        }
        

        // The two true flags request case-sensitive, whole-word matching, while #MONTH# is matched
        // without regard to case.
        document.replace("#AMORTIZATION_TABLE#", doc, true, true);
        document.replace("#MONTH#", new SimpleDateFormat("MMMM yyyy").format(new Date()), false, true);
        
    }
    
    /**
     * Writes one row per house detail under six headers. Phase, block and section come from the
     * house and repeat on every row, while model, classification and lot vary per detail; for
     * example, three details give a four-row table.
     */
    public static void UnitsTable(Document document, Houseaccountsummary houseaccountsummary)
    {
        Document doc = new Document();
        doc.setEmbedFontsInFile(true);
        Section section = doc.addSection();
        DecimalFormat decimalFormat;
        String pattern = "###,###.##";
        decimalFormat = new DecimalFormat(pattern);
        
        Table nestedTable = section.addTable(true);
        nestedTable.setDefaultRowHeight(15f);
        nestedTable.getTableFormat().setWrapTextAround(true);
        nestedTable.getTableFormat().setHorizontalAlignment(RowAlignment.Right);
        nestedTable.getTableFormat().setLeftIndent(90);
        
        // The counting loop comes to one header row plus the number of house details.
        int rowCount = 1;
        for(int i = 0; i < houseaccountsummary.getHouseCode().getHousedetailsList().size(); i++)
        {
            rowCount = rowCount + 1;
        }
        
        nestedTable.resetCells(rowCount, 6);
        
        
        int row = 1;
        for(int i = 0; i < houseaccountsummary.getHouseCode().getHousedetailsList().size(); i++)
        {
            if(i == 0)
            {
                nestedTable.get(0, 0).addParagraph().appendText("PHASE");
                nestedTable.get(0, 1).addParagraph().appendText("BLOCK");
                nestedTable.get(0, 2).addParagraph().appendText("SECTION");
                nestedTable.get(0, 3).addParagraph().appendText("TYPE");
                nestedTable.get(0, 4).addParagraph().appendText("CLASSIFICATION");
                nestedTable.get(0, 5).addParagraph().appendText("LOT NO.");
                
            }
            nestedTable.get(row, 0).addParagraph().appendText(houseaccountsummary.getHouseCode().getSubdivisionCode().getSubdivisionName()); 
            nestedTable.get(row, 1).addParagraph().appendText(houseaccountsummary.getHouseCode().getBlock());
            nestedTable.get(row, 2).addParagraph().appendText(houseaccountsummary.getHouseCode().getSection());
            nestedTable.get(row, 3).addParagraph().appendText(houseaccountsummary.getHouseCode().getHousedetailsList().get(i).getModel());
            // Converts the detail's type value to text for the CLASSIFICATION column.
            nestedTable.get(row, 4).addParagraph().appendText(new HouseTypeConverter().convertForward(houseaccountsummary.getHouseCode().getHousedetailsList().get(i).getType()));
            nestedTable.get(row, 5).addParagraph().appendText(houseaccountsummary.getHouseCode().getHousedetailsList().get(i).getLot());
            
            row = row + 1;
            
        }
        

        document.replace("#UNIT_TABLE#", doc, true, true);
    }
    
    /**
     * Replaces the customer, agent, sales manager, broker, price and unit placeholders. The
     * counter must be below the size of the house's detail list.
     */
    public static void CustomerDetailTable(Document document, Houseaccountsummary hs, int counter)
    {
        DecimalFormat decimalFormat;
        String pattern = "###,###.##";
        decimalFormat = new DecimalFormat(pattern);
        
        House house = hs.getHouseCode();
        Person customer = hs.getCustomerNo().getCustomerID();
        String customerName = customer.getFirstName();
        customerName = customerName.concat(" " + customer.getMiddleName());
        customerName = customerName.concat(" " + customer.getLastName());
        
        if(hs.getCustomerNo().getSpouseID() != null)
        {
            String spouseName = hs.getCustomerNo().getSpouseID().getFirstName();
            spouseName = spouseName.concat(" " + hs.getCustomerNo().getSpouseID().getMiddleName());
            spouseName = spouseName.concat(" " + hs.getCustomerNo().getSpouseID().getLastName());
        }
        
        String agentName = hs.getAgentNo().getAgentID().getFirstName();
        agentName = agentName.concat(" " + hs.getAgentNo().getAgentID().getMiddleName());
        agentName = agentName.concat(" " + hs.getAgentNo().getAgentID().getLastName());
        
        // Starts as the summary's own sales manager's first name only, and is replaced by the full
        // name of the agent's sales manager when that link exists.
        String salemanagerName = hs.getSalesmanagerNo().getSalesmanagerID().getFirstName();
        
        if(hs.getAgentNo() != null && hs.getAgentNo().getSalesmanagerno() != null)
        {
            salemanagerName = hs.getAgentNo().getSalesmanagerno().getSalesmanagerID().getFirstName();
            salemanagerName = salemanagerName.concat(" " + hs.getAgentNo().getSalesmanagerno().getSalesmanagerID().getMiddleName());
            salemanagerName = salemanagerName.concat(" " + hs.getAgentNo().getSalesmanagerno().getSalesmanagerID().getLastName());
        }
        
        double amount = 0;
        // The amount ends as that of the last unpaid type-13 entry in list order, or 0 when no
        // entry matches; it fills #INSTALLMENT#.
        for(int i = 0; i < hs.getHouseaccountList().size(); i++)
        {
            if((hs.getHouseaccountList().get(i).getAccountTypeID().getAccountTypeID() == 13 && hs.getHouseaccountList().get(i).getReceiptNo() == null))
            {
                amount = hs.getHouseaccountList().get(i).getAmount();
            }
        }
        
        float balanceAmount = balanceAmount(hs.getHouseCode());
       
        document.replace("#CUSTOMERNAME#", customerName, true, true);
        document.replace("CITIZENSHIP", customer.getNationality(), true, true);
        document.replace("#CUSTOMERRESIDENTIALADDRESS#", customer.getResidenceAddress(), true, true);
        document.replace("#AGENTNAME#", agentName, true, true);
        document.replace("#SALEMANAGERNAME#", salemanagerName, true, true);
        document.replace("#BROKERNAME#", hs.getAgentNo().getBrokerCode().getBrokerName(), true, true);
        document.replace("#INSTALLMENT#", decimalFormat.format(amount), true, true);
        document.replace("#VAT#", decimalFormat.format(hs.getHouseCode().getVat()), true, true);
        document.replace("#MCF#", decimalFormat.format(hs.getHouseCode().getMCF()), true, true);
        document.replace("#TCP#", decimalFormat.format(hs.getHouseCode().getTCP()), true, true);
        document.replace("#DP#", decimalFormat.format(hs.getHouseCode().getDownpayment() + hs.getHouseCode().getReservation()), true, true);
        document.replace("#BALANCE#", decimalFormat.format(balanceAmount), true, true);
        document.replace("#CPUNO#", house.getHousedetailsList().get(counter).getCpuNo(), true, true);
        document.replace("#LOT#", house.getHousedetailsList().get(counter).getLot(), true, true);
        document.replace("#MODEL#", house.getHousedetailsList().get(counter).getModel(), true, true);
        document.replace("#TYPENAME#", house.getHousedetailsList().get(counter).getTypeName(), true, true);
        document.replace("#SECTION#", house.getSection(), true, true);
        document.replace("#BLOCK#", house.getBlock(), true, true);
        document.replace("#PHASE#", house.getSubdivisionCode().getSubdivisionName(), true, true);
        
    }
    
    /**
     * The TCP less what #DP# shows, down payment plus reservation. For example, TCP 1,000,000,
     * downpayment 150,000 and reservation 50,000 give #DP# 200,000 and #BALANCE# 800,000.
     */
    static float balanceAmount(House house)
    {
        return house.getTCP() - (house.getDownpayment() + house.getReservation());
    }
    
    /**
     * Joins each voucher whose Reference equals this account ID, as text, to the vouchers whose
     * ReferenceID is its transactionID and whose TransactionNo starts with CR. It returns the
     * first distinct check number found, or an empty string when none is found; with no ORDER BY,
     * the database decides which of several values comes first.
     */
    private static String getCheckNo(Houseaccount houseaccount)
    {
        List listCheckNo = entityManager.createNativeQuery("SELECT distinct collection.CheckNo FROM voucher main left join voucher collection on collection.ReferenceID = main.transactionID where main.Reference = ?1 and left(collection.TransactionNo,2) = 'CR'")
                .setParameter(1, String.valueOf(houseaccount.getAccountID())).getResultList();
        
        return listCheckNo.isEmpty() ? "" : listCheckNo.get(0).toString();
        
        
    }
    
    /**
     * Uses the same join and filter as getCheckNo, but returns the Bank column.
     */
    private static String getBank(Houseaccount houseaccount)
    {
        List listBank = entityManager.createNativeQuery("SELECT distinct collection.Bank FROM voucher main left join voucher collection on collection.ReferenceID = main.transactionID where main.Reference = ?1 and left(collection.TransactionNo,2) = 'CR'")
                .setParameter(1, String.valueOf(houseaccount.getAccountID())).getResultList();
        
        return listBank.isEmpty() ? "" : listBank.get(0).toString();
        
        
    }
}
