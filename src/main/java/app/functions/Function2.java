/*
 * Kotlin function type with two parameters and result R, for lambdas of that arity.
 */
package app.functions;

public interface Function2<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
