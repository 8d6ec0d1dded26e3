/*
 * Builds a fixed, in-memory set of 66 song-guessing questions and returns it wrapped in an
 * FBQuestionModel. The public getter creates the wrapper and fills it from the private builder,
 * which creates every QuestionModel from literal values in order and returns them in a new
 * ArrayList. Nothing is read from disk or network and no static state is kept, so each call
 * produces a fresh, independent set of objects. Each question pairs a hint containing a gap with a
 * one-word answer that fills it, plus a full description, an image name, a numeric lang code and
 * the IMAGE question type.
 */
package com.nordazo.ugaday_pesnyu.models;

import com.nordazo.ugaday_pesnyu.enums.QuestionStatus;
import com.nordazo.ugaday_pesnyu.enums.QuestionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields and only static methods, so its data is reached without creating an instance,
 * and no call leaves anything behind for the next one.
 */
public class MockDataModel {

    /**
     * Returns a new FBQuestionModel whose question list comes from getQuestionModelList. The
     * wrapper and every question are newly built on each call. Changes a caller makes to one
     * returned object, such as a question's status, therefore do not carry over into the next
     * call.
     */
    public static FBQuestionModel getAllQuestionList() {
        // A new wrapper is created on every call; nothing is cached between calls.
        FBQuestionModel fbQuestionModel = new FBQuestionModel();
        // The list is built in full before the setter runs, so the wrapper is never handed a
        // partly filled list.
        fbQuestionModel.setQuestions(getQuestionModelList());
        return fbQuestionModel;
    }

