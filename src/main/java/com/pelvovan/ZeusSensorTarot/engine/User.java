/*
 * Serializable holder of one person's birth and chart inputs. ZiWei's User constructor reads
 * chineseYValue, chineseMValue, chineseDValue, YDNumValue, YTValue, YDValue, TDValue and isMale
 * from it.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;

public class User implements Serializable {
	static final long serialVersionUID = -1L;
	
	public int     id = -1;
	public String  userName;
	public boolean isMale;
	
	public int    WYValue;
	public int    WMValue;
	public int    WDValue;
	public String WTValue;
	
	public int chineseYValue;
	public int chineseMValue;
	public int chineseDValue;
	public double chineseTValue;
	
	/**
	 * Must hold a decimal integer, since ZiWei parses it with Integer.parseInt.
	 */
	public String YTNumValue;
	public Term.TianGan YTValue;  // 年天干
	
	public String YDNumValue;
	public Term.Dizi YDValue;     // 年地支
	
	public Term.TianGan MTValue;  // 月天干
	public Term.Dizi MDValue;     // 月地支
	
	public Term.TianGan DTValue;  // 日天干
	public Term.Dizi DDValue;     // 日地支
	
	public Term.TianGan TTValue;  // 时天干
	public Term.Dizi TDValue;     // 时地支
	
	public double lngValue;
	public double latValue;
	public int partValue;
	
	public boolean daylightSaving;//夏令时标志

}
