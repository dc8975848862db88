/*
 * Four constants naming one-by-one animation choices; they carry no values or behaviour.
 */
package com.syterel.office.diagrams;

public enum OneByOneAnimation {
	NO_ANIMATION, ONE, BRANCH, NONE
}
