/*
 * Checked exception that always carries the given message string.
 */
package com.teltevex.vep.exception;

public class LibPermissionException extends Exception {
	public LibPermissionException(String msg) {
		super(msg);
	}
}
