/** Stand-in for Mob ShareSDK's QQ platform (cn.sharesdk.tencent.qq). */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
