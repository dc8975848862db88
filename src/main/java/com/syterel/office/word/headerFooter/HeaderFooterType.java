/*
 * Lists the header or footer kinds; every reference starts with DEFAULT.
 */
package com.syterel.office.word.headerFooter;

public enum HeaderFooterType {
	DEFAULT, EVEN, FIRST
}
