-- Sample records for the start (control.Main) and the tests. Load it after schema.sql.
USE memorialpark;

INSERT INTO usergroup VALUES ('ADMIN');
INSERT INTO access VALUES ('SALES'), ('REPORTS');
INSERT INTO user VALUES ('admin', 'ADMIN');
INSERT INTO usergroupaccess (GroupCode, AccessCode, Status) VALUES ('ADMIN', 'SALES', 'A'), ('ADMIN', 'REPORTS', 'I');

INSERT INTO person VALUES
    (1, 'Juan', 'Santos', 'Dela Cruz', 'Filipino', '12 Mabini St., Quezon City'),
    (2, 'Maria', 'Reyes', 'Dela Cruz', 'Filipino', '12 Mabini St., Quezon City'),
    (3, 'Pedro', 'Lim', 'Garcia', 'Filipino', '4 Rizal Ave., Manila'),
    (4, 'Ana', 'Cruz', 'Reyes', 'Filipino', '8 Luna St., Pasig'),
    (5, 'Jose', 'Ramos', 'Tan', 'Filipino', '20 Bonifacio Dr., Makati');
INSERT INTO subdivision VALUES ('PH1', 'Phase 1');
INSERT INTO terms VALUES
    ('INS3', '3 Months Installment', NULL, 0.05, 0.1, 0.18, 0.3, 3),
    ('SC', 'Spot Cash', 0.1, NULL, 0.1, NULL, NULL, 0);
INSERT INTO broker VALUES ('BR1', 'Golden Gate Realty');
INSERT INTO salesmanager VALUES ('SM1', 4);
INSERT INTO agent VALUES ('AG1', 3, 'SM1', 'BR1');
INSERT INTO burial VALUES ('B1');
INSERT INTO customer VALUES ('C1', 1, 2), ('C2', 5, NULL);
INSERT INTO contractfile VALUES (38), (39);
INSERT INTO accounttype VALUES (9, 'Down Payment'), (13, 'Amortization'), (23, 'Surcharge');

INSERT INTO house (HouseCode, SubdivisionCode, Block, Section, Edited, CreatedID, CreatedDate) VALUES
    ('PH1-A-1', 'PH1', 'A', '1', 0, 'admin', '2026-01-10'),
    ('PH1-A-2', 'PH1', 'A', '2', 0, 'admin', '2026-01-10'),
    ('PH1-A-3', 'PH1', 'A', '3', 0, 'admin', '2026-01-10');
INSERT INTO housedetails (HouseCode, Type, FullyPaid, Lot, Model, Amount, CPUNo, CreatedID, CreatedDate) VALUES
    ('PH1-A-1', 'U', 0, '1', 'LAWN PLOT', 100000, 'CPU-0001', 'admin', '2026-01-10'),
    ('PH1-A-1', 'S', 0, '2', 'FAMILY ESTATE', 150000, 'CPU-0002', 'admin', '2026-01-10'),
    ('PH1-A-2', 'E', 0, '1', 'LAWN PLOT', 80000, 'CPU-0003', 'admin', '2026-01-10'),
    ('PH1-A-3', 'R', 0, '1', 'LAWN PLOT', 80000, 'CPU-0004', 'admin', '2026-01-10');

-- A-0001 pays by installments; A-0002 paid in cash for PH1-A-2 with PH1-A-3 as its second lot.
INSERT INTO houseaccountsummary (AccountNo, HouseCode, SecondLot, AgentNo, SalesManagerNo, BrokerCode, TermCode,
        BurialCode, CustomerNo, Status, ConfirmDate, UnitPrice, BasePrice, FullyPaid, DpRate, CreatedID, CreatedDate) VALUES
    ('A-0001', 'PH1-A-1', NULL, 'AG1', 'SM1', 'BR1', 'INS3', 'B1', 'C1', 'U', '2026-01-15', 250000, 250000, 0, 0.2, 'admin', '2026-01-15'),
    ('A-0002', 'PH1-A-2', 'PH1-A-3', 'AG1', 'SM1', 'BR1', 'SC', 'B1', 'C2', 'S', '2026-01-20', 80000, 80000, 1, 0, 'admin', '2026-01-20');
INSERT INTO houseaccount (AccountID, AccountNo, AccountTypeID, ReceiptNo, Status, Amount, PrincipalAmount, InterestAmount,
        BalanceAmount, Seq, AccountDate, EntryDate, CreatedID, CreatedDate) VALUES
    (1, 'A-0001', 9, 'OR-1001', 'A', 10000, 10000, 0, NULL, 0, '2026-01-15', '2026-01-16 10:30', 'admin', '2026-01-15'),
    (2, 'A-0001', 13, NULL, 'A', 5000, 4000, 1000, 8000, 1, '2026-02-15', NULL, 'admin', '2026-01-15'),
    (3, 'A-0001', 13, NULL, 'A', 5000, 4100, 900, 3900, 2, '2026-03-15', NULL, 'admin', '2026-01-15'),
    (4, 'A-0001', 13, NULL, 'A', 5000, 4880, 120, 120.5, 3, '2026-04-15', NULL, 'admin', '2026-01-15'),
    (5, 'A-0002', 9, 'OR-2001', 'A', 96640, 96640, 0, NULL, 0, '2026-01-20', '2026-01-20 09:00', 'admin', '2026-01-20');
INSERT INTO commission (AccountNo, Type, Status) VALUES ('A-0002', 'F', 'A');
-- The collection voucher CR-0001 paid by check for the voucher that refers to house account 2.
INSERT INTO voucher (transactionID, TransactionNo, ReferenceID, Reference, CheckNo, Bank) VALUES
    (1, 'JV-0001', NULL, '2', NULL, NULL),
    (2, 'CR-0001', 1, NULL, 'CHK-1001', 'BDO');
