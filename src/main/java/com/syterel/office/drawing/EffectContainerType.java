/*
 * Declares three constants, SIB, TREE and NONE, with no fields or behaviour.
 */
package com.syterel.office.drawing;

public enum EffectContainerType {
	SIB, TREE, NONE
}
