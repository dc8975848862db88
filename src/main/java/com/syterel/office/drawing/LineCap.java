/*
 * Four line cap constants, the last being NONE.
 */
package com.syterel.office.drawing;

public enum LineCap {
	RND, SQ, FLAT, NONE
}
