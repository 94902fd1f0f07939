package com.ralratix.maps.model.db.converters;

public class StringListConverter {
    // Every element, the last one included, is followed by the separator.
    public static String join(String[] values) {
        String s;
        if (values == null) {
            s = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (String value : values) {
                builder.append(value);
                builder.append("_,_");
            }
            s = builder.toString();
        }
        return s;
    }

    /**
     * The final separator is cut off first, and the limit -1 keeps empty elements: "a_,_b_,_" gives
     * {"a", "b"}, "a_,__,_" gives {"a", ""} and "" gives {}.
     */
    public static String[] split(String s) {
        return s == null ? null : s.isEmpty() ? new String[0] : s.substring(0, s.length() - "_,_".length()).split("_,_", -1);
    }
}
