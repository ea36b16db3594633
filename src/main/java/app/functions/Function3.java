/*
 * Kotlin function type with three parameters and result R, for lambdas of that arity.
 */
package app.functions;

public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
