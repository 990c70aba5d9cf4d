package com.pelvovan.ZeusSensorTarot.engine;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Gregorian date and time to lunar date and 干支, through the lunar library.
 */
public class Calendar {

	// the spellings that Term.findTianGan and Term.findDizi match
	static final String[] TianGanNames = { "Jia", "Yi", "Bing", "Ding", "Wu", "Ji", "Geng", "Xin", "Ren", "Kui" };
	static final String[] DiziNames = { "Zi", "Chou", "Yin", "Mao", "Chen", "Si", "Wu", "Mei", "Shen", "You", "Shu", "Hai" };

	/**
	 * [0] lunar year, [1] lunar month 1-12 (a leap month counts as its month), [2] lunar day;
	 * [16] year stem, [17] its number (甲 = 1), [18] year branch, [19] its number (子 = 1, 亥 = 0);
	 * [21]/[22] month stem and branch, [24]/[25] day's, [26]/[27] hour's. Other entries are empty.
	 */
	public static String[] ChineseCalendar(int year, int month, int day, double hours, String areaPart) {
		int seconds = (int) (hours * 3600);
		Lunar lunar = Solar.fromYmdHms(year, month, day, seconds / 3600, seconds / 60 % 60, seconds % 60).getLunar();
		String[] s = new String[28];
		java.util.Arrays.fill(s, "");
		s[0] = String.valueOf(lunar.getYear());
		s[1] = String.valueOf(Math.abs(lunar.getMonth()));
		s[2] = String.valueOf(lunar.getDay());
		s[16] = TianGanNames[lunar.getYearGanIndex()];
		s[17] = String.valueOf(lunar.getYearGanIndex() + 1);
		s[18] = DiziNames[lunar.getYearZhiIndex()];
		s[19] = String.valueOf((lunar.getYearZhiIndex() + 1) % 12);
		s[21] = TianGanNames[lunar.getMonthGanIndex()];
		s[22] = DiziNames[lunar.getMonthZhiIndex()];
		s[24] = TianGanNames[lunar.getDayGanIndex()];
		s[25] = DiziNames[lunar.getDayZhiIndex()];
		s[26] = TianGanNames[lunar.getTimeGanIndex()];
		s[27] = DiziNames[lunar.getTimeZhiIndex()];
		return s;
	}
}
