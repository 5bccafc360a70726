/*
 * Holds app-wide managers and settings, and fills the static tables of other classes, from store
 * ids and shop prices to colours and on-screen text, by plain assignment. Anything that reads
 * those tables depends on bbInit having run; bbMain only constructs c_MainActivity and returns 0.
 */
package com.valritor.escapes;

/**
 * The program's own globals. bbInit gives every global its start value; bbMain creates the app.
 * Text tables hold one entry per UI language: 0 English, 1 German, 2 Russian.
 */
class bb_{
	/**
	 * This and the four fields below start null, and bbInit leaves them so; they hold values only
	 * once other code assigns them.
	 */
	static c_BitmapFont g_thinFont;
	static c_CurrencyManager g_currencyManager;
	static c_PuzzleManager g_puzzleManager;
	static c_AdManager g_adManager;
	static LocalNotificationManager g_localNotifications;
	/**
	 * Per market, as bb_markets.g_marketUriBase; slot 1 is Google Play.
	 */
	static String[] g_packageId;
	static boolean g_isNetworkAdsEnabled;
	static int g_NETWORK_AD_FREQUENCY;
	static int g_NETWORK_AD_INITIAL_COUNTDOWN;
	/**
	 * 0 offers coins for a rating, 1 asks without coins, 2 never asks.
	 */
	static int g_ratingInvitationMode;
	static boolean g_ratingInvitationShown;
	public static int bbMain(){
		(new c_MainActivity()).m_MainActivity_new();
		return 0;
	}
	/**
	 * Every line is an assignment, so calling it again restores each listed value and swaps each
	 * table for a new array; it always returns 0.
	 */
	public static int bbInit(){
		// The event source stack starts empty and no event is current.
		bb_asyncevent.g__sources=(new c_Stack2()).m_Stack_new();
		bb_asyncevent.g__current=null;
		bb_collections.g_DEFAULT_COMPARATOR=(new c_DefaultComparator()).m_DefaultComparator_new();
		// The 60 here matches the rate BBAndroidGame falls back to when the update rate is 0.
		bb_director.g_NORMAL_FPS=60;
		bb_director.g_activeScene=null;
		bb_director.g_activity=null;
		// The long and short language codes follow the same order as the text tables, so
		// g_uiLanguageId 0 picks "english", "e" and entry 0 of each table.
		bb_director.g_langCodesLong=new String[]{"english","german","russian"};
		bb_director.g_langCodesShort=new String[]{"e","d","r"};
		bb_director.g_uiLanguageId=0;
		// One flag per language, in the same order; each starts at 1.
		c_Config.m_langActive=new int[]{1,1,1};
		// Slot 0 is empty; slot 1 holds this app's id, which, appended to
		// bb_markets.g_marketUriBase[1], forms its Google Play page.
		g_packageId=new String[]{"","com.valritor.escapes"};
		// Only the exact string "1" turns network ads on; "true" or " 1" leave it false.
		g_isNetworkAdsEnabled=MonkeyConfig.NETWORK_ADS.compareTo("1")==0;
		g_NETWORK_AD_FREQUENCY=3;
		g_NETWORK_AD_INITIAL_COUNTDOWN=2;
		g_ratingInvitationMode=0;
		g_ratingInvitationShown=false;
		c_CurrencyManager.m_HINT_COST_LETTER=10;
		c_CurrencyManager.m_HINT_COST_SHUFFLE=5;
		c_CurrencyManager.m_HINT_COST_THEME=20;
		// Index 1 is the balance that rewarded videos in bb_networkadmanager add to; index 0
		// starts at 100 and index 1 at 5.
		c_CurrencyManager.m_START_BALANCE=new int[]{100,5};
		// Each row belongs to one balance index and pairs column by column with m_PRODUCT_PRICES:
		// row 0, column 1 sells 1000 for "$2.99"; row 1, column 2 sells 100 for "$6.99".
		c_CurrencyManager.m_PRODUCT_AMOUNTS=new int[][]{new int[]{300,1000,2500},new int[]{10,30,100}};
		// Prices are kept as display strings with the dollar sign, not as numbers.
		c_CurrencyManager.m_PRODUCT_PRICES=new String[][]{new String[]{"$0.99","$2.99","$5.99"},new String[]{"$0.99","$2.49","$6.99"}};
		c_BonusManager.m_COINS_FOR_RATING=50;
		c_BonusManager.m_COINS_FOR_SOLVED_PUZZLE=10;
		c_BonusManager.m_PERIODIC_BONUS_COINS=25;
		c_BonusManager.m_REGENERATION_BONUS_TOKENS=1;
		c_BonusManager.m_MAX_REGENERATION_BALANCE=5;
		// Seconds: 900 is 15 minutes and 86400 is one day.
		c_BonusManager.m_ALARM_SECONDS=new int[]{900,86400};
		// Colours are {red, green, blue} triples in 0..255, the range g_SetColor in bb_graphics
		// takes; each GREY_N has all three channels at N.
		c_UIGraphics.m_COLOR_WHITE=new int[]{255,255,255};
		c_UIGraphics.m_COLOR_BLACK=new int[]{0,0,0};
		c_UIGraphics.m_COLOR_GREY_248=new int[]{248,248,248};
		c_UIGraphics.m_COLOR_GREY_224=new int[]{224,224,224};
		c_UIGraphics.m_COLOR_GREY_192=new int[]{192,192,192};
		c_UIGraphics.m_COLOR_GREY_128=new int[]{128,128,128};
		c_UIGraphics.m_COLOR_GREY_96=new int[]{96,96,96};
		c_UIGraphics.m_COLOR_GREY_64=new int[]{64,64,64};
		c_UIGraphics.m_COLOR_GREY_56=new int[]{56,56,56};
		c_UIGraphics.m_COLOR_GREY_48=new int[]{48,48,48};
		// An empty array rather than null, so reading its length gives 0 until it is replaced.
		c_UIGraphics.m_SAFE_MARGINS=new float[0];
		// Each UI table below is indexed by g_uiLanguageId and needs exactly three entries; a
		// missing one would be out of range for that language.
		c_UIText.m_ok=new String[]{"OK","OK","ОК"};
		c_UIText.m_close=new String[]{"Close","Schließen","Закрыть"};
		c_UIText.m_cancel=new String[]{"Cancel","Abbrechen","Отмена"};
		c_UIText.m_coins=new String[]{"coins","Münzen","монет"};
		c_UIText.m_solved=new String[]{"Solved","Gelöst","Решено"};
		c_UIText.m_of=new String[]{"of","von","из"};
		c_UIText.m_nxt=new String[]{"Next","Weiter","Далее"};
		c_UIText.m_reset=new String[]{"Reset","Zurücksetzen","Сбросить"};
		c_UIText.m_eraseWarning=new String[]{"All puzzle progress will be erased.","Der ganze Spielfortschritt wird gelöscht.","Весь прогресс в игре будет удалён."};
		c_UIText.m_language=new String[]{"Language","Sprache","Язык"};
		c_UIText.m_languageLabel=new String[]{"English","Deutsch","Русский"};
		c_UIText.m_hint=new String[]{"Hint","Tipp","Подсказка"};
		c_UIText.m_play=new String[]{"play","spiel","играть"};
		c_UIText.m_level=new String[]{"Level","Level","Уровень"};
		c_UIText.m_bonus=new String[]{"Bonus","Bonus","Бонус"};
		c_UIText.m_success=new String[]{"Success","Erfolg","Успех"};
		c_UIText.m_cancelled=new String[]{"Cancelled","Abgebrochen","Отменено"};
		c_UIText.m_error=new String[]{"Error","Fehler","Ошибка"};
		c_UIText.m_rate=new String[]{"Rate","Bewerten","Оценить"};
		c_UIText.m_rules=new String[]{"How to play","Spielregeln","Как играть"};
		c_UIText.m_getCoins=new String[]{"Get coins","Münzen holen","Получить монеты"};
		c_UIText.m_notifications=new String[]{"Notifications","Mitteilungen","Уведомления"};
		c_UIText.m_notificationExplainer=new String[]{"Allow notifications and we will tell you when your free bonus coins are ready.","Erlaube Mitteilungen, dann sagen wir dir, wann deine Gratis-Bonusmünzen bereitliegen.","Разрешите уведомления, и мы сообщим, когда бесплатные бонусные монеты будут готовы."};
		c_UIText.m_notificationMessage=new String[]{"Your bonus coins are waiting for you!","Deine Bonusmünzen warten auf dich!","Ваши бонусные монеты ждут вас!"};
		c_UIText.m_thankYou=new String[]{"Thank you for playing!","Danke fürs Spielen!","Спасибо за игру!"};
		c_UIText.m_rateInvitationStart=new String[]{"Do you enjoy the game? Please rate it in the store.","Gefällt dir das Spiel? Bitte bewerte es im Store.","Вам нравится игра? Пожалуйста, оцените её в магазине."};
		// Begins with a space, as does m_rateInvitationFree, and contains a literal {0} in every
		// language.
		c_UIText.m_rateInvitationWithCoins=new String[]{" As a thank-you you get {0} coins."," Als Dankeschön bekommst du {0} Münzen."," В благодарность вы получите {0} монет."};
		c_UIText.m_rateInvitationFree=new String[]{" It only takes a moment."," Es dauert nur einen Moment."," Это займёт всего минуту."};
		// A two-level table: the language first, then one of five messages in the same order for
		// each language, so [1][2] is the German cancelled-purchase text.
		c_UIText.m_iapMsg=new String[][]{
			new String[]{"It has been added to your balance.","Your payment is pending.","The purchase was cancelled.","Purchases are not available right now.","The purchase could not be completed. Please try again later."},
			new String[]{"Es wurde deinem Guthaben gutgeschrieben.","Deine Zahlung ist in Bearbeitung.","Der Kauf wurde abgebrochen.","Käufe sind gerade nicht möglich.","Der Kauf konnte nicht abgeschlossen werden. Bitte versuche es später noch einmal."},
			new String[]{"Зачислено на ваш баланс.","Платёж обрабатывается.","Покупка отменена.","Покупки сейчас недоступны.","Не удалось завершить покупку. Попробуйте позже."}};
		c_UIText.m_free=new String[]{"Free","Gratis","Бесплатно"};
		// Each ends in a single ellipsis character, not three dots.
		c_UIText.m_loading=new String[]{"Loading…","Lädt…","Загрузка…"};
		c_UIText.m_install=new String[]{"Install","Installieren","Установить"};
		c_UIText.m_remind=new String[]{"Later","Später","Позже"};
		// Indexed [language][variant], with four variants per language.
		c_UIText.m_bravoText=new String[][]{
			new String[]{"Bravo!","Well done!","Great!","Excellent!"},
			new String[]{"Bravo!","Gut gemacht!","Super!","Ausgezeichnet!"},
			new String[]{"Браво!","Молодец!","Отлично!","Превосходно!"}};
		c_TextManager.m_noMovesHeader=new String[]{"No moves left","Keine Züge mehr","Ходов больше нет"};
		c_TextManager.m_noMovesMessage=new String[]{"No word can be made any more. The puzzle starts again.","Es lässt sich kein Wort mehr bilden. Das Rätsel beginnt von vorn.","Больше нельзя составить ни одного слова. Головоломка начнётся заново."};
		c_TextManager.m_notificationTitle=new String[]{"Daily bonus","Tagesbonus","Ежедневный бонус"};
		c_TextManager.m_helpText=new String[]{"Drag along a row or a column to spell a hidden word. Found words disappear and the letters above drop down.","Ziehe über eine Zeile oder Spalte, um ein verstecktes Wort zu bilden. Gefundene Wörter verschwinden und die Buchstaben darüber rutschen nach.","Проведите по строке или столбцу, чтобы составить спрятанное слово. Найденные слова исчезают, а буквы сверху опускаются."};
		c_TextManager.m_youSolved=new String[]{"You solved","Du hast gelöst","Вы разгадали"};
		c_TextManager.m_extraWord=new String[]{"Extra word","Extrawort","Лишнее слово"};
		c_TextManager.m_tokens=new String[]{"tokens","Token","жетонов"};
		c_TextManager.m_getTokens=new String[]{"Get tokens","Token holen","Получить жетоны"};
		c_TextManager.m_watchVideo=new String[]{"Watch a video","Video ansehen","Посмотреть видео"};
		c_TextManager.m_revealTheme=new String[]{"Show theme","Thema zeigen","Показать тему"};
		// Indexed [language][button], with three labels per language in the same order: hint,
		// theme, shuffle.
		c_TextManager.m_hbBigText=new String[][]{
			new String[]{"HINT","THEME","SHUFFLE"},
			new String[]{"TIPP","THEMA","MISCHEN"},
			new String[]{"ПОДСКАЗКА","ТЕМА","ПЕРЕМЕШАТЬ"}};
		return 0;
	}
}
