package com.talbetec.app.format;

/**
 * One row of a search list, sorted by text.
 */
public class ListInfo {

	public String text;
}
