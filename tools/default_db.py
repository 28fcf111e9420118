#!/usr/bin/env python3
"""Writes the SQL of the bundled sample database (King James text, public domain) to stdout.

    python3 tools/default_db.py | sqlite3 src/main/res/raw/default_db   (remove the old file first)

Verse text marks: word{H430} or word{H430+H1254} gives the Strong's references, ^word a deity
name, word# the verse's foot note, and words from << to >> are words of Jesus.
"""

BOOKS = """Gen Genesis|Exo Exodus|Lev Leviticus|Num Numbers|Deu Deuteronomy|Jos Joshua|Jdg Judges|
Rut Ruth|1Sa 1 Samuel|2Sa 2 Samuel|1Ki 1 Kings|2Ki 2 Kings|1Ch 1 Chronicles|2Ch 2 Chronicles|Ezr Ezra|
Neh Nehemiah|Est Esther|Job Job|Psa Psalms|Pro Proverbs|Ecc Ecclesiastes|Sng Song of Solomon|Isa Isaiah|
Jer Jeremiah|Lam Lamentations|Eze Ezekiel|Dan Daniel|Hos Hosea|Joe Joel|Amo Amos|Oba Obadiah|Jon Jonah|
Mic Micah|Nah Nahum|Hab Habakkuk|Zep Zephaniah|Hag Haggai|Zec Zechariah|Mal Malachi|Mat Matthew|Mar Mark|
Luk Luke|Joh John|Act Acts|Rom Romans|1Co 1 Corinthians|2Co 2 Corinthians|Gal Galatians|Eph Ephesians|
Phi Philippians|Col Colossians|1Th 1 Thessalonians|2Th 2 Thessalonians|1Ti 1 Timothy|2Ti 2 Timothy|
Tit Titus|Phm Philemon|Heb Hebrews|Jam James|1Pe 1 Peter|2Pe 2 Peter|1Jo 1 John|2Jo 2 John|3Jo 3 John|
Jud Jude|Rev Revelation"""

BOOK_EXTRA = {
    1: ("The First Book of Moses, called Genesis", "The book of beginnings: creation, the fathers and Joseph."),
    43: ("The Gospel according to St. John", "The life of Jesus as told by the apostle John."),
}

