package cn.brimetec.chat.app;

/**
 * The application the manifest names.
 */
public class MyApp extends ChatApplication {
}
