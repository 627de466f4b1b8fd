package com.obtania.util.roottools;

final class SizeParser
{


    /**
     * Reads the leading number and an optional m/M (x1024) or g/G (x1048576) unit, e.g. "1.5M"
     * gives 1536. Any other letter ends the number without scaling. Returns -1 if no number can be
     * parsed.
     */
    protected static long parseSize(String aSize) {

        try {
            double theRemainder = 1;
            StringBuffer anInteger = new StringBuffer();

            for (int i = 0; i < aSize.length(); i++) {

                char c = aSize.charAt(i);

                if (Character.isDigit(c) || c == '.') {
                    anInteger.append(aSize.charAt(i));
                } else {
                    if (c == 'm' || c == 'M') {
                        theRemainder = 1024.0;
                    } else if (c == 'g' || c == 'G') {
                        theRemainder = 1048576.0;
                    }
                    // the number ends at the first other character
                    break;
                }
            }

            double aMultiplyier = Double.valueOf(anInteger.toString());
            return (long) Math.ceil(aMultiplyier * theRemainder);
        } catch (Exception e) {
            // parse failure: fall through to -1
        }
        return -1;
    }

}
