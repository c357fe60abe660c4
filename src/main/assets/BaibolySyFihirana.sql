CREATE TABLE table_fihirana (_id INTEGER PRIMARY KEY, page INTEGER, image INTEGER, title TEXT, texte TEXT, description TEXT, music TEXT);
CREATE TABLE table_tsanta (_id INTEGER PRIMARY KEY, page INTEGER, image INTEGER, title TEXT, texte TEXT, description TEXT, music TEXT);
CREATE TABLE table_antema (_id INTEGER PRIMARY KEY, page INTEGER, image INTEGER, title TEXT, texte TEXT, description TEXT, music TEXT);
CREATE TABLE table_ff (_id INTEGER PRIMARY KEY, page INTEGER, image INTEGER, title TEXT, texte TEXT, description TEXT, music TEXT);
CREATE TABLE table_baiboly (boky TEXT, toko INTEGER, text TEXT);
INSERT INTO table_fihirana VALUES (1, 1, 0, 'Maraina mamiratra', 'Maraina mamiratra no ifohazanay,
Misaotra Anao izahay noho ny andro vaovao.

Fiverenana:
Derao ny Tompo, ry fanahiko!', 'Fihirana maraina', NULL);
INSERT INTO table_fihirana VALUES (2, 2, 0, 'Fitiavana tsy miova', 'Tsy miova ny fitiavanao,
Toy ny loharano tsy mety ritra.', 'Fihirana fisaorana', NULL);
INSERT INTO table_fihirana VALUES (3, 3, 0, 'Hariva milamina', 'Efa hariva ka mody ny rehetra,
Ambenao izahay mandra-maraina.', 'Fihirana hariva', NULL);
INSERT INTO table_tsanta VALUES (1, 1, 0, 'Tsanta ho an''ny tanora', 'Mihira ny tanora,
Mifaly sy mirindra.', 'Tsanta fifaliana', NULL);
INSERT INTO table_tsanta VALUES (2, 2, 0, 'Lalana mankany aminao', 'Tariho izahay amin''ny lalana,
Mba tsy ho very an-dalana.', 'Tsanta fangatahana', NULL);
INSERT INTO table_tsanta VALUES (3, 3, 0, 'Feo iray ihany', 'Feo iray ihany no asandratray,
Feo iray sy fo iray.', 'Tsanta firaisana', NULL);
INSERT INTO table_antema VALUES (1, 1, 0, 'Antema fankalazana', 'Ankalazao ny anarany,
Ankalazao mandrakizay.', 'Antema ho an''ny antoko mpihira', NULL);
INSERT INTO table_antema VALUES (2, 2, 0, 'Hazavana ao anaty aizina', 'Hazavana ao anaty aizina,
Fanantenana tsy maty.', 'Antema fanantenana', NULL);
INSERT INTO table_antema VALUES (3, 3, 0, 'Fiadanana ho anareo', 'Fiadanana ho anareo rehetra,
Fiadanana sy fitahiana.', 'Antema famaranana', NULL);
INSERT INTO table_ff VALUES (1, 1, 0, 'Ny tanindrazana', 'Tahio ny tanindrazana,
Tahio ny mponina rehetra.', 'Fihirana fanampiny', NULL);
INSERT INTO table_ff VALUES (2, 2, 0, 'Dia lavitra', 'Na lavitra aza ny dia,
Tsy irery izahay.', 'Fihirana fanampiny', NULL);
INSERT INTO table_ff VALUES (3, 3, 0, 'Fihaonana', 'Mifankahita indray isika,
Mifaly fa tafaverina.', 'Fihirana fanampiny', NULL);
INSERT INTO table_baiboly VALUES ('Genesisy', 1, '1 Andininy santionany voalohany amin''ny toko voalohany.
2 Andininy santionany faharoa,
izay misy andalana roa.
3 Andininy santionany fahatelo.
4 Andininy santionany fahefatra.
5 Andininy santionany fahadimy sady farany.');
INSERT INTO table_baiboly VALUES ('Genesisy', 2, '1 Andininy voalohany amin''ny toko faharoa.
2 Andininy faharoa amin''ny toko faharoa.
3 Andininy fahatelo amin''ny toko faharoa.');
INSERT INTO table_baiboly VALUES ('Salamo', 1, '1 Sambatra izay mihaino, hoy ny andininy santionany.
2 Andininy santionany faharoa amin''ny Salamo.
3 Andininy santionany fahatelo amin''ny Salamo.
4 Andininy santionany fahefatra amin''ny Salamo.');
