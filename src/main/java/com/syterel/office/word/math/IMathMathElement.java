/*
 * Marker subtype of IMathElement that the math object classes implement.
 */
package com.syterel.office.word.math;

public interface IMathMathElement extends IMathElement
{
}
