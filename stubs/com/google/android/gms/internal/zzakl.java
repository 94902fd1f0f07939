// Stand-in for a play-services internal target (not rebuilt) that is switched on and off.
package com.google.android.gms.internal;

interface zzakl {
    void d(boolean enabled);
}
