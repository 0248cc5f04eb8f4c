/*
 * Checked exception for storage failures, always built with a message.
 */
package com.teltevex.vep.exception;

public class LibStorageException extends Exception {
	public LibStorageException(String e) {
		super(e);
	}
}
