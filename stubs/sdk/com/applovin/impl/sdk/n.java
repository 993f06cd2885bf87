// Stand-in for the AppLovin SDK's type com.applovin.impl.sdk.n (the SDK instance): plain settings, user id,
// tokens and a task queue that keeps its tasks (they are not sent).
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.d.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class n {
    private final Map<b_2<Boolean>, Boolean> settings = new HashMap<>();
    private final TaskQueue queue = new TaskQueue();
    private String userId;
    private String compassToken;
    private String appLovinToken;

    public Boolean a(b_2<Boolean> setting) {
        return Boolean.TRUE.equals(settings.get(setting));
    }

    public void a(b_2<Boolean> setting, boolean value) {
        settings.put(setting, value);
    }

    public void a(String userId, String compassToken, String appLovinToken) {
        this.userId = userId;
        this.compassToken = compassToken;
        this.appLovinToken = appLovinToken;
    }

    public String m() {
        return userId;
    }

    public String n() {
        return compassToken;
    }

    public String o() {
        return appLovinToken;
    }

    public TaskQueue U() {
        return queue;
    }

    public static final class TaskQueue {
        public final List<com.applovin.impl.sdk.f.a_2> tasks = new ArrayList<>();

        public void a(com.applovin.impl.sdk.f.a_2 task) {
            tasks.add(task);
        }
    }
}
