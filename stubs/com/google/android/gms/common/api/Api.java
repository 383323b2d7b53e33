// Stands in for Play services' Api: names one API (Games, ...) a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
