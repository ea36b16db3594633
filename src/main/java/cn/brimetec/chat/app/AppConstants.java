/*
 * Empty final class with no members; nothing can instantiate or extend it.
 */
package cn.brimetec.chat.app;

public final class AppConstants {
}
