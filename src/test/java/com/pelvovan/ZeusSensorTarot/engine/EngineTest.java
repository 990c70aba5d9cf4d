/*
 * Plain JUnit, with no Android runtime. Most tests chart the birth data from engine.Test.getUser
 * and read the result through ZiWei.stars. That is a grid of palaces by star column, where each
 * cell lists comma-ended entries of dash-separated fields, the first a star code and the third a
 * 四化 code. Console output is captured by swapping System.out and restoring it in finally.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvovan.ZeusSensorTarot.Chambers;
import com.pelvovan.ZeusSensorTarot.engine.Term.Dizi;
import com.pelvovan.ZeusSensorTarot.engine.Term.TianGan;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EngineTest {

	private static ZiWei builtInChart() {
		// Built-in user data, year "2012", branch 辰 and mode "ming", which the flowing-year test
		// swaps for "liu".
		return new ZiWei(com.pelvovan.ZeusSensorTarot.engine.Test.getUser(), "2012", Dizi.辰, "ming");
	}

	/** The 四化 code of star `code` in column `column` of the chart, or null where it is absent. */
	private static String sihuaOf(ZiWei zw, int column, int code) {
		for (String[] palace : zw.stars) {
			for (String entry : palace[column].split(",")) {
				// The -1 limit keeps trailing empty fields: "3-0-" splits into 3, 0 and an empty
				// string. A star without 四化 therefore gives "" while a missing star gives null.
				String[] parts = entry.split("-", -1);
				if (parts[0].equals(String.valueOf(code))) {
					return parts[2];
				}
			}
		}
		return null;
	}

	@Test
	public void chartOfTheBuiltInBirthDataGroupsIntoEightChambers() {
		ZiWei zw = builtInChart();
		assertEquals(Dizi.戍, zw.minggong);
		// The life palace's first column holds one entry: star 7, second field 1, no 四化, ended by
		// a comma.
		assertEquals("7-1-,", zw.get12宫位数据()[Term.findZiWeiGWIndex(Term.ZiWeiGW.命宫)][0]);
		Chamber[] chambers = ChamberFactory.createWith(zw);
		assertEquals(8, chambers.length);
		Chamber.Type[] order = { Chamber.Type.Body, Chamber.Type.Emotions, Chamber.Type.Assets, Chamber.Type.Careers,
				Chamber.Type.Health, Chamber.Type.Karma, Chamber.Type.Relationship, Chamber.Type.Soul };
		for (int i = 0; i < 8; i++) {
			assertEquals(order[i], chambers[i].getType());
			assertTrue(chambers[i].getAllStars().size() > 0);
		}
		Star first = chambers[0].getAllStars().get(0);
		assertEquals("taiyin", first.getName());
		assertEquals(Star.Brightness.RADIANCE, first.getBrightness());
	}

	@Test
	public void printedChartHasOneLinePerPalaceWithItsStars() {
		ZiWei zw = builtInChart();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			zw.printZiwei();
		} finally {
			System.setOut(console);
		}
		// \R splits on any line break, so the count holds with either line ending.
		String[] lines = out.toString().split("\\R");
		assertEquals(12, lines.length);
		// Column 0 holds Daxing codes, columns 1 to 3 Ling, 4 to 6 Hun, 7 Xiao and 8 Liu.
		Enum<?>[][] kinds = { Term.Daxing.values(), Term.Ling.values(), Term.Ling.values(), Term.Ling.values(),
				Term.Hun.values(), Term.Hun.values(), Term.Hun.values(), Term.Xiao.values(), Term.Liu.values() };
		String[][] palaces = zw.get12宫位数据();
		for (int r = 0; r < 12; r++) {
			List<String> words = Arrays.asList(lines[r].split(" "));
			assertEquals(Term.ZiWeiGW.values()[r].name(), words.get(0));
			for (int j = 0; j < kinds.length; j++) {
				for (String entry : palaces[r][j].split(",")) {
					if (!entry.isEmpty()) {
						// Each coded entry must appear by its enum name in that palace's line:
						// entry 7 in column 0 needs Daxing.values()[7].name().
						assertTrue(lines[r], words.contains(kinds[j][Integer.parseInt(entry.split("-")[0])].name()));
					}
				}
			}
		}
	}

	@Test
	public void lifePalaceAndBodyPalaceFollowMonthAndHour() {
		ZiWei zw = new ZiWei();
		zw.setMingGong(1, Dizi.子, "ming", null);
		// Month 1 and hour 子 give MingTable's (14 + 0 - 0) % 12 = 2, which is 寅.
		assertEquals(Dizi.寅, zw.minggong);
		zw.setMingGong(3, Dizi.卯, "ming", null);
		// Month 3 and hour 卯 give (14 + 2 - 3) % 12 = 1, which is 丑.
		assertEquals(Dizi.丑, zw.minggong);
		assertEquals(Term.ZiWeiGW.命宫, zw.ziweiGW[1]);
		// 兄弟 sits one index below 命宫 and 父母 one above.
		assertEquals(Term.ZiWeiGW.兄弟, zw.ziweiGW[0]);
		assertEquals(Term.ZiWeiGW.父母, zw.ziweiGW[2]);
		zw.setMingGong(3, Dizi.卯, "liu", Dizi.午);
		// With "liu" and 午, 命宫 sits at the flowing branch, index 6.
		assertEquals(Term.ZiWeiGW.命宫, zw.ziweiGW[6]);
		zw.setShenGong(3, Dizi.卯, 0);
		// ShenTable gives (2 + 2 + 3) % 12 = 7, which is 未.
		assertEquals(Dizi.未, zw.shengong);
	}

	@Test
	public void threePlatformsCountForwardAndEightSeatsBackFromTheAssistants() {
		// month 1: 左輔 in 辰 (4), 右弼 in 戍 (10)
		ZiWei zw = new ZiWei();
		zw.set月小星(Dizi.子, 1, 5);
		// Code 7 goes forward from 左輔 by the third argument less one, 4 + 4 = 8; code 10 goes back
		// from 右弼 by the same count, 10 - 4 = 6.
		assertTrue(Utils.containsObject(zw.stars[8][3], "7", null));
		assertTrue(Utils.containsObject(zw.stars[6][6], "10", null));
		zw = new ZiWei();
		zw.set月小星(Dizi.子, 1, 20);
		// With 20 both counts wrap: 4 + 19 = 23 lands in palace 11, and 10 - 19 = -9 lands in
		// palace 3.
		assertTrue(Utils.containsObject(zw.stars[11][3], "7", null));
		assertTrue(Utils.containsObject(zw.stars[3][6], "10", null));
	}

	@Test
	public void transformationsOfTheBirthYearAndOfAFlowingYear() {
		// 1959 is a 己 year: 武曲 祿, 貪狼 權, 天梁 科, 文曲 忌
		ZiWei zw = builtInChart();
		// 1959 ends in 9, so row 9 of DaxingSiHuaStars, {3, 8, 11, -1}, applies: codes 3, 8 and 11
		// take 0, 1 and 2, and code 0 is present without 四化.
		assertEquals("0", sihuaOf(zw, 0, 3));
		assertEquals("1", sihuaOf(zw, 0, 8));
		assertEquals("2", sihuaOf(zw, 0, 11));
		assertEquals("", sihuaOf(zw, 0, 0));
		assertEquals("3", sihuaOf(zw, 4, 1));
		assertEquals("", sihuaOf(zw, 4, 0));
		// a flowing chart of 2012 (壬辰) starts at 辰 and takes 壬's: 天梁 祿, 紫薇 權, 武曲 忌, 左輔 科
		zw = new ZiWei(com.pelvovan.ZeusSensorTarot.engine.Test.getUser(), "2012", Dizi.辰, "liu");
		assertEquals(Term.ZiWeiGW.命宫, zw.ziweiGW[4]);
		// 2012 ends in 2: the Daxing row is {11, 0, -1, 3}, and the Hun row gives code 2 its 科
		// (2).
		assertEquals("0", sihuaOf(zw, 0, 11));
		assertEquals("1", sihuaOf(zw, 0, 0));
		assertEquals("3", sihuaOf(zw, 0, 3));
		assertEquals("2", sihuaOf(zw, 4, 2));
		Chambers chambers = new Chambers(com.pelvovan.ZeusSensorTarot.engine.Test.getUser());
		chambers.recalcByYear(2012);
		assertEquals(8, chambers.value.length);
		// the flowing year's twelve gods take one palace each, from the one after its branch
		zw = new ZiWei();
		zw.set月小星(Dizi.子, 1, 5);
		zw.set流年斗君(Dizi.子);
		assertEquals("27,", zw.stars[1][7]);
		assertEquals("31,", zw.stars[0][7]);
		assertEquals("", zw.stars[10][7]);
	}

	@Test
	public void lunarDateAndStemsAndBranches() {
		// 9.0 hours becomes 32400 seconds, which is 9:00:00; 1 March 1959 is lunar 1959, month 1,
		// day 22.
		String[] s = Calendar.ChineseCalendar(1959, 3, 1, 9.0, "");
		assertArrayEquals(new String[] { "1959", "1", "22" }, new String[] { s[0], s[1], s[2] });
		// Stem index 5 is Ji, numbered 6; branch index 11 is Hai, numbered (11 + 1) % 12 = 0.
		assertArrayEquals(new String[] { "Ji", "6", "Hai", "0" }, new String[] { s[16], s[17], s[18], s[19] });
		assertEquals(TianGan.己, Term.findTianGan(s[16]));
		assertEquals(Dizi.巳, Term.findDizi(s[27]));
		// before the lunar new year the year is still the old one
		s = Calendar.ChineseCalendar(2024, 2, 1, 12.0, "");
		// Kui is stem index 9, numbered 10; Mao is branch index 3, numbered 4.
		assertArrayEquals(new String[] { "2023", "12", "Kui", "10", "Mao", "4" },
				new String[] { s[0], s[1], s[16], s[17], s[18], s[19] });
		// a leap month counts as its month
		assertEquals("2", Calendar.ChineseCalendar(2023, 4, 1, 12.0, "")[1]);
		// 23h to 1h is 子
		assertEquals("Zi", Calendar.ChineseCalendar(2023, 4, 1, 23.5, "")[27]);
	}

	@Test
	public void yearStemAndBranch() {
		assertArrayEquals(new Object[] { TianGan.甲, Dizi.辰 }, ZiWeiEngine.getYearTianGanDizi(2024));
		assertArrayEquals(new Object[] { TianGan.己, Dizi.亥 }, ZiWeiEngine.getYearTianGanDizi(1959));
		// Stem lookup accepts lower case here, as "kui" finds 癸. "Xu", a spelling not in
		// DiziNames, gives null.
		assertEquals(TianGan.癸, Term.findTianGan("kui"));
		assertEquals(TianGan.戊, Term.findTianGan("Wu"));
		assertEquals(Dizi.戍, Term.findDizi("Shu"));
		assertNull(Term.findDizi("Xu"));
	}

	@Test
	public void trueTimeRollsTheDate() {
		// the equation of time on 1 March takes 0:06 back into 29 February of a leap year
		TrueTime t = TrueTime.getTrueTime(120, 1980, 3, 1, 0.1);
		assertArrayEquals(new int[] { 1980, 2, 29 }, new int[] { t.year, t.month, t.day });
		assertTrue(t.time > 23.8);
		// an hour east of 120°E takes 23:30 on New Year's Eve into the next year
		t = TrueTime.getTrueTime(135, 1999, 12, 31, 23.5);
		assertArrayEquals(new int[] { 2000, 1, 1 }, new int[] { t.year, t.month, t.day });
		assertTrue(t.time < 0.5);
		// local time moves 4 minutes a degree from 120°E: 24 minutes back at 114°E, 30 on at 127.5°E
		assertEquals(8.6, Double.parseDouble(TrueTime.ChangeShichen(114, 1959, 3, 1, 9.0)[3]), 1e-9);
		assertEquals(12.5, Double.parseDouble(TrueTime.ChangeShichen(127.5, 1959, 3, 1, 12.0)[3]), 1e-9);
		// Summer time takes an hour off, so 0.5 on 1 January 2001 rolls back to 23.5 on the last
		// day of 2000.
		t = TrueTime.getSummerTime(2001, 1, 1, 0.5);
		assertArrayEquals(new int[] { 2000, 12, 31 }, new int[] { t.year, t.month, t.day });
		assertEquals(23.5, t.time, 1e-9);
	}

	@Test
	public void randomRangeDrawsDistinctValuesInRange() {
		for (int round = 0; round < 50; round++) {
			Set<Integer> seen = new HashSet<Integer>();
			// Every value must lie in 0 to 112 inclusive and exactly 12 must be distinct; fifty
			// rounds give the random draws more chances to repeat.
			for (int r : new RandomRange(12, 0, 112).generateIntRange()) {
				assertTrue(r >= 0 && r <= 112);
				seen.add(r);
			}
			assertEquals(12, seen.size());
		}
	}

	@Test
	public void consoleCheckPrintsDrawsAndTheEngineResults() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			com.pelvovan.ZeusSensorTarot.engine.Test.main(new String[0]);
			// Counting the pieces after splitting on the marker, less one, counts 120 loops.
			assertEquals(120, buf.toString().split("End Looping").length - 1);
			// The reset leaves only the output of test1 to test6 for the later checks.
			buf.reset();
			com.pelvovan.ZeusSensorTarot.engine.Test.test1();
			com.pelvovan.ZeusSensorTarot.engine.Test.test2();
			com.pelvovan.ZeusSensorTarot.engine.Test.test3();
			com.pelvovan.ZeusSensorTarot.engine.Test.test4();
			com.pelvovan.ZeusSensorTarot.engine.Test.test5();
			com.pelvovan.ZeusSensorTarot.engine.Test.test6();
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString();
		assertTrue(printed.contains("1959\n1\n22\n"));
		assertTrue(printed.contains("Chamber:Soul {"));
	}
}
