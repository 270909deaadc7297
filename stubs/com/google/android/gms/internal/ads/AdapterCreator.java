// Stand-in for the Google Mobile Ads mediation adapter creator (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