    /**
     * Builds the questions one at a time: each gets its setter calls and is then appended, and the
     * list is returned in insertion order. That order matches the number field: the entry at index
     * i has number i + 1, so index 0 holds number 1 and index 65 holds number 66. Inserting a new
     * block in the middle would shift every later index away from its number, so new entries
     * belong at the end.
     */
    private static List<QuestionModel> getQuestionModelList() {
        // A plain ArrayList, so the result can be changed and keeps insertion order; it starts
        // empty and grows by one with each add below.
        List<QuestionModel> questionModelList = new ArrayList<>();

        QuestionModel first = new QuestionModel();
        // Numbers run from 1 to 66 with no gaps or repeats, one per entry, and each is one higher
        // than the number before it.
        first.setNumber(1);
        // In this list, lang is 1 for every entry whose answer is written in Latin letters and 2
        // for every entry whose answer is in Cyrillic. Ten entries use 1 (numbers 1, 6, 19, 21,
        // 23, 24, 31, 34, 45 and 49), and the other 56 use 2, so a new entry should follow the
        // same pairing.
        first.setLang(1);
        // This is the only entry in the list with a setStatus call. Every later question keeps
        // whatever status a new QuestionModel starts with, so this first question alone is set
        // explicitly to NEXT.
        first.setStatus(QuestionStatus.NEXT);
        // Each hint starts with a prompt, then ':-', then the song title with '...' where the
        // answer belongs. Here the whole title is hidden, so the hint shows no surrounding words
        // and the answer is the entire title.
        first.setFirstHint("Угадай название песни:- ...");
        // Every entry uses QuestionType.IMAGE, and no other type appears in this data, so every
        // question also carries an image name.
        first.setQuestionType(QuestionType.IMAGE);
        // Each answer is a single word with no spaces. All answers are lowercase except the one
        // for number 41, while the description keeps the title's own capitals.
        first.setAnswer("uno");
        // The description holds the performer and the full title, separated by a dash (a few
        // entries use a longer dash character). The answer holds only the missing word, so the
        // description is the full form of what the hint and answer build together.
        first.setDescription("Little Big - Uno");
        // Image names are file_ followed by the question number, so file_1 goes with number 1, and
        // every entry in the list keeps this match.
        first.setImage("file_1");

        // Each question is appended right after its setters run. Leaving out an add drops that
        // question from the result, and the later numbers would no longer line up with their
        // indexes.
        questionModelList.add(first);

        QuestionModel two = new QuestionModel();
        two.setNumber(2);
        two.setLang(2);
        two.setFirstHint("Угадай название песни:- ...");
        two.setQuestionType(QuestionType.IMAGE);
        two.setAnswer("светофоры");
        two.setDescription("Леша Свик - Светофоры");
        two.setImage("file_2");

        questionModelList.add(two);

        QuestionModel three = new QuestionModel();
        three.setNumber(3);
        three.setLang(2);
        // A partial gap: the hint keeps the second title word visible after '...', and the answer
        // supplies the first word, so the two together read as the title in the description.
        three.setFirstHint("Угадай название песни:- ... любит");
        three.setQuestionType(QuestionType.IMAGE);
        three.setAnswer("москва");
        three.setDescription("Скриптонит - Москва Любит");
        three.setImage("file_3");

        questionModelList.add(three);

        QuestionModel four = new QuestionModel();
        four.setNumber(4);
        four.setLang(2);
        four.setFirstHint("Угадай название песни:- ...");
        four.setQuestionType(QuestionType.IMAGE);
        four.setAnswer("вальс");
        four.setDescription("Ramil' — Вальс");
        four.setImage("file_4");

        questionModelList.add(four);

        QuestionModel five = new QuestionModel();
        five.setNumber(5);
        five.setLang(2);
        five.setFirstHint("Угадай название песни:- ... песня");
        five.setQuestionType(QuestionType.IMAGE);
        five.setAnswer("грустная");
        five.setDescription("Thrill Pill, Егор Крид & Morgenshtern - Грустная Песня");
        five.setImage("file_5");

        questionModelList.add(five);

        QuestionModel six = new QuestionModel();
        six.setNumber(6);
        six.setLang(1);
        six.setFirstHint("Угадай название песни:- ... 2");
        six.setQuestionType(QuestionType.IMAGE);
        // The answer is the Latin word from the title, which is why this entry has lang 1 while
        // its neighbours, whose answers are Cyrillic, have 2. The number that follows the gap
        // stays visible in the hint.
        six.setAnswer("fly");
        six.setDescription("Zivert X Niletto - Fly 2");
        six.setImage("file_6");

        questionModelList.add(six);

        QuestionModel seven = new QuestionModel();
        seven.setNumber(7);
        seven.setLang(2);
        seven.setFirstHint("Угадай название песни:- ...");
        seven.setQuestionType(QuestionType.IMAGE);
        seven.setAnswer("фотоплёнка");
        seven.setDescription("Тима Белорусских - Фотоплёнка");
        seven.setImage("file_7");

        questionModelList.add(seven);

        QuestionModel eight = new QuestionModel();
        eight.setNumber(8);
        eight.setLang(2);
        eight.setFirstHint("Угадай название песни:- ... глаза");
        eight.setQuestionType(QuestionType.IMAGE);
        eight.setAnswer("голубые");
        eight.setDescription("Егор Крид - Голубые Глаза");
        eight.setImage("file_8");

        questionModelList.add(eight);

        QuestionModel nine = new QuestionModel();
        nine.setNumber(9);
        nine.setLang(2);
        nine.setFirstHint("Угадай название песни:- ...");
        nine.setQuestionType(QuestionType.IMAGE);
        nine.setAnswer("кино");
        nine.setDescription("Macan - Кино");
        nine.setImage("file_9");

        questionModelList.add(nine);

        QuestionModel ten = new QuestionModel();
        ten.setNumber(10);
        ten.setLang(2);
        ten.setFirstHint("Угадай название песни:- ... сок");
        ten.setQuestionType(QuestionType.IMAGE);
        ten.setAnswer("банановый");
        ten.setDescription("Gone.Fludd - Банановый Сок");
        ten.setImage("file_10");

        questionModelList.add(ten);

        QuestionModel eleven = new QuestionModel();
        eleven.setNumber(11);
        eleven.setLang(2);
        // Here the gap is at the end: the first title word stays visible and the answer supplies
        // the second.
        eleven.setFirstHint("Угадай название песни:- Снежная ...");
        eleven.setQuestionType(QuestionType.IMAGE);
        eleven.setAnswer("королева");
        eleven.setDescription("Goody - Снежная Королева");
        eleven.setImage("file_11");

        questionModelList.add(eleven);

        QuestionModel twelve = new QuestionModel();
        twelve.setNumber(12);
        twelve.setLang(2);
        twelve.setFirstHint("Угадай название песни:- ...");
        twelve.setQuestionType(QuestionType.IMAGE);
        twelve.setAnswer("коронаминус");
        twelve.setDescription("Gidayyat, Gazan - Коронаминус");
        twelve.setImage("file_12");

        questionModelList.add(twelve);

        QuestionModel thirteen = new QuestionModel();
        thirteen.setNumber(13);
        thirteen.setLang(2);
        thirteen.setFirstHint("Угадай название песни:- Девочка ...");
        thirteen.setQuestionType(QuestionType.IMAGE);
        thirteen.setAnswer("танцуй");
        thirteen.setDescription("Artik & Asti - Девочка Танцуй");
        thirteen.setImage("file_13");

        questionModelList.add(thirteen);

        QuestionModel fourteen = new QuestionModel();
        fourteen.setNumber(14);
        fourteen.setLang(2);
        fourteen.setFirstHint("Угадай название песни:- 4 ...");
        fourteen.setQuestionType(QuestionType.IMAGE);
        fourteen.setAnswer("украинки");
        fourteen.setDescription("Morgenshtern - 4 Украинки");
        fourteen.setImage("file_14");

        questionModelList.add(fourteen);

        QuestionModel fifteen = new QuestionModel();
        fifteen.setNumber(15);
        fifteen.setLang(2);
        fifteen.setFirstHint("Угадай название песни:- ... такси");
        fifteen.setQuestionType(QuestionType.IMAGE);
        fifteen.setAnswer("полуночное");
        fifteen.setDescription("Дима Билан - Полуночное Такси");
        fifteen.setImage("file_15");

        questionModelList.add(fifteen);

        QuestionModel sixteen = new QuestionModel();
        sixteen.setNumber(16);
        sixteen.setLang(2);
        sixteen.setFirstHint("Угадай название песни:- ... гитара");
        sixteen.setQuestionType(QuestionType.IMAGE);
        sixteen.setAnswer("пьяная");
        sixteen.setDescription("Rasa - Пьяная Гитара");
        sixteen.setImage("file_16");

        questionModelList.add(sixteen);

        QuestionModel seventeen = new QuestionModel();
        seventeen.setNumber(17);
        seventeen.setLang(2);
        seventeen.setFirstHint("Угадай название песни:- ...");
        seventeen.setQuestionType(QuestionType.IMAGE);
        seventeen.setAnswer("колыбельная");
        seventeen.setDescription("Rauf & Faik - Колыбельная");
        seventeen.setImage("file_17");

        questionModelList.add(seventeen);

        QuestionModel eighteen = new QuestionModel();
        eighteen.setNumber(18);
        eighteen.setLang(2);
        eighteen.setFirstHint("Угадай название песни:- ... ключа");
        eighteen.setQuestionType(QuestionType.IMAGE);
        eighteen.setAnswer("без");
        eighteen.setDescription("Pharaoh - Без Ключа");
        eighteen.setImage("file_18");

        questionModelList.add(eighteen);

        QuestionModel nineteen = new QuestionModel();
        nineteen.setNumber(19);
        nineteen.setLang(1);
        nineteen.setFirstHint("Угадай название песни:-  ...");
        nineteen.setQuestionType(QuestionType.IMAGE);
        nineteen.setAnswer("utopia");
        nineteen.setDescription("Miyagi & Andy Panda - Utopia");
        nineteen.setImage("file_19");

        questionModelList.add(nineteen);

        QuestionModel twenty = new QuestionModel();
        twenty.setNumber(20);
        twenty.setLang(2);
        twenty.setFirstHint("Угадай название песни:- ...");
        twenty.setQuestionType(QuestionType.IMAGE);
        twenty.setAnswer("медуза");
        twenty.setDescription("Matrang - Медуза");
        twenty.setImage("file_20");

        questionModelList.add(twenty);

        QuestionModel twentyOne = new QuestionModel();
        twentyOne.setNumber(21);
        twentyOne.setLang(1);
        twentyOne.setFirstHint("Угадай название песни:- ...");
        twentyOne.setQuestionType(QuestionType.IMAGE);
        twentyOne.setAnswer("hypnodancer");
        twentyOne.setDescription("Little Big - Hypnodancer");
        twentyOne.setImage("file_21");

        questionModelList.add(twentyOne);

        QuestionModel twentyTwo = new QuestionModel();
        twentyTwo.setNumber(22);
        twentyTwo.setLang(2);
        // From this entry on, many hints use a second prompt wording that refers to rebus puzzles
        // instead of the song title. The ':-' separator and the '...' gap work the same way in
        // both wordings.
        twentyTwo.setFirstHint("Угадай песню по ребусам:- ...");
        twentyTwo.setQuestionType(QuestionType.IMAGE);
        twentyTwo.setAnswer("рататата");
        twentyTwo.setDescription("Morgenshtern - Рататата");
        twentyTwo.setImage("file_22");

        questionModelList.add(twentyTwo);

        QuestionModel twentyThree = new QuestionModel();
        twentyThree.setNumber(23);
        twentyThree.setLang(1);
        // Worked example: the hint reads 'Love ... voice' and the answer 'your' fills the gap. The
        // result, 'Love your voice', matches the title in the description apart from capitals, and
        // because the answer is in Latin letters, lang is 1.
        twentyThree.setFirstHint("Угадай название песни:- Love ... voice");
        twentyThree.setQuestionType(QuestionType.IMAGE);
        twentyThree.setAnswer("your");
        twentyThree.setDescription("Jony - Love Your Voice");
        twentyThree.setImage("file_23");

        questionModelList.add(twentyThree);

        QuestionModel twentyFour = new QuestionModel();
        twentyFour.setNumber(24);
        twentyFour.setLang(1);
        twentyFour.setFirstHint("Угадай название песни:- Orange ...");
        twentyFour.setQuestionType(QuestionType.IMAGE);
        twentyFour.setAnswer("sunset");
        twentyFour.setDescription("Andy Panda - Orange Sunset");
        twentyFour.setImage("file_24");

        questionModelList.add(twentyFour);

        QuestionModel twentyFive = new QuestionModel();
        twentyFive.setNumber(25);
        twentyFive.setLang(2);
        twentyFive.setFirstHint("Угадай песню по ребусам:- ...");
        twentyFive.setQuestionType(QuestionType.IMAGE);
        twentyFive.setAnswer("камин");
        twentyFive.setDescription("Emin Feat. Jony - Камин");
        twentyFive.setImage("file_25");

        questionModelList.add(twentyFive);

        QuestionModel twentySix = new QuestionModel();
        twentySix.setNumber(26);
        twentySix.setLang(2);
        twentySix.setFirstHint("Угадай песню по ребусам:- ...");
        twentySix.setQuestionType(QuestionType.IMAGE);
        twentySix.setAnswer("пацанам");
        twentySix.setDescription("Subo, T-Killah - Пацанам");
        twentySix.setImage("file_26");

        questionModelList.add(twentySix);

        QuestionModel twentySeven = new QuestionModel();
        twentySeven.setNumber(27);
        twentySeven.setLang(2);
        twentySeven.setFirstHint("Угадай песню по ребусам:- ... чат");
        twentySeven.setQuestionType(QuestionType.IMAGE);
        twentySeven.setAnswer("покинула");
        twentySeven.setDescription("Клава Кока - Покинула Чат");
        twentySeven.setImage("file_27");

        questionModelList.add(twentySeven);

        QuestionModel twentyEight = new QuestionModel();
        twentyEight.setNumber(28);
        twentyEight.setLang(2);
        twentyEight.setFirstHint("Угадай песню по ребусам:- Между нами ...");
        twentyEight.setQuestionType(QuestionType.IMAGE);
        twentyEight.setAnswer("провода");
        twentyEight.setDescription("Tanir & Tyomcha - Да Да Да");
        twentyEight.setImage("file_28");

        questionModelList.add(twentyEight);

        QuestionModel twentyNine = new QuestionModel();
        twentyNine.setNumber(29);
        twentyNine.setLang(2);
        twentyNine.setFirstHint("Угадай песню по ребусам:- ... песня");
        twentyNine.setQuestionType(QuestionType.IMAGE);
        twentyNine.setAnswer("любимая");
        twentyNine.setDescription("Hammali , Loc-Dog - Любимая Песня");
        twentyNine.setImage("file_29");

        questionModelList.add(twentyNine);

        QuestionModel thirty = new QuestionModel();
        thirty.setNumber(30);
        thirty.setLang(2);
        // A gap can sit anywhere in the title. Here the answer comes first, followed by a visible
        // word and a digit.
        thirty.setFirstHint("Угадай название песни:- ... номер 5");
        thirty.setQuestionType(QuestionType.IMAGE);
        thirty.setAnswer("попытка");
        thirty.setDescription("Мэвл - Попытка Номер 5");
        thirty.setImage("file_30");

        questionModelList.add(thirty);

        QuestionModel thirtyOne = new QuestionModel();
        thirtyOne.setNumber(31);
        thirtyOne.setLang(1);
        thirtyOne.setFirstHint("Угадай песню по ребусам:- ...");
        thirtyOne.setQuestionType(QuestionType.IMAGE);
        thirtyOne.setAnswer("tamagotchi");
        thirtyOne.setDescription("Элджей - Tamagotchi");
        thirtyOne.setImage("file_31");

        questionModelList.add(thirtyOne);

        QuestionModel thirtyTwo = new QuestionModel();
        thirtyTwo.setNumber(32);
        thirtyTwo.setLang(2);
        thirtyTwo.setFirstHint("Угадай песню по ребусам:- ...");
        thirtyTwo.setQuestionType(QuestionType.IMAGE);
        thirtyTwo.setAnswer("хедшот");
        thirtyTwo.setDescription("Gayazov$ Brother$ - Хедшот");
        thirtyTwo.setImage("file_32");

        questionModelList.add(thirtyTwo);

        QuestionModel thirtyThree = new QuestionModel();
        thirtyThree.setNumber(33);
        thirtyThree.setLang(2);
        thirtyThree.setFirstHint("Угадай песню по ребусам:- Оп, ...");
        thirtyThree.setQuestionType(QuestionType.IMAGE);
        thirtyThree.setAnswer("мусорок");
        thirtyThree.setDescription("Литвиненко - Оп, Мусорок");
        thirtyThree.setImage("file_33");

        questionModelList.add(thirtyThree);

        QuestionModel thirtyFour = new QuestionModel();
        thirtyFour.setNumber(34);
        thirtyFour.setLang(1);
        thirtyFour.setFirstHint("Угадай песню по ребусам:- ...");
        thirtyFour.setQuestionType(QuestionType.IMAGE);
        thirtyFour.setAnswer("xo");
        // The answer 'xo' holds only the letters of the title in the description, without the dot
        // between them.
        thirtyFour.setDescription("The Limba – X.O");
        thirtyFour.setImage("file_34");

        questionModelList.add(thirtyFour);

        QuestionModel thirtyFive = new QuestionModel();
        thirtyFive.setNumber(35);
        thirtyFive.setLang(2);
        thirtyFive.setFirstHint("Угадай название песни:- ... глаза");
        thirtyFive.setQuestionType(QuestionType.IMAGE);
        thirtyFive.setAnswer("карие");
        thirtyFive.setDescription("Егор Крид & Loc-Dog — Карие Глаза");
        thirtyFive.setImage("file_35");

        questionModelList.add(thirtyFive);

        QuestionModel thirtySix = new QuestionModel();
        thirtySix.setNumber(36);
        thirtySix.setLang(2);
        thirtySix.setFirstHint("Угадай название песни:- ... запрещено");
        thirtySix.setQuestionType(QuestionType.IMAGE);
        thirtySix.setAnswer("трогать");
        thirtySix.setDescription("Ханна - Трогать Запрещено");
        thirtySix.setImage("file_36");

        questionModelList.add(thirtySix);

        QuestionModel thirtySeven = new QuestionModel();
        thirtySeven.setNumber(37);
        thirtySeven.setLang(2);
        thirtySeven.setFirstHint("Угадай песню по ребусам:- ...");
        thirtySeven.setQuestionType(QuestionType.IMAGE);
        thirtySeven.setAnswer("малышка");
        thirtySeven.setDescription("Шарлот & Morgenshtern - Малышка");
        thirtySeven.setImage("file_37");

        questionModelList.add(thirtySeven);

        QuestionModel thirtyEight = new QuestionModel();
        thirtyEight.setNumber(38);
        thirtyEight.setLang(2);
        // The gap is in the middle of the title, with visible words on both sides, and the answer
        // is the single word between them.
        thirtyEight.setFirstHint("Угадай название песни:- Не ... и даром");
        thirtyEight.setQuestionType(QuestionType.IMAGE);
        thirtyEight.setAnswer("приму");
        thirtyEight.setDescription("Navai, Bahh Tee - Не Приму И Даром");
        thirtyEight.setImage("file_38");

        questionModelList.add(thirtyEight);

        QuestionModel thirtyNine = new QuestionModel();
        thirtyNine.setNumber(39);
        thirtyNine.setLang(2);
        thirtyNine.setFirstHint("Угадай песню по ребусам:- Гречка ...");
        thirtyNine.setQuestionType(QuestionType.IMAGE);
        thirtyNine.setAnswer("мартини");
        thirtyNine.setDescription("T-Killah - Гречка Мартини");
        thirtyNine.setImage("file_39");

        questionModelList.add(thirtyNine);

        QuestionModel fourty = new QuestionModel();
        fourty.setNumber(40);
        fourty.setLang(2);
        fourty.setFirstHint("Угадай песню по ребусам:- ...");
        fourty.setQuestionType(QuestionType.IMAGE);
        fourty.setAnswer("бабы");
        fourty.setDescription("Клава Кока - Бабы");
        fourty.setImage("file_40");

        questionModelList.add(fourty);

        QuestionModel fourtyOne = new QuestionModel();
        fourtyOne.setNumber(41);
        fourtyOne.setLang(2);
        // Unlike the other hints, this one has no space before '...', so the answer joins directly
        // onto the visible word to form the single hashtag-style title shown in the description.
        fourtyOne.setFirstHint("Угадай название песни:- #Музыка...");
        fourtyOne.setQuestionType(QuestionType.IMAGE);
        // This is the only answer in the list that contains capital letters. It keeps the capitals
        // of the title in the description instead of the lowercase form used everywhere else.
        fourtyOne.setAnswer("ДляДуши");
        fourtyOne.setDescription("Al Fakher - #МузыкаДляДуши");
        fourtyOne.setImage("file_41");

        questionModelList.add(fourtyOne);

        QuestionModel fourtyTwo = new QuestionModel();
        fourtyTwo.setNumber(42);
        fourtyTwo.setLang(2);
        fourtyTwo.setFirstHint("Угадай песню по ребусам:- ... в темноте");
        fourtyTwo.setQuestionType(QuestionType.IMAGE);
        fourtyTwo.setAnswer("проснулся");
        fourtyTwo.setDescription("Gone.Fludd - Проснулся В Темноте");
        fourtyTwo.setImage("file_42");

        questionModelList.add(fourtyTwo);

        QuestionModel fourtyThree = new QuestionModel();
        fourtyThree.setNumber(43);
        fourtyThree.setLang(2);
        fourtyThree.setFirstHint("Угадай название песни:- А во ... ходит слух");
        fourtyThree.setQuestionType(QuestionType.IMAGE);
        fourtyThree.setAnswer("дворе");
        fourtyThree.setDescription("Mitchel - А Во Дворе Ходит Слух");
        fourtyThree.setImage("file_43");

        questionModelList.add(fourtyThree);

        QuestionModel fourtyFour = new QuestionModel();
        fourtyFour.setNumber(44);
        fourtyFour.setLang(2);
        fourtyFour.setFirstHint("Угадай песню по ребусам:- Кайф ты ...");
        fourtyFour.setQuestionType(QuestionType.IMAGE);
        fourtyFour.setAnswer("поймала");
        fourtyFour.setDescription("Konfuz - Кайф Ты Поймала");
        fourtyFour.setImage("file_44");

        questionModelList.add(fourtyFour);

        QuestionModel fourtyFive = new QuestionModel();
        fourtyFive.setNumber(45);
        fourtyFive.setLang(1);
        fourtyFive.setFirstHint("Угадай название песни:- ... BANANAS");
        fourtyFive.setQuestionType(QuestionType.IMAGE);
        fourtyFive.setAnswer("go");
        fourtyFive.setDescription("Little Big - Go Bananas");
        fourtyFive.setImage("file_45");

        questionModelList.add(fourtyFive);

        QuestionModel fourtySix = new QuestionModel();
        fourtySix.setNumber(46);
        fourtySix.setLang(2);
        fourtySix.setFirstHint("Угадай песню по ребусам:- ...");
        fourtySix.setQuestionType(QuestionType.IMAGE);
        fourtySix.setAnswer("непогода");
        fourtySix.setDescription("Guf & Murovei - Непогода");
        fourtySix.setImage("file_46");

        questionModelList.add(fourtySix);

        QuestionModel fourtySeven = new QuestionModel();
        fourtySeven.setNumber(47);
        fourtySeven.setLang(2);
        fourtySeven.setFirstHint("Угадай песню по ребусам:- Ананас ...");
        fourtySeven.setQuestionType(QuestionType.IMAGE);
        fourtySeven.setAnswer("адидас");
        fourtySeven.setDescription("Миа Бойка - Ананас Адидас");
        fourtySeven.setImage("file_47");

        questionModelList.add(fourtySeven);

        QuestionModel fourtyEight = new QuestionModel();
        fourtyEight.setNumber(48);
        fourtyEight.setLang(2);
        fourtyEight.setFirstHint("Угадай песню по ребусам:- ...");
        fourtyEight.setQuestionType(QuestionType.IMAGE);
        fourtyEight.setAnswer("холодок");
        fourtyEight.setDescription("Мэвл - Холодок");
        fourtyEight.setImage("file_48");

        questionModelList.add(fourtyEight);

        QuestionModel fourtyNine = new QuestionModel();
        fourtyNine.setNumber(49);
        fourtyNine.setLang(1);
        fourtyNine.setFirstHint("Угадай песню по ребусам:- ... is");
        fourtyNine.setQuestionType(QuestionType.IMAGE);
        fourtyNine.setAnswer("love");
        fourtyNine.setDescription("Егор Крид - Love Is");
        fourtyNine.setImage("file_49");

        questionModelList.add(fourtyNine);

        // From number 50 on, variable names are the tens word, an underscore and the units digit,
        // such as five_0 for 50 and six_6 for 66. The names only tell the blocks apart; the data
        // comes solely from the setter values.
        QuestionModel five_0 = new QuestionModel();
        five_0.setNumber(50);
        five_0.setLang(2);
        five_0.setFirstHint("Угадай песню по ребусам:- ...");
        five_0.setQuestionType(QuestionType.IMAGE);
        five_0.setAnswer("смузи");
        five_0.setDescription("The Limba - Смузи");
        five_0.setImage("file_50");

        questionModelList.add(five_0);

        QuestionModel five_1 = new QuestionModel();
        five_1.setNumber(51);
        five_1.setLang(2);
        five_1.setFirstHint("Угадай песню по ребусам:- Мама ...");
        five_1.setQuestionType(QuestionType.IMAGE);
        five_1.setAnswer("говорила");
        five_1.setDescription("Verbee - Мама Говорила");
        five_1.setImage("file_51");

        questionModelList.add(five_1);

        QuestionModel five_2 = new QuestionModel();
        five_2.setNumber(52);
        five_2.setLang(2);
        // The hint shows several words after the gap, and the single answer word completes the
        // title in the description.
        five_2.setFirstHint("Угадай название песни:- ... меня на Дип-хаус");
        five_2.setQuestionType(QuestionType.IMAGE);
        five_2.setAnswer("увезите");
        five_2.setDescription("Gayazov$ Brother$ - Увезите Меня На Дип-Хаус");
        five_2.setImage("file_52");

        questionModelList.add(five_2);

        QuestionModel five_3 = new QuestionModel();
        five_3.setNumber(53);
        five_3.setLang(2);
        five_3.setFirstHint("Угадай песню по ребусам:- ...");
        five_3.setQuestionType(QuestionType.IMAGE);
        five_3.setAnswer("любимка");
        five_3.setDescription("Niletto - Любимка");
        five_3.setImage("file_53");

        questionModelList.add(five_3);

        QuestionModel five_4 = new QuestionModel();
        five_4.setNumber(54);
        five_4.setLang(2);
        five_4.setFirstHint("Угадай песню по ребусам:- ...");
        five_4.setQuestionType(QuestionType.IMAGE);
        five_4.setAnswer("лондон");
        five_4.setDescription("Xcho - Лондон");
        five_4.setImage("file_54");

        questionModelList.add(five_4);

        QuestionModel five_5 = new QuestionModel();
        five_5.setNumber(55);
        five_5.setLang(2);
        five_5.setFirstHint("Угадай песню по ребусам:- ...");
        five_5.setQuestionType(QuestionType.IMAGE);
        five_5.setAnswer("сбудется");
        five_5.setDescription("Subo - Сбудется");
        five_5.setImage("file_55");

        questionModelList.add(five_5);

        QuestionModel five_6 = new QuestionModel();
        five_6.setNumber(56);
        five_6.setLang(2);
        // The first title word and the last two stay visible, and the answer fills the one missing
        // word before the end.
        five_6.setFirstHint("Угадай название песни:- Заболел но не ...");
        five_6.setQuestionType(QuestionType.IMAGE);
        five_6.setAnswer("тобой");
        five_6.setDescription("Интернал - Заболел Но Не Тобой");
        five_6.setImage("file_56");

        questionModelList.add(five_6);

        QuestionModel five_7 = new QuestionModel();
        five_7.setNumber(57);
        five_7.setLang(2);
        five_7.setFirstHint("Угадай песню по ребусам:- Луна Не ... Пути");
        five_7.setQuestionType(QuestionType.IMAGE);
        five_7.setAnswer("знает");
        five_7.setDescription("Тайпан & Agunda - Луна Не Знает Пути");
        five_7.setImage("file_57");

        questionModelList.add(five_7);

        QuestionModel five_8 = new QuestionModel();
        five_8.setNumber(58);
        five_8.setLang(2);
        five_8.setFirstHint("Угадай песню по ребусам:- ...");
        five_8.setQuestionType(QuestionType.IMAGE);
        five_8.setAnswer("одуванчик");
        five_8.setDescription("Тима Белорусских - Одуванчик");
        five_8.setImage("file_58");

        questionModelList.add(five_8);

        QuestionModel five_9 = new QuestionModel();
        five_9.setNumber(59);
        five_9.setLang(2);
        five_9.setFirstHint("Угадай песню по ребусам:- ...");
        five_9.setQuestionType(QuestionType.IMAGE);
        five_9.setAnswer("валим");
        five_9.setDescription("Нурминский - Валим");
        five_9.setImage("file_59");

        questionModelList.add(five_9);

        QuestionModel six_0 = new QuestionModel();
        six_0.setNumber(60);
        six_0.setLang(2);
        six_0.setFirstHint("Угадай песню по ребусам:- Девочка с ...");
        six_0.setQuestionType(QuestionType.IMAGE);
        six_0.setAnswer("картинки");
        six_0.setDescription("Егор Крид — Девочка С Картинки");
        six_0.setImage("file_60");

        questionModelList.add(six_0);

        QuestionModel six_1 = new QuestionModel();
        six_1.setNumber(61);
        six_1.setLang(2);
        six_1.setFirstHint("Угадай песню по ребусам:- Едем на ...");
        six_1.setQuestionType(QuestionType.IMAGE);
        six_1.setAnswer("машине");
        six_1.setDescription("Гудзон - Едем На Машине");
        six_1.setImage("file_61");

        questionModelList.add(six_1);

        QuestionModel six_2 = new QuestionModel();
        six_2.setNumber(62);
        six_2.setLang(2);
        six_2.setFirstHint("Угадай песню по ребусам:- По ... грусти");
        six_2.setQuestionType(QuestionType.IMAGE);
        six_2.setAnswer("синей");
        six_2.setDescription("Gayazov$ Brother$ - По Синей Грусти");
        six_2.setImage("file_62");

        questionModelList.add(six_2);

        QuestionModel six_3 = new QuestionModel();
        six_3.setNumber(63);
        six_3.setLang(2);
        six_3.setFirstHint("Угадай песню по ребусам:- ... по губам");
        six_3.setQuestionType(QuestionType.IMAGE);
        six_3.setAnswer("пальцами");
        six_3.setDescription("Ramil' — Пальцами По Губам");
        six_3.setImage("file_63");

        questionModelList.add(six_3);

        QuestionModel six_4 = new QuestionModel();
        six_4.setNumber(64);
        six_4.setLang(2);
        six_4.setFirstHint("Угадай песню по ребусам:- ...");
        six_4.setQuestionType(QuestionType.IMAGE);
        six_4.setAnswer("зая");
        six_4.setDescription("Клава Кока - Зая");
        six_4.setImage("file_64");

        questionModelList.add(six_4);

        QuestionModel six_5 = new QuestionModel();
        six_5.setNumber(65);
        six_5.setLang(2);
        six_5.setFirstHint("Угадай песню по ребусам:- ...");
        six_5.setQuestionType(QuestionType.IMAGE);
        six_5.setAnswer("мандаринка");
        six_5.setDescription("Ольга Бузова & Dava - Мандаринка");
        six_5.setImage("file_65");

        questionModelList.add(six_5);

        QuestionModel six_6 = new QuestionModel();
        six_6.setNumber(66);
        six_6.setLang(2);
        six_6.setFirstHint("Угадай песню по ребусам:- ... Меня");
        six_6.setQuestionType(QuestionType.IMAGE);
        six_6.setAnswer("забери");
        six_6.setDescription("Rasa - Забери Меня");
        six_6.setImage("file_66");

        // The last entry, number 66 with image file_66. A new question appended after it would
        // continue with number 67 to keep the number, index and image patterns that every earlier
        // entry follows.
        questionModelList.add(six_6);
        // Returns the filled list to getAllQuestionList. With 66 entries, valid indexes run from 0
        // to 65.
        return questionModelList;
    }
}
