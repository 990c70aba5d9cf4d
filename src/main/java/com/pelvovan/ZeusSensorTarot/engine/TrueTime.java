/*
 * Converts a birth date and clock time in decimal hours to true solar time, and can also move a
 * time back one hour for daylight saving. getTrueTime first calls ChangeShichen, which shifts the
 * time by the longitude's distance from the 120° meridian at 15° per hour and returns year, month,
 * day and hours as strings. getTrueTime parses those strings and adds a per-day correction from
 * the twelve month tables. Each step carries the time across midnight by moving the day, month and
 * year, with February's length from the Gregorian leap rule.
 */
package com.pelvovan.ZeusSensorTarot.engine;

public class TrueTime {
	
	public int year;
	public int month;
	public int day;
	/**
	 * Decimal hours, so 14.5 means 14:30. getTrueTime and getSummerTime compare this value with 0
	 * and 24 to decide when to move the date.
	 */
	public double time;		  	//真太阳时时间
	
	
	/**
	 * Leaves every field at Java's default of 0; getTrueTime fills them one by one.
	 */
	public TrueTime() {
	}
	
	
	public TrueTime(int aYear, int aMonth, int aDay, double aTime) {
		year  = aYear;
		month = aMonth;
		day   = aDay;
		time  = aTime;
	}
	
	/**
	 * 获取真太阳时
	 * @param lng 当前参数经度
	 * @param year 当前参数年时间
	 * @param month 当前参数月时间
	 * @param day 当前参数日时间
	 * @param birthdaytime 当前参数时间
	 * @return 修正后的日期和时间
	 */
	
