/*
 * Static lookups keyed by spread number 1–6, the same number SpreadSelectionActivity passes on.
 * They give how many cards a spread picks, its display name, and the step-by-step pick prompts for
 * the Life Chart spread.
 */
package com.pelvovan.ZeusSensorTarot;

public final class Utils {


	/**
	 * For example, 4 and 5 both give 12, and any number outside 1–6 gives -1; the starting 10 is
	 * always overwritten.
	 */
	public static  int getPickCardsCount(int spread_type){
		int PickCardsCount = 10;
		switch (spread_type) {
		case 1: 
			PickCardsCount =3;
			break;
		case 2: 
			PickCardsCount =8;
			break;
		case 3: 
			PickCardsCount =10 ;
			break;
		case 4: 
			PickCardsCount =12 ;
			break;
		case 5: 
			PickCardsCount =12;
			break;
		case 6: 
			PickCardsCount =10 ;
			break;
		default :
			PickCardsCount = -1;
			break;
		}

		return PickCardsCount;
	}
	
	
	
	private static String getGameName(int spread_type){
		String gamename ="";
		
		// An unknown spread number leaves the name as "".
		switch (spread_type) {
		case 1: 
			gamename = "Three Card Spread";
			break;
		case 2: 
			gamename = "5 Element Spread";
			break;
		case 3: 
			gamename = "Pyramid Spread";
			break;
		case 4: 
			gamename = "Zodiac Spread";
			break;
		case 5: 
			gamename = "12 Chambers Spread";
			break;
		case 6: 
			gamename = "Life Chart Spread";
			break;
		}
		return gamename;
	}
	
	
	//Life Chart Spread
	private static String  getLifeSpreadPickupDesc(int numOfCard) {
		String desc = "";
		// Shifted by one, so 0 gives the first prompt and 9 the last. The ten prompts line up with
		// the 10 picks returned for spread 6, and values outside 0–9 give "".
		switch (numOfCard+1) {
		case 1:
			desc = "Pick 1 Life Card";
			break;
		case 2:
			desc = "Pick 3 Heaven Cards";
			break;
		case 3:
			desc = "Pick 2 Heaven Cards";
			break;
		case 4:
			desc = "Pick 1 Heaven Card";
			break;
		case 5:
			desc = "Pick 3 Earth Cards";
			break;
		case 6:
			desc = "Pick 2 Earth Cards";
			break;
		case 7:
			desc = "Pick 1 Earth Cards";
			break;
		case 8:
			desc = "Pick 3 Human Cards";
			break;
		case 9:
			desc = "Pick 2 Human Cards";
			break;				
		case 10:
			desc = "Pick 1 Human Cards";
			break;				
		}
		return desc;
	}
}
