package cn.brimetec.chat.kit.sticker;

/**
 * One of the user's stickers, as the app server keeps it.
 */
public class Sticker {
    public String url;
    public int width;
    public int height;
}
