/*
 * Builds a chart by running a fixed sequence of steps inherited from ZiWeiEngine, then reads or
 * prints the star table per palace. Both constructors lead to setZiWei, one of them taking its
 * values from a User, and setZiWei calls each setter in order. get12宫位数据 then copies the stars row
 * for each palace, and printZiwei prints those rows by turning numeric codes into enum names.
 */
package com.pelvovan.ZeusSensorTarot.engine;

public class ZiWei extends ZiWeiEngine {
	
	public ZiWei() {
	}
	
	public ZiWei(User aUser, String liuyear, Term.Dizi LYD, String pantype) {
		// YDNumValue is parsed with Integer.parseInt while the arguments are evaluated, so a
		// non-numeric value throws NumberFormatException before any chart step runs.
		this(aUser.chineseYValue, aUser.chineseMValue, aUser.chineseDValue, 
				Integer.parseInt(aUser.YDNumValue), aUser.YTValue, aUser.YDValue, 
				aUser.TDValue, liuyear, LYD, pantype, aUser.isMale);
	}
	
	public ZiWei(int oldyear, int oldmonth, int oldday, int Ynum, Term.TianGan YT, Term.Dizi YD, Term.Dizi TD, 
			String liuyear, Term.Dizi LYD, String pantype, boolean isMale) {
		setZiWei(oldyear, oldmonth, oldday, Ynum, YT, YD, TD, liuyear, LYD, pantype, isMale);
	}
	
	public void setZiWei(int oldyear, int oldmonth, int oldday, int Ynum, Term.TianGan YT, Term.Dizi YD, Term.Dizi TD, 
			String liuyear, Term.Dizi LYD, String pantype, boolean isMale) {
		// Shifts Ynum down by one with wrap-around, so 0 gives 11 and 5 gives 4. Only setShenGong
		// receives this value.
		int nianzhiNumber = Ynum - 1;
		
		if(nianzhiNumber == -1){
			nianzhiNumber = 11;
		}

		/****************** 生成排盘 ******************/
		/* 配置 天干 存入参数 */
		setTiangan(YT);
		/* 获取 命宫地支 和 身宫地支 */
		setMingGong(oldmonth, TD, pantype, LYD);
		setShenGong(oldmonth, TD, nianzhiNumber);
		/* 配置五行局 */
		setWuHangJu(YT);
		/* 阴阳 */
		setYinYang(YT);
		/* 顺逆 火铃回空 */
		set_shun_hling_hhun(TD);
		/* 排列 大限 */
		set大限(YD, isMale);
		/* 年干小星 */
		set年干小星(YT, YD);
		/* 时年小星：文昌 文曲地劫 */
		set时年小星文昌文曲地劫(TD, YD, oldday);
		/* 月小星 */
		set月小星(YD, oldmonth, oldday);
		/* 年地支星 */
		set年地支星(YD);
		/* 流年斗君 */
		set流年斗君(LYD);
		/* 流年支 */
		set流年支(LYD);
		/* 大星 大限 四化 */
		set大星大限四化结果(oldday);
		/* 小限 */
		set小限(YD, isMale, oldyear);
		/* 博士十二星 */
		set博士十二星(yinyang, isMale);
		/* 长生十二星 */
		set长生十二星(isMale);
		/* 加 亮度 和 四化 */
		set加亮度和四化(oldyear, liuyear, pantype);
	}

	/**
	 * 12 宫位 数据
	 * @return 每个宫位的星系数据
	 */
	public String[][] get12宫位数据() {
		// Rows are filled with "" first. Row r follows Term.ZiWeiGW declaration order, and
		// findZiWeiGWIndex maps that palace to a row of stars through ziweiGW. Cells are copied
		// one by one, so the returned rows are new arrays.
		String[][] aRtn = Utils.initStringArray(new String[12][11]);
		for (int r = 0; r < 12; r++) {//--------------------------------------12个宫位
			// 宫位
			Term.ZiWeiGW zwGw = Term.ZiWeiGW.values()[r];
			int index = Term.findZiWeiGWIndex(ziweiGW, zwGw);
			String[] dzStars = stars[index];
			for (int i = 0; i < 11; i++) {
				aRtn[r][i] = dzStars[i];
			}
		}
		return aRtn;
	}
	
	/**
	 * 遍历各宫位的星
	 */
	public void printZiwei() {
		// 12 宫位
		String[][] gws = get12宫位数据();
		int r = 0;
		for (String[] s : gws) {
			System.out.print(Term.ZiWeiGW.values()[r++]);
			// 一个宫位有多少颗星
			for (int j = 0; j < s.length - 2; j++) {
				// 一个星
				String star = s[j];
				// Cells hold comma-separated entries whose part before "-" is an enum ordinal.
				// Column 0 maps to Daxing, 1-3 to Ling, 4-6 to Hun, 7 to Xiao and 8 to Liu, and
				// the loop bound skips the last two columns. For example, "2-1" in column 5 prints
				// Term.Hun.values()[2].
				String[] strs = star.split(",");
				// An empty cell splits into a single empty string and prints nothing.
				if (strs != null && strs[0].trim().length() > 0) {
					
					for (int k = 0; strs != null && k < strs.length; k++) {
						String[] strc = strs[k].split("-");
						if (strc != null && strc[0] != null && strc[0].trim().length() > 0) {
							int starInt = Integer.parseInt(strc[0]);
							//大星
							if (j == 0) {
								System.out.print(" " + Term.Daxing.values()[starInt]);
							}else if (j < 4) {//小星，铃星
								System.out.print(" " + Term.Ling.values()[starInt]);
							}else if (j < 7) {//小星-魂星
								System.out.print(" " + Term.Hun.values()[starInt]);
							}else if (j < 8) {//小星禧星
								System.out.print(" " + Term.Xiao.values()[starInt]);
							}else if (j < 9) {//小星-流星
								System.out.print(" " + Term.Liu.values()[starInt]);
							}
						}
					
					}
				}
			}
			System.out.println();
		}	
	}
}
