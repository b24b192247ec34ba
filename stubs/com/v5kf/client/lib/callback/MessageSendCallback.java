/** Stand-in for V5KF's MessageSendCallback (com.v5kf.client.lib.callback). */
package com.v5kf.client.lib.callback;

import com.v5kf.client.lib.entity.V5Message;

public interface MessageSendCallback {

    /** Called once the message is queued and shown in the chat. */
    void onSuccess(V5Message message);
}
