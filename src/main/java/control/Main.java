/*
 * Runs one command-line pass over a user, an account and any number of contract files. Every
 * lookup goes through ContractFile's shared entity manager, and the first missing record prints a
 * message and ends the run. The user is set on LoginInfo before any access code is checked. The
 * house figures are printed, then updateStatus is called before the account's status and save
 * check are read. Each remaining argument is parsed as a contract ID and printed against that same
 * account.
 */
package control;

import common.LoginInfo;

import entity.Contractfile;
import entity.House;
import entity.Houseaccountsummary;
import entity.User;

import java.io.IOException;

/**
 * The start: signs in, checks rights, shows an account and prints contracts, on the records of
 * the persistence unit "PU".
 * Arguments: user ID, account number, access codes separated by commas, then contract file IDs.
 */
public class Main {

    public static void main(String[] args) throws IOException {
        // Three arguments are needed for user, account and access list; with fewer, only the usage
        // line is printed. Contract IDs are optional, so exactly three arguments prints no
        // contract.
        if (args.length < 3) {
            System.out.println("Usage: Main USER ACCOUNT ACCESS[,ACCESS...] [CONTRACTFILE...]");
            return;
        }
        // args[0] is used unchanged as the User primary key; find gives null when no row matches.
        User user = ContractFile.entityManager.find(User.class, args[0]);
        if (user == null) {
            System.out.println("No user " + args[0] + ".");
            return;
        }
        LoginInfo.setUser(user, ContractFile.entityManager);
        System.out.println("Signed in as " + user.getUserID());
        // "SALES,REPORTS" checks two codes. split drops a trailing empty entry, but ",SALES" keeps
        // an empty first code, and that code is checked too.
        for (String access : args[2].split(",")) {
            System.out.println("Rights to " + access + ": " + LoginInfo.hasRights(access));
        }

        Houseaccountsummary account = ContractFile.entityManager.find(Houseaccountsummary.class, args[1]);
        if (account == null) {
            System.out.println("No account " + args[1] + ".");
            return;
        }
        House house = account.getHouseCode();
        System.out.println("House " + house.getHouseCode() + ", status " + house.getStatus());
        System.out.println("TCP " + house.getTCP() + ", VAT " + house.getVat() + ", MCF " + house.getMCF());
        System.out.println("Reservation " + house.getReservation() + ", down payment " + house.getDownpayment()
                + ", balance " + ContractFile.balanceAmount(house));
        System.out.println("Factor rate " + house.getFactorRate() + ", interest " + house.getInterest());
        account.updateStatus();
        // The check passes only when the error equals the account's msgNoError() value; any other
        // text is printed in place of "ok".
        String saveError = account.getSaveError();
        System.out.println("Account " + account.getAccountNo() + ", status " + account.getStatus()
                + ", save check: " + (saveError.equals(account.msgNoError()) ? "ok" : saveError));

        for (int i = 3; i < args.length; i++) {
            // Integer.valueOf throws NumberFormatException on a non-numeric ID such as "x", so the
            // run ends with that exception rather than a message.
            Contractfile contract = ContractFile.entityManager.find(Contractfile.class, Integer.valueOf(args[i]));
            if (contract == null) {
                System.out.println("No contract file " + args[i] + ".");
                // This is return, not continue: with IDs 38 99 39 and 99 absent, 39 is never
                // printed.
                return;
            }
            System.out.println("Printing contract file " + args[i] + " into Output/");
            ContractFile.File(Main.class.getClassLoader(), contract, account);
        }
    }
}
