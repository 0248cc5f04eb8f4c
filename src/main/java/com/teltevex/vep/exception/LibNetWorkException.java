/*
 * Checked exception pairing a message with an int code that stays 0 unless given; an int message
 * is looked up as an application string resource.
 */
package com.teltevex.vep.exception;

import com.teltevex.vep.application.MyApplication;

public class LibNetWorkException extends Exception {
	public int code = 0;

	public int getCode() {
		return code;
	}

	public LibNetWorkException(int code, String e) {
		this(e);
		this.code = code;
	}

	public LibNetWorkException(int code, int e) {
		this(e);
		this.code = code;
	}

	public LibNetWorkException(String e) {
		super(e);
	}

	public LibNetWorkException(int e) {
		super(MyApplication.getAppContext().getString(e));
	}
}
