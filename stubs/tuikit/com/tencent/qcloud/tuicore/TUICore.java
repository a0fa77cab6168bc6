// Stand-in for TUICore: the event bus between kit components
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners can only be added here, as there is no unRegisterEvent like TUICore has, so a
 * registered listener stays in the static map for the life of the process.
 */
public class TUICore {
    private static final Map<String, List<ITUINotification>> events = new ConcurrentHashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) return;
        List<ITUINotification> list = events.computeIfAbsent(key + "\n" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) list.add(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = events.get(key + "\n" + subKey);
        if (list != null) for (ITUINotification n : list) n.onNotifyEvent(key, subKey, param);
    }
}
