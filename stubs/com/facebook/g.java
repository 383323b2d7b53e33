// Stands in for the Facebook SDK's FacebookCallback<RESULT> (obfuscated); the game's only implementation has an empty body, so it declares nothing.
package com.facebook;

public interface g<T> {
}
