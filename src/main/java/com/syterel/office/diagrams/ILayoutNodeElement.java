/*
 * Marker interface that declares no methods.
 */
package com.syterel.office.diagrams;

public interface ILayoutNodeElement
{
}
