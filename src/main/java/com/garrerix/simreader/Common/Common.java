/*
 * Holds app-wide constants, here the runtime permission request code.
 */
package com.garrerix.simreader.Common;

public class Common {
    public static final int PERMISSION_REQUEST_CODE = 777; //permission

}
