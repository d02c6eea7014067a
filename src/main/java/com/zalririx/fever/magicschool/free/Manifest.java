/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.zalririx.fever.magicschool.free;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalririx.fever.magicschool.free.permission.C2D_MESSAGE";
    }
}
