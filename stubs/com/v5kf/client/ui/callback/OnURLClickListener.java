/** Stand-in for V5KF's OnURLClickListener (com.v5kf.client.ui.callback). */
package com.v5kf.client.ui.callback;

import android.content.Context;

import com.v5kf.client.lib.V5ClientAgent;

public interface OnURLClickListener {

    /** Returns true when the app handled the link; otherwise the chat screen opens it. */
    boolean onURLClick(Context context, V5ClientAgent.ClientLinkType type, String url);
}
