/**
 * Stand-in for V5KF's ClientChatActivity (com.v5kf.client.ui): the chat screen, built in code. It shows a
 * title ("客服" until setChatTitle) and the messages sent through V5ClientAgent, reports its lifecycle to the
 * agent's OnChatActivityListener and counts as connected once it is first shown. No outside service is used.
 * Declared in the app manifest.
 */
package com.v5kf.client.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5ArticlesMessage;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;

public class ClientChatActivity extends Activity {

    private TextView tvTitle;
    private LinearLayout llMessages;
    private boolean connected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvTitle = new TextView(this);
        tvTitle.setText("客服");
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        root.addView(tvTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ScrollView scrollView = new ScrollView(this);
        llMessages = new LinearLayout(this);
        llMessages.setOrientation(LinearLayout.VERTICAL);
        llMessages.setPadding(pad, 0, pad, pad);
        scrollView.addView(llMessages);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        V5ClientAgent agent = V5ClientAgent.getInstance();
        for (V5Message message : agent.getMessages()) {
            showMessage(message);
        }
        agent.setChatActivity(this);
        // Only lifecycle and connect callbacks fire in this stub; with no service,
        // onChatActivityReceiveMessage and onChatActivityServingStatusChange are never called,
        // unlike the real SDK.
        OnChatActivityListener listener = agent.getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityCreate(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In this stub the connect callback fires on the first onResume because no service is
        // reached; the real SDK fires it once its service connection opens.
        if (!connected) {
            connected = true;
            OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
            if (listener != null) {
                listener.onChatActivityConnect(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        OnChatActivityListener listener = V5ClientAgent.getInstance().getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V5ClientAgent agent = V5ClientAgent.getInstance();
        agent.setChatActivity(null);
        if (agent.getChatActivityListener() != null) {
            agent.getChatActivityListener().onChatActivityDestroy(this);
        }
    }

    public void setChatTitle(String title) {
        tvTitle.setText(title);
    }

    /** Adds one sent message, headed by the user's nickname; an article's link opens on tap. */
    public void showMessage(V5Message message) {
        TextView tv = new TextView(this);
        String nickname = V5ClientConfig.getInstance(this).getNickname();
        tv.setText((TextUtils.isEmpty(nickname) ? "我" : nickname) + ": " + message.getDefaultContent(this));
        tv.setPadding(0, tvTitle.getPaddingTop() / 2, 0, tvTitle.getPaddingTop() / 2);
        if (message instanceof V5ArticlesMessage && !((V5ArticlesMessage) message).getArticles().isEmpty()) {
            final String url = ((V5ArticlesMessage) message).getArticles().get(0).getUrl();
            if (!TextUtils.isEmpty(url)) {
                tv.setOnClickListener(v -> openUrl(url));
            }
        }
        llMessages.addView(tv);
    }

    private void openUrl(String url) {
        OnURLClickListener listener = V5ClientAgent.getInstance().getURLClickListener();
        if (listener != null && listener.onURLClick(this, V5ClientAgent.ClientLinkType.clientLinkTypeArticle, url)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
