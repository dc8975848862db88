/*
 * Memberless marker interface; Shape, Picture and GroupShape implement it.
 */
package com.syterel.office.charts.drawing;

public interface IGroupElement
{
}
