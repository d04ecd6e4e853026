/*
 * Declares the custom C2D_MESSAGE permission name as a constant for code use.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cyvaren.scratchandwinmoney.earnonlinemoney.permission.C2D_MESSAGE";
    }
}
