package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;

/**
 * Holds the chart vocabulary as enums. Several lookups below rely on declaration order, so
 * reordering constants changes the indexes they return.
 */
public final class Term implements Serializable {

	/**
	 * Fixed serial ID. Changing it stops earlier serialized Term instances from deserializing.
	 */
	static final long serialVersionUID = -1L;

	/**
	 * Must equal the number of Dizi constants (12).
	 */
	public static final int DiziSize=12;
	
	
	public static enum Dizi {
		子, 丑, 寅, 卯, 辰, 巳, 午, 未, 申, 酉, 戍, 亥
	}

	/**
	 * Returns the ordinal of dizi. A null argument never matches, so it returns 12, one past the
	 * last valid index.
	 */
	public static int findDiziIndex(Dizi dizi) {
		int i = 0;
		for (i = 0; i < Dizi.values().length; i++) {
			if (dizi == Dizi.values()[i]) {
				break;
			}
		}
		return i;
	}

	public static Dizi findDizi(String aString) {

		// Position i must name the Dizi constant at ordinal i. Matching ignores case, so "zi" and
		// "ZI" both give 子.
		String[] s = new String[] { "Zi", "Chou", "Yin", "Mao", "Chen", "Si",
				"Wu", "Mei", "Shen", "You", "Shu", "Hai" };
		// Stays null when no name matches, including for null input, so callers get null rather
		// than an exception.
		Dizi aRtn = null;
		for (int i = 0; i < s.length; i++) {
			if (s[i].equalsIgnoreCase(aString)) {
				aRtn = Dizi.values()[i];
				break;
			}
		}

		return aRtn;
	}

	public static enum Liang_en {
		 RADIANCE, BRIGHT, CLEAR, DUSK, GLOOMY,  DARK
	}

	public static enum Liang {
		 廟, 旺, 得, 利, 平, 不, 陷
	}

	public static enum Daxing {
		 紫薇, 天機, 太陽, 武曲, 天同, 廉貞, 天府, 太陰,         貪狼, 巨門, 天相, 天梁, 七殺, 破軍	
	}
	/**
	 * 14<br>
	 * 紫薇<br>
	 * 天機<br>
	 * 太陽<br>
	 * 武曲<br>
	 * 天同<br>
	 * 廉貞<br>
	 * 天府<br>
	 * 太陰<br>
	 * 貪狼<br>
	 * 巨門<br>
	 * 天相<br>
	 * 天梁<br>
	 * 七殺<br>
	 * 破軍<br>
	 *
	 */
	public static enum Daxing_en {
		/**
		 * 紫薇
		 */
		ziwei, 
		/**
		 * 天機
		 */
		tianji,
		/**
		 * 太陽
		 */
		taiyang,
		/**
		 * 武曲
		 */
		wuqu,
		/**
		 * 天同
		 */
		tiantong,
		/**
		 * 廉貞
		 */
		lianzen,
		/**
		 * 天府
		 */
		tianfu,
		/**
		 * 太陰
		 */
		taiyin,
		/**
		 * 貪狼
		 */
		tanlang,
		/**
		 * 巨門
		 */
		jumen,
		/**
		 * 天相
		 */
		tianxiang,
		/**
		 * 天梁
		 */
		tianliang,
		/**
		 * 七殺
		 */
		qisha,
		/**
		 * 破軍
		 */
		pojun
	}

	public static enum Hun {
		 文昌, 文曲, 左輔, 右弼, 擎羊, 陀羅, 地空, 地劫, 紅鸾, 鹹池, 八座, 寡宿,  鳳閣, 月德, 破碎, 年解, 蜚廉, 截空, 大耗, 封诰
	}

	// US Name with en as suffix
	public static enum Hun_en {
				WenChang, WenQu, zuopu, youbi, qinyang, tuoluo, dikong, dijie, hongyuan, XianChi, BaZuo, guashu, fengge, YueDe, posui, NianJie, feinian, JieKong, dahao, fenggao
	}

	public static enum Ling {
		 天魁, 天钺, 火星, 鈴星, 禄存, 恩光, 阴煞, 三台, 孤辰, 龙池,  华盖, 解神, 旬空, 天空, 天伤, 天厨, 天使, 天刑, 天姚, 天哭, 天虚, 天喜, 天才, 天寿, 天贵, 天官, 天福, 天德, 天巫, 天马, 天月, 台辅
	}

