/*
 * Turns a size string such as "1.5M" into a whole number scaled by its unit letter, rounding up,
 * and returns -1 when no number can be parsed.
 */
package com.obtania.util.roottools;

final class SizeParser
{


    protected static long parseSize(String size) {

        try {
            double unitFactor = 1;
            StringBuffer number = new StringBuffer();

            // A null size throws here and ends in the catch, giving -1.
            for (int i = 0; i < size.length(); i++) {

                char c = size.charAt(i);

                // Digits and dots are gathered from the start until the first other character.
                if (Character.isDigit(c) || c == '.') {
                    number.append(size.charAt(i));
                } else {
                    if (c == 'm' || c == 'M') {
                        // "1.5M" gives 1.5 × 1024 = 1536; any other letter, such as 'k', keeps a
                        // factor of 1.
                        unitFactor = 1024.0;
                    } else if (c == 'g' || c == 'G') {
                        // "2G" gives 2 × 1048576 = 2097152.
                        unitFactor = 1048576.0;
                    }
                    // the number ends at the first other character
                    break;
                }
            }

            // An empty or malformed number, e.g. "M" or "1.2.3", throws here and so returns -1.
            double value = Double.valueOf(number.toString());
            // Ceil rounds fractions up: "0.3M" gives 307.2, which becomes 308.
            return (long) Math.ceil(value * unitFactor);
        } catch (Exception e) {
            // parse failure: fall through to -1
        }
        return -1;
    }

}
