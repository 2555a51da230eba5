package com.cyveren.yunclient.entity.renzi;

import java.util.List;

/**
 * Holds a list of channels, each with a pid and a name. A ChannelBean can also be built directly
 * through its constructor, so channels may be created in code as well as filled from outside.
 */
public class PolicyTab {
    private List<ChannelBean> channel;

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public static class ChannelBean {
        private String pid;
        private String name;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        /**
         * Sets both fields at once; neither field has a setter, so they cannot change afterwards.
         */
        public ChannelBean(String pid, String name) {
            this.pid = pid;
            this.name = name;
        }
    }
}
