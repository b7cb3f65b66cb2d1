package app.support;

import java.util.function.ToIntFunction;

//--------------------------------------------------------------------------------
/**
 * Helper class that converts an {@link Integer} object into
 * a primitive {@code int}.
 *
 * <p>
 * This class is used when processing collections
 * using Java Stream operations such as {@code mapToInt()}.
 * </p>
 *
 */
public final class IntegerUnboxer implements ToIntFunction {
//--------------------------------------------------------------------------------
// Identifier
//--------------------------------------------------------------------------------
public final int index;
//--------------------------------------------------------------------------------
/**
 * Creates a new {@code IntegerUnboxer} instance.
 *
 * @param i identifier of the caller; it does not change the result
 */
public IntegerUnboxer(final int i) {
    index = i;
}
//--------------------------------------------------------------------------------
/**
 * Converts the provided object into an {@code int} value.
 *
 * <p>
 * This method is invoked during stream operations.
 * For example:
 * </p>
 *
 * <pre>{@code
 * list.stream().mapToInt(new IntegerUnboxer(0))
 * }</pre>
 *
 * @param e object to be converted, expected to be an instance of {@link Integer}
 * @return primitive {@code int} value
 */
@Override
public final int applyAsInt(final Object e) {
    // index never changes the result; every value takes the default branch.
    switch (index) {


        default: // Convert Object to int

            // Unboxes through an Integer cast. A null element throws NullPointerException; any
            // non-Integer throws ClassCastException.
            return (int) e;


    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
