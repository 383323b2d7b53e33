// Stands in for the Facebook SDK's CallbackManager (obfuscated): the type of the activity's callback manager.
package com.facebook;

public interface e {
}
