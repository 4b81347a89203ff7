// Stand-in for the Weibo SDK's exception (com.sina.weibo.sdk.exception.WeiboException), which no
// registry serves. Only the type, as the auth listener's error argument.
package com.sina.weibo.sdk.exception;

public class WeiboException extends Exception {
}
