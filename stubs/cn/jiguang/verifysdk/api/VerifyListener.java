/** Stand-in for JVerification (cn.jiguang.verifysdk): the result callback, as this app calls it. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
