// Stand-in for Google Play services' measurement screen-info type (zzcl), named only as a parameter type.
package com.google.android.gms.internal.measurement;

public class zzcl {
}
