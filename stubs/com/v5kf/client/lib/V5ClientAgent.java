/**
 * Stand-in for V5KF's V5ClientAgent (com.v5kf.client.lib): the chat client, written from this app's calls.
 * A chat service is not rebuilt and nothing outside is contacted: the chat screen is a local
 * ClientChatActivity, sent messages are queued and shown there, and service requests are recorded.
 */
package com.v5kf.client.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.lib.callback.MessageSendCallback;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import java.util.ArrayList;
import java.util.List;

public class V5ClientAgent {

    public enum ClientOpenMode {
        clientOpenModeDefault, clientOpenModeQuestion, clientOpenModeNone, clientOpenModeAutoHuman
    }

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusQueue, clientServingStatusWorker, clientServingStatusInTrust
    }

    public enum ClientLinkType {
        clientLinkTypeURL, clientLinkTypeArticle, clientLinkTypeEmail, clientLinkTypePhoneNumber
    }

    private static final V5ClientAgent INSTANCE = new V5ClientAgent();

    private OnChatActivityListener chatActivityListener;
    private UserWillSendMessageListener userWillSendMessageListener;
    private OnURLClickListener urlClickListener;
    private final List<V5Message> messages = new ArrayList<>();
    private ClientChatActivity chatActivity;

    private V5ClientAgent() {
    }

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    /** Opens the chat screen with the given options as its extras. */
    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener chatActivityListener) {
        this.chatActivityListener = chatActivityListener;
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener userWillSendMessageListener) {
        this.userWillSendMessageListener = userWillSendMessageListener;
    }

    public void setURLClickListener(OnURLClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    public OnURLClickListener getURLClickListener() {
        return urlClickListener;
    }

    /** Passes the message through the app's send listener, queues it and shows it on the open chat screen. */
    public void sendMessage(V5Message message, MessageSendCallback callback) {
        if (userWillSendMessageListener != null) {
            message = userWillSendMessageListener.onUserWillSendMessage(message);
        }
        if (message == null) {
            return;
        }
        messages.add(message);
        if (chatActivity != null) {
            chatActivity.showMessage(message);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public List<V5Message> getMessages() {
        return messages;
    }

    /** Nothing to do: there is no site to refresh from. */
    public void updateSiteInfo() {
    }

    /** Nothing to do: there are no human agents behind the stand-in. */
    public void transferHumanService(int group, int worker) {
    }

    /** Set by the chat screen while it is alive. */
    public void setChatActivity(ClientChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
