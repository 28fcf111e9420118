/*
 * Small static helpers: text cleanup for references, and a logging method with an empty body, so
 * log calls produce no output.
 */
package com.jaldevan.BibleAppPlus;

public class Util {

    /**
     * Removes carriage returns, line feeds and pilcrow signs, trims, then collapses runs of
     * spaces. Example: " a\n  b¶ " becomes "a b".
     */
    public static String removeLineBreak(String input) {
        String ret = input.replaceAll("\\r", "").replaceAll("\\n", "").replace("\u00B6", "");
        if (ret.length() > 0 && ret.charAt(0) == '\u00B6') {
            if (ret.length() > 1) {
                ret = ret.substring(1);
            } else {
                return "";
            }
        }
        return ret.trim().replaceAll("( )+", " ");
    }

    public static void logStuff(String method, String message) {
    }
}
