/*
 * Checked exception that always carries the given message string.
 */
package com.teltevex.vep.exception;

public class LibNotFoundException extends Exception {
	public LibNotFoundException(String e) {
		super(e);
	}
}
