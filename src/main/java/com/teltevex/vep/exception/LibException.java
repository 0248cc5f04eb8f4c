/*
 * Checked exception that may be built with a message or without one.
 */
package com.teltevex.vep.exception;

public class LibException extends Exception {
	public LibException(String e) {
		super(e);
	}
	public LibException() {
		super();
	}
	
}
