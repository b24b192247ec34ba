/** Stand-in for V5KF's V5Message (com.v5kf.client.lib.entity): a chat message, written from this app's calls. */
package com.v5kf.client.lib.entity;

import android.content.Context;

public abstract class V5Message {

    /** The text the chat screen shows for this message. */
    public abstract String getDefaultContent(Context context);
}
