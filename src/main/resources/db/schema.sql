-- The project's database, its user and its tables on the local MariaDB. Loading it again drops the
-- tables and their records.
CREATE DATABASE IF NOT EXISTS memorialpark;
CREATE USER IF NOT EXISTS 'memorialpark'@'localhost' IDENTIFIED BY 'memorialpark';
CREATE USER IF NOT EXISTS 'memorialpark'@'127.0.0.1' IDENTIFIED BY 'memorialpark';
GRANT ALL ON memorialpark.* TO 'memorialpark'@'localhost', 'memorialpark'@'127.0.0.1';
USE memorialpark;

DROP TABLE IF EXISTS voucher, usergroupaccess, user, usergroup, access, contractfile, commission,
    surcharges, refund, history, accountcontract, houseaccount, accounttype, houseaccountsummary,
    housedetails, house, subdivision, terms, customer, agent, salesmanager, broker, burial, person;

CREATE TABLE person (
    PersonID INT PRIMARY KEY,
    FirstName VARCHAR(45) NOT NULL,
    MiddleName VARCHAR(45),
    LastName VARCHAR(45),
    Nationality VARCHAR(45),
    ResidenceAddress VARCHAR(255)
);
CREATE TABLE subdivision (
    SubdivisionCode VARCHAR(15) PRIMARY KEY,
    SubdivisionName VARCHAR(45)
);
CREATE TABLE terms (
    TermCode VARCHAR(15) PRIMARY KEY,
    TermDesc VARCHAR(45) NOT NULL,
    Discount DOUBLE,
    Increase DOUBLE,
    AtNeedIncrease DOUBLE,
    InterestTwentyDp DOUBLE,
    InterestZeroDp DOUBLE,
    Period INT
);
CREATE TABLE broker (
    BrokerCode VARCHAR(15) PRIMARY KEY,
    BrokerName VARCHAR(90)
);
CREATE TABLE salesmanager (
    SalesManagerNo VARCHAR(15) PRIMARY KEY,
    SalesManagerID INT NOT NULL REFERENCES person (PersonID)
);
CREATE TABLE agent (
    AgentNo VARCHAR(15) PRIMARY KEY,
    AgentID INT NOT NULL REFERENCES person (PersonID),
    SalesManagerNo VARCHAR(15) REFERENCES salesmanager (SalesManagerNo),
    BrokerCode VARCHAR(15) NOT NULL REFERENCES broker (BrokerCode)
);
CREATE TABLE burial (
    BurialCode VARCHAR(15) PRIMARY KEY
);
CREATE TABLE customer (
    CustomerNo VARCHAR(15) PRIMARY KEY,
    CustomerID INT NOT NULL REFERENCES person (PersonID),
    SpouseID INT REFERENCES person (PersonID)
);
CREATE TABLE house (
    HouseCode VARCHAR(15) PRIMARY KEY,
    SubdivisionCode VARCHAR(15) NOT NULL REFERENCES subdivision (SubdivisionCode),
    Block VARCHAR(15) NOT NULL,
    Section VARCHAR(15) NOT NULL,
    Edited BOOLEAN,
    CreatedID VARCHAR(15) NOT NULL,
    CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15),
    UpdatedDate DATETIME
);
CREATE TABLE housedetails (
    HouseDetailsID BIGINT AUTO_INCREMENT PRIMARY KEY,
    HouseCode VARCHAR(15) NOT NULL REFERENCES house (HouseCode),
    Type CHAR(1) NOT NULL,
    FullyPaid BOOLEAN NOT NULL,
    Lot VARCHAR(15) NOT NULL,
    Model VARCHAR(45),
    Amount FLOAT NOT NULL,
    CPUNo VARCHAR(15) NOT NULL,
    CreatedID VARCHAR(15) NOT NULL,
    CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15),
    UpdatedDate DATETIME
);
CREATE TABLE houseaccountsummary (
    AccountNo VARCHAR(15) PRIMARY KEY,
    HouseCode VARCHAR(15) NOT NULL REFERENCES house (HouseCode),
    SecondLot VARCHAR(15) REFERENCES house (HouseCode),
    ThirdLot VARCHAR(15) REFERENCES house (HouseCode),
    AgentNo VARCHAR(15) NOT NULL REFERENCES agent (AgentNo),
    SalesManagerNo VARCHAR(15) NOT NULL REFERENCES salesmanager (SalesManagerNo),
    BrokerCode VARCHAR(15) NOT NULL REFERENCES broker (BrokerCode),
    TermCode VARCHAR(15) NOT NULL REFERENCES terms (TermCode),
    BurialCode VARCHAR(15) NOT NULL REFERENCES burial (BurialCode),
    CustomerNo VARCHAR(15) NOT NULL REFERENCES customer (CustomerNo),
    Scheme VARCHAR(45),
    Status CHAR(1) NOT NULL,
    ConfirmDate DATETIME,
    UnitPrice FLOAT NOT NULL,
    BasePrice FLOAT NOT NULL,
    FullyPaid BOOLEAN,
    DpRate FLOAT NOT NULL,
    CreatedID VARCHAR(15) NOT NULL,
    CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15),
    UpdatedDate DATETIME
);
CREATE TABLE accounttype (
    AccountTypeID INT PRIMARY KEY,
    AccountTypeDesc VARCHAR(45)
);
CREATE TABLE houseaccount (
    AccountID INT AUTO_INCREMENT PRIMARY KEY,
    AccountNo VARCHAR(15) NOT NULL REFERENCES houseaccountsummary (AccountNo),
    AccountTypeID INT NOT NULL REFERENCES accounttype (AccountTypeID),
    ReceiptNo VARCHAR(15),
    Status CHAR(1) NOT NULL,
    Amount DOUBLE NOT NULL,
    PrincipalAmount DOUBLE,
    InterestAmount DOUBLE,
    BalanceAmount DOUBLE,
    Seq INT,
    AccountDate DATE,
    EntryDate DATETIME,
    CreatedID VARCHAR(15) NOT NULL,
    CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15),
    UpdatedDate DATETIME
);
CREATE TABLE commission (
    CommissionID INT AUTO_INCREMENT PRIMARY KEY,
    AccountNo VARCHAR(15) NOT NULL REFERENCES houseaccountsummary (AccountNo),
    Type CHAR(1) NOT NULL,
    Status CHAR(1) NOT NULL
);
CREATE TABLE surcharges (
    SurchargeID INT AUTO_INCREMENT PRIMARY KEY,
    AccountNo VARCHAR(15) NOT NULL REFERENCES houseaccountsummary (AccountNo)
);
CREATE TABLE refund (
    RefundID INT AUTO_INCREMENT PRIMARY KEY,
    AccountNo VARCHAR(15) NOT NULL REFERENCES houseaccountsummary (AccountNo)
);
CREATE TABLE history (
    HistoryID INT AUTO_INCREMENT PRIMARY KEY,
    AccountNo VARCHAR(15) NOT NULL REFERENCES houseaccountsummary (AccountNo)
);
CREATE TABLE accountcontract (
    AccountContractID INT AUTO_INCREMENT PRIMARY KEY,
    AccountNo VARCHAR(15) NOT NULL REFERENCES houseaccountsummary (AccountNo)
);
CREATE TABLE contractfile (
    ContractFileID INT PRIMARY KEY
);
CREATE TABLE usergroup (
    GroupCode VARCHAR(15) PRIMARY KEY
);
CREATE TABLE access (
    AccessCode VARCHAR(15) PRIMARY KEY
);
CREATE TABLE user (
    UserID VARCHAR(15) PRIMARY KEY,
    GroupCode VARCHAR(15) NOT NULL REFERENCES usergroup (GroupCode)
);
CREATE TABLE usergroupaccess (
    UserGroupAccessID INT AUTO_INCREMENT PRIMARY KEY,
    GroupCode VARCHAR(15) NOT NULL REFERENCES usergroup (GroupCode),
    AccessCode VARCHAR(15) NOT NULL REFERENCES access (AccessCode),
    Status CHAR(1) NOT NULL
);
-- Vouchers, read by native SQL: a collection ("CR...") voucher refers to another voucher by its
-- transactionID, and that one names the house account's AccountID in Reference.
CREATE TABLE voucher (
    transactionID INT AUTO_INCREMENT PRIMARY KEY,
    TransactionNo VARCHAR(15) NOT NULL,
    ReferenceID INT,
    Reference VARCHAR(45),
    CheckNo VARCHAR(45),
    Bank VARCHAR(45)
);
