// Stands in for Play services' Scope: an OAuth scope a GoogleApiClient asks for.
package com.google.android.gms.common.api;

public final class Scope {

	private final String uri;

	public Scope(String scopeUri) {
		this.uri = scopeUri;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Scope && ((Scope) o).uri.equals(uri);
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}

	@Override
	public String toString() {
		return uri;
	}
}