	public static TrueTime getTrueTime(double lng, int year, int month, int day, double birthdaytime) {
		// Stays empty when tMonth is outside 1..12. Splitting "" then yields a single element, so
		// minute and miao stay 0 and no correction is added.
		String xiuzheng = "";
		double minute=0;//分钟
		double miao=0;//秒
		double taiyang=0;
		
        /*********
         * 按经度换算地方时，可能导致日期变动 */
		
		String[] difangNa = ChangeShichen(lng, year, month, day, birthdaytime);
		int tYear = Integer.parseInt(difangNa[0]);//转换后的年
		int tMonth = Integer.parseInt(difangNa[1]);//转换后的月
		int tDay = Integer.parseInt(difangNa[2]);//转化后的日
		double baseTime = Double.parseDouble(difangNa[3]);//对应的转换的时辰

		/* 获取真太阳时 */
		switch(tMonth){
		// Each month table starts with a "*" filler at index 0, so the day number indexes it
		// directly. tDay must fall within that table's length, or an
		// ArrayIndexOutOfBoundsException is thrown.
		case 1:xiuzheng=one[tDay];break;
		case 2:xiuzheng=two[tDay];break;
		case 3:xiuzheng=three[tDay];break;
		case 4:xiuzheng=four[tDay];break;
		case 5:xiuzheng=five[tDay];break;
		case 6:xiuzheng=six[tDay];break;
		case 7:xiuzheng=seven[tDay];break;
		case 8:xiuzheng=eight[tDay];break;
		case 9:xiuzheng=nine[tDay];break;
		case 10:xiuzheng=ten[tDay];break;
		case 11:xiuzheng=eleven[tDay];break;
		case 12:xiuzheng=twelve[tDay];break;
		}
		// An entry such as "+3分10" splits into "+3" and "10". parseDouble accepts the leading
		// sign, so minute keeps the sign and miao is unsigned.
		String[] rangMin=xiuzheng.split("分");//分割分
		if(rangMin!=null && rangMin.length>=2){
			minute=Double.parseDouble(rangMin[0]);//分钟
		}
		if(rangMin!=null && rangMin.length>=2){
			miao=Double.parseDouble(rangMin[1]);//秒
		}
		// The sign comes from the leading "-", and the seconds follow it. For example, "-3分9" gives
		// (-3 - 9/60)/60 = -0.0525 h, and "-0分46" gives -0.0128 h.
		if(xiuzheng.startsWith("-")){//-
			taiyang=(minute-(miao/60))/60;
		}else{//+
			// Positive entries add both parts: "+3分10" gives (3 + 10/60)/60 ≈ 0.0528 h, which is 3
			// min 10 s.
			taiyang=(minute+(miao/60))/60;
		}
		/***********************/
		double dt = baseTime + taiyang;
		
		/************* 处理时间大于24h */
		if (dt > 24 || dt == 24) {
			/* 天数进一天 */
			tDay++;
			// 判断平闰加减月
			// 2月
			if (tMonth == 2) {
				// 闰年
				if ((tYear % 4 == 0 && tYear % 100 != 0) || ((tYear % 400) == 0)) {
					// February gets 29 days here in a Gregorian leap year.
					if (tDay > 29) {
						tDay = 1;
						tMonth++;
					}
				} else {
					// Outside a leap year, day 29 of month 2 becomes day 1 of month 3. For
					// example, day 28 at 24.01 h ends as month 3 day 1 at 0.01 h after the 24 h
					// subtraction below.
					if (tDay > 28) {
						tDay = 1;
						tMonth++;
					}

				}
			}
			// 4，6，9，11
			else if ((tMonth == 4) || (tMonth == 6) || (tMonth == 9) || (tMonth == 11)) {
				if (tDay > 30) {
					tMonth++;
					tDay = 1;
				}
			} else {
				if (tDay > 31) {
					tDay = 1;
					tMonth++;
					// Only this branch advances the year; month 12 is a 31-day month, so day 32 of
					// month 12 becomes month 1 day 1 of the next year.
					if (tMonth > 12) {
						tYear++;
						tMonth = 1;
					}
				}
			}
			// 时间减24小时
			dt -= 24;
		}
		/*************** 处理时间负数情况 **********/
		if (dt < 0) {
			/* 天数退一天 */
			tDay = tDay - 1;
			// 判断前一天日期的 平闰加减月
			if (tDay == 0) {
				// Day 0 stands for the last day of the previous month. For example, month 1 day 1
				// at -0.05 h becomes month 12 day 31 of the previous year at 23.95 h.
				tMonth = tMonth - 1;
				if (tMonth == 0) {
					tYear = tYear - 1;
					tMonth = 12;
				}
				// 前一个月的天数
				switch (tMonth) {
				case 1:
					tDay = 31;
					break;
				case 2:
					// 闰年
					if ((tYear % 4 == 0 && tYear % 100 != 0) || ((tYear % 400) == 0)) {
						tDay = 29;
					} else {
						tDay = 28;
					}
					break;
				case 3:
					tDay = 31;
					break;
				case 4:
					tDay = 30;
					break;
				case 5:
					tDay = 31;
					break;
				case 6:
					tDay = 30;
					break;
				case  7:
					tDay = 31;
					break;
				case 8:
					tDay = 31;
					break;
				case 9:
					tDay = 30;
					break;
				case 10:
					tDay = 31;
					break;
				case 11:
					tDay = 30;
					break;
				case 12:
					tDay = 31;
					break;
				}
			}
			// 时间加24小时
			dt += 24;
			
		}
		TrueTime trueTime = new TrueTime();
		trueTime.year = tYear;
		trueTime.month = tMonth;
		trueTime.day = tDay;
		trueTime.time = dt;
		return trueTime;
	}

	 /***********@param lng  当前参数经度
	 * @param year  当前参数年时间
	 * @param month 当前参数月时间
	 * @param day 当前参数日时间
	 * @param birthdaytime 当前参数时间*/
	 
