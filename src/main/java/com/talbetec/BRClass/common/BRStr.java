/*
 * Supplies UI text in the language chosen by App.gLanguge. init fills the shared ID_ string fields
 * once, reading the language at that moment, so it must run again after the language changes;
 * until it first runs, those fields are null. get builds message text on each call, so it always
 * reflects the current language.
 */
package com.talbetec.BRClass.common;

public class BRStr {

	public static void init() {
		// The nested conditions test KOR, IND, JPN, FRC, DEU, ESP and ITA in that order, and any
		// other value, ENG included, falls through to the last choice.
		ID_OK = (App.gLanguge == App.KOR ? "예" : App.gLanguge == App.IND ? "baik" : App.gLanguge == App.JPN ? "はい" : App.gLanguge == App.FRC ? "OK" : App.gLanguge == App.DEU ? "OK" : App.gLanguge == App.ESP ? "Aceptar" : App.gLanguge == App.ITA ? "OK"
				: "OK");
		ID_NO = (App.gLanguge == App.KOR ? "아니오" : App.gLanguge == App.IND ? "tidak" : App.gLanguge == App.JPN ? "いいえ" : App.gLanguge == App.FRC ? "Non" : App.gLanguge == App.DEU ? "Nein" : App.gLanguge == App.ESP ? "NO" : App.gLanguge == App.ITA
				? "NO"
				: "NO");
		ID_CONFIRN = (App.gLanguge == App.KOR ? "확인" : App.gLanguge == App.IND ? "baik" : App.gLanguge == App.JPN ? "確認" : App.gLanguge == App.FRC ? "OK" : App.gLanguge == App.DEU ? "OK" : App.gLanguge == App.ESP ? "Aceptar" : App.gLanguge == App.ITA
				? "OK"
				: "OK");
		ID_CANCEL = (App.gLanguge == App.KOR ? "취소" : App.gLanguge == App.IND ? "Membatalkan" : App.gLanguge == App.JPN ? "キャンセル" : App.gLanguge == App.FRC ? "Annuler" : App.gLanguge == App.DEU ? "Abbrechen" : App.gLanguge == App.ESP
				? "Cancelar"
				: App.gLanguge == App.ITA ? "Annulla" : "Cancel");
		ID_CLOSE = (App.gLanguge == App.KOR ? "닫기" : App.gLanguge == App.IND ? "Tutup" : App.gLanguge == App.JPN ? "閉じる" : App.gLanguge == App.FRC ? "Fermer" : App.gLanguge == App.DEU ? "Schließen" : App.gLanguge == App.ESP ? "Cerrar"
				: App.gLanguge == App.ITA ? "Chiudi" : "Close");
		ID_NOTICE = (App.gLanguge == App.KOR ? "알림" : App.gLanguge == App.IND ? "Pemberitahuan" : App.gLanguge == App.JPN ? "通知" : App.gLanguge == App.FRC ? "Avis" : App.gLanguge == App.DEU ? "Hinweis" : App.gLanguge == App.ESP ? "Aviso"
				: App.gLanguge == App.ITA ? "Avviso" : "Notice");
		ID_SAVE = (App.gLanguge == App.KOR ? "저장" : App.gLanguge == App.IND ? "Menyimpan" : App.gLanguge == App.JPN ? "セーブ" : App.gLanguge == App.FRC ? "sauvegarder" : App.gLanguge == App.DEU ? "Speichern" : App.gLanguge == App.ESP ? "Salvar" : App.gLanguge == App.ITA
				? "Salvare"
				: "Save");
		ID_NONE = (App.gLanguge == App.KOR ? "없음" : App.gLanguge == App.IND ? "Tidak ada" : App.gLanguge == App.JPN ? "なし" : App.gLanguge == App.FRC ? "Aucun" : App.gLanguge == App.DEU ? "Keine" : App.gLanguge == App.ESP ? "Ninguna" : App.gLanguge == App.ITA
				? "Nessuna"
				: "None");
	}

	/**
	 * Only ID_MSG999 has text, and only in Korean and Indonesian; every other language gets the
	 * English text.
	 */
	public static String get(int _nMsg) {
		// Any id with no matching case returns this empty string.
		String strMsg = "";
		switch (_nMsg) {
		case ID_MSG999:
			strMsg = (App.gLanguge == App.KOR ? "마켓을 찾을 수가 없습니다." : App.gLanguge == App.IND ? "Tidak ditemukan pasar." : "Not found market.");
			break;
		}
		return strMsg;
	}

	/**
	 * Null until init runs.
	 */
	public static String ID_OK, ID_NO, ID_CONFIRN, ID_CANCEL, ID_CLOSE, ID_NOTICE, ID_SAVE, ID_NONE;

	public static final int ID_MSG999 = 999;
}
