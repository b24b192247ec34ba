package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in (see BackendServer): sign-in, registration, SMS codes, password
 * recovery, the member's profile and the version check, as module.user.api.ModuleUserApi and
 * MainPageActivity call them.
 */
final class AccountRoutes {

    /** Code for a social or one-key account that no member has bound yet. */
    static final int NOT_BOUND = 20004;
    /** Profile fields a member may change through USER_INFO PUT ("headUrl" sets avatarUrl). */
    private static final String[] EDITABLE = {"nickName", "sex", "job", "birthday", "city", "avatarUrl"};

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        // USER_LOGIN: username (the phone), password, registrationId, type
        s.route("POST", "/backend/shm/longin", r -> {
            JsonObject m = r.state.memberByPhone(r.p("username"));
            if (m == null || !str(m, "password").equals(r.p("password"))) {
                throw fail(1, "手机号或密码错误");
            }
            return ok("登录成功", r.state.login(m, r.p("registrationId")));
        });
        // USER_REGISTER: phone, password, invitecode, userName. Used after a one-key login
        // answered "not bound", so the phone must have been proven before (one-key or SMS check).
        s.route("POST", "/backend/member/register", r -> {
            String phone = r.p("phone");
            JsonObject inviter = checkNewMember(r, phone, r.p("password"), r.p("invitecode"));
            if (!r.state.verifiedPhones.remove(phone)) {
                throw fail(1, "请先验证手机号");
            }
            r.state.addMember(phone, r.p("password"), r.p("userName"), inviter);
            return ok("注册成功", null);
        });
        // GET_AUTH_CODE: the phone is the path variable
        s.route("POST", "/backend/system/mobileCode/{phone}", r -> {
            checkPhone(r.v("phone"));
            r.state.sendCode(r.v("phone"));
            return ok("验证码已发送", null);
        });
        // CHECK_AUTH_CODE: code. The code stays valid for the step that follows.
        s.route("POST", "/backend/system/mobileCode/{phone}/check", r -> {
            if (!r.state.checkCode(r.v("phone"), r.p("code"))) {
                throw fail(1, "验证码错误或已失效");
            }
            r.state.verifiedPhones.add(r.v("phone"));
            return ok("验证成功", null);
        });
        // FORGET_PASSWORD: mobile, code, newPassword
        s.route("POST", "/backend/member/password", r -> {
            JsonObject m = r.state.memberByPhone(r.p("mobile"));
            if (m == null) {
                throw fail(1, "该手机号未注册");
            }
            checkPassword(r.p("newPassword"));
            if (!r.state.useCode(r.p("mobile"), r.p("code"))) {
                throw fail(1, "验证码错误或已失效");
            }
            m.addProperty("password", r.p("newPassword"));
            r.state.logoutEverywhere(m);
            return ok("密码修改成功", null);
        });
        // USER_INFO: the profile, with the phone also as "mobile" (UserInfoBean reads it so)
        s.route("GET", "/backend/member/{id}", r -> {
            JsonObject profile = r.state.profile(r.self());
            profile.addProperty("mobile", str(profile, "userName"));
            return ok("获取成功", profile);
        });
        s.route("PUT", "/backend/member/{id}", r -> {
            JsonObject m = r.self();
            JsonObject body = r.json();
            if (body.has("headUrl")) {
                body.add("avatarUrl", body.get("headUrl"));
            }
            for (String key : EDITABLE) {
                JsonElement value = body.get(key);
                if (value != null && value.isJsonPrimitive()) {
                    m.addProperty(key, value.getAsString());
                }
            }
            return ok("修改成功", null);
        });
        // ONE_KEY_LOGIN: registrationId, loginToken. The one-key stand-in's token carries the
        // device's phone ("onekey-<phone>-<random>"), as the carrier would tell it; when no member
        // has that phone, the reply's message carries it for registration.
        s.route("POST", "/backend/shm/onekeyLogin", r -> {
            Matcher token = Pattern.compile("onekey-(\\d{11})-.+").matcher(String.valueOf(r.p("loginToken")));
            String phone = token.matches() ? token.group(1) : null;
            if (phone == null) {
                throw fail(1, "一键登录认证失败，请使用其他方式登录");
            }
            JsonObject m = r.state.memberByPhone(phone);
            if (m == null) {
                r.state.verifiedPhones.add(phone);
                throw new Reply(200, NOT_BOUND, phone, null);
            }
            return ok("登录成功", r.state.login(m, r.p("registrationId")));
        });
        // WECHATE_LOGIN: registrationId, unionId, openid
        s.route("POST", "/backend/shm/wxlogin", r -> socialLogin(r, "wxUnionId", "微信"));
        // QQ_LOGIN: registrationId, unionId (the QQ user id)
        s.route("POST", "/backend/shm/qqlogin", r -> socialLogin(r, "qqUnionId", "QQ"));
        // WXCHAT_LOGIN_BIND_PHONE, typeMark "bind": phone, code, wxUnionId and/or qqUnionId.
        // typeMark "regist": phone, code, invitecode, userName, password.
        s.route("POST", "/backend/member", r -> {
            String phone = r.p("phone");
            if ("bind".equals(r.p("typeMark"))) {
                return bind(r, phone);
            }
            if (!"regist".equals(r.p("typeMark"))) {
                throw fail(1, "未知的操作类型");
            }
            JsonObject inviter = checkNewMember(r, phone, r.p("password"), r.p("invitecode"));
            if (!r.state.useCode(phone, r.p("code"))) {
                throw fail(1, "验证码错误或已失效");
            }
            JsonObject m = r.state.addMember(phone, r.p("password"), r.p("userName"), inviter);
            JsonObject pending = r.state.pendingBinds.remove(phone);
            if (pending != null) {
                pending.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
            }
            return ok("注册成功", r.state.login(m, ""));
        });
        // CHECK_VERSION: the seed's version record, read as old.bean.UpdateBean
        s.route("GET", "/backend/android/version", r -> ok("获取成功", r.state.seed.get("version")));
    }

    private static Object socialLogin(Req r, String field, String platform) {
        if (r.p("unionId").isEmpty()) {
            throw fail(1, platform + "授权信息缺失");
        }
        JsonObject m = r.state.memberBy(field, r.p("unionId"));
        if (m == null) {
            throw fail(NOT_BOUND, "该" + platform + "账号尚未绑定手机号");
        }
        return ok("登录成功", r.state.login(m, r.p("registrationId")));
    }

    /**
     * Binds the social ids to the phone's member and logs in. When the phone has no member yet,
     * the ids wait for its registration ("regist" with the same, still valid, code) and the
     * reply is "not bound".
     */
    private static Object bind(Req r, String phone) {
        JsonObject ids = new JsonObject();
        for (String field : new String[]{"wxUnionId", "qqUnionId"}) {
            if (!r.p(field).isEmpty()) {
                JsonObject owner = r.state.memberBy(field, r.p(field));
                if (owner != null && !phone.equals(str(owner, "userName"))) {
                    throw fail(1, "该账号已绑定其他手机号");
                }
                ids.addProperty(field, r.p(field));
            }
        }
        if (ids.size() == 0) {
            throw fail(1, "缺少要绑定的账号");
        }
        JsonObject m = r.state.memberByPhone(phone);
        if (m == null) {
            if (!r.state.checkCode(phone, r.p("code"))) {
                throw fail(1, "验证码错误或已失效");
            }
            r.state.pendingBinds.put(phone, ids);
            throw fail(NOT_BOUND, "该手机号尚未注册，请设置密码完成注册");
        }
        if (!r.state.useCode(phone, r.p("code"))) {
            throw fail(1, "验证码错误或已失效");
        }
        ids.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return ok("绑定成功", r.state.login(m, ""));
    }

    /** Checks a registration's phone and password; returns the inviter an invite code names. */
    private static JsonObject checkNewMember(Req r, String phone, String password, String inviteCode) {
        checkPhone(phone);
        if (r.state.memberByPhone(phone) != null) {
            throw fail(1, "该手机号已注册");
        }
        checkPassword(password);
        JsonObject inviter = r.state.memberBy("inviteCode", inviteCode);
        if (!inviteCode.isEmpty() && inviter == null) {
            throw fail(1, "邀请码不存在");
        }
        return inviter;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail(1, "请输入正确的11位手机号码");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 15) {
            throw fail(1, "请输入6-15位密码");
        }
    }
}
