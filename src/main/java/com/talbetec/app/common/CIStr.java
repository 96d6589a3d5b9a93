/*
 * Holds the app's user-facing text as static strings and picks each by App.gLanguge. init() fills
 * the ID_ fields and the two menu arrays from chains of tests that check KOR, IND, JPN, FRC, DEU,
 * ESP and ITA in that order and fall back to English. get() builds a message by number on each
 * call without touching the fields, and getReapeatString() turns a repeat id into text, partly
 * from the fields and partly from CIHeader. After a language change init() must run again, or the
 * fields keep the old language while get() already answers in the new one.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.app.view.sub.RepeatPicker;

/**
 * The app's labels and messages in the eight languages of the settings. ID_OK, ID_NO, ID_CONFIRN,
 * ID_CANCEL and ID_SAVE come from BRStr and are read through this class.
 */
public class CIStr extends BRStr {

	/**
	 * Reads App.gLanguge once per call. Set the language first, and call this again after changing
	 * it. The fields stay null until the first call. BRStr.init() runs first, so the inherited
	 * fields and BRPopup's default buttons follow the same language.
	 */
	public static void init() {
		// Called before the fields below are set, so the inherited texts named in the class
		// comment switch on the same call as the ones assigned here.
		BRStr.init();
		// Any language not matched, ENG included, falls through to the last English value.
		ID_ADD = (App.gLanguge == App.KOR ? "추가" : App.gLanguge == App.IND ? "Tambah" : App.gLanguge == App.JPN ? "追加"
				: App.gLanguge == App.FRC ? "Ajouter" : App.gLanguge == App.DEU ? "Neu" : App.gLanguge == App.ESP ? "Añadir"
				: App.gLanguge == App.ITA ? "Aggiungi" : "Add");
		// Trace for App.FRC: the KOR, IND and JPN tests fail and the fourth test matches, so
		// ID_ALL becomes "Toutes"; a value outside the seven tested constants fails every test and
		// gets "All".
		ID_ALL = (App.gLanguge == App.KOR ? "전체" : App.gLanguge == App.IND ? "Semua" : App.gLanguge == App.JPN ? "すべて"
				: App.gLanguge == App.FRC ? "Toutes" : App.gLanguge == App.DEU ? "Alle" : App.gLanguge == App.ESP ? "Todas"
				: App.gLanguge == App.ITA ? "Tutte" : "All");
		// Under BRUtil.getStringCnt the English "Search all" counts 5, ten characters at 0.5, and
		// the KOR "전체 검색" counts 4.5, four syllables at 1 and the space at 0.5.
		ID_ALL_SEARCH = (App.gLanguge == App.KOR ? "전체 검색" : App.gLanguge == App.IND ? "Cari semua" : App.gLanguge == App.JPN ? "全体検索"
				: App.gLanguge == App.FRC ? "Tout rechercher" : App.gLanguge == App.DEU ? "Alles durchsuchen" : App.gLanguge == App.ESP ? "Buscar en todo"
				: App.gLanguge == App.ITA ? "Cerca in tutto" : "Search all");
		// ITA and the English fallback both give "Backup", so for this field an ITA user sees the
		// same text whether or not the ITA test matches.
		ID_BACKUP = (App.gLanguge == App.KOR ? "백업" : App.gLanguge == App.IND ? "Cadangkan" : App.gLanguge == App.JPN ? "バックアップ"
				: App.gLanguge == App.FRC ? "Sauvegarde" : App.gLanguge == App.DEU ? "Sichern" : App.gLanguge == App.ESP ? "Copia de seguridad"
				: App.gLanguge == App.ITA ? "Backup" : "Backup");
		// The words mostly repeat ID_BACKUP and ID_RESTORE but are typed out here, not built from
		// those fields, so a change to either must be copied; ESP shortens its backup word to
		// "Copia".
		ID_BACKUP_RESTORE = (App.gLanguge == App.KOR ? "백업 / 복원" : App.gLanguge == App.IND ? "Cadangkan / Pulihkan" : App.gLanguge == App.JPN ? "バックアップ / 復元"
				: App.gLanguge == App.FRC ? "Sauvegarde / Restauration" : App.gLanguge == App.DEU ? "Sichern / Wiederherstellen" : App.gLanguge == App.ESP ? "Copia / Restaurar"
				: App.gLanguge == App.ITA ? "Backup / Ripristino" : "Backup / Restore");
		// Message 540 of get() names the same setting in its question, e.g. DEU "Blätterrichtung"
		// in both, so the two texts should change together.
		ID_CAL_MOVE_SET = (App.gLanguge == App.KOR ? "달력 넘김 방향" : App.gLanguge == App.IND ? "Arah geser" : App.gLanguge == App.JPN ? "めくる方向"
				: App.gLanguge == App.FRC ? "Sens de défilement" : App.gLanguge == App.DEU ? "Blätterrichtung" : App.gLanguge == App.ESP ? "Dirección de desplazamiento"
				: App.gLanguge == App.ITA ? "Direzione di scorrimento" : "Swipe direction");
		// Singular in every language; ID_SET_CATEGORY and ID_INPUT carry the plural and "new"
		// forms of the same word and are set separately.
		ID_CATEGORY = (App.gLanguge == App.KOR ? "카테고리" : App.gLanguge == App.IND ? "Kategori" : App.gLanguge == App.JPN ? "カテゴリー"
				: App.gLanguge == App.FRC ? "Catégorie" : App.gLanguge == App.DEU ? "Kategorie" : App.gLanguge == App.ESP ? "Categoría"
				: App.gLanguge == App.ITA ? "Categoria" : "Category");
		// Like every field in init(), the ID_CATE_ fields are assigned in the order of the
		// declaration list at the end of the class, which keeps the two lists easy to compare.
		ID_CATE_BIRTH = (App.gLanguge == App.KOR ? "생일" : App.gLanguge == App.IND ? "Ulang tahun" : App.gLanguge == App.JPN ? "誕生日"
				: App.gLanguge == App.FRC ? "Anniversaire" : App.gLanguge == App.DEU ? "Geburtstag" : App.gLanguge == App.ESP ? "Cumpleaños"
				: App.gLanguge == App.ITA ? "Compleanno" : "Birthday");
		// ESP and ITA share "Diario", but each has its own arm, so either can be changed without
		// touching the other.
		ID_CATE_DIARY = (App.gLanguge == App.KOR ? "일기" : App.gLanguge == App.IND ? "Buku harian" : App.gLanguge == App.JPN ? "日記"
				: App.gLanguge == App.FRC ? "Journal" : App.gLanguge == App.DEU ? "Tagebuch" : App.gLanguge == App.ESP ? "Diario"
				: App.gLanguge == App.ITA ? "Diario" : "Diary");
		// The same words end gArrCountry in KOR, IND, JPN and FRC ("기타", "Lainnya", "その他",
		// "Autre"), but they are typed twice, so a change to one does not reach the other.
		ID_CATE_ETC = (App.gLanguge == App.KOR ? "기타" : App.gLanguge == App.IND ? "Lainnya" : App.gLanguge == App.JPN ? "その他"
				: App.gLanguge == App.FRC ? "Autre" : App.gLanguge == App.DEU ? "Sonstiges" : App.gLanguge == App.ESP ? "Otros"
				: App.gLanguge == App.ITA ? "Altro" : "Other");
		// FRC gives "Note" here but "Mémo" in ID_REG_TITLE_M, so the two memo labels differ in
		// that language.
		ID_CATE_MEMO = (App.gLanguge == App.KOR ? "메모" : App.gLanguge == App.IND ? "Catatan" : App.gLanguge == App.JPN ? "メモ"
				: App.gLanguge == App.FRC ? "Note" : App.gLanguge == App.DEU ? "Notiz" : App.gLanguge == App.ESP ? "Nota"
				: App.gLanguge == App.ITA ? "Nota" : "Memo");
		// Under BRUtil.getStringCnt the KOR "모임" counts 2 and the English "Meeting" counts 3.5.
		ID_CATE_MOIM = (App.gLanguge == App.KOR ? "모임" : App.gLanguge == App.IND ? "Pertemuan" : App.gLanguge == App.JPN ? "集まり"
				: App.gLanguge == App.FRC ? "Réunion" : App.gLanguge == App.DEU ? "Treffen" : App.gLanguge == App.ESP ? "Reunión"
				: App.gLanguge == App.ITA ? "Incontro" : "Meeting");
		// Under BRUtil.getStringCnt the English "Prayer" counts 3 and the JPN "お祈り" also counts 3,
		// so by that measure both take the same room.
		ID_CATE_PRAY = (App.gLanguge == App.KOR ? "기도" : App.gLanguge == App.IND ? "Doa" : App.gLanguge == App.JPN ? "お祈り"
				: App.gLanguge == App.FRC ? "Prière" : App.gLanguge == App.DEU ? "Gebet" : App.gLanguge == App.ESP ? "Oración"
				: App.gLanguge == App.ITA ? "Preghiera" : "Prayer");
		// For App.ITA all six earlier tests fail before the seventh matches, giving "Viaggio"; the
		// English value is reached only after all seven fail.
		ID_CATE_TRAVEL = (App.gLanguge == App.KOR ? "여행" : App.gLanguge == App.IND ? "Perjalanan" : App.gLanguge == App.JPN ? "旅行"
				: App.gLanguge == App.FRC ? "Voyage" : App.gLanguge == App.DEU ? "Reise" : App.gLanguge == App.ESP ? "Viaje"
				: App.gLanguge == App.ITA ? "Viaggio" : "Travel");
		// The DEU "Reihenfolge ändern" and other non-ASCII values here sit in plain Java string
		// literals, so the source must be compiled as UTF-8 for them to come out right.
		ID_CHANGE_LIST = (App.gLanguge == App.KOR ? "순서 변경" : App.gLanguge == App.IND ? "Ubah urutan" : App.gLanguge == App.JPN ? "並べ替え"
				: App.gLanguge == App.FRC ? "Modifier l'ordre" : App.gLanguge == App.DEU ? "Reihenfolge ändern" : App.gLanguge == App.ESP ? "Cambiar orden"
				: App.gLanguge == App.ITA ? "Cambia ordine" : "Change order");
		// IND and DEU both give "OK" here; it is a literal of this class, not the inherited ID_OK,
		// so a change to ID_OK does not alter this label.
		ID_COMPLETE = (App.gLanguge == App.KOR ? "완료" : App.gLanguge == App.IND ? "OK" : App.gLanguge == App.JPN ? "完了"
				: App.gLanguge == App.FRC ? "Fini" : App.gLanguge == App.DEU ? "OK" : App.gLanguge == App.ESP ? "Listo"
				: App.gLanguge == App.ITA ? "Fine" : "Done");
		// One bare noun per language with no trailing space or punctuation, unlike ID_LUNAR_REPEAT
		// and ID_WIDTET_COUNT, whose spaces belong to the value.
		ID_CONTENT = (App.gLanguge == App.KOR ? "내용" : App.gLanguge == App.IND ? "Isi" : App.gLanguge == App.JPN ? "内容"
				: App.gLanguge == App.FRC ? "Contenu" : App.gLanguge == App.DEU ? "Inhalt" : App.gLanguge == App.ESP ? "Contenido"
				: App.gLanguge == App.ITA ? "Contenuto" : "Content");
		// Under BRUtil.getStringCnt the JPN "一日の予定" counts 5, five wide characters, and the
		// English "Day details" counts 5.5, its space included.
		ID_DAILY_DETAIL = (App.gLanguge == App.KOR ? "일정 상세" : App.gLanguge == App.IND ? "Detail harian" : App.gLanguge == App.JPN ? "一日の予定"
				: App.gLanguge == App.FRC ? "Détails du jour" : App.gLanguge == App.DEU ? "Tagesübersicht" : App.gLanguge == App.ESP ? "Detalle del día"
				: App.gLanguge == App.ITA ? "Dettagli del giorno" : "Day details");
		// FRC and the English fallback share "Date", so for this field a language outside the
		// seven tested constants reads the same as FRC.
		ID_DATE = (App.gLanguge == App.KOR ? "날짜" : App.gLanguge == App.IND ? "Tanggal" : App.gLanguge == App.JPN ? "日付"
				: App.gLanguge == App.FRC ? "Date" : App.gLanguge == App.DEU ? "Datum" : App.gLanguge == App.ESP ? "Fecha"
				: App.gLanguge == App.ITA ? "Data" : "Date");
		// Message 504 of get() uses the same verb, e.g. ESP "Eliminar" here and "¿Quieres eliminar
		// este elemento?" there, so a change to one may call for the other.
		ID_DELETE = (App.gLanguge == App.KOR ? "삭제" : App.gLanguge == App.IND ? "Hapus" : App.gLanguge == App.JPN ? "削除"
				: App.gLanguge == App.FRC ? "Supprimer" : App.gLanguge == App.DEU ? "Löschen" : App.gLanguge == App.ESP ? "Eliminar"
				: App.gLanguge == App.ITA ? "Elimina" : "Delete");
		// Under BRUtil.getStringCnt the KOR "파일 직접 선택" counts 7, six syllables and two spaces, and
		// the English "Choose a file" counts 6.5.
		ID_DIRECT = (App.gLanguge == App.KOR ? "파일 직접 선택" : App.gLanguge == App.IND ? "Pilih file" : App.gLanguge == App.JPN ? "ファイルを選択"
				: App.gLanguge == App.FRC ? "Choisir un fichier" : App.gLanguge == App.DEU ? "Datei auswählen" : App.gLanguge == App.ESP ? "Elegir un archivo"
				: App.gLanguge == App.ITA ? "Scegli un file" : "Choose a file");
		// Its opposite is ID_NODISPLAY ("Show" and "Hide" in English); both are assigned on every
		// init() call, so the pair always comes from the same language.
		ID_DISPLAY = (App.gLanguge == App.KOR ? "표시" : App.gLanguge == App.IND ? "Tampilkan" : App.gLanguge == App.JPN ? "表示する"
				: App.gLanguge == App.FRC ? "Afficher" : App.gLanguge == App.DEU ? "Anzeigen" : App.gLanguge == App.ESP ? "Mostrar"
				: App.gLanguge == App.ITA ? "Mostra" : "Show");
		// The DEU value is the abbreviation "Entf.", period included, which counts 2.5 under
		// BRUtil.getStringCnt against 2 for the English "Edit".
		ID_EDIT = (App.gLanguge == App.KOR ? "편집" : App.gLanguge == App.IND ? "Ubah" : App.gLanguge == App.JPN ? "編集"
				: App.gLanguge == App.FRC ? "Gérer" : App.gLanguge == App.DEU ? "Entf." : App.gLanguge == App.ESP ? "Edita"
				: App.gLanguge == App.ITA ? "Togli" : "Edit");
		// The terms in message 599 of get() name a backup by e-mail as one way entries leave the
		// device, so the wording there and here should stay in step.
		ID_EMAIL = (App.gLanguge == App.KOR ? "이메일로 보내기" : App.gLanguge == App.IND ? "Kirim lewat email" : App.gLanguge == App.JPN ? "メールで送信"
				: App.gLanguge == App.FRC ? "Envoyer par e-mail" : App.gLanguge == App.DEU ? "Per E-Mail senden" : App.gLanguge == App.ESP ? "Enviar por correo"
				: App.gLanguge == App.ITA ? "Invia per e-mail" : "Send by e-mail");
		// getReapeatString returns this field as it stands for RepeatPicker.ID_BTN_DAY, so a value
		// from an earlier language shows there until init() runs again.
		ID_EVERY_DAY = (App.gLanguge == App.KOR ? "매일" : App.gLanguge == App.IND ? "Tiap hari" : App.gLanguge == App.JPN ? "毎日"
				: App.gLanguge == App.FRC ? "Chaque jour" : App.gLanguge == App.DEU ? "Täglich" : App.gLanguge == App.ESP ? "Cada día"
				: App.gLanguge == App.ITA ? "Ogni giorno" : "Every day");
		// Returned by getReapeatString for RepeatPicker.ID_BTN_MONTH; the two fields after it
		// follow the same pattern with the interval written as a digit.
		ID_EVERY_MONTH = (App.gLanguge == App.KOR ? "매월" : App.gLanguge == App.IND ? "Tiap bulan" : App.gLanguge == App.JPN ? "毎月"
				: App.gLanguge == App.FRC ? "Chaque mois" : App.gLanguge == App.DEU ? "Monatlich" : App.gLanguge == App.ESP ? "Cada mes"
				: App.gLanguge == App.ITA ? "Ogni mese" : "Every month");
		// The count "2" is part of each literal, not filled in from a number, so another interval
		// needs a new field and a new case in getReapeatString.
		ID_EVERY_MONTH_2 = (App.gLanguge == App.KOR ? "2개월마다" : App.gLanguge == App.IND ? "Tiap 2 bulan" : App.gLanguge == App.JPN ? "2か月ごと"
				: App.gLanguge == App.FRC ? "Tous les 2 mois" : App.gLanguge == App.DEU ? "Alle 2 Monate" : App.gLanguge == App.ESP ? "Cada 2 meses"
				: App.gLanguge == App.ITA ? "Ogni 2 mesi" : "Every 2 months");
		// Returned for RepeatPicker.ID_BTN_MON_3; the KOR "3개월마다" counts 4.5 under
		// BRUtil.getStringCnt, the digit at 0.5 and four syllables at 1.
		ID_EVERY_MONTH_3 = (App.gLanguge == App.KOR ? "3개월마다" : App.gLanguge == App.IND ? "Tiap 3 bulan" : App.gLanguge == App.JPN ? "3か月ごと"
				: App.gLanguge == App.FRC ? "Tous les 3 mois" : App.gLanguge == App.DEU ? "Alle 3 Monate" : App.gLanguge == App.ESP ? "Cada 3 meses"
				: App.gLanguge == App.ITA ? "Ogni 3 mesi" : "Every 3 months");
		// Not the weekday prefix of getReapeatString: in KOR both begin "매주", but that prefix is
		// followed by the chosen days, while this text stands alone for RepeatPicker.ID_BTN_WEEK.
		ID_EVERY_WEEK = (App.gLanguge == App.KOR ? "매주" : App.gLanguge == App.IND ? "Tiap minggu" : App.gLanguge == App.JPN ? "毎週"
				: App.gLanguge == App.FRC ? "Chaque semaine" : App.gLanguge == App.DEU ? "Wöchentlich" : App.gLanguge == App.ESP ? "Cada semana"
				: App.gLanguge == App.ITA ? "Ogni settimana" : "Every week");
		// FRC reads "Tous les 15 jours" instead of a count of weeks; the field is still what
		// getReapeatString returns for RepeatPicker.ID_BTN_WEEK_2.
		ID_EVERY_WEEK_2 = (App.gLanguge == App.KOR ? "2주마다" : App.gLanguge == App.IND ? "Tiap 2 minggu" : App.gLanguge == App.JPN ? "2週ごと"
				: App.gLanguge == App.FRC ? "Tous les 15 jours" : App.gLanguge == App.DEU ? "Alle 2 Wochen" : App.gLanguge == App.ESP ? "Cada 2 semanas"
				: App.gLanguge == App.ITA ? "Ogni 2 settimane" : "Every 2 weeks");
		// Also the first half of the lunar label in getReapeatString, which appends " (" +
		// ID_LUNAR + ")", so for ESP the lunar repeat reads "Cada año (Lunar)".
		ID_EVERY_YEAR = (App.gLanguge == App.KOR ? "매년" : App.gLanguge == App.IND ? "Tiap tahun" : App.gLanguge == App.JPN ? "毎年"
				: App.gLanguge == App.FRC ? "Chaque année" : App.gLanguge == App.DEU ? "Jährlich" : App.gLanguge == App.ESP ? "Cada año"
				: App.gLanguge == App.ITA ? "Ogni anno" : "Every year");
		// The five ID_FONT_SIZE_ values run from the smallest (1) to the largest (5), with 3 the
		// normal size in every language.
		ID_FONT_SIZE_1 = (App.gLanguge == App.KOR ? "아주 작게" : App.gLanguge == App.IND ? "Sangat kecil" : App.gLanguge == App.JPN ? "とても小さい"
				: App.gLanguge == App.FRC ? "Très petite" : App.gLanguge == App.DEU ? "Sehr klein" : App.gLanguge == App.ESP ? "Muy pequeño"
				: App.gLanguge == App.ITA ? "Molto piccolo" : "Smallest");
		// For App.JPN the third test matches and the field becomes "小さい"; a conditional expression
		// evaluates only the arm it picks, so the later tests are never run.
		ID_FONT_SIZE_2 = (App.gLanguge == App.KOR ? "작게" : App.gLanguge == App.IND ? "Kecil" : App.gLanguge == App.JPN ? "小さい"
				: App.gLanguge == App.FRC ? "Petite" : App.gLanguge == App.DEU ? "Klein" : App.gLanguge == App.ESP ? "Pequeño"
				: App.gLanguge == App.ITA ? "Piccolo" : "Small");
		// Four of the eight values are the same word "Normal" (IND, DEU, ESP and English), while
		// FRC and ITA give "Normale".
		ID_FONT_SIZE_3 = (App.gLanguge == App.KOR ? "보통" : App.gLanguge == App.IND ? "Normal" : App.gLanguge == App.JPN ? "標準"
				: App.gLanguge == App.FRC ? "Normale" : App.gLanguge == App.DEU ? "Normal" : App.gLanguge == App.ESP ? "Normal"
				: App.gLanguge == App.ITA ? "Normale" : "Normal");
		// FRC, ESP and ITA all give "Grande", each from its own arm.
		ID_FONT_SIZE_4 = (App.gLanguge == App.KOR ? "크게" : App.gLanguge == App.IND ? "Besar" : App.gLanguge == App.JPN ? "大きい"
				: App.gLanguge == App.FRC ? "Grande" : App.gLanguge == App.DEU ? "Groß" : App.gLanguge == App.ESP ? "Grande"
				: App.gLanguge == App.ITA ? "Grande" : "Large");
		// The top step of the scale; DEU "Sehr groß" mirrors "Sehr klein" of ID_FONT_SIZE_1, as
		// most languages do.
		ID_FONT_SIZE_5 = (App.gLanguge == App.KOR ? "아주 크게" : App.gLanguge == App.IND ? "Sangat besar" : App.gLanguge == App.JPN ? "とても大きい"
				: App.gLanguge == App.FRC ? "Très grande" : App.gLanguge == App.DEU ? "Sehr groß" : App.gLanguge == App.ESP ? "Muy grande"
				: App.gLanguge == App.ITA ? "Molto grande" : "Largest");
		// Message 541 of get() repeats this name in its question ("Change the font size? The app
		// will restart."), so both should change together.
		ID_FONT_SIZE_SET = (App.gLanguge == App.KOR ? "글자 크기" : App.gLanguge == App.IND ? "Ukuran huruf" : App.gLanguge == App.JPN ? "文字サイズ"
				: App.gLanguge == App.FRC ? "Taille du texte" : App.gLanguge == App.DEU ? "Schriftgröße" : App.gLanguge == App.ESP ? "Tamaño de letra"
				: App.gLanguge == App.ITA ? "Dimensione testo" : "Font size");
		// Message 539 of get() holds a first-person recommendation of the app in all eight
		// languages; this field is only the short label.
		ID_FREND_LINK = (App.gLanguge == App.KOR ? "친구에게 추천하기" : App.gLanguge == App.IND ? "Rekomendasikan ke teman" : App.gLanguge == App.JPN ? "友達にすすめる"
				: App.gLanguge == App.FRC ? "Recommander à un ami" : App.gLanguge == App.DEU ? "Einem Freund empfehlen" : App.gLanguge == App.ESP ? "Recomendar a un amigo"
				: App.gLanguge == App.ITA ? "Consiglia a un amico" : "Tell a friend");
		// IND, FRC, DEU, ESP and English share "Horizontal"; KOR and JPN write it as left and
		// right ("좌우", "左右").
		ID_HORI = (App.gLanguge == App.KOR ? "좌우" : App.gLanguge == App.IND ? "Horizontal" : App.gLanguge == App.JPN ? "左右"
				: App.gLanguge == App.FRC ? "Horizontal" : App.gLanguge == App.DEU ? "Horizontal" : App.gLanguge == App.ESP ? "Horizontal"
				: App.gLanguge == App.ITA ? "Orizzontale" : "Horizontal");
		// Every value is a new-category prompt; messages 507 and 508 of get() cover an empty name
		// and a name that already exists.
		ID_INPUT = (App.gLanguge == App.KOR ? "새 카테고리" : App.gLanguge == App.IND ? "Kategori baru" : App.gLanguge == App.JPN ? "新しいカテゴリー"
				: App.gLanguge == App.FRC ? "Nouvelle catégorie" : App.gLanguge == App.DEU ? "Neue Kategorie" : App.gLanguge == App.ESP ? "Nueva categoría"
				: App.gLanguge == App.ITA ? "Nuova categoria" : "New category");
		// FRC and ITA shorten to one word ("Continuer", "Continua"), while DEU needs two ("Weiter
		// bearbeiten").
		ID_INPUT3 = (App.gLanguge == App.KOR ? "계속 작성" : App.gLanguge == App.IND ? "Lanjut edit" : App.gLanguge == App.JPN ? "編集を続ける"
				: App.gLanguge == App.FRC ? "Continuer" : App.gLanguge == App.DEU ? "Weiter bearbeiten" : App.gLanguge == App.ESP ? "Seguir editando"
				: App.gLanguge == App.ITA ? "Continua" : "Keep editing");
		// Only KOR ("윤") and JPN ("閏") get their own character; the other six values are the same
		// "lp", each in its own arm.
		ID_LEAP = (App.gLanguge == App.KOR ? "윤" : App.gLanguge == App.IND ? "lp" : App.gLanguge == App.JPN ? "閏"
				: App.gLanguge == App.FRC ? "lp" : App.gLanguge == App.DEU ? "lp" : App.gLanguge == App.ESP ? "lp"
				: App.gLanguge == App.ITA ? "lp" : "lp");
		// getReapeatString puts this in parentheses after ID_EVERY_YEAR, e.g. "Every year (Lunar)"
		// in English and "매년 (음력)" in KOR; ID_SOLAR is its counterpart.
		ID_LUNAR = (App.gLanguge == App.KOR ? "음력" : App.gLanguge == App.IND ? "Imlek" : App.gLanguge == App.JPN ? "旧暦"
				: App.gLanguge == App.FRC ? "Lunaire" : App.gLanguge == App.DEU ? "Mondkalender" : App.gLanguge == App.ESP ? "Lunar"
				: App.gLanguge == App.ITA ? "Lunare" : "Lunar");
		// Every value ends in one space, so a word appended to it keeps a gap; DEU uses the short
		// "Mond " though ID_LUNAR is "Mondkalender".
		ID_LUNAR_REPEAT = (App.gLanguge == App.KOR ? "음력 " : App.gLanguge == App.IND ? "Imlek " : App.gLanguge == App.JPN ? "旧暦 "
				: App.gLanguge == App.FRC ? "Lunaire " : App.gLanguge == App.DEU ? "Mond " : App.gLanguge == App.ESP ? "Lunar "
				: App.gLanguge == App.ITA ? "Lunare " : "Lunar ");
		// The ITA "Salva sul dispositivo" counts 10.5 under BRUtil.getStringCnt, twenty-one
		// characters at 0.5, against 7 for the English "Save to device".
		ID_MEMORY = (App.gLanguge == App.KOR ? "기기에 저장" : App.gLanguge == App.IND ? "Simpan di perangkat" : App.gLanguge == App.JPN ? "端末に保存"
				: App.gLanguge == App.FRC ? "Enregistrer sur l'appareil" : App.gLanguge == App.DEU ? "Auf dem Gerät speichern" : App.gLanguge == App.ESP ? "Guardar en el dispositivo"
				: App.gLanguge == App.ITA ? "Salva sul dispositivo" : "Save to device");
		// IND gives "Ubah" here as in ID_EDIT, so the two fields read the same in that language
		// though they are separate.
		ID_MODIFY = (App.gLanguge == App.KOR ? "변경" : App.gLanguge == App.IND ? "Ubah" : App.gLanguge == App.JPN ? "変更"
				: App.gLanguge == App.FRC ? "Modifier" : App.gLanguge == App.DEU ? "Ändern" : App.gLanguge == App.ESP ? "Cambiar"
				: App.gLanguge == App.ITA ? "Cambia" : "Change");
		// FRC and ITA drop the word for new ("Ajouter", "Aggiungi") and so match ID_ADD exactly in
		// those languages.
		ID_NEW_ADD = (App.gLanguge == App.KOR ? "새로 추가" : App.gLanguge == App.IND ? "Tambah baru" : App.gLanguge == App.JPN ? "新規追加"
				: App.gLanguge == App.FRC ? "Ajouter" : App.gLanguge == App.DEU ? "Neu hinzufügen" : App.gLanguge == App.ESP ? "Añadir nuevo"
				: App.gLanguge == App.ITA ? "Aggiungi" : "Add new");
		// The counterpart of ID_DISPLAY; the KOR "표시 안 함" counts 5 under BRUtil.getStringCnt, four
		// syllables and two spaces at 0.5.
		ID_NODISPLAY = (App.gLanguge == App.KOR ? "표시 안 함" : App.gLanguge == App.IND ? "Sembunyikan" : App.gLanguge == App.JPN ? "表示しない"
				: App.gLanguge == App.FRC ? "Masquer" : App.gLanguge == App.DEU ? "Ausblenden" : App.gLanguge == App.ESP ? "Ocultar"
				: App.gLanguge == App.ITA ? "Nascondi" : "Hide");
		// No branch of getReapeatString returns this field; only code that reads it directly shows
		// it.
		ID_NOTHING_R = (App.gLanguge == App.KOR ? "반복 없음" : App.gLanguge == App.IND ? "Tidak berulang" : App.gLanguge == App.JPN ? "繰り返しなし"
				: App.gLanguge == App.FRC ? "Pas de répétition" : App.gLanguge == App.DEU ? "Keine Wiederholung" : App.gLanguge == App.ESP ? "Sin repetición"
				: App.gLanguge == App.ITA ? "Nessuna ripetizione" : "No repeat");
		// A full sentence with its period, like ID_PW_DIFF, ID_PW_WRONG, ID_RESTORED and
		// ID_RESTORE_ASK, while the shorter labels carry no final punctuation.
		ID_NO_BACKUP = (App.gLanguge == App.KOR ? "백업할 데이터가 없습니다." : App.gLanguge == App.IND ? "Tidak ada data untuk dicadangkan." : App.gLanguge == App.JPN ? "バックアップするデータがありません。"
				: App.gLanguge == App.FRC ? "Il n'y a rien à sauvegarder." : App.gLanguge == App.DEU ? "Es gibt nichts zu sichern." : App.gLanguge == App.ESP ? "No hay datos para copiar."
				: App.gLanguge == App.ITA ? "Non ci sono dati da salvare." : "There is nothing to back up.");
		// FRC, DEU and ESP put a space before the percent sign ("0 %"); the other five write "0%".
		ID_PERCENT_0 = (App.gLanguge == App.KOR ? "0%" : App.gLanguge == App.IND ? "0%" : App.gLanguge == App.JPN ? "0%"
				: App.gLanguge == App.FRC ? "0 %" : App.gLanguge == App.DEU ? "0 %" : App.gLanguge == App.ESP ? "0 %"
				: App.gLanguge == App.ITA ? "0%" : "0%");
		// Same spacing rule as ID_PERCENT_0; the two values name the ends of a 0 to 100 scale.
		ID_PERCENT_100 = (App.gLanguge == App.KOR ? "100%" : App.gLanguge == App.IND ? "100%" : App.gLanguge == App.JPN ? "100%"
				: App.gLanguge == App.FRC ? "100 %" : App.gLanguge == App.DEU ? "100 %" : App.gLanguge == App.ESP ? "100 %"
				: App.gLanguge == App.ITA ? "100%" : "100%");
		// The FRC "Veuillez saisir un titre" counts 12 under BRUtil.getStringCnt, twenty-four
		// characters at 0.5, against 10 for the English "Please enter a title".
		ID_PLASES_TITLE = (App.gLanguge == App.KOR ? "제목을 입력하세요" : App.gLanguge == App.IND ? "Masukkan judul" : App.gLanguge == App.JPN ? "タイトルを入力してください"
				: App.gLanguge == App.FRC ? "Veuillez saisir un titre" : App.gLanguge == App.DEU ? "Bitte einen Titel eingeben" : App.gLanguge == App.ESP ? "Escribe un título"
				: App.gLanguge == App.ITA ? "Inserisci un titolo" : "Please enter a title");
		// Messages 543 and 544 of get() cover the end date against the start date: equal dates and
		// an end before the start each have their own message.
		ID_POS_ENDDATE = (App.gLanguge == App.KOR ? "종료일" : App.gLanguge == App.IND ? "Tanggal akhir" : App.gLanguge == App.JPN ? "終了日"
				: App.gLanguge == App.FRC ? "Date de fin" : App.gLanguge == App.DEU ? "Enddatum" : App.gLanguge == App.ESP ? "Fecha de fin"
				: App.gLanguge == App.ITA ? "Data di fine" : "End date");
		// JPN leaves out the word for password ("もう一度入力"); ID_PW_DIFF holds the message that the
		// two entries differ.
		ID_PW_AGAIN = (App.gLanguge == App.KOR ? "비밀번호 다시 입력" : App.gLanguge == App.IND ? "Ulangi kata sandi" : App.gLanguge == App.JPN ? "もう一度入力"
				: App.gLanguge == App.FRC ? "Confirmer le mot de passe" : App.gLanguge == App.DEU ? "Passwort wiederholen" : App.gLanguge == App.ESP ? "Repite la contraseña"
				: App.gLanguge == App.ITA ? "Ripeti la password" : "Enter the password again");
		// Two sentences in every language, the mismatch and a request to enter again, each with
		// its own final period.
		ID_PW_DIFF = (App.gLanguge == App.KOR ? "비밀번호가 일치하지 않습니다. 다시 입력하세요." : App.gLanguge == App.IND ? "Kata sandi tidak cocok. Coba lagi." : App.gLanguge == App.JPN ? "パスワードが一致しません。もう一度入力してください。"
				: App.gLanguge == App.FRC ? "Les mots de passe ne correspondent pas. Recommencez." : App.gLanguge == App.DEU ? "Die Passwörter stimmen nicht überein. Bitte erneut eingeben." : App.gLanguge == App.ESP ? "Las contraseñas no coinciden. Vuelve a intentarlo."
				: App.gLanguge == App.ITA ? "Le password non corrispondono. Riprova." : "The passwords do not match. Please start again.");
		// ID_PW_WRONG uses the same word for password in each language, e.g. DEU "Passwort" in
		// both.
		ID_PW_INPUT = (App.gLanguge == App.KOR ? "비밀번호 입력" : App.gLanguge == App.IND ? "Masukkan kata sandi" : App.gLanguge == App.JPN ? "パスワードを入力"
				: App.gLanguge == App.FRC ? "Saisir le mot de passe" : App.gLanguge == App.DEU ? "Passwort eingeben" : App.gLanguge == App.ESP ? "Introduce la contraseña"
				: App.gLanguge == App.ITA ? "Inserisci la password" : "Enter password");
		// Names the change of password; ID_PW_NEW is the prompt for the new value.
		ID_PW_MODI = (App.gLanguge == App.KOR ? "비밀번호 변경" : App.gLanguge == App.IND ? "Ubah kata sandi" : App.gLanguge == App.JPN ? "パスワード変更"
				: App.gLanguge == App.FRC ? "Changer le mot de passe" : App.gLanguge == App.DEU ? "Passwort ändern" : App.gLanguge == App.ESP ? "Cambiar contraseña"
				: App.gLanguge == App.ITA ? "Cambia password" : "Change password");
		// IND, FRC, ESP and ITA give only "new password" without a verb, while KOR, JPN, DEU and
		// English add the word for enter.
		ID_PW_NEW = (App.gLanguge == App.KOR ? "새 비밀번호 입력" : App.gLanguge == App.IND ? "Kata sandi baru" : App.gLanguge == App.JPN ? "新しいパスワードを入力"
				: App.gLanguge == App.FRC ? "Nouveau mot de passe" : App.gLanguge == App.DEU ? "Neues Passwort eingeben" : App.gLanguge == App.ESP ? "Nueva contraseña"
				: App.gLanguge == App.ITA ? "Nuova password" : "Enter a new password");
		// Names the lock as a whole; ID_SET_PW_DATA is the bare word for password.
		ID_PW_SET = (App.gLanguge == App.KOR ? "비밀번호 잠금" : App.gLanguge == App.IND ? "Kunci kata sandi" : App.gLanguge == App.JPN ? "パスワードロック"
				: App.gLanguge == App.FRC ? "Verrouillage par mot de passe" : App.gLanguge == App.DEU ? "Passwortsperre" : App.gLanguge == App.ESP ? "Bloqueo con contraseña"
				: App.gLanguge == App.ITA ? "Blocco con password" : "Password lock");
		// One short sentence with a final period in each language, e.g. "Falsches Passwort." in
		// DEU.
		ID_PW_WRONG = (App.gLanguge == App.KOR ? "비밀번호가 틀렸습니다." : App.gLanguge == App.IND ? "Kata sandi salah." : App.gLanguge == App.JPN ? "パスワードが違います。"
				: App.gLanguge == App.FRC ? "Mot de passe incorrect." : App.gLanguge == App.DEU ? "Falsches Passwort." : App.gLanguge == App.ESP ? "Contraseña incorrecta."
				: App.gLanguge == App.ITA ? "Password errata." : "Wrong password.");
		// IND, FRC and ITA use words for hue ("Rona", "Ton", "Tinta"), not the word for color used
		// in ID_SEL_COLOR ("warna", "couleur", "colore").
		ID_REG_COLOR = (App.gLanguge == App.KOR ? "색상" : App.gLanguge == App.IND ? "Rona" : App.gLanguge == App.JPN ? "色"
				: App.gLanguge == App.FRC ? "Ton" : App.gLanguge == App.DEU ? "Farbe" : App.gLanguge == App.ESP ? "Color"
				: App.gLanguge == App.ITA ? "Tinta" : "Color");
		// A shorter color label: ESP and ITA abbreviate to "Col.", DEU says "Ton", and KOR and JPN
		// give the same text as ID_REG_COLOR.
		ID_REG_COLOR2 = (App.gLanguge == App.KOR ? "색상" : App.gLanguge == App.IND ? "Cat" : App.gLanguge == App.JPN ? "色"
				: App.gLanguge == App.FRC ? "Ton" : App.gLanguge == App.DEU ? "Ton" : App.gLanguge == App.ESP ? "Col."
				: App.gLanguge == App.ITA ? "Col." : "Hue");
		// ITA gives "Promemoria" here but "Nota" in ID_CATE_MEMO, so the two memo fields differ in
		// ITA as well as in FRC.
		ID_REG_TITLE_M = (App.gLanguge == App.KOR ? "메모" : App.gLanguge == App.IND ? "Catatan" : App.gLanguge == App.JPN ? "メモ"
				: App.gLanguge == App.FRC ? "Mémo" : App.gLanguge == App.DEU ? "Notiz" : App.gLanguge == App.ESP ? "Nota"
				: App.gLanguge == App.ITA ? "Promemoria" : "Memo");
		ID_REG_TITLE_T = (App.gLanguge == App.KOR ? "할 일" : App.gLanguge == App.IND ? "Tugas" : App.gLanguge == App.JPN ? "ToDo"
				: App.gLanguge == App.FRC ? "À faire" : App.gLanguge == App.DEU ? "Aufgabe" : App.gLanguge == App.ESP ? "Tarea"
				: App.gLanguge == App.ITA ? "Da fare" : "To-do");
		// The text undoes what ID_SEL_COLOR asks for: one picks a color, this one removes it.
		ID_REMOVE_COLOR = (App.gLanguge == App.KOR ? "색상 없애기" : App.gLanguge == App.IND ? "Hapus warna" : App.gLanguge == App.JPN ? "色を外す"
				: App.gLanguge == App.FRC ? "Retirer la couleur" : App.gLanguge == App.DEU ? "Farbe entfernen" : App.gLanguge == App.ESP ? "Quitar color"
				: App.gLanguge == App.ITA ? "Rimuovi colore" : "Remove color");
		// Message 542 of get() asks the user to choose a repeat option, and getReapeatString
		// builds the text of the option chosen.
		ID_REPEAT_TITLE = (App.gLanguge == App.KOR ? "반복" : App.gLanguge == App.IND ? "Pengulangan" : App.gLanguge == App.JPN ? "繰り返し"
				: App.gLanguge == App.FRC ? "Répétition" : App.gLanguge == App.DEU ? "Wiederholung" : App.gLanguge == App.ESP ? "Repetición"
				: App.gLanguge == App.ITA ? "Ripetizione" : "Repeat");
		// KOR, IND and JPN speak of writing a review, while FRC, DEU, ESP, ITA and English speak
		// of rating the app.
		ID_REPLAY_LINK = (App.gLanguge == App.KOR ? "리뷰 남기기" : App.gLanguge == App.IND ? "Beri ulasan" : App.gLanguge == App.JPN ? "レビューを書く"
				: App.gLanguge == App.FRC ? "Noter l'application" : App.gLanguge == App.DEU ? "App bewerten" : App.gLanguge == App.ESP ? "Valorar la aplicación"
				: App.gLanguge == App.ITA ? "Valuta l'app" : "Rate this app");
		// FRC and ITA use a noun ("Restauration", "Ripristino"), the same words that end their
		// ID_BACKUP_RESTORE values.
		ID_RESTORE = (App.gLanguge == App.KOR ? "복원" : App.gLanguge == App.IND ? "Pulihkan" : App.gLanguge == App.JPN ? "復元"
				: App.gLanguge == App.FRC ? "Restauration" : App.gLanguge == App.DEU ? "Wiederherstellen" : App.gLanguge == App.ESP ? "Restaurar"
				: App.gLanguge == App.ITA ? "Ripristino" : "Restore");
		// The result of a restore, ending with a period; ID_RESTORE_ASK is the question asked
		// before it.
		ID_RESTORED = (App.gLanguge == App.KOR ? "복원되었습니다." : App.gLanguge == App.IND ? "Data dipulihkan." : App.gLanguge == App.JPN ? "復元しました。"
				: App.gLanguge == App.FRC ? "Données restaurées." : App.gLanguge == App.DEU ? "Wiederhergestellt." : App.gLanguge == App.ESP ? "Datos restaurados."
				: App.gLanguge == App.ITA ? "Dati ripristinati." : "Restored.");
		// Two sentences in each language: the question and the warning that current entries and
		// settings are replaced by the file's content.
		ID_RESTORE_ASK = (App.gLanguge == App.KOR ? "이 파일로 복원하시겠습니까? 지금의 일정과 설정은 파일의 내용으로 바뀝니다." : App.gLanguge == App.IND ? "Pulihkan dari file ini? Catatan dan pengaturan saat ini akan diganti." : App.gLanguge == App.JPN ? "このファイルから復元しますか？今の予定と設定はファイルの内容に置き換わります。"
				: App.gLanguge == App.FRC ? "Restaurer ce fichier ? Les entrées et réglages actuels seront remplacés." : App.gLanguge == App.DEU ? "Aus dieser Datei wiederherstellen? Die jetzigen Einträge und Einstellungen werden ersetzt." : App.gLanguge == App.ESP ? "¿Restaurar este archivo? Las entradas y ajustes actuales se reemplazarán."
				: App.gLanguge == App.ITA ? "Ripristinare questo file? Le voci e le impostazioni attuali verranno sostituite." : "Restore this file? The current entries and settings will be replaced.");
		// FRC shortens to "Enregistrer" without the word for changes; the plain save word is the
		// inherited ID_SAVE.
		ID_SAVE2 = (App.gLanguge == App.KOR ? "변경 내용 저장" : App.gLanguge == App.IND ? "Simpan perubahan" : App.gLanguge == App.JPN ? "変更を保存"
				: App.gLanguge == App.FRC ? "Enregistrer" : App.gLanguge == App.DEU ? "Änderungen speichern" : App.gLanguge == App.ESP ? "Guardar cambios"
				: App.gLanguge == App.ITA ? "Salva modifiche" : "Save changes");
		// DEU shortens to "Sicherungen suchen" and FRC to "Rechercher les sauvegardes", both
		// without the word for file.
		ID_SEARCH_EX = (App.gLanguge == App.KOR ? "백업 파일 찾기" : App.gLanguge == App.IND ? "Cari file cadangan" : App.gLanguge == App.JPN ? "バックアップファイルを探す"
				: App.gLanguge == App.FRC ? "Rechercher les sauvegardes" : App.gLanguge == App.DEU ? "Sicherungen suchen" : App.gLanguge == App.ESP ? "Buscar copias de seguridad"
				: App.gLanguge == App.ITA ? "Cerca i backup" : "Find backup files");
		// Under BRUtil.getStringCnt the JPN "色を選択" counts 4 and the English "Select color" counts
		// 6.
		ID_SEL_COLOR = (App.gLanguge == App.KOR ? "색상 선택" : App.gLanguge == App.IND ? "Pilih warna" : App.gLanguge == App.JPN ? "色を選択"
				: App.gLanguge == App.FRC ? "Choisir une couleur" : App.gLanguge == App.DEU ? "Farbe wählen" : App.gLanguge == App.ESP ? "Elegir color"
				: App.gLanguge == App.ITA ? "Scegli colore" : "Select color");
		// Message 536 of get() asks before a theme change restarts the app; DEU calls the theme
		// "Design" in both places.
		ID_SEL_THEME = (App.gLanguge == App.KOR ? "테마" : App.gLanguge == App.IND ? "Tema" : App.gLanguge == App.JPN ? "テーマ"
				: App.gLanguge == App.FRC ? "Thème" : App.gLanguge == App.DEU ? "Design" : App.gLanguge == App.ESP ? "Tema"
				: App.gLanguge == App.ITA ? "Tema" : "Theme");
		// The ESP "Ajustes" also begins ID_SET_WIDGET's ESP value, while FRC uses "Paramètres"
		// here and "Réglages" there.
		ID_SETTINGS = (App.gLanguge == App.KOR ? "설정" : App.gLanguge == App.IND ? "Pengaturan" : App.gLanguge == App.JPN ? "設定"
				: App.gLanguge == App.FRC ? "Paramètres" : App.gLanguge == App.DEU ? "Einstellungen" : App.gLanguge == App.ESP ? "Ajustes"
				: App.gLanguge == App.ITA ? "Impostazioni" : "Settings");
		// Message 538 of get() uses the same editing verb, e.g. ESP "Editar categorías" here and
		// "solo se pueden editar" there.
		ID_SET_CATEGORY = (App.gLanguge == App.KOR ? "카테고리 편집" : App.gLanguge == App.IND ? "Ubah kategori" : App.gLanguge == App.JPN ? "カテゴリー編集"
				: App.gLanguge == App.FRC ? "Modifier les catégories" : App.gLanguge == App.DEU ? "Kategorien bearbeiten" : App.gLanguge == App.ESP ? "Editar categorías"
				: App.gLanguge == App.ITA ? "Modifica categorie" : "Edit categories");
		// gArrCountry, built at the end of init(), holds the country names in the current
		// language; message 521 of get() asks before a change restarts the app.
		ID_SET_COUNTRY = (App.gLanguge == App.KOR ? "공휴일 국가" : App.gLanguge == App.IND ? "Negara hari libur" : App.gLanguge == App.JPN ? "祝日の国"
				: App.gLanguge == App.FRC ? "Pays des jours fériés" : App.gLanguge == App.DEU ? "Feiertagsland" : App.gLanguge == App.ESP ? "País de los festivos"
				: App.gLanguge == App.ITA ? "Paese delle festività" : "Holiday country");
		// Follows the current language, unlike gArrLanguage whose names never change; message 520
		// of get() asks before a language change restarts the app.
		ID_SET_LANGUAGE = (App.gLanguge == App.KOR ? "언어" : App.gLanguge == App.IND ? "Bahasa" : App.gLanguge == App.JPN ? "言語"
				: App.gLanguge == App.FRC ? "Langue" : App.gLanguge == App.DEU ? "Sprache" : App.gLanguge == App.ESP ? "Idioma"
				: App.gLanguge == App.ITA ? "Lingua" : "Language");
		// ITA and English share "Password"; ID_PW_SET names the lock as a whole.
		ID_SET_PW_DATA = (App.gLanguge == App.KOR ? "비밀번호" : App.gLanguge == App.IND ? "Kata sandi" : App.gLanguge == App.JPN ? "パスワード"
				: App.gLanguge == App.FRC ? "Mot de passe" : App.gLanguge == App.DEU ? "Passwort" : App.gLanguge == App.ESP ? "Contraseña"
				: App.gLanguge == App.ITA ? "Password" : "Password");
		// ESP and FRC put the noun first ("Ajustes del widget", "Réglages du widget"), and DEU
		// joins the words with a hyphen.
		ID_SET_WIDGET = (App.gLanguge == App.KOR ? "위젯 설정" : App.gLanguge == App.IND ? "Pengaturan widget" : App.gLanguge == App.JPN ? "ウィジェット設定"
				: App.gLanguge == App.FRC ? "Réglages du widget" : App.gLanguge == App.DEU ? "Widget-Einstellungen" : App.gLanguge == App.ESP ? "Ajustes del widget"
				: App.gLanguge == App.ITA ? "Impostazioni widget" : "Widget settings");
		// The terms in message 599 of get() name a shared entry, along with a backup by e-mail, as
		// the ways entries leave the device.
		ID_SHARE = (App.gLanguge == App.KOR ? "공유" : App.gLanguge == App.IND ? "Bagikan" : App.gLanguge == App.JPN ? "共有"
				: App.gLanguge == App.FRC ? "Partager" : App.gLanguge == App.DEU ? "Teilen" : App.gLanguge == App.ESP ? "Compartir"
				: App.gLanguge == App.ITA ? "Condividi" : "Share");
		// Counterpart of ID_LUNAR: JPN pairs "新暦" with "旧暦", and IND "Masehi" with "Imlek".
		ID_SOLAR = (App.gLanguge == App.KOR ? "양력" : App.gLanguge == App.IND ? "Masehi" : App.gLanguge == App.JPN ? "新暦"
				: App.gLanguge == App.FRC ? "Solaire" : App.gLanguge == App.DEU ? "Sonnenkalender" : App.gLanguge == App.ESP ? "Solar"
				: App.gLanguge == App.ITA ? "Solare" : "Solar");
		// Monday and Sunday are the only weekdays with full-name fields here (ID_WEEK_MON,
		// ID_WEEK_SUN).
		ID_START_WEEK = (App.gLanguge == App.KOR ? "한 주의 시작" : App.gLanguge == App.IND ? "Awal minggu" : App.gLanguge == App.JPN ? "週の始まり"
				: App.gLanguge == App.FRC ? "Premier jour de la semaine" : App.gLanguge == App.DEU ? "Wochenbeginn" : App.gLanguge == App.ESP ? "Primer día de la semana"
				: App.gLanguge == App.ITA ? "Primo giorno della settimana" : "First day of week");
		// Heading for the five numbered terms that message 599 of get() holds in each of the eight
		// languages.
		ID_TERM_SERVICE = (App.gLanguge == App.KOR ? "이용약관" : App.gLanguge == App.IND ? "Ketentuan layanan" : App.gLanguge == App.JPN ? "利用規約"
				: App.gLanguge == App.FRC ? "Conditions d'utilisation" : App.gLanguge == App.DEU ? "Nutzungsbedingungen" : App.gLanguge == App.ESP ? "Términos de uso"
				: App.gLanguge == App.ITA ? "Termini di servizio" : "Terms of service");
		// One of two theme names with ID_TM_GRAY; only the names are held here, not the theme
		// colors.
		ID_TM_BLUE = (App.gLanguge == App.KOR ? "블루" : App.gLanguge == App.IND ? "Biru" : App.gLanguge == App.JPN ? "ブルー"
				: App.gLanguge == App.FRC ? "Bleu" : App.gLanguge == App.DEU ? "Blau" : App.gLanguge == App.ESP ? "Azul"
				: App.gLanguge == App.ITA ? "Blu" : "Blue");
		// ESP and FRC share "Gris", each in its own arm; English spells it "Gray".
		ID_TM_GRAY = (App.gLanguge == App.KOR ? "그레이" : App.gLanguge == App.IND ? "Abu-abu" : App.gLanguge == App.JPN ? "グレー"
				: App.gLanguge == App.FRC ? "Gris" : App.gLanguge == App.DEU ? "Grau" : App.gLanguge == App.ESP ? "Gris"
				: App.gLanguge == App.ITA ? "Grigio" : "Gray");
		// The noun alone; ID_PERCENT_0 and ID_PERCENT_100 hold the texts for the two ends of a
		// percent scale.
		ID_TRANSPARENCY = (App.gLanguge == App.KOR ? "투명도" : App.gLanguge == App.IND ? "Transparansi" : App.gLanguge == App.JPN ? "透明度"
				: App.gLanguge == App.FRC ? "Transparence" : App.gLanguge == App.DEU ? "Transparenz" : App.gLanguge == App.ESP ? "Transparencia"
				: App.gLanguge == App.ITA ? "Trasparenza" : "Transparency");
		// Counterpart of ID_HORI; KOR and JPN write it as up and down ("상하", "上下"), while IND and
		// DEU spell it "Vertikal".
		ID_VER = (App.gLanguge == App.KOR ? "상하" : App.gLanguge == App.IND ? "Vertikal" : App.gLanguge == App.JPN ? "上下"
				: App.gLanguge == App.FRC ? "Vertical" : App.gLanguge == App.DEU ? "Vertikal" : App.gLanguge == App.ESP ? "Vertical"
				: App.gLanguge == App.ITA ? "Verticale" : "Vertical");
		// The terms in message 599 of get() say holidays are shown for reference and may contain
		// errors.
		ID_VIEW_EVENT = (App.gLanguge == App.KOR ? "공휴일·기념일 표시" : App.gLanguge == App.IND ? "Hari libur dan peringatan" : App.gLanguge == App.JPN ? "祝日・記念日の表示"
				: App.gLanguge == App.FRC ? "Jours fériés et fêtes" : App.gLanguge == App.DEU ? "Feier- und Gedenktage" : App.gLanguge == App.ESP ? "Festivos y días especiales"
				: App.gLanguge == App.ITA ? "Festività e ricorrenze" : "Holidays and special days");
		// Full weekday name; the day names in getReapeatString come from CIHeader.getWeekText, not
		// from these fields.
		ID_WEEK_MON = (App.gLanguge == App.KOR ? "월요일" : App.gLanguge == App.IND ? "Senin" : App.gLanguge == App.JPN ? "月曜日"
				: App.gLanguge == App.FRC ? "Lundi" : App.gLanguge == App.DEU ? "Montag" : App.gLanguge == App.ESP ? "Lunes"
				: App.gLanguge == App.ITA ? "Lunedì" : "Monday");
		// IND "Minggu" is also the word inside IND "Tiap minggu" of ID_EVERY_WEEK, so the same
		// word reads as Sunday here and week there.
		ID_WEEK_SUN = (App.gLanguge == App.KOR ? "일요일" : App.gLanguge == App.IND ? "Minggu" : App.gLanguge == App.JPN ? "日曜日"
				: App.gLanguge == App.FRC ? "Dimanche" : App.gLanguge == App.DEU ? "Sonntag" : App.gLanguge == App.ESP ? "Domingo"
				: App.gLanguge == App.ITA ? "Domenica" : "Sunday");
		// A suffix for a number: KOR and JPN ("개", "件") have no leading space and the other six
		// start with one, so 5 joined with it reads "5개" in KOR and "5 entries" in English.
		ID_WIDTET_COUNT = (App.gLanguge == App.KOR ? "개" : App.gLanguge == App.IND ? " entri" : App.gLanguge == App.JPN ? "件"
				: App.gLanguge == App.FRC ? " entrées" : App.gLanguge == App.DEU ? " Einträge" : App.gLanguge == App.ESP ? " entradas"
				: App.gLanguge == App.ITA ? " voci" : " entries");
		// ID_WIDTET_COUNT supplies the unit after the number; this field only names the setting.
		ID_WIDTET_DAY_COUNT = (App.gLanguge == App.KOR ? "하루 표시 개수" : App.gLanguge == App.IND ? "Entri per hari" : App.gLanguge == App.JPN ? "1日の表示件数"
				: App.gLanguge == App.FRC ? "Entrées par jour" : App.gLanguge == App.DEU ? "Einträge pro Tag" : App.gLanguge == App.ESP ? "Entradas por día"
				: App.gLanguge == App.ITA ? "Voci al giorno" : "Entries per day");

		// Each language is listed under its own name, whatever the current language, in the order of
		// the language menu: ENG, KOR, JPN, FRC, DEU, ESP, ITA, IND.
		gArrLanguage = new String[] {"English", "한국어", "日本語", "Français", "Deutsch", "Español", "Italiano", "Bahasa Indonesia"};
		// Order of the country menu: US, KR, JP, UK, AU, FR, CA, DE, AT, ES, IT, ID, then 999 (no
		// holidays of any country).
		gArrCountry = (App.gLanguge == App.KOR ? new String[] {"미국", "대한민국", "일본", "영국", "호주", "프랑스", "캐나다", "독일", "오스트리아", "스페인", "이탈리아", "인도네시아", "기타"}
				: App.gLanguge == App.IND ? new String[] {"Amerika Serikat", "Korea Selatan", "Jepang", "Inggris", "Australia", "Prancis", "Kanada", "Jerman", "Austria", "Spanyol", "Italia", "Indonesia", "Lainnya"}
				: App.gLanguge == App.JPN ? new String[] {"アメリカ", "韓国", "日本", "イギリス", "オーストラリア", "フランス", "カナダ", "ドイツ", "オーストリア", "スペイン", "イタリア", "インドネシア", "その他"}
				: App.gLanguge == App.FRC ? new String[] {"États-Unis", "Corée du Sud", "Japon", "Royaume-Uni", "Australie", "France", "Canada", "Allemagne", "Autriche", "Espagne", "Italie", "Indonésie", "Autre"}
				: App.gLanguge == App.DEU ? new String[] {"USA", "Südkorea", "Japan", "Großbritannien", "Australien", "Frankreich", "Kanada", "Deutschland", "Österreich", "Spanien", "Italien", "Indonesien", "Andere"}
				: App.gLanguge == App.ESP ? new String[] {"Estados Unidos", "Corea del Sur", "Japón", "Reino Unido", "Australia", "Francia", "Canadá", "Alemania", "Austria", "España", "Italia", "Indonesia", "Otro"}
				: App.gLanguge == App.ITA ? new String[] {"Stati Uniti", "Corea del Sud", "Giappone", "Regno Unito", "Australia", "Francia", "Canada", "Germania", "Austria", "Spagna", "Italia", "Indonesia", "Altro"}
				: new String[] {"United States", "South Korea", "Japan", "United Kingdom", "Australia", "France", "Canada", "Germany", "Austria", "Spain", "Italy", "Indonesia", "Other"});
	}

