/*
 * Process-wide static score weights, each starting at 1, and three labels that start empty.
 */
package com.eltelix.client.net;

public class ScoreArea {
    public static int listeningWeight = 1;
    public static int readingWeight = 1;
    public static int writingWeight = 1;
    public static String listeningLabel = "";
    public static String readingLabel = "";
    public static String writingLabel = "";
}
