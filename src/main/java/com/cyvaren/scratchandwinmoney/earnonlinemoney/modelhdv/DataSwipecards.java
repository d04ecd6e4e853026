/*
 * Holds one quote text and an int ARGB color. DataBaseHandler builds each row with the no-argument
 * constructor and then the setters. getColor boxes the int into an Integer.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv;

public class DataSwipecards {

    public String name, remark, qte;
    public int color;

    public DataSwipecards() {
    }

    public DataSwipecards(String qte, int color) {
        this.qte = qte;
        this.color = color;
    }

    public String getQuote() { return qte; }

    public void setQuote(String qte) { this.qte = qte; }

    public Integer getColor() { return color; }

    public void setColor(int color) { this.color = color; }
}
