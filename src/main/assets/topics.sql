CREATE TABLE book (book_id INTEGER PRIMARY KEY, book_name TEXT NOT NULL);
INSERT INTO book VALUES (0, 'Jonah'), (1, 'Philemon'), (2, '3 John');
CREATE TABLE topic_verse (topic TEXT NOT NULL, book_id INTEGER NOT NULL, chapter_id INTEGER NOT NULL, verse_id INTEGER NOT NULL);
INSERT INTO topic_verse VALUES
    ('Joy', 1, 1, 7), ('Joy', 2, 1, 4), ('Joy', 1, 1, 20),
    ('Mercy', 0, 4, 2), ('Mercy', 0, 3, 10),
    ('Prayer', 0, 2, 1), ('Prayer', 0, 2, 7), ('Prayer', 1, 1, 4);