# (book, chapter, chapter description, [(paragraph, is_poetry, text, foot note)])
CHAPTERS = [
    (1, 1, None, [
        (1, 0, "In the beginning{H7225} ^God{H430} created{H1254} the heaven{H8064} and the earth{H776}.", None),
        (1, 0, "And the earth{H776} was without form{H8414}, and void{H922}; and darkness{H2822} was upon the face{H6440} "
               "of the deep{H8415}. And the Spirit{H7307} of ^God{H430} moved{H7363} upon the face{H6440} of the waters{H4325}.", None),
        (2, 0, "And ^God{H430} said{H559}, Let there be light{H216}: and there was light{H216}.", None),
        (2, 0, "And ^God{H430} saw{H7200} the light{H216}, that it was good{H2896}: and ^God{H430} divided{H914} the light{H216} "
               "from the darkness{H2822}.", None),
        (2, 0, "And ^God{H430} called{H7121} the light{H216} Day{H3117}, and the darkness{H2822} he called{H7121} Night{H3915}. "
               "And the evening{H6153} and the morning{H1242} were# the first{H259} day{H3117}.",
         "Heb. And the evening was, and the morning was."),
    ]),
    (1, 2, None, [
        (1, 0, "Thus the heavens{H8064} and the earth{H776} were finished{H3615}, and all the host{H6635} of them.", None),
        (1, 0, "And on the seventh{H7637} day{H3117} ^God{H430} ended{H3615} his work{H4399} which he had made{H6213}; "
               "and he rested{H7673} on the seventh{H7637} day{H3117} from all his work{H4399} which he had made{H6213}.", None),
        (1, 0, "And ^God{H430} blessed{H1288} the seventh{H7637} day{H3117}, and sanctified{H6942} it: because that in it he had "
               "rested{H7673} from all his work{H4399} which ^God{H430} created{H1254+H6213} and made.", None),
    ]),
    (19, 1, "The happiness of the godly, and the end of the ungodly.", [
        (1, 1, "Blessed{H835} is the man{H376} that walketh{H1980} not in the counsel{H6098} of the ungodly{H7563}, "
               "nor standeth{H5975} in the way{H1870} of sinners{H2400}, nor sitteth{H3427} in the seat{H4186} of the scornful{H3887}.", None),
        (2, 1, "But his delight{H2656} is in the law{H8451} of the ^LORD{H3068}; and in his law{H8451} doth he meditate{H1897} "
               "day{H3119} and night{H3915}.", None),
        (3, 1, "And he shall be like a tree{H6086} planted{H8362} by the rivers{H6388} of water{H4325}, that bringeth forth "
               "his fruit{H6529} in his season{H6256}; his leaf{H5929} also shall not wither{H5034}; and whatsoever he doeth "
               "shall prosper{H6743}.", None),
    ]),
    (43, 1, None, [
        (1, 0, "In the beginning{G746} was the Word{G3056}, and the Word{G3056} was with ^God{G2316}, and the Word{G3056} was ^God{G2316}.", None),
        (1, 0, "The same was in the beginning{G746} with ^God{G2316}.", None),
        (1, 0, "All things were made{G1096} by him; and without him was not any thing made{G1096} that was made{G1096}.", None),
        (1, 0, "In him was life{G2222}; and the life{G2222} was the light{G5457} of men{G444}.", None),
        (1, 0, "And the light{G5457} shineth{G5316} in darkness{G4653}; and the darkness{G4653} comprehended{G2638} it not.", None),
    ]),
    (43, 2, None, [
        (1, 0, "And the third{G5154} day{G2250} there was a marriage{G1062} in Cana{G2580} of Galilee{G1056}; and the "
               "mother{G3384} of Jesus{G2424} was there:", None),
        (1, 0, "And both Jesus{G2424} was called{G2564}, and his disciples{G3101}, to the marriage{G1062}.", None),
    ]),
    (43, 3, None, [
        (1, 0, "There was a man{G444} of the Pharisees{G5330}, named Nicodemus{G3530}, a ruler{G758} of the Jews{G2453}:", None),
        (1, 0, "The same came to Jesus{G2424} by night{G3571}, and said unto him, Rabbi{G4461}, we know that thou art a "
               "teacher{G1320} come from ^God{G2316}: for no man can do these miracles{G4592} that thou doest, except "
               "^God{G2316} be with him.", None),
        (2, 0, "Jesus{G2424} answered and said unto him, <<Verily{G281}, verily{G281}, I say unto thee, Except a man be "
               "born{G1080} again{G509},# he cannot see{G1492} the kingdom{G932} of ^God{G2316}.>>", "Or, from above."),
        (2, 0, "Nicodemus{G3530} saith unto him, How can a man be born{G1080} when he is old{G1088}? can he enter{G1525} the "
               "second time into his mother's{G3384} womb{G2836}, and be born{G1080}?", None),
        (3, 0, "Jesus{G2424} answered, <<Verily{G281}, verily{G281}, I say unto thee, Except a man be born{G1080} of "
               "water{G5204} and of the Spirit{G4151}, he cannot enter{G1525} into the kingdom{G932} of ^God{G2316}.>>", None),
        (3, 0, "<<That which is born{G1080} of the flesh{G4561} is flesh{G4561}; and that which is born{G1080} of the "
               "Spirit{G4151} is spirit{G4151}.>>", None),
        (3, 0, "<<Marvel{G2296} not that I said unto thee, Ye must be born{G1080} again{G509}.>>", None),
        (3, 0, "<<The wind{G4151} bloweth{G4154} where it listeth{G2309}, and thou hearest the sound{G5456} thereof, but "
               "canst not tell whence it cometh, and whither it goeth: so is every one that is born{G1080} of the "
               "Spirit{G4151}.>>", None),
    ]),
]

