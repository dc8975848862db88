/*
 * Five locking values, SDT_LOCKED through NONE, with no behavior.
 */
package com.syterel.office.word.customMarkup;

public enum LockingType {
	SDT_LOCKED, CONTENT_LOCKED, UNLOCKED, SDT_CONTENT_LOCKED, NONE
}
