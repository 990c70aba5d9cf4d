package com.pelvovan.ZeusSensorTarot.engine;

import com.pelvovan.ZeusSensorTarot.engine.Term.Dizi;

/**
 * Tables read by ZiWeiEngine. Branch index 子 = 0 … 亥 = 11 (the palace index too); brightness is
 * the Star.Brightness ordinal (0 庙 … 6 陷); 四化 is the Term.SiHua ordinal (0 祿, 1 權, 2 科, 3 忌).
 */
public final class ZiWeiConstants {

	/** 命宫 by [hour branch][month - 1]: from 寅 the month forward, then the hour backward. */
	public static final Dizi[][] MingTable = new Dizi[12][12];
	/** 身宫 by [hour branch][month - 1]: from 寅 the month forward, then the hour forward. */
	public static final Dizi[][] ShenTable = new Dizi[12][12];
	/** Row r holds the nominal ages r+1, r+13, r+25, … */
	public static final int[][] XiaoxianTable = new int[12][10];

	private static final String LEVELS = "庙旺得利平不陷";

	// brightness of each star from 子 to 亥; '-' where the star has none
	private static final String[] DaxingLevels = {
			"平庙庙旺得旺庙庙旺平得旺", // 紫薇
			"庙陷得旺利平庙陷得旺利平", // 天機
			"陷不旺庙旺旺旺得得平不陷", // 太陽
			"旺庙得利庙平旺庙得利庙平", // 武曲
			"旺不利平平庙陷不旺平平庙", // 天同
			"平利庙平利陷平利庙平利陷", // 廉貞
			"庙庙庙得庙得旺庙得旺庙得", // 天府
			"庙庙旺陷陷陷不不利不旺庙", // 太陰
			"旺庙平利庙陷旺庙平利庙陷", // 貪狼
			"旺不庙庙陷旺旺不庙庙陷旺", // 巨門
			"庙庙庙陷旺得旺得庙陷得得", // 天相
			"庙旺庙庙旺陷庙旺陷得旺陷", // 天梁
			"旺庙庙旺庙平旺庙庙庙庙平", // 七殺
			"庙旺得陷旺平庙旺得陷旺平" }; // 破軍
	private static final String NONE = "------------";
	private static final String[] LingLevels = { NONE, NONE, // 天魁 天钺
			"平旺庙利陷得庙利陷平庙平", // 火星
			"陷旺庙利旺得庙旺陷平庙平", // 鈴星
			NONE, NONE }; // 禄存 恩光
	private static final String[] HunLevels = {
			"得庙陷利得庙陷利得庙陷利", // 文昌
			"得庙平旺得庙陷旺得庙陷旺", // 文曲
			NONE, NONE, // 左輔 右弼
			"陷庙-陷庙-陷庙-陷庙-", // 擎羊
			"-庙陷-庙陷-庙陷-庙陷" }; // 陀羅

	/** [branch][major star in Term.Daxing order] */
	public static final int[][] Brightness = new int[12][14];
	/** [branch][Term.Ling code 0..5], empty where the star has no brightness */
	public static final int[][][] LingBrightness = levels(LingLevels);
	/** [branch][Term.Hun code 0..5], empty where the star has no brightness */
	public static final int[][][] HunBrightness = levels(HunLevels);

	// per year's last digit (0 庚, 1 辛, … 4 甲, … 9 己): the star codes of 祿 權 科 忌, -1 for none
	private static final int[][] DaxingSiHuaStars = { { 2, 3, 7, 4 }, { 9, 2, -1, -1 }, { 11, 0, -1, 3 },
			{ 13, 9, 7, 8 }, { 5, 13, 3, 2 }, { 1, 11, 0, 7 }, { 4, 1, -1, 5 }, { 7, 4, 1, 9 },
			{ 8, 7, -1, 1 }, { 3, 8, 11, -1 } };
	private static final int[][] HunSiHuaStars = { { -1, -1, -1, -1 }, { -1, -1, 1, 0 }, { -1, -1, 2, -1 },
			{ -1, -1, -1, -1 }, { -1, -1, -1, -1 }, { -1, -1, -1, -1 }, { -1, -1, 0, -1 }, { -1, -1, -1, -1 },
			{ -1, -1, 3, -1 }, { -1, -1, -1, 1 } };

	/** [year's last digit][Term.Daxing code], empty where none */
	public static final int[][][] SiHua = sihua(DaxingSiHuaStars);
	/** [year's last digit][Term.Hun code], empty where none */
	public static final int[][][] HunSiHua = sihua(HunSiHuaStars);

	static {
		for (int h = 0; h < 12; h++) {
			for (int m = 0; m < 12; m++) {
				MingTable[h][m] = Dizi.values()[(14 + m - h) % 12];
				ShenTable[h][m] = Dizi.values()[(2 + m + h) % 12];
			}
			for (int i = 0; i < 10; i++) {
				XiaoxianTable[h][i] = h + 1 + 12 * i;
			}
			for (int s = 0; s < 14; s++) {
				Brightness[h][s] = LEVELS.indexOf(DaxingLevels[s].charAt(h));
			}
		}
	}

	private static int[][][] levels(String[] stars) {
		int[][][] t = new int[12][stars.length][];
		for (int b = 0; b < 12; b++) {
			for (int s = 0; s < stars.length; s++) {
				int level = LEVELS.indexOf(stars[s].charAt(b));
				t[b][s] = level < 0 ? new int[0] : new int[] { level };
			}
		}
		return t;
	}

	private static int[][][] sihua(int[][] starsByHua) {
		int[][][] t = new int[10][14][0];
		for (int d = 0; d < 10; d++) {
			for (int hua = 0; hua < 4; hua++) {
				if (starsByHua[d][hua] >= 0) {
					t[d][starsByHua[d][hua]] = new int[] { hua };
				}
			}
		}
		return t;
	}
}
