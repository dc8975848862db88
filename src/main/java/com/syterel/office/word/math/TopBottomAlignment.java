/*
 * Lists the three constants TOP, BOT and NONE, which carry no behaviour of their own.
 */
package com.syterel.office.word.math;

public enum TopBottomAlignment {
	TOP, BOT, NONE
}
