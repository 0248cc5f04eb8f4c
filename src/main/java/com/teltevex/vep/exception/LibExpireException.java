/*
 * Checked exception with no message; its constructor sets nothing.
 */
package com.teltevex.vep.exception;

public class LibExpireException extends  Exception{
    public LibExpireException(){

    }
}
