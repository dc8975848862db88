/*
 * Abstract base with a package-private constructor, so only classes in this package can subclass
 * it.
 */
package com.syterel.office.drawing;

public abstract class TextBullet
{
	TextBullet()
	{
		
	}
}
