-- Stand-in data: a few rows such as the shop's desktop program (a host that is not rebuilt here)
-- writes into the girvi database file. The start command loads it after src/main/sql/schema.sql.
INSERT INTO Customer_Master VALUES ('K1', 'Ramesh Patil', '9822000001', 'Main Road, Pune');
INSERT INTO Customer_Master VALUES ('K2', 'Sunita Jadhav', '9822000002', 'Station Road, Satara');
INSERT INTO Customer_Master VALUES ('K3', 'Anil Shinde', '9822000003', 'Market Yard, Sangli');
INSERT INTO GirviMaster VALUES ('G1', 'R101', 'K1', 10000, '05/01/2026', 2, '', 'Release', '');
INSERT INTO GirviMaster VALUES ('G2', 'R102', 'K1', 5000, '20/03/2026', 1.5, '', 'Pending', '');
INSERT INTO GirviMaster VALUES ('G3', 'R103', 'K2', 25000, '20/03/2026', 2, '', 'Pending', '');
INSERT INTO GirviMaster VALUES ('G4', 'R104', 'K3', 8000, '02/06/2026', 2.5, '', 'Pending', '');
INSERT INTO GirviItemMaster VALUES ('G1', '1', 'Gold', '1', 'Ring', 5.2, 0.2, 5.0, 91.6, 4.58, 1, 6500, 10000);
INSERT INTO GirviItemMaster VALUES ('G2', '2', 'Silver', '4', 'Payal', 80, 2, 78, 70, 54.6, 2, 90, 5000);
INSERT INTO GirviItemMaster VALUES ('G3', '1', 'Gold', '2', 'Chain', 12.4, 0.4, 12, 91.6, 10.99, 1, 6500, 25000);
INSERT INTO GirviItemMaster VALUES ('G4', '1', 'Gold', '3', 'Bangle', 8.1, 0.1, 8, 91.6, 7.33, 2, 6500, 8000);
INSERT INTO GirviReleasemaster VALUES ('G1', 'K1', '20/03/2026', 10000, 1500);
