/*
 * Helper code that builds star display data from Android resources looked up by name in
 * PackageName. It wraps text in element-coloured bold HTML and fills each Star's StarResource from
 * a string array named after the star. It also groups stars by the category held in that resource.
 * mapStarsCategory and StarUIAdapter only see categories, elements and images after
 * injectStarResourcesValue has attached resources.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.res.Resources;

import com.pelvovan.ZeusSensorTarot.engine.Chamber;
import com.pelvovan.ZeusSensorTarot.engine.Star;
import com.pelvovan.ZeusSensorTarot.engine.StarResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UIUtils {
	
		/**
		 * Package passed to every getIdentifier call, so resource names resolve only within this
		 * package.
		 */
		public static final String PackageName = "com.pelvovan.ZeusSensorTarot";

    	//element color
    	public static final String metal="metal";
    	public static final String water="water";
    	public static final String earth="earth";
    	public static final String wood="wood";
    	public static final String fire="fire";

    	private final static String font_endtag = "</font></b>";
    	private final static String element_metal = "<b><font  color='#FFFFFF'>";
    	private final static String element_water = "<b><font  color='#005CA7'>";
    	private final static String element_earth = "<b><font color='#53381B'>";
    	private final static String element_wood = "<b><font color='#046A48'>";
    	private final static String element_fire = "<b><font  color='#8E0308'>";

    	
        /**
         * Matching ignores case, and any other value, null included, falls to white metal. For
         * example, ("Fire","Fire") gives "<b><font  color='#8E0308'>Fire</font></b>".
         */
        public static String colorTextByElement(String element, String text) {
        	String s = "";
        	if(earth.equalsIgnoreCase(element))
        		s = element_earth + text + font_endtag;
        	else if(wood.equalsIgnoreCase(element))
        		s = element_wood + text + font_endtag;
        	else if(water.equalsIgnoreCase(element))
        		s = element_water + text + font_endtag;
        	else if(fire.equalsIgnoreCase(element))
        		s = element_fire + text + font_endtag;
        	else
        		s= element_metal + text + font_endtag;
        	return s;
        }

    	/**
    	 * get value string from UI resource
    	 * @param res
    	 * @param key
    	 * @return
    	 */
        public static String getResourceStringByKey(Resources res, String key){
        	String s = "";
        	try {
    			// A missing key gives id 0, getString then throws, and the catch leaves the empty
    			// string as the result.
    			int id = res.getIdentifier(key, "string", PackageName);
    			s = res.getString(id);
    		} catch (Exception e) {
    		}
        	return s;
        }

    	/**
    	 * set up resource value for each star
    	 * based on predefined xml
    	 * @param res
    	 * @param chambers
    	 */
    	public static void injectStarResourcesValue(Resources res, Chambers chambers){
    		Chamber[] chamberArray = chambers.value;
    		for (int i = 0; i < chamberArray.length; i++) {
    			Chamber cbr = chamberArray[i];
    			List[] starLists = cbr.getStars();
    			for (int j = 0; j < starLists.length; j++) {
    				List<Star> stars = starLists[j];
    				for (int k = 0; k < stars.size(); k++) {
    					Star star = stars.get(k);
    					
    					String starname;
        				// Null stars and stars that already have a resource are skipped, so
        				// calling this again does not reload them.
        				if(star != null && star.getResource() == null){
        					//get resource from XML
        					StarResource starres = new StarResource();
        					starname= star.getName().toLowerCase();
        					try {
        						// Lowercased star name selects both the array "<name>" and the
        						// drawable "c_<name>".
        						int array_id = res.getIdentifier(starname, "array", PackageName);
        						String[] strs= res.getStringArray(array_id);
        						// Needs at least four entries in the order category, element,
        						// name, description; a shorter array leaves the resource empty but
        						// still attached.
        						if(strs.length>3){
        							starres.setCategory(strs[0]);
        							starres.setElement(strs[1]);
        							starres.setName(strs[2]);
        							starres.setDesc(strs[3]);
        							
        							int image_id = res.getIdentifier("c_" + starname, "drawable", PackageName);
        							starres.setImageRid(image_id);
        						}
        					} catch (Resources.NotFoundException e) {
        						e.printStackTrace();
        						// When the array is missing, the raw star name stands in so
        						// something can still be shown.
        						starres.setName(star.getName());
        					}finally{
        						// Attaches the resource whatever happened above, which marks the
        						// star as done for the check at the top of the loop.
        						star.setResource(starres);
        					}
        				}
    				}
    			}
    		}
    	}
    	
    	
    	/**
    	 * make group map key:category, value:stars[]
    	 * @param stars
    	 * @return
    	 */
    	public static HashMap<String, List<Star>> mapStarsCategory(List<Star> stars){
    		// Stars keep their list order within each category; HashMap key order is unspecified.
    		HashMap<String, List<Star>> result = new HashMap<String, List<Star>>();
    		String key;
    		for (int i = 0; i < stars.size(); i++) {
    			Star star = stars.get(i);
    			
    			key =null;
    			if(star.getResource() !=null && star.getResource().getCategory()!=null)
    					key = star.getResource().getCategory();
    			
    			// Stars lacking a resource or category are left out of the map entirely.
    			if(key != null){
    				List<Star> list = result.get(key);
    				if(list == null){
    					list=new ArrayList<Star>();
    					result.put(key, list);
    				}
    				list.add(star);
    			}
			}
    		return result;
    	}

}
