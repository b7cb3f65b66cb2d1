-- The bundled sport database "sportdb" (DbHelper 1), built into assets/databases/sportdb by the pom.
PRAGMA user_version = 9;

-- Sport groups: the title shown, and the table that lists its sports.
CREATE TABLE Tables (Name TEXT, TableName TEXT);
INSERT INTO Tables VALUES
('پیاده روی و دویدن', 'Running'),
('ورزش های توپی', 'BallSports'),
('شنا و دوچرخه', 'Cycling');

-- Each sport: kcal per minute at low, medium and high intensity, and the protein (grams per hour
-- at medium intensity) that the day's protein limit grows by.
CREATE TABLE Running (Name TEXT, Low INTEGER, Medium INTEGER, High INTEGER, Protein INTEGER);
INSERT INTO Running VALUES
('پیاده روی', 3, 4, 6, 6),
('دویدن', 8, 10, 13, 12),
('کوهنوردی', 6, 8, 10, 12);
CREATE TABLE BallSports AS SELECT * FROM Running WHERE 0;
INSERT INTO BallSports VALUES
('فوتبال', 7, 9, 12, 12),
('والیبال', 3, 5, 8, 6),
('بسکتبال', 6, 8, 11, 12);
CREATE TABLE Cycling AS SELECT * FROM Running WHERE 0;
INSERT INTO Cycling VALUES
('شنا', 6, 8, 11, 12),
('دوچرخه سواری', 4, 7, 10, 6);
