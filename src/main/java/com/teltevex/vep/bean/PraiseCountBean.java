/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.teltevex.vep.bean;

public class PraiseCountBean {
}
