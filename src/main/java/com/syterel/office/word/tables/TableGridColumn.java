package com.syterel.office.word.tables;

import com.syterel.office.Unit;
import com.syterel.office.UnitType;

public class TableGridColumn {

	private Unit width;

	public TableGridColumn() {

	}

	public TableGridColumn(Unit width) {
		this.width = width;
	}

	public TableGridColumn(long width) {
		// A bare long is taken as English metric units.
		this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
	}

	@Override
	public TableGridColumn clone() {

		TableGridColumn column = new TableGridColumn();

		// A null width stays null in the copy.
		if (this.width != null) {
			column.width = this.width.clone();
		}

		return column;
	}

	@Override
	public String toString() {
		// Assumes width is set; a column built with the no-argument constructor throws
		// NullPointerException here. The width is written in twentieths of a point (635 EMU each).
		return "<w:gridCol w:w=\"" + Math.round(this.width.toEnglishMetricUnit() / 635.0) + "\"/>";
	}

	public Unit getWidth() {
		return width;
	}

	public void setWidth(Unit width) {
		this.width = width;
	}

}
