/*
 * Manual driver that builds a sample birth profile from the static fields and prints the results
 * of the chart, chamber and random-range calls. main first sets lyd from the year string liuyear,
 * then runs only testRandomNumber. test3 to test6 and getTestChamber each build a fresh User
 * through getUser and pass liuyear and lyd into ZiWei. getUser corrects the time with TrueTime,
 * converts it with Calendar.ChineseCalendar, then copies chosen slots of the returned array into
 * the User.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import static com.pelvovan.ZeusSensorTarot.engine.Term.findDizi;
import static com.pelvovan.ZeusSensorTarot.engine.Term.findTianGan;

import com.pelvovan.ZeusSensorTarot.engine.Term.Dizi;
import com.pelvovan.ZeusSensorTarot.engine.Term.TianGan;

public class Test {
	static double longitude = 114;
	static int year = 1959;
	/**
	 * The leading zero makes 03 an octal literal, but its value is still 3 because its digits are
	 * below 8.
	 */
	static int month = 03;
	static int day = 01;
	static int Ynum = 59;
	static TianGan YT = TianGan.己;
	static Dizi YD = Dizi.亥;
	static Dizi TD = Dizi.亥;
	static Dizi LYD = Dizi.亥;
	static String liuyear = "2012";
	static Dizi lyd = Dizi.巳;
	static boolean isMale = true;
	static String areaPart = "0";

	public static void main(String[] args) {
		// Element 1 of the returned array is cast to Dizi and replaces the initial 巳.
		lyd = (Dizi) ZiWeiEngine.getYearTianGanDizi(Integer
				.parseInt(liuyear))[1];

		testRandomNumber();

	}

	public static void testRandomNumber() {

		int max = 114;
		int numbers = 12;

		// Ten rounds, each asking a fresh RandomRange for 12 values between 0 and 114; the print
		// loop expects at least 12 entries back.
		for (int i = 0; i < 10; i++) {
			RandomRange rr = new RandomRange(numbers, 0, max);

			int[] result = rr.generateIntRange();

			for (int j = 0; j < numbers; j++) {
				System.out.println("Looping :" + i);
				System.out.print(result[j]);
				System.out.println("End Looping :" + i);
			}
		}

	}

	public static int[] testGetLongestDescCards(int numofCards) {
		int[] intCards = new int[numofCards];
		for (int i = 0; i < numofCards; i++) {
			// Every slot gets the same value, 37.
			intCards[i] = 37;
		}

		return intCards;

	}

	public static void test1() {
		String[] s = Calendar.ChineseCalendar(1959, 03, 01, 9, "");
		for (int i = 0; i < s.length; i++) {
			System.out.println(s[i]);
		}
	}

	public static void test2() {
		TrueTime t = TrueTime
				.getTrueTime(longitude, 1959, 03, 01, 9.0);
		String[] s = Calendar.ChineseCalendar(t.year, t.month, t.day,
				t.time, "");
		for (int i = 0; i < s.length; i++) {
			System.out.println(i + "\t" + s[i]);
		}
	}

	public static void test3() {

		ZiWei zw = new ZiWei(getUser(), liuyear, lyd, "ming");
		System.out.println(zw);
	}

	public static void test4() {
		ZiWei zw = new ZiWei(getUser(), liuyear, lyd, "ming");
		Chamber c = ChamberFactory.createBodyChamber(zw);
		System.out.println(c);
	}

	public static void test5() {
		ZiWei zw = new ZiWei(getUser(), liuyear, lyd, "ming");
		Chamber[] cs = ChamberFactory.createWith(zw);
		for (int i = 0; i < cs.length; i++) {
			System.out.println(cs[i]);
		}
	}

	public static void test6() {
		ZiWei zw = new ZiWei(getUser(), liuyear, lyd, "ming");
		zw.printZiwei();
	}

	public static User getUser() {
		User u = new User();
		TrueTime t = TrueTime
				.getTrueTime(longitude, year, month, day, 9.0);
		String[] s = Calendar.ChineseCalendar(t.year, t.month, t.day,
				t.time, areaPart);
		// Current millis modulo 100, so names fall in 0..99 and can repeat.
		u.userName = String.valueOf(System.currentTimeMillis() % 100);
		u.WDValue = day;
		u.WMValue = month;
		u.WYValue = year;
		u.WTValue = "9.00";
		u.chineseYValue = Integer.parseInt(s[0]);
		u.chineseMValue = Integer.parseInt(s[1]);
		u.chineseDValue = Integer.parseInt(s[2]);

		// findTianGan and findDizi return null when the string matches none of their names,
		// ignoring case, so a mismatched slot leaves that field null.
		u.YTValue = findTianGan(s[16]);
		u.YTNumValue = s[17];
		u.YDValue = findDizi(s[18]);
		u.YDNumValue = s[19];
		u.MTValue = findTianGan(s[21]);
		u.MDValue = findDizi(s[22]);
		u.DTValue = findTianGan(s[24]);
		u.DDValue = findDizi(s[25]);
		u.TTValue = findTianGan(s[26]);
		u.TDValue = findDizi(s[27]);

		u.isMale = isMale;

		return u;
	}

	public static Chamber getTestChamber() {
		ZiWei zw = new ZiWei(getUser(), liuyear, lyd, "ming");
		Chamber c = ChamberFactory.createKarmaChamber(zw);
		return c;
	}

}
