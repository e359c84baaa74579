/*
 * Declares a two-argument function over untyped objects that returns an untyped result.
 */
package app.func;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
