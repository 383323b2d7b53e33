// Stands in for android-rate's OnClickButtonListener (obfuscated): told which dialog button was pressed; the game's listener overrides nothing.
package a.a.a;

public interface d {

	/** onClickButton: which is DialogInterface.BUTTON_POSITIVE (rate), BUTTON_NEUTRAL (later) or BUTTON_NEGATIVE (never). */
	default void a(int which) {
	}
}
