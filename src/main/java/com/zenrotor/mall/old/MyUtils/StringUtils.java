package com.zenrotor.mall.old.MyUtils;

import com.zenrotor.mall.net.UrlConfig;

import okhttp3.MediaType;

/**
 * Constants of the older pay and API code.
 */
public class StringUtils {
    /** Body type of the JSON posts. */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** Name of the header carrying token_type + token. */
    public static final String head = "Authorization";
    /** API prefix, the same backend as UrlConfig.BASE_URL; paths are joined with a leading "/". */
    public static final String jiekouqianzui = UrlConfig.BASE_URL;
    /** Root of the H5 site on the backend's host, ending in "/" (pages are addressed as "#/..."). */
    public static final String urlFine = siteRoot(UrlConfig.BASE_URL);

    private static String siteRoot(String baseUrl) {
        int hostStart = baseUrl.indexOf("://") + 3;
        int pathStart = baseUrl.indexOf('/', hostStart);
        return (pathStart < 0 ? baseUrl : baseUrl.substring(0, pathStart)) + "/";
    }
}
