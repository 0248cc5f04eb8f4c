/*
 * Subtype of the storage exception, so handlers catching that also catch this.
 */
package com.teltevex.vep.exception;

public class LibStorageNoEnoughSpaceException extends LibStorageException {

	public LibStorageNoEnoughSpaceException(String e) {
		super(e);
	}

}
