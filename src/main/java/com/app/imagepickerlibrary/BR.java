/*
 * Numbers three binding variable ids that convertBrIdToString turns back into names.
 */
package com.app.imagepickerlibrary;

public class BR
{
    public static final int clickListener = 2;
    public static final int folder = 3;
    public static final int image = 4;
}
