/*
 * Gives each thread its own MessageFormat built from one shared pattern, because MessageFormat is
 * not synchronized. Each thread's instance is created lazily on its first format call and reused
 * after that.
 */
package com.ixtaren.pangolin.shared.util;

import java.text.MessageFormat;

public class ThreadLocalMessageFormat {

    private final ThreadLocal<MessageFormat> format;

    public ThreadLocalMessageFormat(final String pattern) {
        this.format = new ThreadLocal<MessageFormat>() {
            @Override
            protected MessageFormat initialValue() {
                return new MessageFormat(pattern);
            }
        };
    }

    public String format(Object... obj) {
        return this.format.get().format(obj);
    }

}
