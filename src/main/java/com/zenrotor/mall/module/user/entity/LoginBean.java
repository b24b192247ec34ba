package com.zenrotor.mall.module.user.entity;

/**
 * Reply of every login route: the member and the token the later requests carry.
 */
public class LoginBean {

    private UserBean user;
    private JwtBean jwt;

    public UserBean getUser() {
        return user;
    }

    public JwtBean getJwt() {
        return jwt;
    }

    public static class UserBean {
        private String id;
        // the phone number the member signs in with
        private String userName;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class JwtBean {
        private String access_token;
        private String token_type;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }
    }
}
