package com.pelvovan.ZeusSensorTarot.engine;

public class Utils {
	
	public static  String intArrayToString(int[] ints) {
  	    StringBuffer aBuf = new StringBuffer();
  	    // An empty array gives "". For example, {1,2,3} gives "1 2 3".
  	    if(ints.length > 0) {
  	    	aBuf.append(ints[0]);
  	    }
  	    
  	    for (int i = 1; i < ints.length; i++) {
  	      aBuf.append(" ");
  	      aBuf.append(ints[i]);
  	    }
  	    return aBuf.toString();
  	}
	
	/**
	 * check whether the checkstring is exist in the listString
	 * @param listString
	 * @param checkString
	 * @param delimiter 分割符
	 * @return true if found
	 */
	public static boolean containsObject(String listString, String checkString, String delimiter) {
		String splitchar="";
		if(delimiter!=null){
			splitchar=delimiter;
		}else{
			splitchar=",";
		}
		//分割
		String[] s = listString.split(splitchar);
		
		for (int i = 0; i < s.length; i++) {
			if(s[i].trim().equalsIgnoreCase(checkString)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 初始化字符串 数组
	 * @param str
	 * @return 初始化后的数组
	 */
	public static String[][] initStringArray(String[][] str){
		// Fills the array in place and returns the same array. Every row must be non-null.
		for(int i=0;i<str.length;i++){ 
			for(int j=0;j<str[i].length;j++){    
			   str[i][j]="";    
			}    
		}

		return str;
	}
	
}