	/**
	 * Unknown numbers return an empty string, never null. 599, the terms of service, is shown only
	 * for KOR.
	 */
	public static String get(int _nMsg) {
		// The switch has no default arm, so a number matched by no case leaves this initial value
		// in place.
		String strMsg = "";
		// Reads App.gLanguge on each call, not the fields set by init(), so get() follows a
		// changed language even before init() runs again.
		switch (_nMsg) {
		// ESP questions here open with "¿" and close with "?", as in "¿Quieres eliminar este
		// elemento?".
		case 504:
			strMsg = (App.gLanguge == App.KOR ? "삭제하시겠습니까?" : App.gLanguge == App.IND ? "Hapus item ini?" : App.gLanguge == App.JPN ? "削除しますか？"
					: App.gLanguge == App.FRC ? "Voulez-vous supprimer cet élément ?" : App.gLanguge == App.DEU ? "Möchten Sie diesen Eintrag löschen?" : App.gLanguge == App.ESP ? "¿Quieres eliminar este elemento?"
					: App.gLanguge == App.ITA ? "Eliminare questo elemento?" : "Delete this item?");
			// Each case ends in break; without it the next case would overwrite strMsg with a
			// different message.
			break;
		// A statement rather than a question; JPN "保存しました。" ends with the full-width period.
		case 505:
			strMsg = (App.gLanguge == App.KOR ? "저장되었습니다." : App.gLanguge == App.IND ? "Tersimpan." : App.gLanguge == App.JPN ? "保存しました。"
					: App.gLanguge == App.FRC ? "Enregistré." : App.gLanguge == App.DEU ? "Gespeichert." : App.gLanguge == App.ESP ? "Guardado."
					: App.gLanguge == App.ITA ? "Salvato." : "Saved.");
			break;
		// States the one-category rule; FRC, DEU, ESP, ITA and English word it as what must
		// remain.
		case 506:
			strMsg = (App.gLanguge == App.KOR ? "카테고리는 최소 1개가 있어야 합니다." : App.gLanguge == App.IND ? "Minimal harus ada satu kategori." : App.gLanguge == App.JPN ? "カテゴリーは1つ以上必要です。"
					: App.gLanguge == App.FRC ? "Au moins une catégorie doit rester." : App.gLanguge == App.DEU ? "Mindestens eine Kategorie muss bleiben." : App.gLanguge == App.ESP ? "Debe quedar al menos una categoría."
					: App.gLanguge == App.ITA ? "Deve rimanere almeno una categoria." : "At least one category must remain.");
			break;
		// For an empty category name; 508 covers a name that already exists.
		case 507:
			strMsg = (App.gLanguge == App.KOR ? "카테고리 이름을 입력하세요." : App.gLanguge == App.IND ? "Masukkan nama kategori." : App.gLanguge == App.JPN ? "カテゴリー名を入力してください。"
					: App.gLanguge == App.FRC ? "Veuillez saisir un nom de catégorie." : App.gLanguge == App.DEU ? "Bitte einen Kategorienamen eingeben." : App.gLanguge == App.ESP ? "Escribe un nombre de categoría."
					: App.gLanguge == App.ITA ? "Inserisci un nome per la categoria." : "Please enter a category name.");
			break;
		// For a duplicate category name; 507 and this message both end with a period in each
		// language.
		case 508:
			strMsg = (App.gLanguge == App.KOR ? "이미 있는 카테고리입니다." : App.gLanguge == App.IND ? "Kategori ini sudah ada." : App.gLanguge == App.JPN ? "このカテゴリーはすでにあります。"
					: App.gLanguge == App.FRC ? "Cette catégorie existe déjà." : App.gLanguge == App.DEU ? "Diese Kategorie gibt es bereits." : App.gLanguge == App.ESP ? "Esta categoría ya existe."
					: App.gLanguge == App.ITA ? "Questa categoria esiste già." : "This category already exists.");
			break;
		// Numbers 509 to 517 have no case, so get() returns "" for them; this one asks about a
		// category typed but not yet added when saving.
		case 518:
			strMsg = (App.gLanguge == App.KOR ? "입력한 카테고리를 추가하고 저장하시겠습니까?" : App.gLanguge == App.IND ? "Tambahkan kategori yang diketik sebelum menyimpan?" : App.gLanguge == App.JPN ? "入力したカテゴリーを追加して保存しますか？"
					: App.gLanguge == App.FRC ? "Ajouter la catégorie saisie avant d'enregistrer ?" : App.gLanguge == App.DEU ? "Eingegebene Kategorie vor dem Speichern hinzufügen?" : App.gLanguge == App.ESP ? "¿Añadir la categoría escrita antes de guardar?"
					: App.gLanguge == App.ITA ? "Aggiungere la categoria inserita prima di salvare?" : "Add the category you typed before saving?");
			break;
		// One of five restart questions (520, 521, 536, 540, 541); each asks first and then says
		// the app will restart.
		case 520:
			strMsg = (App.gLanguge == App.KOR ? "언어를 변경하시겠습니까? 앱이 다시 시작됩니다." : App.gLanguge == App.IND ? "Ganti bahasa? Aplikasi akan dimulai ulang." : App.gLanguge == App.JPN ? "言語を変更しますか？アプリが再起動します。"
					: App.gLanguge == App.FRC ? "Changer la langue ? L'application va redémarrer." : App.gLanguge == App.DEU ? "Sprache ändern? Die App wird neu gestartet." : App.gLanguge == App.ESP ? "¿Cambiar el idioma? La aplicación se reiniciará."
					: App.gLanguge == App.ITA ? "Cambiare la lingua? L'app verrà riavviata." : "Change the language? The app will restart.");
			break;
		// The second sentence is the same in all five restart messages of a language, e.g.
		// "L'application va redémarrer." in FRC.
		case 521:
			strMsg = (App.gLanguge == App.KOR ? "공휴일 국가를 변경하시겠습니까? 앱이 다시 시작됩니다." : App.gLanguge == App.IND ? "Ganti negara hari libur? Aplikasi akan dimulai ulang." : App.gLanguge == App.JPN ? "祝日の国を変更しますか？アプリが再起動します。"
					: App.gLanguge == App.FRC ? "Changer le pays des jours fériés ? L'application va redémarrer." : App.gLanguge == App.DEU ? "Feiertagsland ändern? Die App wird neu gestartet." : App.gLanguge == App.ESP ? "¿Cambiar el país de los festivos? La aplicación se reiniciará."
					: App.gLanguge == App.ITA ? "Cambiare il paese delle festività? L'app verrà riavviata." : "Change the holiday country? The app will restart.");
			break;
		// Numbers 522 to 535 have no case, so get() returns "" for them.
		case 536:
			strMsg = (App.gLanguge == App.KOR ? "테마를 변경하시겠습니까? 앱이 다시 시작됩니다." : App.gLanguge == App.IND ? "Ganti tema? Aplikasi akan dimulai ulang." : App.gLanguge == App.JPN ? "テーマを変更しますか？アプリが再起動します。"
					: App.gLanguge == App.FRC ? "Changer le thème ? L'application va redémarrer." : App.gLanguge == App.DEU ? "Design ändern? Die App wird neu gestartet." : App.gLanguge == App.ESP ? "¿Cambiar el tema? La aplicación se reiniciará."
					: App.gLanguge == App.ITA ? "Cambiare il tema? L'app verrà riavviata." : "Change the theme? The app will restart.");
			break;
		// Speaks of content written but not saved; 551 speaks of changes not saved.
		case 537:
			strMsg = (App.gLanguge == App.KOR ? "작성한 내용이 저장되지 않았습니다. 저장하시겠습니까?" : App.gLanguge == App.IND ? "Catatan ini belum disimpan. Simpan sekarang?" : App.gLanguge == App.JPN ? "入力した内容は保存されていません。保存しますか？"
					: App.gLanguge == App.FRC ? "Cette entrée n'est pas enregistrée. L'enregistrer maintenant ?" : App.gLanguge == App.DEU ? "Dieser Eintrag ist nicht gespeichert. Jetzt speichern?" : App.gLanguge == App.ESP ? "Esta entrada no se ha guardado. ¿Guardarla ahora?"
					: App.gLanguge == App.ITA ? "Questa voce non è stata salvata. Salvarla ora?" : "This entry has not been saved. Save it now?");
			break;
		// Says categories can be edited only in the app; 545 says the same of the repeat of a
		// saved entry.
		case 538:
			strMsg = (App.gLanguge == App.KOR ? "카테고리는 앱에서만 편집할 수 있습니다." : App.gLanguge == App.IND ? "Kategori hanya dapat diubah di aplikasi." : App.gLanguge == App.JPN ? "カテゴリーはアプリでのみ編集できます。"
					: App.gLanguge == App.FRC ? "Les catégories se modifient uniquement dans l'application." : App.gLanguge == App.DEU ? "Kategorien können nur in der App bearbeitet werden." : App.gLanguge == App.ESP ? "Las categorías solo se pueden editar en la aplicación."
					: App.gLanguge == App.ITA ? "Le categorie si possono modificare solo nell'app." : "Categories can only be edited in the app.");
			break;
		// Written in the first person in every language and naming no app by name, only a simple
		// calendar app.
		case 539:
			strMsg = (App.gLanguge == App.KOR ? "간편한 달력 앱을 추천합니다. 한번 사용해 보세요!" : App.gLanguge == App.IND ? "Saya merekomendasikan aplikasi kalender sederhana ini. Cobalah!" : App.gLanguge == App.JPN ? "シンプルなカレンダーアプリをおすすめします。ぜひ使ってみてください！"
					: App.gLanguge == App.FRC ? "Je vous recommande cette application de calendrier simple. Essayez-la !" : App.gLanguge == App.DEU ? "Ich empfehle diese einfache Kalender-App. Probieren Sie sie aus!" : App.gLanguge == App.ESP ? "Te recomiendo esta sencilla aplicación de calendario. ¡Pruébala!"
					: App.gLanguge == App.ITA ? "Ti consiglio questa semplice app calendario. Provala!" : "I recommend this simple calendar app. Give it a try!");
			break;
		// Its topic word matches ID_CAL_MOVE_SET in each language, e.g. DEU "Blätterrichtung" in
		// both.
		case 540:
			strMsg = (App.gLanguge == App.KOR ? "달력 넘김 방향을 변경하시겠습니까? 앱이 다시 시작됩니다." : App.gLanguge == App.IND ? "Ganti arah geser? Aplikasi akan dimulai ulang." : App.gLanguge == App.JPN ? "めくる方向を変更しますか？アプリが再起動します。"
					: App.gLanguge == App.FRC ? "Changer le sens de défilement ? L'application va redémarrer." : App.gLanguge == App.DEU ? "Blätterrichtung ändern? Die App wird neu gestartet." : App.gLanguge == App.ESP ? "¿Cambiar la dirección de desplazamiento? La aplicación se reiniciará."
					: App.gLanguge == App.ITA ? "Cambiare la direzione di scorrimento? L'app verrà riavviata." : "Change the swipe direction? The app will restart.");
			break;
		// The last restart question in number order; its topic matches ID_FONT_SIZE_SET.
		case 541:
			strMsg = (App.gLanguge == App.KOR ? "글자 크기를 변경하시겠습니까? 앱이 다시 시작됩니다." : App.gLanguge == App.IND ? "Ganti ukuran huruf? Aplikasi akan dimulai ulang." : App.gLanguge == App.JPN ? "文字サイズを変更しますか？アプリが再起動します。"
					: App.gLanguge == App.FRC ? "Changer la taille du texte ? L'application va redémarrer." : App.gLanguge == App.DEU ? "Schriftgröße ändern? Die App wird neu gestartet." : App.gLanguge == App.ESP ? "¿Cambiar el tamaño de letra? La aplicación se reiniciará."
					: App.gLanguge == App.ITA ? "Cambiare la dimensione del testo? L'app verrà riavviata." : "Change the font size? The app will restart.");
			break;
		// Asks for a repeat choice; 543 and 544 follow with the end-date rules.
		case 542:
			strMsg = (App.gLanguge == App.KOR ? "반복 방법을 선택하세요." : App.gLanguge == App.IND ? "Pilih opsi pengulangan." : App.gLanguge == App.JPN ? "繰り返しを選択してください。"
					: App.gLanguge == App.FRC ? "Veuillez choisir une répétition." : App.gLanguge == App.DEU ? "Bitte eine Wiederholung wählen." : App.gLanguge == App.ESP ? "Elige una opción de repetición."
					: App.gLanguge == App.ITA ? "Scegli un'opzione di ripetizione." : "Please choose a repeat option.");
			break;
		// An end date equal to the start date has its own message; 544 covers an end before the
		// start, so a caller checking dates picks one of the two.
		case 543:
			strMsg = (App.gLanguge == App.KOR ? "종료일은 시작일과 같을 수 없습니다." : App.gLanguge == App.IND ? "Tanggal akhir tidak boleh sama dengan tanggal mulai." : App.gLanguge == App.JPN ? "終了日を開始日と同じ日にはできません。"
					: App.gLanguge == App.FRC ? "La date de fin ne peut pas être identique à la date de début." : App.gLanguge == App.DEU ? "Enddatum und Startdatum dürfen nicht gleich sein." : App.gLanguge == App.ESP ? "La fecha de fin no puede ser igual a la de inicio."
					: App.gLanguge == App.ITA ? "La data di fine non può coincidere con quella di inizio." : "The end date cannot be the same as the start date.");
			break;
		// With 543 these cover both failing end dates; an end later than the start needs neither.
		case 544:
			strMsg = (App.gLanguge == App.KOR ? "종료일은 시작일보다 앞설 수 없습니다." : App.gLanguge == App.IND ? "Tanggal akhir tidak boleh sebelum tanggal mulai." : App.gLanguge == App.JPN ? "終了日を開始日より前にはできません。"
					: App.gLanguge == App.FRC ? "La date de fin ne peut pas précéder la date de début." : App.gLanguge == App.DEU ? "Das Enddatum darf nicht vor dem Startdatum liegen." : App.gLanguge == App.ESP ? "La fecha de fin no puede ser anterior a la de inicio."
					: App.gLanguge == App.ITA ? "La data di fine non può precedere quella di inizio." : "The end date cannot be before the start date.");
			break;
		// Like 538, limits an action to the app, here the repeat of an entry already saved.
		case 545:
			strMsg = (App.gLanguge == App.KOR ? "저장된 일정의 반복은 앱에서만 변경할 수 있습니다." : App.gLanguge == App.IND ? "Pengulangan catatan tersimpan hanya dapat diubah di aplikasi." : App.gLanguge == App.JPN ? "保存済みの予定の繰り返しはアプリでのみ変更できます。"
					: App.gLanguge == App.FRC ? "La répétition d'une entrée enregistrée se modifie uniquement dans l'application." : App.gLanguge == App.DEU ? "Die Wiederholung eines gespeicherten Eintrags kann nur in der App geändert werden." : App.gLanguge == App.ESP ? "La repetición de una entrada guardada solo se puede cambiar en la aplicación."
					: App.gLanguge == App.ITA ? "La ripetizione di una voce salvata si può cambiare solo nell'app." : "The repeat of a saved entry can only be changed in the app.");
			break;
		// Numbers 546 to 549 have no case; this one says to tap the button again to return to the
		// normal view.
		case 550:
			strMsg = (App.gLanguge == App.KOR ? "버튼을 다시 누르면 원래 화면으로 돌아갑니다." : App.gLanguge == App.IND ? "Ketuk tombol lagi untuk kembali ke tampilan biasa." : App.gLanguge == App.JPN ? "もう一度ボタンを押すと元の表示に戻ります。"
					: App.gLanguge == App.FRC ? "Appuyez de nouveau sur le bouton pour revenir à l'affichage normal." : App.gLanguge == App.DEU ? "Tippen Sie erneut auf die Taste, um zur normalen Ansicht zurückzukehren." : App.gLanguge == App.ESP ? "Pulsa el botón otra vez para volver a la vista normal."
					: App.gLanguge == App.ITA ? "Tocca di nuovo il pulsante per tornare alla vista normale." : "Tap the button again to return to the normal view.");
			break;
		// Numbers 552 to 598 have no case and return "".
		case 551:
			strMsg = (App.gLanguge == App.KOR ? "수정한 내용이 저장되지 않았습니다. 저장하시겠습니까?" : App.gLanguge == App.IND ? "Ada perubahan yang belum disimpan. Simpan?" : App.gLanguge == App.JPN ? "変更が保存されていません。保存しますか？"
					: App.gLanguge == App.FRC ? "Les modifications ne sont pas enregistrées. Les enregistrer ?" : App.gLanguge == App.DEU ? "Die Änderungen sind nicht gespeichert. Jetzt speichern?" : App.gLanguge == App.ESP ? "Hay cambios sin guardar. ¿Guardarlos?"
					: App.gLanguge == App.ITA ? "Ci sono modifiche non salvate. Salvarle?" : "You have unsaved changes. Save them?");
			break;
		// Five numbered items joined by "\n\n", so they show as paragraphs with a blank line
		// between; each language has its own five items.
		case 599:
			strMsg = (App.gLanguge == App.KOR ? "1. 이 앱은 입력한 일정을 기기에만 저장합니다. 이메일 백업이나 공유처럼 사용자가 직접 보낼 때에만 기기 밖으로 나갑니다.\n\n"
					+ "2. 데이터 백업은 사용자의 책임입니다. 앱을 삭제하거나 기기를 초기화하면 일정이 지워집니다.\n\n"
					+ "3. 공휴일과 음력 날짜는 참고용이며 틀릴 수 있습니다.\n\n"
					+ "4. 이 앱은 있는 그대로 제공되며, 개발자는 앱 사용으로 생긴 데이터 손실이나 손해에 책임지지 않습니다.\n\n"
					+ "5. 약관은 업데이트로 바뀔 수 있으며, 앱을 사용하면 현재 약관에 동의한 것으로 봅니다."
					: App.gLanguge == App.IND ? "1. Aplikasi ini menyimpan catatan Anda hanya di perangkat Anda. Catatan hanya keluar jika Anda sendiri mengirimnya, misalnya cadangan lewat email atau catatan yang dibagikan.\n\n"
					+ "2. Anda bertanggung jawab mencadangkan data Anda. Menghapus aplikasi atau mereset perangkat akan menghapus catatan Anda.\n\n"
					+ "3. Hari libur dan tanggal Imlek hanya sebagai acuan dan mungkin mengandung kesalahan.\n\n"
					+ "4. Aplikasi ini disediakan apa adanya. Pengembang tidak bertanggung jawab atas kehilangan data atau kerugian akibat penggunaannya.\n\n"
					+ "5. Ketentuan ini dapat berubah saat pembaruan. Dengan memakai aplikasi, Anda menyetujui ketentuan yang berlaku."
					: App.gLanguge == App.JPN ? "1. このアプリは予定を端末内にのみ保存します。メールでのバックアップや共有など、ご自身で送信した場合にのみ端末の外に出ます。\n\n"
					+ "2. データのバックアップはご自身の責任で行ってください。アプリの削除や端末の初期化で予定は消去されます。\n\n"
					+ "3. 祝日と旧暦の日付は参考情報であり、誤りを含む場合があります。\n\n"
					+ "4. 本アプリは現状のまま提供され、開発者はその利用によるデータの損失や損害について責任を負いません。\n\n"
					+ "5. 本規約は更新により変更されることがあります。アプリを利用すると現在の規約に同意したものとみなします。"
					: App.gLanguge == App.FRC ? "1. Cette application conserve vos entrées uniquement sur votre appareil. Elles n'en sortent que si vous les envoyez vous-même, par exemple une sauvegarde par e-mail ou une entrée partagée.\n\n"
					+ "2. La sauvegarde de vos données relève de votre responsabilité. Supprimer l'application ou réinitialiser l'appareil efface vos entrées.\n\n"
					+ "3. Les jours fériés et les dates lunaires sont donnés à titre indicatif et peuvent contenir des erreurs.\n\n"
					+ "4. L'application est fournie en l'état. Le développeur n'est pas responsable des pertes de données ni des dommages liés à son utilisation.\n\n"
					+ "5. Ces conditions peuvent changer lors des mises à jour. En utilisant l'application, vous acceptez les conditions en vigueur."
					: App.gLanguge == App.DEU ? "1. Diese App speichert Ihre Einträge nur auf Ihrem Gerät. Sie verlassen es nur, wenn Sie sie selbst senden, etwa eine Sicherung per E-Mail oder einen geteilten Eintrag.\n\n"
					+ "2. Für die Sicherung Ihrer Daten sind Sie selbst verantwortlich. Beim Löschen der App oder Zurücksetzen des Geräts gehen Ihre Einträge verloren.\n\n"
					+ "3. Feiertage und Mondkalenderdaten dienen nur zur Orientierung und können Fehler enthalten.\n\n"
					+ "4. Die App wird ohne Gewähr bereitgestellt. Der Entwickler haftet nicht für Datenverlust oder Schäden durch ihre Nutzung.\n\n"
					+ "5. Diese Bedingungen können sich mit Updates ändern. Mit der Nutzung der App stimmen Sie den aktuellen Bedingungen zu."
					: App.gLanguge == App.ESP ? "1. Esta aplicación guarda tus entradas solo en tu dispositivo. Solo salen de él cuando tú las envías, por ejemplo una copia de seguridad por correo o una entrada compartida.\n\n"
					+ "2. Eres responsable de hacer copias de seguridad de tus datos. Si borras la aplicación o restableces el dispositivo, se pierden tus entradas.\n\n"
					+ "3. Los festivos y las fechas lunares son orientativos y pueden contener errores.\n\n"
					+ "4. La aplicación se ofrece tal cual. El desarrollador no se hace responsable de la pérdida de datos ni de daños derivados de su uso.\n\n"
					+ "5. Estos términos pueden cambiar con las actualizaciones. Al usar la aplicación aceptas los términos vigentes."
					: App.gLanguge == App.ITA ? "1. Questa app salva le tue voci solo sul tuo dispositivo. Ne escono solo se le invii tu, per esempio un backup via e-mail o una voce condivisa.\n\n"
					+ "2. Il backup dei dati è a tuo carico. Se elimini l'app o ripristini il dispositivo, le tue voci vanno perse.\n\n"
					+ "3. Le festività e le date lunari sono indicative e possono contenere errori.\n\n"
					+ "4. L'app è fornita così com'è. Lo sviluppatore non risponde della perdita di dati né di danni derivanti dal suo uso.\n\n"
					+ "5. Questi termini possono cambiare con gli aggiornamenti. Usando l'app accetti i termini in vigore."
					: "1. This app keeps your entries only on your device. They leave it only when you send them yourself, for example a backup by e-mail or a shared entry.\n\n"
					+ "2. You are responsible for backing up your data. Deleting the app or resetting the device deletes your entries.\n\n"
					+ "3. Holidays and lunar dates are shown for reference and may contain errors.\n\n"
					+ "4. The app is provided as is. The developer is not liable for lost data or any damage from its use.\n\n"
					+ "5. These terms may change with updates. By using the app you accept the current terms.");
			break;
		}
		// The text follows App.gLanguge at this call; a caller that keeps it does not see a later
		// language change.
		return strMsg;
	}