THESAURUS = {
    "H7225": "reshiyth: the first, beginning, chief part.", "H430": "elohim: God; the true God, also gods, judges.",
    "H1254": "bara: to create, shape, form.", "H8064": "shamayim: heaven, the heavens, sky.",
    "H776": "erets: earth, land, ground.", "H8414": "tohuw: formlessness, emptiness, waste.",
    "H922": "bohuw: emptiness, void.", "H2822": "choshek: darkness, obscurity.", "H6440": "paniym: face, presence, before.",
    "H8415": "tehowm: the deep, the sea, abyss.", "H7307": "ruwach: wind, breath, spirit.",
    "H7363": "rachaph: to hover, brood, move.", "H4325": "mayim: water, waters.", "H559": "amar: to say, speak, command.",
    "H216": "owr: light, daylight.", "H7200": "ra'ah: to see, look at, perceive.", "H2896": "towb: good, pleasant, fine.",
    "H914": "badal: to divide, separate, set apart.", "H7121": "qara': to call, name, proclaim.",
    "H3117": "yowm: day, time.", "H3915": "layil: night.", "H6153": "ereb: evening.", "H1242": "boqer: morning.",
    "H259": "'echad: one, first.", "H3615": "kalah: to finish, complete, end.", "H6635": "tsaba': host, army.",
    "H7637": "sh'biy'iy: seventh.", "H4399": "m'la'kah: work, occupation.", "H6213": "'asah: to do, make.",
    "H7673": "shabath: to cease, rest.", "H1288": "barak: to bless.", "H6942": "qadash: to sanctify, set apart as holy.",
    "H835": "'esher: happiness, blessedness.", "H376": "'iysh: man, husband.", "H1980": "halak: to walk, go.",
    "H6098": "etsah: counsel, advice.", "H7563": "rasha': wicked, ungodly.", "H5975": "'amad: to stand.",
    "H1870": "derek: way, road, manner.", "H2400": "chatta': sinner.", "H3427": "yashab: to sit, dwell.",
    "H4186": "mowshab: seat, dwelling.", "H3887": "luwts: to scorn, mock.", "H2656": "chephets: delight, pleasure.",
    "H8451": "towrah: law, instruction.", "H3068": "Y'hovah: the LORD, the name of the God of Israel.",
    "H1897": "hagah: to meditate, muse.", "H3119": "yowmam: by day, daytime.", "H6086": "ets: tree, wood.",
    "H8362": "shathal: to plant, transplant.", "H6388": "peleg: channel, stream.", "H6529": "p'riy: fruit.",
    "H6256": "eth: time, season.", "H5929": "aleh: leaf, leafage.", "H5034": "nabel: to wither, fade.",
    "H6743": "tsalach: to prosper, succeed.", "G746": "arche: beginning, origin, rule.",
    "G3056": "logos: word, saying, the Word.", "G2316": "theos: God, a god.", "G1096": "ginomai: to become, come into being.",
    "G2222": "zoe: life.", "G5457": "phos: light.", "G444": "anthropos: man, human being.", "G5316": "phaino: to shine, appear.",
    "G4653": "skotia: darkness.", "G2638": "katalambano: to lay hold of, comprehend, overtake.", "G5154": "tritos: third.",
    "G2250": "hemera: day.", "G1062": "gamos: wedding, marriage feast.", "G2580": "Kana: Cana, a town of Galilee.",
    "G1056": "Galilaia: Galilee.", "G3384": "meter: mother.", "G2424": "Iesous: Jesus.", "G2564": "kaleo: to call, invite.",
    "G3101": "mathetes: disciple, learner.", "G5330": "Pharisaios: Pharisee.", "G3530": "Nikodemos: Nicodemus.",
    "G758": "archon: ruler, chief.", "G2453": "Ioudaios: Jew, Jewish.", "G3571": "nux: night.",
    "G4461": "rhabbi: Rabbi, my master.", "G1320": "didaskalos: teacher, master.", "G4592": "semeion: sign, miracle.",
    "G281": "amen: truly, verily, so be it.", "G1080": "gennao: to beget, be born.",
    "G509": "anothen: from above, again, anew.", "G1492": "eido: to see, know, perceive.",
    "G932": "basileia: kingdom, reign, royal power.", "G1088": "geron: old man.", "G1525": "eiserchomai: to go in, enter.",
    "G2836": "koilia: belly, womb.", "G5204": "hudor: water.", "G4151": "pneuma: wind, breath, spirit.",
    "G4561": "sarx: flesh.", "G2296": "thaumazo: to wonder, marvel.", "G4154": "pneo: to blow.",
    "G2309": "thelo: to will, wish.", "G5456": "phone: sound, voice.",
}