	/*************** 根据经度转换时辰 *****************************/
	public static String[] ChangeShichen(double lng,int year,int month,int day,double birthdaytime){
		/* 每月天数 */
		int[] monthdays = new int[13];
		// Index 0 is unused so month numbers index the array directly. February's length here
		// comes from the input year.
		monthdays[1] = 31;
		monthdays[2] = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
		monthdays[3] = 31;
		monthdays[4] = 30;
		monthdays[5] = 31;
		monthdays[6] = 30;
		monthdays[7] = 31;
		monthdays[8] = 31;
		monthdays[9] = 30;
		monthdays[10] = 31;
		monthdays[11] = 30;
		monthdays[12] = 31;
		/* 时差 和 时辰 */
		double shicha = 0;//时差
		String shichaHour="";//时差小时
		double shichaminut=0;//多余分钟
		/*******************/
		double difangtime;//地方时间
		String strShicha;
		
		// West of 120° local time is earlier, by 4 minutes per degree. East of it, including
		// exactly 120°, the else branch adds the difference instead.
		if(lng<120){
			  shicha= (120-lng)/15;//120度以西的时差
			  strShicha=String.valueOf(shicha);//转字符串double型
			  String[] range=strShicha.split("\\.");//分割 带有小数点的数字
			  shichaHour=range[0];//时辰
			  String tempValue=range[1];
			  // The fractional digits are read as "0.x", already a fraction of an hour. For lng 113,
			  // 7/15 = 0.4666…, which gives 0 + 0.4666… h, i.e. 28 minutes.
			  shichaminut=Double.parseDouble("0."+tempValue);//分钟	
			  shicha=Double.parseDouble(shichaHour)+shichaminut;//时差 最新			 
			  
			  // Example: lng 113 at 0.2 h gives 0.2 - 0.4667 = -0.2667, so the date goes back a
			  // day and the time becomes 23.7333 h.
			  difangtime=birthdaytime-shicha;//减去时差
			  if(difangtime<0){
				  day--;//日期
					if(day==0){//
						month--;
						if (month==0) {
						    year--; 
						    month = 12; 
						}
						// In the previous month, February takes 29 days in a Gregorian leap year.
						// Every other month takes its length from monthdays.
						if ((month==2) && ((year % 4 == 0 && year % 100 != 0) || ((year % 400) == 0)))
							day = 29;//闰年2月
						else
							day = monthdays[month];
					}
					difangtime+=24;
			  }
		}else{
			 // Example: lng 135 gives 15/15 = 1.0 h, so 23.5 h becomes 24.5 h and then rolls to
			 // 0.5 h of the next day.
			 shicha = (lng-120)/15;//120度以东的时差	
			 // At exactly 120° the shift is zero and the local time equals the input.
			 if(shicha==0){
				 shichaHour="0";
				 shichaminut=0;
			   }else{
			    	 strShicha = String.valueOf(shicha);//数字转字符串
					 String[] range=strShicha.split("\\.");//分割
					 shichaHour=range[0];
					 String tempValue=range[1];
					 shichaminut=Double.parseDouble("0."+tempValue);	
			    }			 
			  shicha=Double.parseDouble(shichaHour)+shichaminut;//最新时差
			  difangtime=birthdaytime+shicha;//加上时差
			
			  if(difangtime>24||difangtime==24){
					day = day+1;
					// The next-day check uses monthdays built from the input year. Month 12 day 32
					// becomes month 1 day 1 of the following year.
					if(day>monthdays[month]){
						month =month +1;//month
						day=1;
						if (month>12){
						    year++;  
						    month = 1;
						 }
					}
					
					difangtime-=24;							
			    }
		}		
		/*********返回数据 **********/
		String[] dtArray = {String.valueOf(year),String.valueOf(month),String.valueOf(day),String.valueOf(difangtime)};
		return dtArray;
	}
	//夏令时：时间减一小时
	public static TrueTime getSummerTime(int _year, int _month, int _day, double _birthdaytime) {
		// Works on copies of the arguments and moves the time back one hour. The date is rolled
		// back when the hour drops below 0; it is never rolled forward.
		double birthdaytime = _birthdaytime;
		int day = _day;
		int month = _month;
		int year = _year;
		birthdaytime = birthdaytime - 1;
		if (birthdaytime < 0) {
			// the day reduces in one day
			day -= 1;
			// if the day is the 0 day,need to reduce the month and check the other days
			if (day == 0) {
				month -= 1;
				// if the month int is 0,need to change the year
				if (month == 0) {
					year -= 1;
					month = 12;
				}
				// set the last day of the previous month
				switch (month) {
				case 1:
					day = 31;
					break;
				case 2:
					if ((year % 4 == 0 && year % 100 != 0) || ((year % 400) == 0)) {
						day = 29;
					} else {
						day = 28;
					}
					break;
				case 3:
					day = 31;
					break;
				case 4:
					day = 30;
					break;
				case 5:
					day = 31;
					break;
				case 6:
					day = 30;
					break;
				case 7:
					day = 31;
					break;
				case 8:
					day = 31;
					break;
				case 9:
					day = 30;
					break;
				case 10:
					day = 31;
					break;
				case 11:
					day = 30;
					break;
				case 12:
					day = 31;
					break;
				}
			}
			birthdaytime = birthdaytime + 24.0;
		}
		TrueTime trueTime = new TrueTime(year, month, day, birthdaytime);
		return trueTime;
	}
	
