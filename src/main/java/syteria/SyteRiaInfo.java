/*
 * Exposes a constant library name string for other code to read.
 */
package syteria;

import R2.l_2;

public final class SyteRiaInfo {
   @l_2
   public static final String LIBRARY_NAME = "fire-core-ktx";
}
