/*
 * Mutable chart state used by the chart-building code: stems per branch, the mingzhu and shenzhu
 * strings, enum results, palace arrays and the star code table that ZiWei reads through get12宫位数据.
 */
package com.pelvovan.ZeusSensorTarot.engine;

public class ZiWeiVar {
	/**
	 * Start as "" rather than null.
	 */
	public String            mingzhu = "";                     // 命主
	public String            shenzhu = "";                     // 身主
	public Term.TianGan choutiangan;                 // 丑宫的天干
	public Term.TianGan sitiangan;                   // 巳宫的天干
	public Term.TianGan shentiangan;                 // 申宫的天干
	public Term.TianGan wutiangan;                   // 午宫的天干
	public Term.TianGan shutiangan;                  // 戌宫的天干
	public Term.Dizi         minggong;                         // 命宫地支
	public Term.Dizi         shengong;                         // 身宫地支
	public Term.YinYang      yinyang;                          // 阴阳
	public Term.TianGan yintiangan;                  // 寅宫的天干
	public Term.TianGan maotiangan;                  // 卯宫的天干
	public Term.TianGan chentiangan;                 // 辰宫的天干
	public Term.TianGan youtiangan;                  // 酉宫的天干
	public Term.TianGan haitiangan;                  // 亥宫的天干
	public Term.TianGan zitiangan;                   // 子宫的天干
	public Term.TianGan meitiangan;                  // 未宫的天干
	public Term.WuHangJu     wuhangju;                         // 五行局
	public Term.Dizi liudou;
	public Term.Dizi xiaoxian;                       // 小限
	public Term.Dizi zidou;
	/**
	 * Both arrays are null after construction; get12宫位数据 passes ziweiGW to Term.findZiWeiGWIndex.
	 */
	public Term.Dizi[] diziGW = null; // 12宫位的地支
	public Term.ZiWeiGW[] ziweiGW = null;                                          // 12紫微宫位
	public String[][] stars;     // 星系代码表 stars[地支][11]

	public ZiWeiVar() {
		// One row per Term.Dizi constant with 11 columns, each set to "", so split calls such as
		// those in printZiwei never see null.
		stars = new String[Term.Dizi.values().length][11];
		for (int i = 0; i < Term.Dizi.values().length; i++) {
			for (int j = 0; j < 11; j++) {
				stars[i][j] = "";
			}
		}
	}

}
