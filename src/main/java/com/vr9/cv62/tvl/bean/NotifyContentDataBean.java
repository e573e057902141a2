package com.vr9.cv62.tvl.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Local notification texts from the config value "notifyLocalJson"; null until they are loaded.
 */
public class NotifyContentDataBean {
    /**
     * Replaced whole by each successful loadJson, so earlier items are not kept.
     */
    public static NotifyContentDataBean instance;

    /**
     * May be empty after loading an empty array; sendNotification then posts nothing.
     */
    public List<Item> data = new ArrayList<>();

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static class Item {
        public String title;
        public String content;
        public String url;
    }
}
