package cn.brimetec.chat.kit.net.base;

/**
 * The result of a call whose success carries no data: only that it succeeded.
 */
public class StatusResult {
}
