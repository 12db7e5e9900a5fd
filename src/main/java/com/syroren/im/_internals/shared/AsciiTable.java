/*
 * Builds the whole table as one string, with border lines and one padded, truncated line for the
 * title and each row, and writes it in a single info log under the tag Hummer.
 */
package com.syroren.im._internals.shared;

import com.syroren.im._internals.log.Log;

/** Logs a titled two-column table framed with ASCII lines, width characters wide. */
public final class AsciiTable {
    private AsciiTable() {
    }

    public static void log(int width, String title, String[][] rows) {
        StringBuilder b = new StringBuilder();
        // The border has width minus two dashes, with at least two: width 20 gives a plus sign, 18
        // dashes and a plus sign.
        String line = "+" + "-".repeat(Math.max(2, width - 2)) + "+\n";
        b.append('\n').append(line).append(pad(title, width)).append(line);
        for (String[] row : rows) {
            // A row with a single element prints as its key followed by a colon and a space.
            b.append(pad(row[0] + ": " + (row.length > 1 ? row[1] : ""), width));
        }
        b.append(line);
        Log.i("Hummer", b.toString());
    }

    private static String pad(String s, int width) {
        // Four characters go to the "| " and " |" edges, so width 20 leaves 16 characters of text;
        // longer text is cut, and shorter text is padded with spaces.
        int inner = Math.max(0, width - 4);
        if (s.length() > inner) s = s.substring(0, inner);
        return "| " + s + " ".repeat(inner - s.length()) + " |\n";
    }
}
