/*
 * Plain holder pairing an id with two strings and two int drawable values, all set by the
 * constructor. The public color field is left null by the constructor.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv;

public class DataHomeModel {

    public int drawable;
    public int drawable2;
    public  String text, text2, color;
    public int id;

    public DataHomeModel(int id, String text, String text2, int drawable, int drawable2) {
        this.text = text;
        this.text2 = text2;
        this.drawable = drawable;
        this.drawable2 = drawable2;
        this.id = id;
    }
}
