/*
 * Serializable holder for a user, the chosen chamber index and the chamber array built from a
 * ZiWei chart, passed between activities as an intent extra. Both recalc methods replace value by
 * feeding ChamberFactory a chart built from the Dizi term at index 1 of that year's result.
 */
package com.pelvovan.ZeusSensorTarot;

import com.pelvovan.ZeusSensorTarot.engine.Chamber;
import com.pelvovan.ZeusSensorTarot.engine.ChamberFactory;
import com.pelvovan.ZeusSensorTarot.engine.Term;
import com.pelvovan.ZeusSensorTarot.engine.User;
import com.pelvovan.ZeusSensorTarot.engine.ZiWei;
import com.pelvovan.ZeusSensorTarot.engine.ZiWeiEngine;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * The chamber data of a user.
 */
public class Chambers implements Serializable {
    
	static final long serialVersionUID = -1;
    
	public User user; 
	public int selectedPosition = 0;
	public Chamber[] value; 
    
	public Chambers(User user) {
		this.user = user;
	}

	public void recalcByYear(int year) {
		Object[] objs = ZiWeiEngine.getYearTianGanDizi(year);
		// Uses the "liu" mode for any given year, where recalcLifeChart uses "ming" for the
		// current year.
		ZiWei zw = new ZiWei(user, "" + year, (Term.Dizi) objs[1], "liu");
		value = ChamberFactory.createWith(zw);
	} 

	public void recalcLifeChart() {
		GregorianCalendar now = new GregorianCalendar();
		int nowYear = now.get(GregorianCalendar.YEAR);
		Object[] objs = ZiWeiEngine.getYearTianGanDizi(nowYear);
		ZiWei zw = new ZiWei(user, "" + nowYear, (Term.Dizi) objs[1], "ming");
		value = ChamberFactory.createWith(zw);
	}
}
