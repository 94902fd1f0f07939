// Stand-in for a play-services internal interface (not rebuilt): a handler of a key map.
package com.google.android.gms.internal;

import java.util.Map;

interface zzrg {
    void a(zzakl target, Map<String, String> paramMap);
}
