CREATE TABLE comment (chapter_id INTEGER NOT NULL, verse INTEGER NOT NULL, text TEXT NOT NULL);
INSERT INTO comment VALUES
    (512, 1, '<p><b>Jonah 2:1.</b> Jonah prays from inside the fish. Even there, God hears him.</p>'),
    (512, 9, '<p><b>Jonah 2:9.</b> The prayer ends in thanks before any rescue: <i>Salvation is of the LORD.</i></p>'),
    (65792, 4, '<p><b>Philemon 4.</b> Paul thanks God for Philemon in his prayers, as Jonah once prayed (<a href="activity-run:verse?b=Jonah&c=2&v=1,2">Jonah 2:1-2</a>).</p>'),
    (65792, 18, '<p><b>Philemon 18.</b> Paul takes the debt of Onesimus on himself: put that on mine account.</p>'),
    (131328, 4, '<p><b>3 John 4.</b> The elder''s greatest joy is to hear that those he taught walk in truth.</p>');
