package com.pelvovan.ZeusSensorTarot;

import com.pelvovan.ZeusSensorTarot.engine.StarResource;

/**
 * Description: description of a card or chamber
 * 
 */
public class CardDetail {
	/** id * */
	int id;
	/** description * */
	String description;
	/** element * */
	String element;
	int drawableId;
	
	/** the star resource */
	StarResource sr = null;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * Stays null until setStarResource is called; callers reading the image or name must set it
	 * first.
	 */
	public StarResource getStarResource() {
		return sr;
	}
	public void setStarResource(StarResource sr) {
		this.sr = sr;
	}

}