	// US Name with en as suffix
	public static enum Ling_en {
				tiankui, tianyuee, huoxing, lingxing, lucun, enguang, yinsha, santai, guchen, longchi, huagai, jieshen, xunkong01, tiankong, TianShang, TianChu, TianShi, TianXing, TianYao, TianKu, TianXu, TianXi, TianCai, TianShou, TianGui, TianGuan, tianfuu, TianDe, TianWu, TianMa, tianyue, taipu
	}

	public static enum Liu {
		 冠帶, 臨官, 帝旺, 衰, 病, 死, 墓, 絕, 胎, 養,  長生, 沐浴
	}

	public static enum Liu_en {
		guandai, lingguan, diwang, suai, bing, si, mu, jue, tai, yang,  changsheng, muyu
	}

	public static enum Xiao {
		 將軍, 劫煞, 攀鞍, 晦氣, 飛廉, 貫索, 息神, 博士, 病符, 吊客, 奏書, 官府,  喜神, 歲驿, 喪門, 月煞, 小耗, 災煞, 青龍, 龍德, 天煞, 伏兵, 亡神, 力士, 白虎, 指背, 將星, 歲建,  大耗, 官符
	}

	public static enum Xiao_en {
				jiangjun, JieSha, PanAn, HuiQi, FeiLian, GuanSuo, XiShen, BoShi, BingFu, Diaoke, zhoushu, GuanFu,  xishen, SuiYi, ShangMen, YueSha, XiaoHao, ZaiSha, QingLong, LongDe, TianSha, FuBing, WangShen, LiShi, BaiHu, ZhiBei, JiangXing, SuiJian,  DaHao, guanfu
	}

	/**
	 * English names of 四化
	 */
	public static enum SiHUa_en {
		/**
		 * 祿
		 */
		Award,
		/**
		 * 權
		 */
		Aggression,
		/**
		 * 科
		 */
		Subject, 
		/**
		 * 忌
		 */
		Deed
	}

	/**
	 * 四化
	 *
	 */
	public static enum SiHua {
		/**
		 * 祿
		 */
		祿,
		/**
		 * 權
		 */
		權,
		/**
		 * 科
		 */
		科,
		/**
		 * 忌
		 */
		忌
	}

	/**
	 * <table border="1" WIDTH="50%" >
	 * <THEAD>
	 * <TR>
	 * <TD>No </TD>
	 * <TD>Name</TD>
	 * </TR>
	 * </THEAD>
	 * <TR>
	 * <TD>1</TD>
	 * <TD>命宫</TD>
	 * </TR>
	 * <TR>
	 * <TD>2</TD>
	 * <TD>兄弟</TD>
	 * </TR>
	 * <TR>
	 * <TD>3</TD>
	 * <TD>夫妻</TD>
	 * </TR>
	 * <TR>
	 * <TD>4</TD>
	 * <TD>子女</TD>
	 * </TR>
	 * <TR>
	 * <TD>5</TD>
	 * <TD>财帛</TD>
	 * </TR>
	 * <TR>
	 * <TD>6</TD>
	 * <TD>疾厄</TD>
	 * </TR>
	 * <TR>
	 * <TD>7</TD>
	 * <TD>迁移</TD>
	 * </TR>
	 * <TR>
	 * <TD>8</TD>
	 * <TD>奴仆</TD>
	 * </TR>
	 * <TR>
	 * <TD>9</TD>
	 * <TD>官禄</TD>
	 * </TR>
	 * <TR>
	 * <TD>10</TD>
	 * <TD>田宅</TD>
	 * </TR>
	 * <TR>
	 * <TD>11</TD>
	 * <TD>福德</TD>
	 * </TR>
	 * <TR>
	 * <TD>12</TD>
	 * <TD>父母</TD>
	 * </TR>
	 * </table>
	 */
	public static enum ZiWeiGW {
		命宫,
		兄弟,
		夫妻,
		子女,
		财帛,
		疾厄,
		迁移,
		奴仆,
		官禄,
		田宅,
		福德,
		父母
	}

