// Stand-in for Play Billing's Purchase record.
package com.android.billingclient.api;
// provisional (core)

public class Purchase {
}
