package com.fenvelin.code.common.utils;

public class StringUtil {

	// null, empty or blank
	public static boolean stringIsEmpty(String str) {
		return str == null || str.trim().isEmpty();
	}
}