	/**
	 * <table border="1" WIDTH="50%" >
	 * <THEAD>
	 * <TR>
	 * <TD>No </TD>
	 * <TD>Name</TD>
	 * </TR>
	 * </THEAD>
	 * <TR>
	 * <TD>0</TD>
	 * <TD>甲</TD>
	 * </TR>
	 * 
	 * <TR>
	 * <TD>1</TD>
	 * <TD>乙</TD>
	 * </TR>
	 * <TR>
	 * <TD>2</TD>
	 * <TD>丙</TD>
	 * </TR>
	 * <TR>
	 * <TD>3</TD>
	 * <TD>丁</TD>
	 * </TR>
	 * <TR>
	 * <TD>4</TD>
	 * <TD>戊</TD>
	 * </TR>
	 * <TR>
	 * <TD>5</TD>
	 * <TD>己</TD>
	 * </TR>
	 * 
	 * <TR>
	 * <TD>6</TD>
	 * <TD>庚</TD>
	 * </TR>
	 * <TR>
	 * <TD>7</TD>
	 * <TD>辛</TD>
	 * </TR>
	 * <TR>
	 * <TD>8</TD>
	 * <TD>壬</TD>
	 * </TR>
	 * 
	 * <TR>
	 * <TD>9</TD>
	 * <TD>癸</TD>
	 * </TR>
	 * </table>
	 * 
	 */
	public static enum TianGan {
		甲,
		乙,
		丙,
		丁,
		戊,
		己,
		庚,
		辛,
		壬,
		癸
	}

	/**
	 * <table border="1" WIDTH="50%" >
	 * <THEAD>
	 * <TR>
	 * <TD>No </TD>
	 * <TD>Name</TD>
	 * </TR>
	 * </THEAD>
	 * <TR>
	 * <TD>0</TD>
	 * <TD>水二局</TD>
	 * </TR>
	 * 
	 * <TR>
	 * <TD>1</TD>
	 * <TD>木三局</TD>
	 * </TR>
	 * <TR>
	 * <TD>2</TD>
	 * <TD>金四局</TD>
	 * </TR>
	 * <TR>
	 * <TD>3</TD>
	 * <TD>土五局</TD>
	 * </TR>
	 * <TR>
	 * <TD>4</TD>
	 * <TD>火六局</TD>
	 * </TR>
	 * </table>
	 */
	public static enum WuHangJu {
		水二局,
		木三局,
		金四局,
		土五局,
		火六局
	}

	/**
	 * Same result as ordinal() for non-null input; null gives 12.
	 */
	public static int findZiWeiGWIndex(ZiWeiGW aZiWeiGW) {
		int i = 0;
		for (i = 0; i < ZiWeiGW.values().length; i++) {
			if (aZiWeiGW == ZiWeiGW.values()[i]) {
				break;
			}
		}
		return i;
	}

	/**
	 * Searches the given array instead of declaration order. When absent it returns
	 * ziWeiGW.length, which is out of range for that array.
	 */
	public static int findZiWeiGWIndex(ZiWeiGW[] ziWeiGW, ZiWeiGW aZiWeiGW) {
		int i = 0;
		for (i = 0; i < ziWeiGW.length; i++) {
			if (aZiWeiGW == ziWeiGW[i]) {
				break;
			}
		}
		return i;
	}

	public static enum YinYang {
		Yin,
		Yang
	}

	public static TianGan findTianGan(String aString) {

		// Matched by position to TianGan: index i here yields TianGan.values()[i], so the two
		// orders must stay aligned.
		String[] s = new String[] { "Jia", "Yi", "Bing", "Ding", "Wu", "Ji",
				"Geng", "Xin", "Ren", "Kui" };
		TianGan aRtn = null;
		for (int i = 0; i < s.length; i++) {
			if (s[i].equalsIgnoreCase(aString)) {
				aRtn = TianGan.values()[i];
				break;
			}
		}

		return aRtn;
	}

	/**
	 * Null or unmatched input returns 5, one past the last valid index.
	 */
	public static int findWuHangJuIndex(WuHangJu ju) {
		int i = 0;
		for (i = 0; i < WuHangJu.values().length; i++) {
			if (ju == WuHangJu.values()[i]) {
				break;
			}
		}

		return i;
	}

}
