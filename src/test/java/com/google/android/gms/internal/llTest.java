/*
 * Records every boolean that ll's a passes to the callback for a given key map, and checks the
 * recorded order for a start key, a stop key, and both together.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class llTest {
    List<Boolean> switched(Map<String, String> keys) {
        List<Boolean> calls = new ArrayList<>();
        new ll().a(calls::add, keys);
        return calls;
    }

    @Test
    public void startAndStopSwitchTheTarget() {
        assertEquals(List.of(true), switched(Map.of("start", "")));
        assertEquals(List.of(false), switched(Map.of("stop", "")));
        // Map.of gives no iteration order, so this expects true then false whichever key the map
        // yields first.
        assertEquals(List.of(true, false), switched(Map.of("stop", "", "start", "")));
    }
}
