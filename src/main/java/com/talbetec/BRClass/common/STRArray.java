/*
 * A growable list of strings, adding no behaviour beyond ArrayList.
 */
package com.talbetec.BRClass.common;

import java.util.ArrayList;

public class STRArray extends ArrayList<String> {
	public STRArray() {
		super();
	}
}