	/**
	 * Display text of a RepeatPicker id. A weekday mask (0x01 Sun to 0x40 Sat) lists its days, e.g.
	 * 0x0A gives "Every mon, wed" in English. 0, nothing picked, and ids the picker does not offer
	 * give "". Reads the fields, so init() must have run.
	 */
	public static String getReapeatString(int _nRepeat) {
		// Stays "" only when the switch branch matches no case; the weekday branch always adds at
		// least one day.
		String strRepeat = "";
		// 1 to 0x7F are exactly the values made of bits 0 to 6, so at least one bit is set; 0,
		// negatives and 0x80 upward go to the switch. For 0x41 the loop gives the prefix, day 0,
		// ", " and day 6.
		if (_nRepeat > 0 && _nRepeat < 0x80) {
			// Bit i is the day of CIHeader.getWeekText(i), as on the picker's weekday buttons.
			strRepeat = (App.gLanguge == App.KOR ? "매주 " : App.gLanguge == App.IND ? "Tiap " : App.gLanguge == App.JPN ? "毎週 "
					: App.gLanguge == App.FRC ? "Chaque " : App.gLanguge == App.DEU ? "Jeden " : App.gLanguge == App.ESP ? "Cada "
					: App.gLanguge == App.ITA ? "Ogni " : "Every ");
			// Puts ", " only between days, never before the first: for 0x0A the loop appends day
			// 1, then ", " and day 3.
			boolean isFirst = true;
			// Walks bits 0 to 6 upward, so days come out in bit order whatever order they were
			// picked in.
			for (int i = 0; i < 7; i++) {
				// 1 << i stays positive for i below 7, so > 0 tests the bit as != 0 would.
				if ((_nRepeat & (1 << i)) > 0) {
					if (!isFirst)
						strRepeat += ", ";
					// CIHeader.getWeekText gives the day name for bit i; this method adds only the
					// prefix and the separators.
					strRepeat += CIHeader.getWeekText(i);
					isFirst = false;
				}
			}
		} else {
			// Each case below returns a field set by init(), so before init() first runs these
			// cases return null rather than text.
			switch (_nRepeat) {
			case RepeatPicker.ID_BTN_DAY: // every day
				strRepeat = ID_EVERY_DAY;
				break;
			// The plain every-week text, not a weekday mask; a mask with one bit, such as 0x02,
			// takes the upper branch instead.
			case RepeatPicker.ID_BTN_WEEK: // every week
				strRepeat = ID_EVERY_WEEK;
				break;
			// FRC shows "Tous les 15 jours" here, the value ID_EVERY_WEEK_2 holds in that
			// language.
			case RepeatPicker.ID_BTN_WEEK_2: // every 2 weeks
				strRepeat = ID_EVERY_WEEK_2;
				break;
			case RepeatPicker.ID_BTN_MONTH: // every month
				strRepeat = ID_EVERY_MONTH;
				break;
			case RepeatPicker.ID_BTN_MON_2: // every 2 months
				strRepeat = ID_EVERY_MONTH_2;
				break;
			case RepeatPicker.ID_BTN_MON_3: // every 3 months
				strRepeat = ID_EVERY_MONTH_3;
				break;
			// Plain yearly repeat; the lunar case below adds ID_LUNAR to this same text.
			case RepeatPicker.ID_BTN_YEAR: // every year
				strRepeat = ID_EVERY_YEAR;
				break;
			// The only case that builds text: "Every year (Lunar)" in English, "毎年 (旧暦)" in JPN.
			case RepeatPicker.ID_BTN_LUNAR: // every year by the lunar date
				strRepeat = ID_EVERY_YEAR + " (" + ID_LUNAR + ")";
				break;
			}
		}
		// The text is built from the language at this call and does not change when the language
		// later does.
		return strRepeat;
	}

