/*
 * Shared constants: millisecond spans (ONE_DAY works out to 1000*60*60*24 = 86,400,000), a log tag
 * and day indexes running from Saturday 0 to Friday 6; all but isDebug are instance fields, read
 * through a new Const().
 */
package com.pelsalin.anik.Tools;

public class Const {

    public int ONE_SECOND   = 1000;
    public int ONE_MINUTE   = ONE_SECOND * 60;
    public int ONE_HOUR     = ONE_MINUTE * 60;
    public int ONE_DAY      = ONE_HOUR * 24;

    public static boolean isDebug = false;

    public String MYTag = "MSH";

    public int Sat = 0;
    public int Sun = 1;
    public int Mon = 2;
    public int Tue = 3;
    public int Wed = 4;
    public int Thu = 5;
    public int Fri = 6;
}