	//(1)：1月，左边是“-“表示减去对应的分钟
	static String[] one =  {"*","-3分9","-3分38","-4分6","-4分33","-5分1","-5分27","-5分54","-6分20","-6分45","-7分10","-7分35",
		"-7分59","-8分22","-8分45","-9分7","-9分28","-9分49","-10分9","-10分28","-10分47","-11分5",
		"-11分22","-11分38","-11分54","-12分8","-12分22","-12分35","-12分59","-13分10","-13分19",
		"-13分37"};
	//(2)：2月
	static 	String[] two = {"*","-13分44","-13分50","-13分56","-14分1","-14分5","-14分9","-14分11","-14分13",
		"-14分14","-14分15","-14分14","-14分13","-14分11","-14分8","-14分5","-14分1","-13分56","-13分51","-13分44",
		"-13分38","-13分30","-13分22","-13分13","-13分4","-12分54","-12分43","-12分32","-12分21","-12分8"};

	//(3): 3月
	 static	String[] three = {"*",
		"-11分56", "-11分43", "-11分29", "-11分15", "-11分1", "-10分47", "-10分32", "-10分16", "-10分1",
		"-9分45",  "-9分28",  "-9分12",  "-8分55",  "-8分38",  "-8分21",  "-8分4",   "-7分46",  "-7分29",
		"-7分11",  "-6分53",  "-6分35",  "-6分17",  "-5分58",  "-5分40",  "-5分22",  "-5分4",   "-4分45",
   		"-4分27",  "-4分9",   "-3分51",  "-3分33"};
      //(4): 4月
	static String[] four = {"*",
   	   "-3分16", "-2分58", "-2分41", "-2分24", "-2分7",  "-1分50", "-1分33", "-1分17", "-1分1", 
   	   "-0分46", "-0分30", "-0分16", "-0分1",  "+0分13", "+0分27", "+0分41", "+0分54", "+1分6", 
   	   "+1分19", "+1分31", "1分42", "+1分53", "+2分4",  "+2分14", "+2分23", "+2分33", "+2分41",
   	   "+2分49", "+2分57", "+3分4"};
		//(5)：5月
	static  String[] five = {"*",  	
   	"+3分10", "+3分16", "+3分21", "+3分26", "+3分30", "+3分37", "+3分36",
    "+3分39", "+3分40", "+3分42", "+3分42", "+3分42", "+3分42", "+3分41",
    "+3分39", "+3分37", "+3分34", "+3分31", "+3分27", "+3分23", "+3分18", 
    "+3分13", "+3分7",  "+3分1",  "+2分54", "+2分47", "+2分39", "+2分31", 
    "+2分22", "+2分13", "+2分4"};
		//(6)：6月
	static String[] six = {"*",
 	   "+1分54", "+1分44", "+1分34", "+1分23", "+1分12", "+1分0",  "+0分48", "+0分36", "+0分24",
 	   "+0分12", "+0分1",  "-0分14", "-0分39", "-0分52", "-1分5",  "-1分18", "-1分31", "-1分45", 
 	   "-1分57", "-2分10", "-2分23", "-2分36", "-2分48", "-3分1",  "-3分13", "-3分25", "-3分37",
 	   "-3分49", "-4分0", 	"-4分11"};
		//(7)：7月
	static	 String[] seven = {	"*", "-4分22", "-4分33", "-4分43", "-4分53", "-5分2",  "-5分11", "-5分20",
				"-5分28", "-5分36", "-5分43", "-5分50", "-5分56", "-6分2",  "-6分8",  "-6分12",
				"-6分16", "-6分20", "-6分23", "-6分25", "-6分27", "-6分29", "-6分29", "-6分29",
				"-6分29", "-6分28", "-6分26", "-6分24", "-6分21", "-6分17", "-6分13", "-6分8" };
  		//(8)：8月
	 static String[] eight = {	"*", "-6分3",		"-5分57", "-5分51", "-5分44", "-5分36", "-5分28",
		"-5分19",  "-5分10",  "-5分0",  "-4分50", "-4分39", "-4分27", "-4分15",
		"-4分2",   "-3分49", "-3分36", "-3分21", "-3分7",  "-2分51",  	
		"-2分36",  "-2分20", "-2分3",  "-1分47",  "-1分29", "-1分12", "-0分54",
		"-0分35",  "-0分17", "+0分2", "+0分21", "+0分41"
	};
		//(9)：9月
	 static String[] nine = {"*",		"+1分0",	"+1分20",	"+1分40",		"+2分1",	"+2分21",		"+2分42",	"+3分3",	"+3分3",	"+3分24",		"+3分45",	"+4分6",	"+4分27",		"+4分48",	"+5分10",	"+5分31",
		 	"+5分53",	"+6分14",	"+6分35",	"+6分57",	"+7分18",		"+7分39",	"+8分0",	"+8分21",		"+8分42",	"+9分2",	"+9分22",		"+9分42",	"+10分2",	"+10分21",
		 	"+10分40"	 	 
	};
  	//(10)：10月
	 static String[] ten = { "*",		"+10分59","+11分18","+11分36","+11分36","+11分53","+12分11","+12分28","+12分44",	"+12分60",		"+13分16","+13分16","+13分31","+13分45","+13分59",
		            	"+14分13","+14分26","+14分38","+14分50","+15分1","+15分12","+15分21","+15分31",	"+15分40","+15分48","+15分55","+16分1","+16分7",
		            	"+16分12","+16分16","+16分20","+16分22"
	};
 	//(11)：11月
	 static String[] eleven = {"*",	"+16分24","+16分25","+16分25","+16分24","+16分23","+16分21","+16分17","+16分13","+16分9",
	 "+16分3","+15分56","+15分49","+15分41","+15分32","+15分22","+15分11","+14分60","+14分47","+14分34","+14分20",
	 	"+14分6",	"+13分50","+13分34","+13分17","+12分59","+12分40","+12分21","+12分1",	"+11分40","+11分18"
 	};
    //(12)：12月
	 static String[] twelve ={"*",	"+10分56","+10分33","+10分9","+9分45","+9分21","+8分55","+8分29","+8分3","+7分36",	
		                          "+7分9","+6分42","+6分14","+5分46","+5分17","+4分48","+4分19",	"+3分50","+3分21","+2分51","+2分22",	
                                  "+1分52","+1分22","+0分52","+0分23","-0分7","-0分37","-1分6",	"-1分36","-2分5","-2分34","-3分3"
   	};
	
}
