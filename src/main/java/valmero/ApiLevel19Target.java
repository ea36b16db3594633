/*
 * Kotlin opt-in marker for APIs since Kotlin 1.9 that lists its targets explicitly: classes,
 * annotation classes, properties and their accessors, fields, locals, parameters, constructors,
 * functions and type aliases. Uses made without opting in draw a warning, and retention is kept to
 * class files.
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
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@r2.c_2
@r2.e_2(r2.a_2.BINARY)
@f_2(allowedTargets = {r2.b_2.CLASS, r2.b_2.ANNOTATION_CLASS, r2.b_2.PROPERTY, r2.b_2.FIELD, r2.b_2.LOCAL_VARIABLE,
        r2.b_2.VALUE_PARAMETER, r2.b_2.CONSTRUCTOR, r2.b_2.FUNCTION, r2.b_2.PROPERTY_GETTER, r2.b_2.PROPERTY_SETTER,
        r2.b_2.TYPEALIAS})
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "1.9")
public @interface ApiLevel19Target {
}
