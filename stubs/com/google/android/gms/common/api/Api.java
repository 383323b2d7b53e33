// Stands in for Play services' Api: names one API (Games, ...) a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {

	private final String name;

	public Api(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Api{" + name + "}";
	}
}
