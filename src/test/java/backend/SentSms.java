package backend;

/** What a test may read of the backend stand-in: the SMS code it last sent to a phone (it prints it too). */
public final class SentSms {

    private SentSms() {
    }

    public static String codeFor(BackendServer server, String phone) {
        return server.state.smsCodes.get(phone);
    }
}
