/** Stand-in for Mob ShareSDK's WeChat platform (cn.sharesdk.wechat.friends). */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
