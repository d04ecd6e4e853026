/*
 * Plain holder for an id, an active string and a coin string set by the constructor. The drawable
 * and color fields keep their defaults until assigned.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv;

public class DataModel {

    public int drawable;
    public int id;
    public String color;
    public String active;
    public String coin;

    public DataModel(int id, String active, String coin) {
        this.id= id;
        this.active= active;
        this.coin= coin;
    }
}
