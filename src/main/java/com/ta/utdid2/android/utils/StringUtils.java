/*
 * Reports whether a string is null or has zero length.
 */
package com.ta.utdid2.android.utils;

public class StringUtils {
	public static boolean isEmpty(String data){
		if(data == null || data.equals("")){
			return true;
		}
		return false;
	}
}
