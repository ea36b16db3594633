/*
 * Kotlin opt-in marker for APIs since Kotlin 2.0. Uses made without opting in draw a warning, and
 * both target lists limit it to classes and functions.
 */
package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;

import r2.f_2;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@r2.c_2
@r2.e_2(r2.a_2.BINARY)
@f_2(allowedTargets = {r2.b_2.CLASS, r2.b_2.FUNCTION})
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "2.0")
public @interface ApiLevel2Target {
}
