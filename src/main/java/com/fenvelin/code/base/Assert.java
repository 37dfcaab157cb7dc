/*
 * isNull gives true only for a null reference, never throwing.
 */
package com.fenvelin.code.base;

public class Assert {

	public static boolean isNull(Object object) {
		return object == null;
	}
}
