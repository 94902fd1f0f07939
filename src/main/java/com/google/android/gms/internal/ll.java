/*
 * Calls target.d(true) when the map has a start key, then target.d(false) when it has a stop key.
 */
package com.google.android.gms.internal;

import java.util.Map;

final class ll implements zzrg {
	@Override
	public final void a(zzakl target, Map<String, String> paramMap)
	{
		if (paramMap.keySet().contains("start"))
			target.d(true);
		if (paramMap.keySet().contains("stop"))
			target.d(false);
	}
	
}
