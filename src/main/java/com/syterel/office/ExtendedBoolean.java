/*
 * A three-state flag for on/off elements, used both when reading and when writing.
 */
package com.syterel.office;

/**
 * An on/off element: FALSE when absent, TRUE when present and on, OFF when present with a false
 * val (written back as val="0").
 */
public enum ExtendedBoolean
{
	FALSE,
	TRUE,
	OFF
}
