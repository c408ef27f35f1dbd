// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): IM is a service, so this plain
// stand-in keeps the login state, friends and messages in memory on the device and reports through
// the callbacks; nothing is sent.
// V2TIMManager: holds the app id and the logged-in user, and one store of each logged-in user's
// friends and of the texts that user sent in each conversation (for the kit's stand-in pages).
// A login succeeds once the SDK is set up with an app id and both the user id and the signature
// are non-empty; adding a friend or sending needs a logged-in user. Results are posted to the main
// thread like the SDK's.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sdkAppId;
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;
    // by logged-in user, then by the other user's id
    private final Map<String, Map<String, Peer>> peers = new HashMap<>();
    private long lastChange;

    /** A friend of the logged-in user or a user they wrote to, with the texts sent to them. */
    public static class Peer {
        public String userId;
        public String nickname;
        public boolean friend;
        public final List<String> messages = new ArrayList<>();
        private long changed;
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean initSDK(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkAppId = sdkAppId;
        return sdkAppId != 0;
    }

    public void login(final String userId, String userSig, V2TIMCallback callback) {
        if (sdkAppId == 0) {
            post(callback, -1, "sdk not init");
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            post(callback, -2, "invalid userID or userSig");
        } else {
            loginUser = userId;
            post(callback, 0, null);
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            post(callback, -3, "not logged in");
        } else {
            selfInfo = info;
            post(callback, 0, null);
        }
    }

    public void addFriend(String userId, String nickname, V2TIMCallback callback) {
        Peer peer = keep(userId, nickname);
        if (peer == null) {
            post(callback, -3, "not logged in");
        } else {
            peer.friend = true;
            post(callback, 0, null);
        }
    }

    public void sendText(String userId, String nickname, String text, V2TIMCallback callback) {
        Peer peer = keep(userId, nickname);
        if (peer == null) {
            post(callback, -3, "not logged in");
        } else {
            peer.messages.add(text);
            post(callback, 0, null);
        }
    }

    /** The logged-in user's friends and conversations, the last added or written to first. */
    public List<Peer> getPeers() {
        List<Peer> list = new ArrayList<>();
        if (loginUser != null && peers.containsKey(loginUser)) {
            list.addAll(peers.get(loginUser).values());
        }
        Collections.sort(list, new Comparator<Peer>() {
            @Override
            public int compare(Peer a, Peer b) {
                return Long.compare(b.changed, a.changed);
            }
        });
        return list;
    }

    /** The kept friend or conversation of the logged-in user with the user, or null. */
    public Peer getPeer(String userId) {
        Map<String, Peer> mine = loginUser == null ? null : peers.get(loginUser);
        return mine == null ? null : mine.get(userId);
    }

    private Peer keep(String userId, String nickname) {
        if (loginUser == null) {
            return null;
        }
        if (!peers.containsKey(loginUser)) {
            peers.put(loginUser, new HashMap<String, Peer>());
        }
        Peer peer = getPeer(userId);
        if (peer == null) {
            peer = new Peer();
            peer.userId = userId;
            peers.get(loginUser).put(userId, peer);
        }
        if (!TextUtils.isEmpty(nickname)) {
            peer.nickname = nickname;
        }
        peer.changed = ++lastChange;
        return peer;
    }

    private void post(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
