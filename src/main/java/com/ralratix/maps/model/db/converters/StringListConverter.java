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
     * String.split drops trailing empty strings, so the final separator adds no element:
     * "a_,_b_,_" gives {"a", "b"}.
     */
    public static String[] split(String s) {
        return s == null ? null : s.split("_,_");
    }
}