def q(value):
    return "NULL" if value is None else "'" + str(value).replace("'", "''") + "'"


def main():
    out = ["BEGIN;"]
    out += [
        "CREATE TABLE books (_id INTEGER PRIMARY KEY,name_l1 TEXT,name_l2 TEXT,name_l3 TEXT,description TEXT,book_number INTEGER);",
        "CREATE TABLE chapters (_id INTEGER PRIMARY KEY,book_id INTEGER,description TEXT,chapter_number INTEGER);",
        "CREATE TABLE verses (_id INTEGER PRIMARY KEY,chapter_id INTEGER,paragraph_number INTEGER,is_poetry INTEGER,verse_number INTEGER);",
        "CREATE TABLE words (_id INTEGER PRIMARY KEY,verse_id INTEGER,word TEXT,strong_ref TEXT,foot_note TEXT,is_diety INTEGER,is_word_of_jesus INTEGER,word_number INTEGER);",
        "CREATE TABLE thesaurus (strong_ref_number TEXT PRIMARY KEY,definition TEXT);",
        "CREATE TABLE verses_full (verse_id INTEGER PRIMARY KEY,chapter_id INTEGER NOT NULL,text TEXT NOT NULL);",
    ]
    for number, entry in enumerate(BOOKS.replace("\n", "").split("|"), 1):
        short, name = entry.split(" ", 1)
        l1, description = BOOK_EXTRA.get(number, (None, None))
        out.append(f"INSERT INTO books VALUES ({number},{q(l1)},{q(name)},{q(short)},{q(description)},{number});")
    verse_id = word_id = 0
    for chapter_id, (book, chapter, description, verses) in enumerate(CHAPTERS, 1):
        out.append(f"INSERT INTO chapters VALUES ({chapter_id},{book},{q(description)},{chapter});")
        for verse_number, (paragraph, poetry, text, note) in enumerate(verses, 1):
            verse_id += 1
            out.append(f"INSERT INTO verses VALUES ({verse_id},{chapter_id},{paragraph},{poetry},{verse_number});")
            plain, jesus = [], False
            for word_number, token in enumerate(text.split(" "), 1):
                if token.startswith("<<"):
                    jesus, token = True, token[2:]
                ends_jesus = token.endswith(">>")
                token = token.removesuffix(">>")
                deity = token.startswith("^")
                token = token.lstrip("^")
                foot_note = note if token.endswith("#") else None
                token = token.rstrip("#")
                strong = None
                if "{" in token:
                    start, end = token.index("{"), token.index("}")
                    strong = token[start + 1:end].replace("+", " ")
                    token = token[:start] + token[end + 1:]
                plain.append(token)
                word_id += 1
                out.append(f"INSERT INTO words VALUES ({word_id},{verse_id},{q(token)},{q(strong)},{q(foot_note)},"
                           f"{int(deity)},{int(jesus)},{word_number});")
                jesus = jesus and not ends_jesus
            out.append(f"INSERT INTO verses_full VALUES ({verse_id},{chapter_id},{q(' '.join(plain))});")
    for ref, definition in THESAURUS.items():
        out.append(f"INSERT INTO thesaurus VALUES ({q(ref)},{q(definition)});")
    out.append("COMMIT;")
    print("\n".join(out))


if __name__ == "__main__":
    main()
