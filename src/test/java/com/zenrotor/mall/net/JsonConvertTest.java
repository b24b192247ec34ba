/*
 * Checks JsonConvert against canned OkHttp replies: a 200 JSON envelope is parsed into the nested
 * generic type its TypeToken gives, and a 401 reply throws BQJException carrying code 401 instead
 * of converting.
 */
package com.zenrotor.mall.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvertTest {

    /**
     * Builds a complete Response in memory, since OkHttp's builder requires a request, protocol,
     * code and message; the URL is never contacted.
     */
    private static Response reply(int code, String json) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/backend/x").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    @Test
    public void fillsTheEnvelopeOfTheCallbacksType() throws Throwable {
        // The anonymous TypeToken subclass keeps the full generic type, so the converter learns
        // that rows hold strings.
        BQJResponse<BQJListResponse<String>> body = new JsonConvert<BQJResponse<BQJListResponse<String>>>(
                new TypeToken<BQJResponse<BQJListResponse<String>>>() { }.getType())
                .convertResponse(reply(200, "{\"status\":200,\"code\":0,\"message\":\"ok\","
                        + "\"data\":{\"rows\":[\"a\",\"b\"],\"hasNextPage\":true}}"));
        assertEquals(0, body.getCode());
        assertEquals("b", body.getData().getRows().get(1));
        assertEquals(true, body.getData().isHasNextPage());
    }

    @Test
    public void anExpiredLoginBecomesA401ThatLogsOut() throws Throwable {
        try {
            // A raw class is enough here, because the test expects the 401 status to stop
            // conversion.
            new JsonConvert<BQJResponse<Object>>(BQJResponse.class).convertResponse(reply(401, "{}"));
            fail("a 401 reply must not convert");
        } catch (BQJException e) {
            assertEquals(401, e.getCode());
        }
    }
}
