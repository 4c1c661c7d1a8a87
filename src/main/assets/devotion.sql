CREATE TABLE devotion (title TEXT NOT NULL, text TEXT NOT NULL, book_id INTEGER NOT NULL, chapter_id INTEGER NOT NULL, verse_id INTEGER NOT NULL);
INSERT INTO devotion VALUES
    ('Out of the depths', 'Jonah prayed from the belly of the fish, and the LORD heard him. No place is too deep for prayer.', 0, 2, 2),
    ('A second call', 'The word of the LORD came to Jonah the second time. God gives a new start to those who ran away.', 0, 3, 1),
    ('Mercy for a city', 'Nineveh turned from its evil way, and God spared it. His mercy is wider than our anger.', 0, 3, 10),
    ('More than a servant', 'Paul sends Onesimus back as a brother beloved. In Christ old debts give way to love.', 1, 1, 16),
    ('Walking in truth', 'John has no greater joy than to hear that his children walk in truth. Let our lives show it today.', 2, 1, 4);
CREATE TABLE tracking (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, time TEXT NOT NULL, type TEXT NOT NULL, title TEXT NOT NULL);
