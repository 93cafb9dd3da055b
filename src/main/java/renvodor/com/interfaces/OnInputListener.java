/*
 * Text input callback: completion must be implemented, while change notifications default to doing
 * nothing.
 */
package renvodor.com.interfaces;

public interface OnInputListener {
    void onInputComplete(String input);

    default void onInputChange(String input) {
    }
}
