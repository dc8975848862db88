/*
 * Holds one plan; it is Serializable so a whole plan can go into a Bundle, as
 * PayDialogFragment.newInstance does, and every field is public except the selection flag.
 */
package com.software.camscanner.pay.entity;

import java.io.Serializable;

/**
 * One VIP plan cell; the selection is read both as the property isSelect and the call isSelect().
 */
public class BuyVIPGridBean implements Serializable {
    public String time;
    public String price;
    public String originalPrice;
    public int id;
    public int period;
    public String status;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
