/** Stand-in for V5KF's UserWillSendMessageListener (com.v5kf.client.ui.callback). */
package com.v5kf.client.ui.callback;

import com.v5kf.client.lib.entity.V5Message;

public interface UserWillSendMessageListener {

    /** Returns the message to send (possibly changed); null drops it. */
    V5Message onUserWillSendMessage(V5Message message);
}
