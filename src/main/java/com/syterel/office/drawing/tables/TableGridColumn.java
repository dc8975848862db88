/*
 * Models one table-grid column as a single width and writes it as an a:gridCol element; clone
 * copies the width through Unit.clone only when one is set.
 */
package com.syterel.office.drawing.tables;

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
        this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
    }

    @Override
    public TableGridColumn clone() {
        TableGridColumn copy = new TableGridColumn();

        if (width != null) {
            copy.width = width.clone();
        }

        return copy;
    }

    @Override
    public String toString() {
        // Width must be set first, because the no-argument constructor leaves it null and this
        // line dereferences it; the value is written in English metric units.
        return "<a:gridCol w=\"" + width.toEnglishMetricUnit() + "\"" + "/>";
    }

    public Unit getWidth() {
        return width;
    }

    /**
     * Sets the width of this grid column. The width is written in EMUs.
     */
    public void setWidth(Unit width) {
        this.width = width;
    }
}