	/**
	 * Every field listed here is assigned in init(), in the order of this list; none has an
	 * initial value, so each reads null until init() first runs.
	 */
	public static String ID_ADD, ID_ALL, ID_ALL_SEARCH, ID_BACKUP, ID_BACKUP_RESTORE,
			ID_CAL_MOVE_SET, ID_CATEGORY, ID_CATE_BIRTH, ID_CATE_DIARY, ID_CATE_ETC, ID_CATE_MEMO,
			ID_CATE_MOIM, ID_CATE_PRAY, ID_CATE_TRAVEL, ID_CHANGE_LIST, ID_COMPLETE, ID_CONTENT,
			ID_DAILY_DETAIL, ID_DATE, ID_DELETE, ID_DIRECT, ID_DISPLAY, ID_EDIT, ID_EMAIL,
			ID_EVERY_DAY, ID_EVERY_MONTH, ID_EVERY_MONTH_2, ID_EVERY_MONTH_3, ID_EVERY_WEEK,
			ID_EVERY_WEEK_2, ID_EVERY_YEAR, ID_FONT_SIZE_1, ID_FONT_SIZE_2, ID_FONT_SIZE_3,
			ID_FONT_SIZE_4, ID_FONT_SIZE_5, ID_FONT_SIZE_SET, ID_FREND_LINK, ID_HORI, ID_INPUT,
			ID_INPUT3, ID_LEAP, ID_LUNAR, ID_LUNAR_REPEAT, ID_MEMORY, ID_MODIFY, ID_NEW_ADD,
			ID_NODISPLAY, ID_NOTHING_R, ID_NO_BACKUP, ID_PERCENT_0, ID_PERCENT_100, ID_PLASES_TITLE, ID_POS_ENDDATE,
			ID_PW_AGAIN, ID_PW_DIFF, ID_PW_INPUT, ID_PW_MODI, ID_PW_NEW, ID_PW_SET, ID_PW_WRONG,
			ID_REG_COLOR, ID_REG_COLOR2, ID_REG_TITLE_M, ID_REG_TITLE_T, ID_REMOVE_COLOR,
			ID_REPEAT_TITLE, ID_REPLAY_LINK, ID_RESTORE, ID_RESTORED, ID_RESTORE_ASK, ID_SAVE2, ID_SEARCH_EX, ID_SEL_COLOR,
			ID_SEL_THEME, ID_SETTINGS, ID_SET_CATEGORY, ID_SET_COUNTRY, ID_SET_LANGUAGE,
			ID_SET_PW_DATA, ID_SET_WIDGET, ID_SHARE, ID_SOLAR, ID_START_WEEK, ID_TERM_SERVICE,
			ID_TM_BLUE, ID_TM_GRAY, ID_TRANSPARENCY, ID_VER, ID_VIEW_EVENT, ID_WEEK_MON, ID_WEEK_SUN,
			ID_WIDTET_COUNT, ID_WIDTET_DAY_COUNT;

	/**
	 * Both arrays are replaced by new ones on each init(); gArrLanguage holds the same eight names
	 * in every language, gArrCountry thirteen names in the current one.
	 */
	public static String[] gArrLanguage, gArrCountry;
}
