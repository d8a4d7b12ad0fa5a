-- The four tables of the girvi database file, with the columns DatabaseHelper reads.
-- The shop's desktop program writes the file, and dates are zero-padded dd/MM/yyyy text.
CREATE TABLE Customer_Master (khatawani_No TEXT, FullName TEXT, Contact_No TEXT, Address TEXT);
CREATE TABLE GirviMaster (GirviRecordNo TEXT, receipt_no TEXT, khatwano_No TEXT, Amount NUMERIC,
    Date_of_deposite TEXT, interset_rate NUMERIC, duration TEXT, Status TEXT, updated_girvi_no TEXT);
CREATE TABLE GirviItemMaster (GirviNo TEXT, metal_type_no TEXT, metal_type TEXT, item_type_no TEXT,
    item_type TEXT, gross_wt NUMERIC, red_wt NUMERIC, nt_wt NUMERIC, wt_in_per NUMERIC, fine_wt NUMERIC,
    Total_Quantityy NUMERIC, curr_rate NUMERIC, amount NUMERIC);
CREATE TABLE GirviReleasemaster (Girvino TEXT, Khatawani_no TEXT, dateOfRelease TEXT, AmountDeposit NUMERIC,
    Interest_Amount NUMERIC);
